/*
 * Robolectric tests that walk the urban prepaid sign-in from the login screen's self-fueling link,
 * through the mobile-number screen and the OTP screen, to either the urban dashboard or customer
 * enrolment. The static helpers build on each other: openSelfFueling gives the mobile screen,
 * requestOtp fills and submits it and waits for the OTP screen, submitOtp types a code, and signIn
 * or openEnrolment finish the walk. Valid codes come from the backend's UrbanRoutes state, whose
 * lastOtp, customers and sessions also check the results, while scans of backend.calls show that
 * refused input never reached the server.
 */
package com.ralrerel.iocl.activities.urbanprepaid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.chaos.view.PinView;
import com.ralrerel.iocl.AppTest;
import com.ralrerel.iocl.R;
import com.ralrerel.iocl.activities.login.LoginActivity;
import com.ralrerel.iocl.backend.UrbanRoutes;
import com.ralrerel.iocl.preference.PreferenceManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Calendar;

/** Urban prepaid sign-in from LoginActivity's "Self Fueling" link: mobile number, OTP, enrolment. */
public class UrbanSignInTest extends AppTest {
    static final String KNOWN = "9812345670";
    static final String NEW_NUMBER = "9700011122";

    static LoginMobileActivity openSelfFueling() {
        LoginActivity login = start(LoginActivity.class, null);
        click(login.findViewById(R.id.action_self_fueling));
        return next(login, LoginMobileActivity.class);
    }

    static OtpActivity requestOtp(String mobile) {
        LoginMobileActivity screen = openSelfFueling();
        type(screen.findViewById(R.id.edtMobileNo), mobile);
        click(screen.findViewById(R.id.loginBtn));
        // The OTP screen may not be started yet when the click returns, so the test waits for a
        // pending start; peekNextStartedActivity leaves that start in place for next to take.
        waitUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        return next(screen, OtpActivity.class);
    }

    /**
     * Only types and clicks, with no wait, so each caller waits for what it expects: a started
     * screen after a right code, a dialog after a wrong one.
     */
    static void submitOtp(OtpActivity otp, String code) {
        type(otp.findViewById(R.id.pin_view), code);
        click(otp.findViewById(R.id.action_submit_otp));
    }

    /** Signs in the seeded urban customer: mobile number, the OTP the stand-in sent, dashboard. */
    static DashBoardUrbanPrePaidActivity signIn(UrbanRoutes urban) {
        OtpActivity otp = requestOtp(KNOWN);
        submitOtp(otp, urban.lastOtp);
        waitUntil(() -> shadowOf(otp).peekNextStartedActivity() != null);
        return next(otp, DashBoardUrbanPrePaidActivity.class);
    }

