/*
 * Signs in from the login screen against the test backend and checks what the app keeps afterwards
 * and how refusals are shown. Successful sign-ins use the shared signIn helper. Refusals use
 * typeAndSignIn and then wait for the dialog carrying the backend's text, for an invalid, expired
 * or locked user. The locked-user test follows the unlock dialog to the OTP screen, fails once,
 * resends after moving the clock, unlocks with the new code and signs in. Offline sign-in and the
 * password mask are checked without any request.
 */
package com.ralrerel.iocl.activities.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.TextView;

import com.ralrerel.iocl.AppTest;
import com.ralrerel.iocl.R;
import com.ralrerel.iocl.activities.MainActivity;
import com.ralrerel.iocl.backend.Crypto;
import com.ralrerel.iocl.backend.LoginRoutes;
import com.ralrerel.iocl.preference.PreferenceManager;
import com.ralrerel.iocl.utils.CheckMenuPermission;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Sign-in, show/hide password and unlocking a locked user with OTP and resend, from the login screen. */
public class SignInTest extends AppTest {

    /**
     * Returns the login screen after tapping sign in, so the caller can wait for the dialog that
     * follows.
     */
    private LoginActivity typeAndSignIn(String userId, String password) {
        LoginActivity login = start(LoginActivity.class, null);
        type(login.findViewById(R.id.usernameET), userId);
        type(login.findViewById(R.id.passwordET), password);
        click(login.findViewById(R.id.loginBtn));
        return login;
    }

    @Test
    public void signInStoresLoginDataOpensMainScreenAndRegistersDevice() {
        MainActivity main = signIn("fleetuser", "Fleet@123");
        PreferenceManager prefs = PreferenceManager.getInstance();
        LoginRoutes.Customer customer = backend.area(LoginRoutes.class).users.get("fleetuser");
        assertTrue(prefs.getIsUserLoggedinStatus());
        assertEquals("Sharma Transport", prefs.getCustomerName());
        assertEquals("1000012345", prefs.getCustomerCode());
        // 501 is this customer's telematics login ID, and the stored telematics key must be one of
        // the tokens the backend issued.
        assertEquals(501, prefs.getTelematicsGraphQLLoginID());
        assertTrue(backend.area(LoginRoutes.class).tokens.containsKey(prefs.getTelematicsGraphQLKey()));
        // The stored password is encrypted, and decrypting it gives back what was typed.
        assertEquals("Fleet@123", Crypto.decrypt(prefs.getPassword()));
        // This customer may use Update Limits but not Reset PIN.
        assertTrue(CheckMenuPermission.isMenuAllowed("Update Limits", main));
        assertFalse(CheckMenuPermission.isMenuAllowed("Reset PIN", main));
        // The stored user key must map to this customer's session in the backend.
        assertEquals(customer, backend.area(LoginRoutes.class).sessions.get(prefs.getUserKey()));
        // Device registration may complete after the main screen opens, so it is waited for.
        waitUntil(prefs::getIsDeviceRegistered);
    }

    @Test
    public void signInOfflineSendsNothingAndSaysSo() {
        LoginActivity login = start(LoginActivity.class, null);
        online(login, false);
        type(login.findViewById(R.id.usernameET), "fleetuser");
        type(login.findViewById(R.id.passwordET), "Fleet@123");
        click(login.findViewById(R.id.loginBtn));
        TextView error = login.findViewById(R.id.error_message_ET);
        assertEquals(login.getString(R.string.error_no_internet_connection), error.getText().toString());
        assertTrue(error.isShown());
        assertTrue(backend.calls.stream().noneMatch(c -> c.endsWith("AuthenticateUserEncrptMobApp")));
    }

    @Test
    public void telematicsOnlyCustomerSignsInWithoutMenus() {
        signIn("teleonly", "Tele@123");
        assertTrue(PreferenceManager.getInstance().getIsOnlyTelematicsUser());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        LoginActivity login = typeAndSignIn("fleetuser", "wrong");
        waitUntil(() -> texts(dialogView()).contains(LoginRoutes.INVALID_USER_PASSWORD));
        // The dialog's title is the failed string, and the login screen stays open for another
        // try.
        assertEquals(login.getString(R.string.failed), ((TextView) dialogView().findViewById(R.id.dialog_title)).getText().toString());
        assertFalse(login.isFinishing());
    }

