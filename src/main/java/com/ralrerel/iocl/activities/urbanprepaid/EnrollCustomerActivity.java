/*
 * Collects a new customer's name, gender, birth date, pin code and email, validates them in a
 * fixed order, and sends them as one JSON object through the enrollment network handler, which
 * replies through onLoginSuccess or onLoginFailure. The birth-date field is held in a static field
 * so that the static date-picker fragment can read it and write to it. The picker caps the date at
 * eighteen years before today and writes the result as MM/dd/yyyy text. A reply with status 0
 * stores the session in PreferenceManager and, after one second, opens the prepaid dashboard on a
 * cleared stack; other replies show an error dialog or an inline message. ButterKnife binding must
 * run in onCreate before any bound view is used.
 */
package com.ralrerel.iocl.activities.urbanprepaid;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.ralrerel.iocl.R;
import com.ralrerel.iocl.activities.MainActivity;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.urbanprepaid.EnrollCustomerCallbackHandler;
import com.ralrerel.iocl.model.urbanprepaid.ResponseEnrollCustomer;
import com.ralrerel.iocl.networkcallhandler.urbanprepaid.EnrollCustomerNetworkCallHandlerUrbanPrepaid;
import com.ralrerel.iocl.preference.PreferenceManager;
import com.ralrerel.iocl.utils.KeyboardUtils;
import com.ralrerel.iocl.utils.ToastUtils;
import com.ralrerel.iocl.utils.Utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import javax.annotation.Nullable;

/**
 * Also serves as the callback target for its own network handler, so server replies arrive on this
 * instance.
 */
public class EnrollCustomerActivity extends AppCompatActivity implements EnrollCustomerCallbackHandler {

    @BindView(R.id.toolbar)
    @Nullable
    Toolbar toolbar;
    ActionBar actionBar;
    @BindView(R.id.edtCustName)
    @Nullable
    AppCompatEditText edtCustName;
    @BindView(R.id.edtEmail)
    @Nullable
    AppCompatEditText edtEmail;
    /**
     * Static, unlike the bound views, so that the static nested date fragment can reach it. It is
     * set by findViewById in onCreate and cleared in onDestroy, and it is null outside that span,
     * which the fragment checks for.
     */
    static AppCompatEditText date_of_birth;
    @BindView(R.id.txt_date_layout)
    TextInputLayout txt_date_layout;
    /**
     * Scratch value that the date fragment parses the field text into; it is shared by every
     * instance.
     */
    static Date date;
    static String strDateForEnd = "";
    @BindView(R.id.postal_pin_code)
    @Nullable
    AppCompatEditText postal_pin_code;
    @BindView(R.id.term_condition)
    TextView term_condition;
    @BindView(R.id.checkBox)
    @Nullable
    CheckBox checkBoxAgree;
    @BindView(R.id.cat_progressBar)
    @Nullable
    ProgressBar progressBar;

    /**
     * Created in onCreate with this activity as both context and callback; its loginJson call is
     * what leads to onLoginSuccess or onLoginFailure.
     */
    private EnrollCustomerNetworkCallHandlerUrbanPrepaid loginNetworkCallHandler;

    private PreferenceManager preferenceManager;

    @BindView(R.id.rg_gender)
    RadioGroup rg_gender;
    @BindView(R.id.rb_male)
    RadioButton rb_male;
    @BindView(R.id.rb_female)
    RadioButton rb_female;
    /**
     * Set only by the gender group listener, so it stays null until the user taps a gender, and
     * the request then falls back to Male.
     */
    RadioButton checkedRadioButton;

    private Context mContext;
    private Activity mActivity;

    @BindView(R.id.error_message_ET)
    @Nullable
    EditText errorMessageET;
    /**
     * Last message produced by validation or by the server; both setErrorMessageIfAny methods
     * treat an empty value as no error.
     */
    private String errorMessage = "";
    /**
     * UserKey and mobileNo come from the launching intent and are sent unchanged in the request;
     * they stay empty if the intent had no extras.
     */
    private String UserKey = "";
    private String mobileNo = "";

