/*
 * Shows one month of a telematics report as a table with fixed headers, one month at a time. The
 * "reportname" extra chooses among km, engine hours, overspeed and stoppage. The displayed month
 * text is the key into a cache of fetched tables: a month not in the cache is requested from the
 * network, and non-null results are stored. Previous, next and a month-year picker change that
 * text. The arrows stay disabled while loading and handleNextAndPrevious re-enables them
 * afterwards. A report or customer-id failure flagged showLogin records its source in `from`, logs
 * in again and validates the token, then repeats the recorded request.
 */
package com.ralrerel.iocl.activities.telematics;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrerel.iocl.IOCLXtraPowerApplication;
import com.ralrerel.iocl.R;
import com.ralrerel.iocl.activities.MainActivity;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.LoginNetworkCallbackHandler;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.telematics.ValidateTokenCallbackHandler;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.telematics.VehicleIdAndCustomerIdCallBackHandler;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.telematics.reportdetails.ReportCallbackHandler;
import com.ralrerel.iocl.model.CommonResponseModel;
import com.ralrerel.iocl.model.login.LoginResponse;
import com.ralrerel.iocl.model.telematicsmodel.InvalidateTokenModel;
import com.ralrerel.iocl.networkcallhandler.LoginNetworkCallHandler;
import com.ralrerel.iocl.networkcallhandler.telematics.ValidateTokenNetworkCallbackHandler;
import com.ralrerel.iocl.networkcallhandler.telematics.VehicleAndCustomerIdNetworkCallbackHandler;
import com.ralrerel.iocl.networkcallhandler.telematics.reportdetails.ReportNetworkCallHandler;
import com.ralrerel.iocl.preference.PreferenceManager;
import com.ralrerel.iocl.utils.Constant;
import com.ralrerel.iocl.utils.DateUtils;
import com.ralrerel.iocl.utils.MonthYearPickerDialog;
import com.ralrerel.iocl.utils.Utils;
import com.ralrerel.iocl.verticalhorizentaltable.TableFixHeaders;
import com.ralrerel.iocl.verticalhorizentaltable.adapters.MatrixTableAdapter;

import java.util.HashMap;

