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
        login.findViewById(R.id.action_self_fueling).performClick();
        return next(login, LoginMobileActivity.class);
    }

    static OtpActivity requestOtp(String mobile) {
        LoginMobileActivity screen = openSelfFueling();
        ((EditText) screen.findViewById(R.id.edtMobileNo)).setText(mobile);
        screen.findViewById(R.id.loginBtn).performClick();
        waitUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        return next(screen, OtpActivity.class);
    }

    static void submitOtp(OtpActivity otp, String code) {
        ((PinView) otp.findViewById(R.id.pin_view)).setText(code);
        otp.findViewById(R.id.action_submit_otp).performClick();
    }

    /** Signs in the seeded urban customer: mobile number, the OTP the stand-in sent, dashboard. */
    static DashBoardUrbanPrePaidActivity signIn(UrbanRoutes urban) {
        OtpActivity otp = requestOtp(KNOWN);
        submitOtp(otp, urban.lastOtp);
        waitUntil(() -> shadowOf(otp).peekNextStartedActivity() != null);
        return next(otp, DashBoardUrbanPrePaidActivity.class);
    }

    static String dialogText() {
        return ShadowDialog.getLatestDialog() == null ? "" : texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).toString();
    }

    /** The screen's inline error text, or null while it is hidden. */
    static String shownError(Activity screen) {
        TextView error = screen.findViewById(R.id.error_message_ET);
        return error.getVisibility() == View.VISIBLE ? error.getText().toString() : null;
    }

    private UrbanRoutes urban() {
        return backend.area(UrbanRoutes.class);
    }

    @Test
    public void mobileNumberGetsAnOtpAndOpensTheOtpScreen() {
        OtpActivity otp = requestOtp(KNOWN);

        assertEquals(KNOWN, otp.getIntent().getStringExtra("mobileNo"));
        assertTrue(otp.getIntent().getStringExtra("UserKey").length() > 0);
        assertTrue(texts(otp.getWindow().getDecorView()).contains("Enter the 6-digit OTP sent to " + KNOWN));
    }

    @Test
    public void mobileNumberChecksStopBeforeTheServer() {
        LoginMobileActivity screen = openSelfFueling();
        EditText mobile = screen.findViewById(R.id.edtMobileNo);
        EditText error = screen.findViewById(R.id.error_message_ET);
        String[][] cases = {{"", screen.getString(R.string.empty_mobile)},
                {"98123", screen.getString(R.string.enter_valid_mobile_number)},
                {"5812345670", screen.getString(R.string.enter_valid_mobile_number)},
                {"9999999999", screen.getString(R.string.enter_valid_mobile_number)},
                {"11111111111", screen.getString(R.string.enter_valid_mobile_number)}};
        for (String[] c : cases) {
            mobile.setText(c[0]);
            screen.findViewById(R.id.loginBtn).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(View.VISIBLE, error.getVisibility());
            assertEquals(c[1], error.getText().toString());
        }
        assertTrue(backend.calls.stream().noneMatch(c -> c.contains("RegisterUserGenerateOTP")));
    }

    @Test
    public void knownCustomerOtpOpensTheUrbanDashboard() {
        DashBoardUrbanPrePaidActivity dashboard = signIn(urban());

        PreferenceManager prefs = PreferenceManager.getInstance();
        assertTrue(prefs.getIsUrbanPrepaid());
        assertEquals("7001230000004567", prefs.getCardNumber());
        assertEquals(KNOWN, prefs.getMobileNo());
        assertEquals(urban().customers.get(KNOWN), urban().sessions.get(prefs.getUserKey()));
        assertEquals("Anil Kumar", ((TextView) dashboard.findViewById(R.id.customerNameTV)).getText().toString());
    }

    @Test
    public void wrongOtpShowsTheServersMessageAndStays() {
        OtpActivity otp = requestOtp(KNOWN);
        submitOtp(otp, urban().lastOtp.equals("000000") ? "111111" : "000000");

        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        assertTrue(dialogText().contains("Invalid OTP. 2 attempt(s) left"));
        assertEquals(null, shadowOf(otp).getNextStartedActivity());
    }

    @Test
    public void resendAfterThirtySecondsSendsANewOtpThatSignsIn() {
        OtpActivity otp = requestOtp(KNOWN);
        String first = urban().lastOtp;
        TextView resend = otp.findViewById(R.id.txtResendOtp);
        assertEquals(View.GONE, resend.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertEquals(View.VISIBLE, resend.getVisibility());

        resend.performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        assertTrue(dialogText().contains("OTP resent to " + KNOWN));
        assertNotEquals(first, urban().lastOtp);
        submitOtp(otp, urban().lastOtp);
        waitUntil(() -> shadowOf(otp).peekNextStartedActivity() != null);
        next(otp, DashBoardUrbanPrePaidActivity.class);
    }

    private EnrollCustomerActivity openEnrolment() {
        OtpActivity otp = requestOtp(NEW_NUMBER);
        submitOtp(otp, urban().lastOtp);
        waitUntil(() -> shadowOf(otp).peekNextStartedActivity() != null);
        return next(otp, EnrollCustomerActivity.class);
    }

    private static DatePickerDialog openDatePicker(EnrollCustomerActivity enrol) {
        enrol.findViewById(R.id.date_of_birth).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment picker = (DialogFragment) enrol.getSupportFragmentManager().findFragmentByTag("DatePicker");
        return (DatePickerDialog) picker.getDialog();
    }

    @Test
    public void newNumberEnrolsAndOpensTheDashboardWithItsNewCard() {
        EnrollCustomerActivity enrol = openEnrolment();
        assertEquals(NEW_NUMBER, enrol.getIntent().getStringExtra("mobileNo"));

        ((EditText) enrol.findViewById(R.id.edtCustName)).setText("Priya Sharma");
        enrol.findViewById(R.id.rb_female).performClick();
        DatePickerDialog picker = openDatePicker(enrol);
        picker.updateDate(1995, Calendar.MARCH, 14);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) enrol.findViewById(R.id.postal_pin_code)).setText("500032");
        ((EditText) enrol.findViewById(R.id.edtEmail)).setText("priya@mail.example");
        enrol.findViewById(R.id.checkBox).performClick();
        online(enrol, false);
        click(enrol.findViewById(R.id.action_enroll_customer));
        assertEquals(enrol.getString(R.string.error_no_internet_connection), shownError(enrol));
        online(enrol, true);
        enrol.findViewById(R.id.action_enroll_customer).performClick();

        waitUntil(() -> "Enroll Customer Successfully".equals(ShadowToast.getTextOfLatestToast()));
        UrbanRoutes.Customer created = urban().customers.get(NEW_NUMBER);
        assertEquals("Priya Sharma", created.name);
        assertEquals("Female", created.gender);
        assertEquals("03/14/1995", created.dateOfBirth);
        assertEquals(created.cardNumber, PreferenceManager.getInstance().getCardNumber());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        next(enrol, DashBoardUrbanPrePaidActivity.class);
    }

    @Test
    public void enrolmentChecksNameAgePincodeAndTerms() {
        EnrollCustomerActivity enrol = openEnrolment();
        EditText name = enrol.findViewById(R.id.edtCustName);
        EditText pincode = enrol.findViewById(R.id.postal_pin_code);
        DatePickerDialog picker = openDatePicker(enrol);
        Calendar adult = Calendar.getInstance();
        adult.add(Calendar.YEAR, -18);
        assertTrue(picker.getDatePicker().getMaxDate() <= adult.getTimeInMillis());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        name.setText("Priya 2");
        enrol.findViewById(R.id.action_enroll_customer).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(enrol.getString(R.string.enter_valid_cust_name), name.getError().toString());
        name.setText("Priya Sharma");
        pincode.setText("5000");
        enrol.findViewById(R.id.action_enroll_customer).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(enrol.getString(R.string.invalid_pincode), pincode.getError().toString());
        pincode.setText("500032");
        ((EditText) enrol.findViewById(R.id.edtEmail)).setText("priya@mail.example");
        enrol.findViewById(R.id.action_enroll_customer).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialogText().contains(enrol.getString(R.string.you_have_agree_term_condition)));
        assertTrue(backend.calls.stream().noneMatch(c -> c.contains("EnrollCustomer")));
    }

    @Test
    public void termsLinkShowsTheUrbanTerms() {
        EnrollCustomerActivity enrol = openEnrolment();
        enrol.findViewById(R.id.term_condition).performClick();
        Activity terms = next(enrol, WebViewActivity.class);

        String page = shadowOf((android.webkit.WebView) terms.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data;
        assertNotNull(page);
        assertTrue(page.contains("Urban Prepaid Fuel Card: Terms and Conditions"));
    }
}
