/*
 * Exercises the three recovery flows behind the login screen's links, all run on one recovery
 * activity. Each fills an ID and a mobile, asks for an OTP, types the one the backend last
 * generated and checks the result. The password reset continues on a change screen that checks
 * matching passwords and connectivity before calling the server; the new password is then used to
 * sign in. Forgot user ID needs a valid PAN and ends in a dialog naming the ID, and registering a
 * user ID is retried after a wrong OTP.
 */
package com.ralrerel.iocl.activities.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.ralrerel.iocl.AppTest;
import com.ralrerel.iocl.R;
import com.ralrerel.iocl.backend.LoginRoutes;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Reset password, forgot user ID and register a user ID, from the login screen's links. */
public class RecoveryTest extends AppTest {

    /**
     * Starts a fresh login screen, taps the given link and returns the recovery screen it opened.
     * The link id decides which flow that screen runs.
     */
    private PreLoginRecoveryActionsActivity open(int link) {
        LoginActivity login = start(LoginActivity.class, null);
        click(login.findViewById(link));
        return next(login, PreLoginRecoveryActionsActivity.class);
    }

    /**
     * Finds the field by id under the given root view before typing into it.
     */
    private static void type(View screen, int id, String text) {
        type(screen.findViewById(id), text);
    }

    private String otp() {
        return backend.area(LoginRoutes.class).lastOtp;
    }

    @Test
    public void resetPasswordWithOtpThenSignInWithTheNewPassword() {
        PreLoginRecoveryActionsActivity recovery = open(R.id.resetPasswordTV);
        View screen = recovery.getWindow().getDecorView();
        type(screen, R.id.usernameET, "fleetuser");
        type(screen, R.id.mobileNumET, "9876543210");
        click(screen.findViewById(R.id.generateOTPBtn));
        waitUntil(() -> screen.findViewById(R.id.validateOTPLayout).getVisibility() == View.VISIBLE);

        type(screen, R.id.otpET, otp());
        click(screen.findViewById(R.id.sendOTPBtn));
        // The change screen starts only after the OTP step finishes, so the test waits for a
        // started activity before taking it.
        waitUntil(() -> org.robolectric.Shadows.shadowOf(recovery).peekNextStartedActivity() != null);
        PasswordChangeActivity change = next(recovery, PasswordChangeActivity.class);
        type(change.getWindow().getDecorView(), R.id.passwordET, "New@1234");
        type(change.getWindow().getDecorView(), R.id.confirmPassowrdET, "New@1243");
        click(change.findViewById(R.id.action_password_change));
        // The confirm value New@1243 differs from New@1234, so a toast is shown and
        // ChangeUserPassword is not called.
        assertEquals(change.getString(R.string.password_not_match), ShadowToast.getTextOfLatestToast());
        assertTrue(backend.calls.stream().noneMatch(c -> c.contains("ChangeUserPassword")));

        type(change.getWindow().getDecorView(), R.id.confirmPassowrdET, "New@1234");
        // Offline, the same save shows the no-connection error inline and still sends nothing.
        // Back online, it goes through and the screen finishes.
        online(change, false);
        click(change.findViewById(R.id.action_password_change));
        TextView error = change.findViewById(R.id.error_message_ET);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(change.getString(R.string.error_no_internet_connection), error.getText().toString());
        assertTrue(backend.calls.stream().noneMatch(c -> c.contains("ChangeUserPassword")));
        online(change, true);
        click(change.findViewById(R.id.action_password_change));
        waitUntil(change::isFinishing);
        // The backend's user record now holds the new password, and signIn proves it works.
        assertEquals("New@1234", backend.area(LoginRoutes.class).users.get("fleetuser").password);
        signIn("fleetuser", "New@1234");

        // The reset key is spent: the same screen again is refused, and its spinner stops.
        PasswordChangeActivity again = start(PasswordChangeActivity.class, change.getIntent());
        type(again.getWindow().getDecorView(), R.id.passwordET, "New@5678");
        type(again.getWindow().getDecorView(), R.id.confirmPassowrdET, "New@5678");
        click(again.findViewById(R.id.action_password_change));
        waitUntil(() -> texts(dialogView()).contains("Session expired, try again"));
        assertEquals(View.INVISIBLE, again.findViewById(R.id.cat_progressBar).getVisibility());
    }