    static String dialogText() {
        // Gives an empty string instead of null when no dialog has been shown, so callers can call
        // contains on the result directly; the text comes from the whole decor view of the latest
        // dialog.
        return ShadowDialog.getLatestDialog() == null ? "" : texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).toString();
    }

    /** The screen's inline error text, or null while it is hidden. */
    static String shownError(Activity screen) {
        TextView error = screen.findViewById(R.id.error_message_ET);
        // GONE and INVISIBLE both yield null, so a test can tell a hidden error from one that
        // shows empty text.
        return error.getVisibility() == View.VISIBLE ? error.getText().toString() : null;
    }

    private UrbanRoutes urban() {
        // Looked up on each call from the backend's areas keyed by class, so it refers to the
        // object currently registered rather than one held from an earlier reset.
        return backend.area(UrbanRoutes.class);
    }

    @Test
    public void mobileNumberGetsAnOtpAndOpensTheOtpScreen() {
        OtpActivity otp = requestOtp(KNOWN);

        // The OTP screen gets the mobile number and a non-empty UserKey through its intent extras,
        // and its prompt must name the number.
        assertEquals(KNOWN, otp.getIntent().getStringExtra("mobileNo"));
        assertTrue(otp.getIntent().getStringExtra("UserKey").length() > 0);
        assertTrue(texts(otp.getWindow().getDecorView()).contains("Enter the 6-digit OTP sent to " + KNOWN));
    }

    @Test
    public void mobileNumberChecksStopBeforeTheServer() {
        LoginMobileActivity screen = openSelfFueling();
        EditText mobile = screen.findViewById(R.id.edtMobileNo);
        EditText error = screen.findViewById(R.id.error_message_ET);
        // Each row pairs an input with the inline error it must produce: the empty field gives the
        // empty-mobile message, and the five-digit, both ten-digit and the eleven-digit inputs
        // give the invalid-number message.
        String[][] cases = {{"", screen.getString(R.string.empty_mobile)},
                {"98123", screen.getString(R.string.enter_valid_mobile_number)},
                {"5812345670", screen.getString(R.string.enter_valid_mobile_number)},
                {"9999999999", screen.getString(R.string.enter_valid_mobile_number)},
                {"11111111111", screen.getString(R.string.enter_valid_mobile_number)}};
        for (String[] c : cases) {
            type(mobile, c[0]);
            click(screen.findViewById(R.id.loginBtn));
            // Idles the main looper so any work the click posted has run before the error view is
            // read.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(View.VISIBLE, error.getVisibility());
            assertEquals(c[1], error.getText().toString());
        }
        // Checked once after the loop: backend.calls holds one "METHOD path" string per request,
        // and none may name the OTP-generation call for any of the five inputs.
        assertTrue(backend.calls.stream().noneMatch(c -> c.contains("RegisterUserGenerateOTP")));
    }

    @Test
    public void knownCustomerOtpOpensTheUrbanDashboard() {
        DashBoardUrbanPrePaidActivity dashboard = signIn(urban());

        PreferenceManager prefs = PreferenceManager.getInstance();
        // After sign-in the preferences mark the user as urban prepaid and hold the seeded card
        // number and the mobile number, and the stored user key must be a session the backend maps
        // to the KNOWN customer.
        assertTrue(prefs.getIsUrbanPrepaid());
        assertEquals("7001230000004567", prefs.getCardNumber());
        assertEquals(KNOWN, prefs.getMobileNo());
        assertEquals(urban().customers.get(KNOWN), urban().sessions.get(prefs.getUserKey()));
        assertEquals("Anil Kumar", ((TextView) dashboard.findViewById(R.id.customerNameTV)).getText().toString());
    }

    @Test
    public void wrongOtpShowsTheServersMessageAndStays() {
        OtpActivity otp = requestOtp(KNOWN);
        // Picks a code sure to differ from the one issued: if the backend happened to send 000000
        // the test submits 111111, otherwise 000000.
        submitOtp(otp, urban().lastOtp.equals("000000") ? "111111" : "000000");

        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        // The server's reply to this first wrong attempt is shown in a dialog.
        assertTrue(dialogText().contains("Invalid OTP. 2 attempt(s) left"));
        // getNextStartedActivity returning null shows that the OTP screen launched nothing, so the
        // user stays on it.
        assertEquals(null, shadowOf(otp).getNextStartedActivity());
    }

    @Test
    public void resendAfterThirtySecondsSendsANewOtpThatSignsIn() {
        OtpActivity otp = requestOtp(KNOWN);
        String first = urban().lastOtp;
        TextView resend = otp.findViewById(R.id.txtResendOtp);
        assertEquals(View.GONE, resend.getVisibility());
        // The resend link starts hidden; idling for 31 seconds moves Robolectric's clock past the
        // 30-second mark at which the link must become visible.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertEquals(View.VISIBLE, resend.getVisibility());

        click(resend);
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        assertTrue(dialogText().contains("OTP resent to " + KNOWN));
        // Resending must issue a new code, and that new code, not the first, must sign the user
        // in.
        assertNotEquals(first, urban().lastOtp);
        submitOtp(otp, urban().lastOtp);
        waitUntil(() -> shadowOf(otp).peekNextStartedActivity() != null);
        next(otp, DashBoardUrbanPrePaidActivity.class);
    }

    /**
     * Same walk as signIn but for NEW_NUMBER, whose accepted code must open enrolment instead of
     * the dashboard.
     */
    private EnrollCustomerActivity openEnrolment() {
        OtpActivity otp = requestOtp(NEW_NUMBER);
        submitOtp(otp, urban().lastOtp);
        waitUntil(() -> shadowOf(otp).peekNextStartedActivity() != null);
        return next(otp, EnrollCustomerActivity.class);
    }

    private static DatePickerDialog openDatePicker(EnrollCustomerActivity enrol) {
        click(enrol.findViewById(R.id.date_of_birth));
        // The picker is a dialog fragment tagged DatePicker; idling first lets its fragment
        // transaction run so the fragment manager can find it.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment picker = (DialogFragment) enrol.getSupportFragmentManager().findFragmentByTag("DatePicker");
        return (DatePickerDialog) picker.getDialog();
    }

    @Test
    public void newNumberEnrolsAndOpensTheDashboardWithItsNewCard() {
        EnrollCustomerActivity enrol = openEnrolment();
        assertEquals(NEW_NUMBER, enrol.getIntent().getStringExtra("mobileNo"));

        type(enrol.findViewById(R.id.edtCustName), "Priya Sharma");
        click(enrol.findViewById(R.id.rb_female));
        DatePickerDialog picker = openDatePicker(enrol);
        // Calendar months are zero-based, so Calendar.MARCH is 2, yet the enrolled record below
        // must read 03/14/1995: one-based month first, then day, then four-digit year.
        picker.updateDate(1995, Calendar.MARCH, 14);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        shadowOf(Looper.getMainLooper()).idle();
        type(enrol.findViewById(R.id.postal_pin_code), "500032");
        type(enrol.findViewById(R.id.edtEmail), "priya@mail.example");
        click(enrol.findViewById(R.id.checkBox));
        // With the connection reported down the enrol tap must show the no-connection text inline;
        // once back online the same tap enrols.
        online(enrol, false);
        click(enrol.findViewById(R.id.action_enroll_customer));
        assertEquals(enrol.getString(R.string.error_no_internet_connection), shownError(enrol));
        online(enrol, true);
        click(enrol.findViewById(R.id.action_enroll_customer));

        waitUntil(() -> "Enroll Customer Successfully".equals(ShadowToast.getTextOfLatestToast()));
        UrbanRoutes.Customer created = urban().customers.get(NEW_NUMBER);
        assertEquals("Priya Sharma", created.name);
        assertEquals("Female", created.gender);
        assertEquals("03/14/1995", created.dateOfBirth);
        // The card number the backend gave the new customer must be the one saved in preferences.
        assertEquals(created.cardNumber, PreferenceManager.getInstance().getCardNumber());
        // Advances the clock a second so that a dashboard start posted with a delay of up to a
        // second has run before next looks for it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        next(enrol, DashBoardUrbanPrePaidActivity.class);
    }

    @Test
    public void enrolmentChecksNameAgePincodeAndTerms() {
        EnrollCustomerActivity enrol = openEnrolment();
        EditText name = enrol.findViewById(R.id.edtCustName);
        EditText pincode = enrol.findViewById(R.id.postal_pin_code);
        DatePickerDialog picker = openDatePicker(enrol);
        // adult is now minus 18 years, and the picker's latest selectable date must be no later,
        // so no date of birth under 18 can be picked.
        Calendar adult = Calendar.getInstance();
        adult.add(Calendar.YEAR, -18);
        assertTrue(picker.getDatePicker().getMaxDate() <= adult.getTimeInMillis());
        // Accepts the picker's preset date so the date of birth is filled and the later checks are
        // reached.
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));

        // Each attempt fixes the previous problem, which fixes the order of the checks: name, then
        // pincode, then the terms box; a digit in the name is refused with an error on the field.
        type(name, "Priya 2");
        click(enrol.findViewById(R.id.action_enroll_customer));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(enrol.getString(R.string.enter_valid_cust_name), name.getError().toString());
        type(name, "Priya Sharma");
        type(pincode, "5000");
        click(enrol.findViewById(R.id.action_enroll_customer));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(enrol.getString(R.string.invalid_pincode), pincode.getError().toString());
        type(pincode, "500032");
        type(enrol.findViewById(R.id.edtEmail), "priya@mail.example");
        click(enrol.findViewById(R.id.action_enroll_customer));
        shadowOf(Looper.getMainLooper()).idle();
        // With every field valid but the terms box left unticked, the refusal comes as a dialog
        // instead of a field error.
        assertTrue(dialogText().contains(enrol.getString(R.string.you_have_agree_term_condition)));
        // None of the three refused attempts may have sent an enrolment request.
        assertTrue(backend.calls.stream().noneMatch(c -> c.contains("EnrollCustomer")));
    }

    @Test
    public void termsLinkShowsTheUrbanTerms() {
        EnrollCustomerActivity enrol = openEnrolment();
        click(enrol.findViewById(R.id.term_condition));
        Activity terms = next(enrol, WebViewActivity.class);

        // The terms page is loaded into the WebView as data with a base URL, so its HTML is read
        // from the shadow's record of that call.
        String page = shadowOf((android.webkit.WebView) terms.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data;
        assertNotNull(page);
        assertTrue(page.contains("Urban Prepaid Fuel Card: Terms and Conditions"));
    }
}