    @BindColor(R.color.action_bar_title_color)
    int action_bar_title_color;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        mContext = this;
        setContentView(R.layout.activity_enroll_customer);
        // Must come before every use of a bound field; views marked @Nullable may still be null
        // afterwards if the layout lacks them.
        ButterKnife.bind(this);

        // Looked up by hand because the view binding does not fill this static field.
        date_of_birth = findViewById(R.id.date_of_birth);

        preferenceManager = PreferenceManager.getInstance();

        loginNetworkCallHandler = new EnrollCustomerNetworkCallHandlerUrbanPrepaid(this, this);

        setupToolbar(mContext.getResources().getString(R.string.enroll_customer));

        if (getIntent().getExtras() != null) {

            // getStringExtra returns null for a missing key, and that null would replace the empty
            // default.
            UserKey = getIntent().getStringExtra("UserKey");
            mobileNo = getIntent().getStringExtra("mobileNo");

        }

        // Remembers the selected button so that the request can send its label rather than an id.
        rg_gender.setOnCheckedChangeListener((group, checkedId) -> {
            checkedRadioButton = group.findViewById(checkedId);
            boolean isChecked = checkedRadioButton.isChecked();
            if (isChecked) {
                Log.i("sadfasdfasdfasdfasdf", checkedRadioButton.getText().toString());
            }
        });

    }

    @Override
    protected void onDestroy() {
        // Clears the static reference only if it still points at this activity's own view, so a
        // newer instance that has already taken over the field keeps its reference.
        if (date_of_birth == findViewById(R.id.date_of_birth)) {
            date_of_birth = null;
        }
        super.onDestroy();
    }

    private void setupToolbar(String title) {
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        try {
            // Treats the toolbar's first child as its title TextView; a missing font resource is
            // ignored, so the title keeps its default styling.
            TextView titles = (TextView) toolbar.getChildAt(0);
            titles.setTextSize(17);

            // Font resources can be loaded this way only from API 26; older devices get the
            // default typeface.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                titles.setTypeface(getResources().getFont(R.font.opensans_regular));
            }else {
                titles.setTypeface(Typeface.DEFAULT);
            }
        } catch (Resources.NotFoundException ignored) {
        }

        try {
            // The bound color int is placed inside an HTML font tag to colour the title text.
            actionBar.setTitle(Html.fromHtml("<font color=" + action_bar_title_color + ">" + title + "</font>"));
            actionBar.setHomeAsUpIndicator(R.drawable.ic_back_white);
        } catch (Resources.NotFoundException ignored) {
        }
        // Shows the back arrow, which onOptionsItemSelected handles as android.R.id.home.
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_card_tabs, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        switch (id) {
            // The back arrow only closes this screen, while home_icon also starts MainActivity
            // after finishing. home_icon is hidden by onPrepareOptionsMenu on this screen.
            case android.R.id.home:
                finish();
                return true;
            case R.id.home_icon:
                finish();
                startActivity(new Intent(EnrollCustomerActivity.this, MainActivity.class));
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    public void setTitle(String title) {
        // Sets the title after a 200 ms delay on a new Handler, and reads the colour from
        // resources rather than from the bound field.
        new Handler().postDelayed(() -> actionBar.setTitle(Html.fromHtml("<font color=" + getResources().getColor(R.color.action_bar_title_color) + ">" + title + "</font>")), 200);

    }

    @OnClick({R.id.term_condition})
    void openTermsConditions() {
        // Opens WebViewActivity with no extras.
        Intent terConditionIntent = new Intent(this,WebViewActivity.class);
        startActivity(terConditionIntent);
    }


    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        menu.findItem(R.id.home_icon).setVisible(false);
        return true;
    }

    @Nullable
    @OnClick({R.id.action_enroll_customer})
    void moveToNextScreen() {

        // Validation stops at the first bad field. Connectivity is checked only after validation
        // passes, and the spinner appears and the request goes out only when the device is online.
        if (isValidCredentials()) {
            errorMessageET.setVisibility(View.INVISIBLE);
            if (Utils.isNetworkAvailable(mContext)) {
                showDialog();
                KeyboardUtils.close(this);
                loginNetworkCallHandler.loginJson(getRequestParamsForRegistrationAPI());
            } else {
                // The offline case uses the general message area, which the no-argument
                // setErrorMessageIfAny makes visible.
                errorMessage = mContext.getResources().getString(R.string.error_no_internet_connection);
                setErrorMessageIfAny();
            }
        }
    }

    private JsonObject getRequestParamsForRegistrationAPI() {

        // Builds a flat object from fixed login fields, the form values, and the UserKey and
        // mobile number from the intent. Form values are sent exactly as typed, with no trimming.
        JsonObject loginForm = new JsonObject();
        loginForm.addProperty("UserName", "UrbanPrepaidWebAdmin");
        loginForm.addProperty("Password", "YOUR_API_PASSWORD");
        loginForm.addProperty("Name", edtCustName.getText().toString());
        if (checkedRadioButton != null) {
            loginForm.addProperty("Gender", checkedRadioButton.getText().toString());
        } else {
            loginForm.addProperty("Gender", "Male");
        }
        // Sends the text that the picker wrote, in MM/dd/yyyy form.
        loginForm.addProperty("DateOfBirth", date_of_birth.getText().toString());
        loginForm.addProperty("Pincode", postal_pin_code.getText().toString());
        loginForm.addProperty("Email", edtEmail.getText().toString());
        loginForm.addProperty("UserKey", UserKey);
        loginForm.addProperty("MobileNumber", mobileNo);
        return loginForm;
    }

    public void openActivity() {
        // Waits one second, then starts the dashboard with NEW_TASK and CLEAR_TOP and finishes
        // this screen, so pressing back does not return to the form.
        new Handler().postDelayed(() -> {
            Intent dashBoardActivity = new Intent(EnrollCustomerActivity.this, DashBoardUrbanPrePaidActivity.class);
            dashBoardActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            dashBoardActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(dashBoardActivity);
            finish();
        }, 1000);
    }

    /**
     * Checks run in this order, and the first failure sets errorMessage, marks its field and ends
     * the chain; for example, an empty name is reported even when the email is also invalid. Every
     * branch except the last uses an inline field error; an unchecked terms box shows a modal
     * dialog instead.
     */
    private boolean isValidCredentials() {
        boolean ret = true;

        if (!(edtCustName.getText().toString().length() >= 1)) {
            ret = false;
            errorMessage = mContext.getResources().getString(R.string.empty_cust);
            setErrorMessageIfAny(edtCustName);
        } else if (!edtCustName.getText().toString().matches("^[a-z A-Z]*$")) {
            ret = false;
            errorMessage = mContext.getResources().getString(R.string.enter_valid_cust_name);
            setErrorMessageIfAny(edtCustName);
        } else if (!(date_of_birth.getText().toString().length() >= 1)) {
            ret = false;
            errorMessage = mContext.getResources().getString(R.string.empty_date);
            setErrorMessageIfAny(date_of_birth);
        } else if (!(postal_pin_code.getText().toString().length() >= 1)) {
            ret = false;
            errorMessage = mContext.getResources().getString(R.string.empty_pincode);
            setErrorMessageIfAny(postal_pin_code);
        } else if (!(postal_pin_code.getText().toString().length() >= 6)) {
            ret = false;
            errorMessage = mContext.getResources().getString(R.string.invalid_pincode);
            setErrorMessageIfAny(postal_pin_code);

        } else if (!(edtEmail.getText().toString().length() >= 1)) {
            ret = false;
            errorMessage = mContext.getResources().getString(R.string.empty_email);
            setErrorMessageIfAny(edtEmail);
        } else if (!Patterns.EMAIL_ADDRESS.matcher(edtEmail.getText().toString()).matches()) {
            ret = false;
            errorMessage = mContext.getResources().getString(R.string.invalid_email);
            setErrorMessageIfAny(edtEmail);
        }else if (!checkBoxAgree.isChecked()){
            ret = false;
            showDialogSingleButton(mContext.getResources().getString(R.string.error), mContext.getResources().getString(R.string.you_have_agree_term_condition));
        }
        return ret;
    }

    /**
     * Shows the progress bar and hides any earlier error text while the request runs.
     */
    private void showDialog() {

        progressBar.setVisibility(View.VISIBLE);
        errorMessageET.setVisibility(View.INVISIBLE);

    }

    /**
     * Called first in both callbacks so the spinner stops whatever the outcome.
     */
    private void stopDialog() {
        progressBar.setVisibility(View.INVISIBLE);
        errorMessageET.setVisibility(View.INVISIBLE);

    }

    @OnClick(R.id.date_of_birth)
    void selectDateOfBirth() {
        // The fragment reads and writes the static date_of_birth field, so no arguments are passed
        // to it.
        DialogFragment newFragment = new SelectDateFragmentFromDate();
        newFragment.show(getSupportFragmentManager(), "DatePicker");
    }

    /**
     * Static, so it holds no reference to an activity instance; it reaches the form through the
     * static field instead.
     */
    public static class SelectDateFragmentFromDate extends DialogFragment implements DatePickerDialog.OnDateSetListener {

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            final Calendar c = Calendar.getInstance();

            // Latest selectable birth date is 18 years before today
            c.add(Calendar.YEAR, -18);

            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DATE);

            long mCurrTime = c.getTimeInMillis();

            // When the field already holds a date, the picker opens on that date rather than on
            // the eighteen-years-ago default; the MM/dd/yyyy pattern matches what populateSetDate
            // writes.
            if (date_of_birth != null && date_of_birth.getText().length() > 0) {

                DateFormat formatter = new SimpleDateFormat("MM/dd/yyyy");
                try {
                    date = formatter.parse(date_of_birth.getText().toString());
                } catch (ParseException e) {

                    e.printStackTrace();
                }

                final Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                year = calendar.get(Calendar.YEAR);
                month = calendar.get(Calendar.MONTH);
                day = calendar.get(Calendar.DATE);

            }

            DatePickerDialog date_picker = new DatePickerDialog(getActivity(),
                    this, year, month, day);
            // The limit comes from c, the shifted calendar, so it also applies when the picker
            // opens on a stored date.
            date_picker.getDatePicker().setMaxDate(c.getTimeInMillis());

            if (date_of_birth != null && date_of_birth.getText().length() > 0) {

                DateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
                try {
                    date = formatter.parse(date_of_birth.getText().toString());
                } catch (ParseException e) {

                    e.printStackTrace();
                }

                final Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                mCurrTime = calendar.getTimeInMillis();

            }

            return date_picker;
        }

        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            // The picker passes a zero-based month, which is what Calendar.set expects.
            populateSetDate(year, month, day);
        }

        public void populateSetDate(int yr, int month, int day) {
            Calendar cal = Calendar.getInstance();
            // Only the year, month and day are replaced; the time of day stays at the current
            // time, and the format then drops it.
            cal.set(yr, month, day);

            SimpleDateFormat format1 = new SimpleDateFormat("MM/dd/yyyy");

            // Month index 0 is written as 01, so the text reads month, day, then four-digit year,
            // with month and day padded to two digits.
            String formatted = format1.format(cal.getTime());

            // Skips the write if the activity has been destroyed while the dialog was open.
            if (date_of_birth != null) {
                date_of_birth.setText(formatted);

            }
        }
    }

    /**
     * Shows a modal single-button dialog that touches outside it do not close. Any exception while
     * building it is swallowed, so in that case no dialog appears.
     */
    private void showDialogSingleButton(String title, String msg) {
        try {
            if (mContext != null) {
                final MaterialDialog mDialog = new MaterialDialog.Builder(mContext)
                        .customView(R.layout.dialog_title_single_button, false)
                        .show();
                mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                View view = mDialog.getCustomView();
                mDialog.setCanceledOnTouchOutside(false);
                TextView dialog_title = view.findViewById(R.id.dialog_title);
                TextView dialog_message = view.findViewById(R.id.dialog_message);
                AppCompatButton action_btn = view.findViewById(R.id.action_btn);
                dialog_title.setText(title);
                dialog_message.setText(msg);


                // Only a title equal to the success string finishes this screen with RESULT_OK.
                // Both callers here pass the error title, so the button just dismisses the dialog.
                action_btn.setOnClickListener(v -> {
                    if (title.equalsIgnoreCase(mContext.getResources().getString(R.string.success))) {
                        mDialog.dismiss();
                        setResult(Activity.RESULT_OK, new Intent());
                        finish();
                    } else {
                        mDialog.dismiss();
                    }
                });
                // Returning true consumes every key event, so back dismisses the dialog and no
                // other key reaches the activity.
                mDialog.setOnKeyListener((dialog, keyCode, event) -> {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        dialog.dismiss();
                    }
                    return true;
                });
            }
        } catch (Exception e) {

        }
    }

    /**
     * Used for messages that have no field to mark: it makes the general message area visible and
     * stops the spinner.
     */
    private void setErrorMessageIfAny() {
        try {

            if (!errorMessage.equalsIgnoreCase("")) {
                errorMessageET.setText(errorMessage);
                errorMessageET.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.INVISIBLE);
            } else {
                errorMessageET.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Puts the message on the field itself and focuses that field. The general message area gets
     * the text but stays hidden, so only the field error is visible.
     */
    private void setErrorMessageIfAny(AppCompatEditText editText) {
        try {

            if (!errorMessage.equalsIgnoreCase("")) {
                editText.setError(errorMessage);
                editText.requestFocus();
                errorMessageET.setText(errorMessage);
                errorMessageET.setVisibility(View.INVISIBLE);
                progressBar.setVisibility(View.INVISIBLE);
            } else {
                errorMessageET.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onLoginSuccess(ResponseEnrollCustomer customer) {
        stopDialog();
        if (customer != null) {
            if (customer.getStatusCode() == 0) {
                // These values mark the user as logged in for the prepaid flow; the customer id is
                // stored both as a string and as a code.
                preferenceManager.setIsUserLoggedinStatus(true);
                preferenceManager.setUserKey(customer.getUserKey());
                preferenceManager.setCustomerName(customer.getCustomerName());
                preferenceManager.setCustomerID("" + customer.getCustomerId());
                preferenceManager.setCustomerCode(customer.getCustomerId());
                preferenceManager.setIsUrbanPrepaid(true);
                preferenceManager.setMobileNumber(customer.getMobileNumber());
                preferenceManager.setCardNumber(customer.getCardNumber());
                preferenceManager.setOnlinePaymentSessionKey(customer.getOnlinePaymentSessionKey());
                ToastUtils.showLongToast(this, "Enroll Customer Successfully");

                openActivity();
            } else if (customer.getStatusCode() == 1) {
                errorMessage = customer.getMessage();

                showDialogSingleButton(mContext.getResources().getString(R.string.error), errorMessage);

            } else {
                errorMessage = customer.getMessage();
                setErrorMessageIfAny();
            }
        }

    }

    @Override
    public void onLoginFailure(String err) {
        stopDialog();
        if (err != null && !err.equalsIgnoreCase("")) {
            errorMessageET.setText(err);
            errorMessageET.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.INVISIBLE);
        } else {
            Toast.makeText(mContext, "Failure", Toast.LENGTH_LONG).show();
        }
    }
}