public class VehicleDashboardReportsActivity extends AppCompatActivity implements ReportCallbackHandler, ValidateTokenCallbackHandler, VehicleIdAndCustomerIdCallBackHandler, LoginNetworkCallbackHandler,
        DatePickerDialog.OnDateSetListener {
    private static final String TAG = VehicleDashboardReportsActivity.class.getSimpleName();
    ActionBar actionBar;
    public PreferenceManager preferenceManager;
    @BindView(R.id.progressLL)
    public LinearLayout mProgressLL;
    @BindView(R.id.table)
    public TableFixHeaders tableFixHeaders;
    @BindView(R.id.month_tv)
    public TextView mMonthTv;
    @BindView(R.id.next_tv)
    public TextView mNextTv;
    @BindView(R.id.next_image)
    public ImageView mNextImage;
    @BindView(R.id.next_ll)
    public LinearLayout mNextLL;
    @BindView(R.id.prev_tv)
    public TextView mPrevTv;
    @BindView(R.id.prev_image)
    public ImageView mPrevImage;
    @BindView(R.id.prev_ll)
    public LinearLayout mPrevLL;
    @BindView(R.id.no_internet_view)
    public LinearLayout mNoInternetView;
    @BindView(R.id.error_details_text)
    public TextView mErrorDetailsText;
    @BindColor(R.color.action_bar_title_color)
    int action_bar_title_color;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    private Context context;
    private ValidateTokenNetworkCallbackHandler validateTokenNetworkCallbackHandler;
    private LoginNetworkCallHandler loginNetworkCallHandler;
    private ReportNetworkCallHandler reportNetworkCallHandler;
    /**
     * Start and end timestamps of the displayed month as strings. hitReportApi recomputes them
     * before every request.
     */
    String fromDate = "", toDate = "";
    private String actionBarName = "";
    /**
     * Records which request triggered a re-login: "On Report" or "On VehicleId And CustomerId".
     * onValidateTokenSuccess reads it to repeat that request, and it is never reset.
     */
    private String from = "";
    /**
     * Tables keyed by the untrimmed month text. Only successful non-null results are stored, so a
     * month that failed is requested again on every visit.
     */
    HashMap<String, String[][]> reportMap = new HashMap<>();
    private String selectedMonth = "", selectedYear = "";
    MonthYearPickerDialog monthYearPickerDialog;
    /**
     * Month text captured at creation. The next arrow is never enabled while this month is shown.
     */
    private String currentMonthAndYear;
    VehicleAndCustomerIdNetworkCallbackHandler vehicleAndCustomerIdNetworkCallbackHandler;

    @Override
    protected void onResume() {
        super.onResume();
        if (!actionBarName.equalsIgnoreCase("")) {
            IOCLXtraPowerApplication.getInstance().trackScreen(actionBarName);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vehicle_dashboard_report_activity);
        ButterKnife.bind(this);
        context = this;
        preferenceManager = PreferenceManager.getInstance();
        loginNetworkCallHandler = new LoginNetworkCallHandler(this, this);
        vehicleAndCustomerIdNetworkCallbackHandler = new VehicleAndCustomerIdNetworkCallbackHandler(this);
        validateTokenNetworkCallbackHandler = new ValidateTokenNetworkCallbackHandler(this);
        // The customer-id request goes out only when none is stored. Its success callback stores
        // the id and requests the report for whatever month is displayed at that moment.
        hitCustomerIdApi();
        reportNetworkCallHandler = new ReportNetworkCallHandler(this);
        // Must run before setupToolbar and the first load, because both compare actionBarName
        // against the report-name strings.
        setBundleData();
        setupToolbar(actionBarName);
        mMonthTv.setText(DateUtils.setCurrentYearAndMonth().trim());
        currentMonthAndYear = mMonthTv.getText().toString().trim();
        monthYearPickerDialog = new MonthYearPickerDialog();
        monthYearPickerDialog.setListener(this);
        // The cache is still empty here, so this always ends in hitReportApi.
        getValueFromReportHashMap(mMonthTv.getText().toString());
        // The screen opens on the current month, so next starts disabled.
        enableNextTextAndImageClour(false);
    }

    private void setBundleData() {
        try {
            Intent intent = getIntent();
            if (intent != null) {
                // The same extra becomes the toolbar title and selects the report endpoint in
                // hitReportApi.
                actionBarName = intent.getStringExtra("reportname");
            }
        } catch (Exception e) {
        }
    }

    private void hitCustomerIdApi() {
        if (Utils.isNetworkAvailable(context)) {
            if (preferenceManager.getCustomerID().equalsIgnoreCase("")) {
                vehicleAndCustomerIdNetworkCallbackHandler.getCustomerIdApi(preferenceManager.getTelematicsKey(), preferenceManager.getCustomerCode());
            }
        }
    }

    private void hitReportApi() {
        try {
            // Both timestamps come from DateUtils for the trimmed month text. They are passed with
            // the telematics key and stored customer id to whichever of the four report calls
            // matches.
            fromDate = String.valueOf(DateUtils.getTimeStampOfStartDate(mMonthTv.getText().toString().trim()));
            toDate = String.valueOf(DateUtils.getTimeStampOfEndDate(mMonthTv.getText().toString().trim()));
            if (Utils.isNetworkAvailable(context)) {
                // The table and error view are hidden and the progress view shown until a report
                // callback replaces them.
                tableFixHeaders.setVisibility(View.GONE);
                mProgressLL.setVisibility(View.VISIBLE);
                mNoInternetView.setVisibility(View.GONE);
                // Names are matched case-insensitively against string resources. If none matches,
                // no request is sent and the progress view stays visible.
                if (actionBarName.equalsIgnoreCase(context.getResources().getString(R.string.km_report))) {
                    reportNetworkCallHandler.kMTravelledReports(preferenceManager.getTelematicsKey(), fromDate, toDate, preferenceManager.getCustomerID());
                } else if (actionBarName.equalsIgnoreCase(context.getResources().getString(R.string.engine_hrs_report))) {
                    reportNetworkCallHandler.engineHoursReports(preferenceManager.getTelematicsKey(), fromDate, toDate, preferenceManager.getCustomerID());
                } else if (actionBarName.equalsIgnoreCase(context.getResources().getString(R.string.overspeed_report))) {
                    reportNetworkCallHandler.overspeedReports(preferenceManager.getTelematicsKey(), fromDate, toDate, preferenceManager.getCustomerID());
                } else if (actionBarName.equalsIgnoreCase(context.getResources().getString(R.string.stoppage_report))) {
                    reportNetworkCallHandler.stoppageReports(preferenceManager.getTelematicsKey(), fromDate, toDate, preferenceManager.getCustomerID());
                }
            } else {
                // When offline, the arrows are still re-enabled so the user can move to a cached
                // month.
                hideLayout();
                shownointernetconnectionmessage(context.getResources().getString(R.string.no_internet_connection));
                handleNextAndPrevious();
            }
        } catch (Exception exp) {
        }
    }

    public void hideLayout() {
        mProgressLL.setVisibility(View.GONE);
        tableFixHeaders.setVisibility(View.GONE);
    }

    private void setupToolbar(String mActionBarName) {
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        try {
            // Assumes the toolbar's first child is its title TextView. Only a missing resource is
            // caught here.
            TextView actionBarTitle = (TextView) toolbar.getChildAt(0);
            actionBarTitle.setTextSize(17f);
            // Resources.getFont needs API 26, so older devices fall back to the default typeface.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                actionBarTitle.setTypeface(getResources().getFont(R.font.opensans_regular));
            } else {
                actionBarTitle.setTypeface(Typeface.DEFAULT);
            }
            actionBarTitle.setSingleLine();
            actionBarTitle.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        } catch (Resources.NotFoundException e) {
        }
        try {
            // The condition reads the field actionBarName, not the parameter. Overspeed and
            // stoppage titles get " - Instances" appended, newlines are turned into spaces, and
            // the color int is placed in a font tag.
            if (actionBarName.equalsIgnoreCase(context.getResources().getString(R.string.overspeed_report)) || actionBarName.equalsIgnoreCase(context.getResources().getString(R.string.stoppage_report))) {
                mActionBarName += " - Instances";
                actionBar.setTitle(Html.fromHtml("<font color=" + action_bar_title_color + ">" + mActionBarName.replace("\n", " ") + "</font>"));
                actionBar.setHomeAsUpIndicator(R.drawable.ic_back_white);
            } else {
                actionBar.setTitle(Html.fromHtml("<font color=" + action_bar_title_color + ">" + mActionBarName.replace("\n"," ") + "</font>"));
                actionBar.setHomeAsUpIndicator(R.drawable.ic_back_white);
            }
        } catch (Resources.NotFoundException e) {
        }
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
    }

    @Override
    public void onReportSuccess(String[][] value) {
        try {
            // Arrows are restored first, whatever the outcome.
            handleNextAndPrevious();
            if (value != null) {
                // The table is cached under the month shown when the response arrives, not
                // necessarily the one that was requested.
                reportMap.put(mMonthTv.getText().toString(), value);
                setMatrixInAdapter(value);
            } else {
                shownointernetconnectionmessage(context.getResources().getString(R.string.no_data_available_for_given_parameters));
            }
        } catch (Exception e) {
            hideLayout();
            shownointernetconnectionmessage(context.getResources().getString(R.string.no_data_available_for_given_parameters));
        }
    }

    public void shownointernetconnectionmessage(String message) {
        mNoInternetView.setVisibility(View.VISIBLE);
        mErrorDetailsText.setText(message);
    }

    public void setMatrixInAdapter(String[][] matriMasterDetails) {
        tableFixHeaders.setVisibility(View.VISIBLE);
        mProgressLL.setVisibility(View.GONE);
        // A fresh adapter is built each time and receives the report name along with the matrix.
        MatrixTableAdapter matrixTableAdapter = new MatrixTableAdapter<>(this, matriMasterDetails, actionBarName);
        tableFixHeaders.setAdapter(matrixTableAdapter);
    }

    @Override
    public void onReportFailure(String statusMessage, boolean showLogin) {
        // With showLogin, the chain is loginJson, then onLoginSuccess, then token validation, then
        // onValidateTokenSuccess replaying the report request.
        if (showLogin) {
            from = "On Report";
            loginNetworkCallHandler.loginJson(Utils.getRequestParamsLoginJson());
        } else {
            hideLayout();
            shownointernetconnectionmessage(context.getResources().getString(R.string.no_data_available_for_given_parameters));
            handleNextAndPrevious();
        }
    }

    void handleNextAndPrevious() {
        try {
            enablePreviousTextAndImageClour(true);
            // Previous is always enabled. Next is enabled only when the trimmed month text differs
            // from currentMonthAndYear, so on the starting month next stays grey.
            if (currentMonthAndYear.equalsIgnoreCase(mMonthTv.getText().toString().trim())) {
                enableNextTextAndImageClour(false);
            } else {
                enableNextTextAndImageClour(true);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void getCustomerId(String result) {
        // The id is persisted before the report is requested, so hitReportApi sends the new value.
        preferenceManager.setCustomerID(result);
        hitReportApi();
    }

    @Override
    public void onVehicleIdAndCustomerIdCallBackFailure(String statusMessage, boolean showLogin) {
        if (showLogin) {
            // The customer-id request is marked for replay after re-login. Without a re-login, the
            // error view is shown and the arrows are not re-enabled here.
            from = "On VehicleId And CustomerId";
            loginNetworkCallHandler.loginJson(Utils.getRequestParamsLoginJson());
        } else {
            hideLayout();
            shownointernetconnectionmessage(context.getResources().getString(R.string.no_data_available_for_given_parameters));
        }
    }

    @Override
    public void getVehicleId(String result) {

    }


    @OnClick(R.id.return_btn)
    public void clickReturnButton() {
        // retry loading the report
        hitReportApi();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_card_tabs, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The Up arrow closes only this screen.
            case android.R.id.home:
                finish();
                return true;
            case R.id.home_icon:
                // Closes the tab activity through its static instance, then this screen, then
                // opens MainActivity.
                TelematicsTabsActivity.getInstance().finish();
                finish();
                startActivity(new Intent(VehicleDashboardReportsActivity.this, MainActivity.class));
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.prev_ll)
    public void clickPrevLL() {
        // DateUtils computes the previous month from the trimmed text. No lower bound is checked
        // here.
        mMonthTv.setText(DateUtils.setPreviousYearAndMonth(mMonthTv.getText().toString().trim()));
        // Both arrows stay disabled until the cached or fetched result re-enables them through
        // handleNextAndPrevious.
        enablePreviousTextAndImageClour(false);
        enableNextTextAndImageClour(false);
        // Keeps the picker's selection in line with the displayed month.
        monthYearPickerDialog.setSelectedMonthAndYear(mMonthTv.getText().toString().trim());
        getValueFromReportHashMap(mMonthTv.getText().toString());
    }


    @OnClick(R.id.next_ll)
    public void clickNextLL() {
        // Tapping next on the current month only re-disables it. Otherwise the month advances by
        // one and loads, and next is disabled again if the new month is the current one. Unlike
        // previous, the previous arrow is left enabled.
        if (mMonthTv.getText().toString().trim().equalsIgnoreCase(currentMonthAndYear)) {
            enableNextTextAndImageClour(false);
        } else {
            enableNextTextAndImageClour(false);
            mMonthTv.setText(DateUtils.setNextYearAndMonth(mMonthTv.getText().toString().trim()));
            monthYearPickerDialog.setSelectedMonthAndYear(mMonthTv.getText().toString().trim());
            getValueFromReportHashMap(mMonthTv.getText().toString());
            if (mMonthTv.getText().toString().trim().equalsIgnoreCase(currentMonthAndYear)) {
                enableNextTextAndImageClour(false);
            }
        }
    }

    public void enableNextTextAndImageClour(boolean isToMakeBlue) {
        // true gives the selected color, removes the tint, resets the arrow image and lets the row
        // receive clicks. false greys the text, tints the arrow and disables the row so taps do
        // nothing.
        if (isToMakeBlue) {
            mNextTv.setTextColor(getResources().getColor(R.color.tab_selected_color));
            mNextImage.setColorFilter(null);
            mNextImage.setImageResource(R.drawable.right_arrow);
            mNextLL.setEnabled(true);
        } else {
            mNextTv.setTextColor(getResources().getColor(R.color.txt_label_color));
            mNextImage.setColorFilter(getResources().getColor(R.color.txt_label_color));
            mNextLL.setEnabled(false);
        }
    }

    public void enablePreviousTextAndImageClour(boolean isToMakeBlue) {
        if (isToMakeBlue) {
            mPrevTv.setTextColor(getResources().getColor(R.color.tab_selected_color));
            mPrevImage.setColorFilter(null);
            mPrevImage.setImageResource(R.drawable.back_arrow);
            mPrevLL.setEnabled(true);
        } else {
            mPrevTv.setTextColor(getResources().getColor(R.color.txt_label_color));
            mPrevImage.setColorFilter(getResources().getColor(R.color.txt_label_color));
            mPrevLL.setEnabled(false);
        }
    }

    @OnClick(R.id.month_tv)
    public void clickMonth() {
        try {
            // The same dialog instance is reused, so a second show while it is still attached is
            // skipped.
            if (monthYearPickerDialog.isAdded()) {
                return;
            }
            monthYearPickerDialog.show(getSupportFragmentManager(), "MonthYearPickerDialog");
        } catch (Exception e) {
        }
    }

    public void getValueFromReportHashMap(String value) {
        try {
            // A cache hit redraws the table and restores the arrows without a request. An empty
            // map or a missing key goes to the network.
            if (reportMap.size() > 0) {
                if (reportMap.containsKey(value)) {
                    handleNextAndPrevious();
                    setMatrixInAdapter(reportMap.get(value));
                } else {
                    hitReportApi();
                }
            } else {
                hitReportApi();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onLoginSuccess(LoginResponse s) {
        // The new login is saved, and its telematics key is validated before any request is
        // repeated.
        Utils.saveLoginResponse(PreferenceManager.getInstance(), s);
        validateTokenNetworkCallbackHandler.validateToken(s.getTelematicsKey());
    }

    @Override
    public void onLoginFailure(String errorMessage) {
        if (errorMessage != null && errorMessage.equalsIgnoreCase(Constant.INVALID_USER_PASSWORD_ERROR_MSG)) {
            // Only the invalid-credentials message logs the user out. Other login failures
            // show the error view so the report can be requested again.
            Utils.logoutAndNavigateToLoginScreen((Activity) context);
        } else {
            hideLayout();
            shownointernetconnectionmessage(context.getResources().getString(R.string.no_data_available_for_given_parameters));
            handleNextAndPrevious();
        }

    }

    @Override
    public void onValidateTokenSuccess(InvalidateTokenModel s) {
        try {
            // Only the two recorded sources repeat a request. Any other value of `from` leaves the
            // screen as it is.
            switch (from) {
                case "On Report":
                    hitReportApi();
                    break;
                case "On VehicleId And CustomerId":
                    vehicleAndCustomerIdNetworkCallbackHandler.getCustomerIdApi(preferenceManager.getTelematicsKey(), preferenceManager.getCustomerCode());
                    break;
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onValidateTokenFailure(String errorMessage) {
        // Any token validation failure logs the user out.
        Utils.logoutAndNavigateToLoginScreen((Activity) context);
    }

    @Override
    public void onUnlockUserFailure(String e) {
    }

    @Override
    public void onUnlockUserOtpGenereateFailure(String e) {
    }

    @Override
    public void onUnlockUserOtpValidateFailure(String e) {
    }
    @Override
    public void onUnlockUSerOtpGenereateSuccess(CommonResponseModel s) {
    }

    @Override
    public void onUnlockUSerOtpValidateSuccess(CommonResponseModel s) {
    }

    @Override
    public void onUnlockUSerSuccess(CommonResponseModel s) {
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        try {
            // The day is unused. The month is shifted down by one before it is turned into a name.
            selectedMonth = DateUtils.setMonthName(month - 1);
            // The built "month year" text is both what is shown and the cache key passed on to
            // getValueFromReportHashMap.
            selectedYear = year + "";
            mMonthTv.setText(selectedMonth + " " + selectedYear);
            monthYearPickerDialog.setSelectedMonthAndYear(mMonthTv.getText().toString().trim());
            getValueFromReportHashMap(mMonthTv.getText().toString());
        } catch (Exception e) {

        }
    }

    @Override
    public void onBackPressed() {
        // finish is called after the default back handling.
        super.onBackPressed();
        finish();
    }
}