    @Test
    public void resetPasswordChecksTheMobileNumberFormat() {
        View screen = open(R.id.resetPasswordTV).getWindow().getDecorView();
        type(screen, R.id.usernameET, "fleetuser");
        type(screen, R.id.mobileNumET, "12345");
        click(screen.findViewById(R.id.generateOTPBtn));
        assertTrue(texts(dialogView()).contains(screen.getContext().getString(R.string.enter_valid_mobile_number)));
        assertTrue(backend.calls.stream().noneMatch(c -> c.contains("ForgetPasswordGenerateOTP")));
    }

    @Test
    public void forgotUserIdAsksForPanAndShowsTheRecoveredId() {
        PreLoginRecoveryActionsActivity recovery = open(R.id.forgotUserIDTV);
        View screen = recovery.getWindow().getDecorView();
        TextView customerId = screen.findViewById(R.id.usernameET);
        // Focus moves from the customer ID to the mobile field around typing the ID; the PAN field
        // is expected to appear after that.
        customerId.requestFocus();
        type(screen, R.id.usernameET, "1000012345");
        screen.findViewById(R.id.mobileNumET).requestFocus();
        waitUntil(() -> screen.findViewById(R.id.panNum_TxtInputLay).getVisibility() == View.VISIBLE);
        type(screen, R.id.mobileNumET, "9876543210");
        // The nine-character PAN is refused with invalid_pan_no, and the ten-character abcde1234f
        // is accepted so the OTP step appears.
        type(screen, R.id.panNoET, "abcde1234");
        click(screen.findViewById(R.id.generateOTPBtn));
        assertTrue(texts(dialogView()).contains(recovery.getString(R.string.invalid_pan_no)));
        type(screen, R.id.panNoET, "abcde1234f");
        click(screen.findViewById(R.id.generateOTPBtn));
        waitUntil(() -> screen.findViewById(R.id.validateOTPLayout).getVisibility() == View.VISIBLE);
        type(screen, R.id.otpET, otp());
        click(screen.findViewById(R.id.sendOTPBtn));
        waitUntil(() -> texts(dialogView()).contains("Your User ID is fleetuser"));
        click(dialogView().findViewById(R.id.action_btn));
        assertTrue(recovery.isFinishing());
    }

    @Test
    public void registerNewUserIdAndWrongOtpFails() {
        View screen = open(R.id.customizeUserIDTV).getWindow().getDecorView();
        type(screen, R.id.usernameET, "1000012345");
        type(screen, R.id.mobileNumET, "9876543210");
        click(screen.findViewById(R.id.generateOTPBtn));
        waitUntil(() -> screen.findViewById(R.id.newUserName_Layout).getVisibility() == View.VISIBLE);
        type(screen, R.id.newUserNameET, "sharmafleet");
        // Types a code that can never match: if the backend's code is 123456, it types 654321,
        // otherwise 123456.
        type(screen, R.id.otpET, otp().equals("123456") ? "654321" : "123456");
        click(screen.findViewById(R.id.sendOTPBtn));
        waitUntil(() -> texts(dialogView()).contains("Invalid OTP"));

        // Regenerate OTP asks for a new one, which registers the user ID.
        click(screen.findViewById(R.id.regenrateOTPBtn));
        // Waiting for the second RegisterUserGenerateOTP call makes sure the new code exists
        // before otp() reads it.
        waitUntil(() -> backend.calls.stream().filter(c -> c.endsWith("RegisterUserGenerateOTP")).count() == 2);
        type(screen, R.id.otpET, otp());
        click(screen.findViewById(R.id.sendOTPBtn));
        // Success shows in the backend, where sharmafleet is now a key of its users.
        waitUntil(() -> backend.area(LoginRoutes.class).users.containsKey("sharmafleet"));
    }
}