    @Test
    public void expiredPasswordOffersResetPassword() {
        LoginActivity login = typeAndSignIn("expireduser", "Expired@123");
        waitUntil(() -> texts(dialogView()).contains("Password Expired!"));
        click(dialogView().findViewById(R.id.action_btn));
        PreLoginRecoveryActionsActivity reset = next(login, PreLoginRecoveryActionsActivity.class);
        // Confirming the dialog opens the recovery screen with the title extra set to Reset
        // Password.
        assertEquals("Reset Password", reset.getIntent().getStringExtra("title"));
    }

    @Test
    public void showHidePasswordTogglesTheMask() {
        LoginActivity login = start(LoginActivity.class, null);
        EditText password = login.findViewById(R.id.passwordET);
        click(login.findViewById(R.id.passwordHideShowIV));
        // The first tap removes the mask, and the second puts it back.
        assertFalse(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        click(login.findViewById(R.id.passwordHideShowIV));
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    @Test
    public void lockedUserUnlocksWithOtpAndThenSignsIn() {
        LoginActivity login = typeAndSignIn("lockeduser", "Locked@123");
        waitUntil(() -> texts(dialogView()).contains("Account Locked!"));
        // submit_button on the locked dialog opens the unlock dialog, whose user ID field and
        // action button are used next.
        click(dialogView().findViewById(R.id.submit_button));
        type(dialogView().findViewById(R.id.usernameET), "lockeduser");
        click(dialogView().findViewById(R.id.action_btn));
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        OtpVerificationActivity otp = next(login, OtpVerificationActivity.class);
        assertEquals("lockeduser", otp.getIntent().getStringExtra("userName"));

        // Types a code that can never match: 111111 if the backend's code is 000000, otherwise
        // 000000.
        type(otp.findViewById(R.id.pin_view), "000000".equals(backend.area(LoginRoutes.class).lastOtp) ? "111111" : "000000");
        click(otp.findViewById(R.id.action_submit_otp));
        waitUntil(() -> texts(dialogView()).contains("Invalid OTP"));

        // Advances the main looper's clock by 30 seconds, so work scheduled within that time runs
        // before resend is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        click(otp.findViewById(R.id.txtResendOtp));
        // Resend makes a second GenerateOTPForOutsideLogin call, and its confirmation dialog must
        // show as well.
        waitUntil(() -> backend.calls.stream().filter(c -> c.endsWith("GenerateOTPForOutsideLogin")).count() == 2
                && texts(dialogView()).contains("OTP sent to your registered mobile number"));
        type(otp.findViewById(R.id.pin_view), backend.area(LoginRoutes.class).lastOtp);
        click(otp.findViewById(R.id.action_submit_otp));
        waitUntil(otp::isFinishing);
        assertFalse(backend.area(LoginRoutes.class).users.get("lockeduser").locked);
        // After unlocking, the OTP screen has started the login screen, and the same credentials
        // now sign in.
        next(otp, LoginActivity.class);
        signIn("lockeduser", "Locked@123");
    }

    @Test
    public void unlockForUnknownUserShowsTheServersMessage() {
        LoginActivity login = start(LoginActivity.class, null);
        click(login.findViewById(R.id.unlockUserTV));
        assertEquals("Unlock User", ((TextView) dialogView().findViewById(R.id.dialog_title)).getText().toString());
        type(dialogView().findViewById(R.id.usernameET), "nobody");
        click(dialogView().findViewById(R.id.action_btn));
        waitUntil(() -> texts(dialogView()).contains("User does not exist"));
        // For an unknown user, the dialog's title changes from Unlock User to the error string.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.error),
                ((TextView) dialogView().findViewById(R.id.dialog_title)).getText().toString());
    }
}
