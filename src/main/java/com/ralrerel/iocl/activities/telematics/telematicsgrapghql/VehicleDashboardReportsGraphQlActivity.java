/*
 * Shows a month-by-month table of vehicle kilometre figures, with one row per vehicle and one
 * column per day. The shown month starts as the current month. The prev and next arrows and a
 * month picker change it, and getValueFromReportHashMap then either redraws a cached matrix from
 * reportMap or calls hitReportApi. hitReportApi turns the month text into start and end timestamps
 * and asks KMReportNetworkCallHandler for data. onKMReportSuccess, or parseDayWiseDataAndShow for
 * a day-wise GraphQL result, builds a String matrix, caches it under the month text and hands it
 * to MatrixTableAdapter. A failure with an expired session sets from to "On Report" and logs in
 * again, and the login callback repeats the request.
 */
package com.ralrerel.iocl.activities.telematics.telematicsgrapghql;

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
import android.widget.RelativeLayout;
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
import com.ralrerel.iocl.Reports.GetKmReportQuery;
import com.ralrerel.iocl.Reports.GetReportDownloadJSONQuery;
import com.ralrerel.iocl.activities.MainActivity;
import com.ralrerel.iocl.activities.telematics.TelematicsTabsActivity;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.LoginNetworkCallbackHandler;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.telematics.ValidateTokenCallbackHandler;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.telematics.graphql.ReportGraphQLNetworkCallbackHandler;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.telematics.graphql.reports.KMReportNetworkCallBackHandler;
import com.ralrerel.iocl.model.CommonResponseModel;
import com.ralrerel.iocl.model.login.LoginResponse;
import com.ralrerel.iocl.model.telematicsmodel.InvalidateTokenModel;
import com.ralrerel.iocl.model.telematicsmodel.reportsgraphql.ReportsVehicleDateValueObject;
import com.ralrerel.iocl.model.telematicsmodel.reportsgraphql.ReportsVehicleDatum;
import com.ralrerel.iocl.model.telematicsmodel.reportsgraphql.kmreport.GetKmSummary;
import com.ralrerel.iocl.networkcallhandler.LoginNetworkCallHandler;
import com.ralrerel.iocl.networkcallhandler.telematics.graphql.reports.ReportGraphQLNetworkCallHandler;
import com.ralrerel.iocl.networkcallhandler.telematics.reportdetails.KMReportNetworkCallHandler;
import com.ralrerel.iocl.preference.PreferenceManager;
import com.ralrerel.iocl.utils.Constant;
import com.ralrerel.iocl.utils.DateUtils;
import com.ralrerel.iocl.utils.LogUtils;
import com.ralrerel.iocl.utils.MonthYearPickerDialog;
import com.ralrerel.iocl.utils.Utils;
import com.ralrerel.iocl.verticalhorizentaltable.TableFixHeaders;
import com.ralrerel.iocl.verticalhorizentaltable.adapters.MatrixTableAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Pattern;

/**
 * Implements the KM and GraphQL report callbacks, token validation, login callbacks and the
 * date-set listener, so each network handler and the month picker report back to this activity.
 */
public class VehicleDashboardReportsGraphQlActivity extends AppCompatActivity implements KMReportNetworkCallBackHandler, ReportGraphQLNetworkCallbackHandler, ValidateTokenCallbackHandler, LoginNetworkCallbackHandler, DatePickerDialog.OnDateSetListener {
    private static final String TAG = VehicleDashboardReportsGraphQlActivity.class.getSimpleName();
    /**
     * Colour written into the HTML font tag of the toolbar title.
     */
    @BindColor(R.color.action_bar_title_color)
    int action_bar_title_color;
    /**
     * Table with a fixed header row and a fixed first column; it is hidden while loading and when
     * an error is shown.
     */
    @BindView(R.id.table)
    public TableFixHeaders tableFixHeaders;

    /**
     * Shows the selected month. Its text is the key into reportMap and the input to the DateUtils
     * month helpers.
     */
    @BindView(R.id.month_tv)
    public TextView mMonthTv;

    @BindView(R.id.prev_image)
    public ImageView mPrevImage;

    @BindView(R.id.prev_tv)
    public TextView mPrevTv;

    @BindView(R.id.next_tv)
    public TextView mNextTv;

    @BindView(R.id.no_internet_view)
    public LinearLayout mNoInternetView;

    @BindView(R.id.error_details_text)
    public TextView mErrorDetailsText;

    @BindView(R.id.next_image)
    public ImageView mNextImage;

    /**
     * Progress row. While it is visible, prev, next and month taps return at once, so the month
     * cannot change while a request is pending.
     */
    @BindView(R.id.progressLL)
    public LinearLayout mProgressLL;

    @BindView(R.id.next_ll)
    public LinearLayout mNextLL;

    @BindView(R.id.prev_ll)
    public LinearLayout mPrevLL;

    @BindView(R.id.relativeLL)
    public RelativeLayout mHeaderLayout;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    /**
     * Month picker. It reports its choice through onDateSet and is kept in step with mMonthTv
     * through setSelectedMonthAndYear.
     */
    MonthYearPickerDialog monthYearPickerDialog;
    ActionBar actionBar;

    /**
     * Month text at creation time. The next arrow is disabled whenever the shown month equals it,
     * so the user cannot move past the current month.
     */
    private String currentMonthAndYear;
    private Context context;
    private KMReportNetworkCallHandler kmReportNetworkCallHandler;
    private ReportGraphQLNetworkCallHandler reportGraphQLNetworkCallHandler;
    private LoginNetworkCallHandler loginNetworkCallHandler;
    public PreferenceManager preferenceManager;
    /**
     * fromDate and toDate are the timestamps sent with the KM request. hitReportApi replaces the
     * intent values before each call.
     */
    String fromDate="", toDate="", vehicleId="", vehicleNumber="";
    /**
     * Report name from the intent. It is used for screen tracking, is passed to the table adapter,
     * and decides whether hitReportApi sends a request.
     */
    private String actionBarName="";
    /**
     * Set to "On Report" when a request failed because the session expired, so onLoginSuccess or
     * onValidateTokenSuccess knows to repeat it.
     */
    private String from="";
    /**
     * Built tables keyed by month text. A month that has been shown once is redrawn from here,
     * without a new request, for the life of the activity.
     */
    HashMap<String, String[][]> reportMap = new HashMap<>();


    @Override
    protected void onResume() {
        super.onResume();
        // Screen tracking uses the report name and is skipped while the name is still empty.
        if (!actionBarName.equalsIgnoreCase(""))
            IOCLXtraPowerApplication.getInstance().trackScreen(actionBarName);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vehicle_dashboard_report_activity);
        ButterKnife.bind(this);
        this.context = this;

        preferenceManager = PreferenceManager.getInstance();
        loginNetworkCallHandler = new LoginNetworkCallHandler(this, this);
        reportGraphQLNetworkCallHandler = new ReportGraphQLNetworkCallHandler(this);
        kmReportNetworkCallHandler = new KMReportNetworkCallHandler(this);
        // setBundleData must run before the first load, because hitReportApi reads actionBarName.
        setBundleData();
        mHeaderLayout.setVisibility(View.VISIBLE);
        setupToolbar(actionBarName);

        // The current month becomes both the shown month and currentMonthAndYear. Reading it back
        // from the TextView keeps both in the same trimmed form for later comparisons.
        mMonthTv.setText(DateUtils.setCurrentYearAndMonth().trim());
        currentMonthAndYear = mMonthTv.getText().toString().trim();
        monthYearPickerDialog = new MonthYearPickerDialog();
        monthYearPickerDialog.setListener(this);
        // reportMap is still empty here, so the first load always goes through hitReportApi.
        getValueFromReportHashMap(mMonthTv.getText().toString());
        // Next starts disabled because the current month is already shown.
        enableNextTextAndImageClour(false);

    }
    /**
     * Reads the vehicle and report extras. getStringExtra returns null for a missing key, and that
     * null replaces the empty-string default.
     */
    private void setBundleData() {
        try {
            Intent intent = getIntent();
            if (intent != null) {
                vehicleId = intent.getStringExtra("uniqueId");
                vehicleNumber = intent.getStringExtra("vehiclenumber");
                fromDate = intent.getStringExtra("startDate");
                toDate = intent.getStringExtra("endDate");
                actionBarName = intent.getStringExtra("reportname");
            }
        }catch (Exception e){
        }
    }

    /**
     * Start and end timestamps are recomputed from mMonthTv, so the request always matches the
     * shown month rather than the dates passed in the intent.
     */
    private void hitReportApi() {
        try {
            if (Utils.isNetworkAvailable(context)) {
                fromDate = String.valueOf(DateUtils.getUnixTimeStampOfStartDate(mMonthTv.getText().toString().trim()));
                toDate = String.valueOf(DateUtils.getUnixTimeStampOfEndDate(mMonthTv.getText().toString().trim()));
                tableFixHeaders.setVisibility(View.GONE);
                mProgressLL.setVisibility(View.VISIBLE);
                mNoInternetView.setVisibility(View.GONE);
                LogUtils.debugLog(TAG, "from date " + fromDate + " to Date " + toDate +" vehicleList size "+ IOCLXtraPowerApplication.completeVehicleIDListString.size());
                // Only the "Km" report name (compared without case) sends a request from here.
                if (actionBarName.equalsIgnoreCase("Km")) {
                    kmReportNetworkCallHandler.getKMReport(fromDate, toDate);
                }
            } else {
                // When offline, it clears the table and progress, puts the no-connection text in
                // the error view and restores the arrows, so the user can move to another month or
                // retry.
                hideLayout();
                shownointernetconnectionmessage(context.getResources().getString(R.string.no_internet_connection));
                handleNextAndPrevious();
            }
        } catch (Exception e) {

        }
    }
    /**
     * Hides progress and table but leaves the error view as it is; callers show their message
     * after this.
     */
    public void hideLayout(){
        mProgressLL.setVisibility(View.GONE);
        tableFixHeaders.setVisibility(View.GONE);
    }

    public void showLayout(){
        mProgressLL.setVisibility(View.GONE);
        tableFixHeaders.setVisibility(View.VISIBLE);
        mNoInternetView.setVisibility(View.GONE);
        mErrorDetailsText.setText("");
    }


    /**
     * Styles the toolbar's first child as the title text at 17 and single-line with marquee
     * ellipsis, then sets a coloured " Report" title with a back arrow.
     */
    private void setupToolbar(String actionBarName) {
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        try {
            TextView textview = (TextView) toolbar.getChildAt(0);
            textview.setTextSize(17);
            // Resources.getFont needs API 26, so older devices fall back to Typeface.DEFAULT.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Typeface opensans_regular = getResources().getFont(R.font.opensans_regular);
                textview.setTypeface(opensans_regular);
            } else {
                Typeface typeface = Typeface.DEFAULT;
                textview.setTypeface(typeface);
            }
            textview.setSingleLine();
            textview.setEllipsize(TextUtils.TruncateAt.MARQUEE);

        } catch (Resources.NotFoundException e) {

        }

        try {
            String actionBarTitle = " Report";
            actionBarTitle = actionBarTitle.replace("\n", " ");
            // The colour int goes straight into a font tag, and Html.fromHtml turns the markup
            // into a styled title.
            actionBar.setTitle(Html.fromHtml("<font color=" + action_bar_title_color + ">" + actionBarTitle + "</font>"));
            actionBar.setHomeAsUpIndicator(R.drawable.ic_back_white);
        } catch (Resources.NotFoundException e) {

        }
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
    }

    /**
     * Shows the error view with the given text. It is used for both the no-connection and the
     * no-data cases.
     */
    public void shownointernetconnectionmessage(String message) {
        mNoInternetView.setVisibility(View.VISIBLE);
        mErrorDetailsText.setText(message);
    }


    /**
     * Shows the table, hides progress and the error view, then builds a new adapter from the
     * matrix. Row 0 holds the headers and column 0 holds the vehicle numbers.
     */
    public void setMatrixInAdapter(String[][] finalltotableMatrix) {
        try {
            tableFixHeaders.setVisibility(View.VISIBLE);
            mProgressLL.setVisibility(View.GONE);
            mNoInternetView.setVisibility(View.GONE);
            MatrixTableAdapter matrixTableAdapter = new MatrixTableAdapter<String>(this, finalltotableMatrix, actionBarName);
            tableFixHeaders.setAdapter(matrixTableAdapter);
        } catch (Exception e) {
        }
    }

    /**
     * Runs when a load ends, whether from a cache hit, a success or a failure. Previous is
     * re-enabled because clickPrevLL disables it, and next is enabled only when the shown month
     * differs from currentMonthAndYear.
     */
    void handleNextAndPrevious(){
        try{
            enablePreviousTextAndImageClour(true);
            if (currentMonthAndYear.equalsIgnoreCase(mMonthTv.getText().toString().trim())){
                enableNextTextAndImageClour(false);
            }else{
                enableNextTextAndImageClour(true);
            }
        }catch (Exception e){}
    }
    /**
     * Retry control in the error view; it requests the shown month again.
     */
    @OnClick(R.id.error_clcik_to_retry)
    public void clickReturnButton() {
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

        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                finish();
                return true;
            // The home icon closes this screen and the tabs activity, then opens MainActivity.
            case R.id.home_icon:
                TelematicsTabsActivity.getInstance().finish();
                this.finish();
                startActivity(new Intent(VehicleDashboardReportsGraphQlActivity.this, MainActivity.class));
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Moves one month back. Previous stays disabled until handleNextAndPrevious runs at the end of
     * the load, so repeated taps cannot step again while a request is pending.
     */
    @OnClick(R.id.prev_ll)
    public void clickPrevLL() {
        if (mProgressLL.getVisibility() == View.VISIBLE) return;
        mMonthTv.setText(DateUtils.setPreviousYearAndMonth(mMonthTv.getText().toString().trim()));
        enablePreviousTextAndImageClour(false);
        enableNextTextAndImageClour(true);
        // Keeps the picker's selection in step with the arrows.
        monthYearPickerDialog.setSelectedMonthAndYear(mMonthTv.getText().toString().trim());
        getValueFromReportHashMap(mMonthTv.getText().toString());
    }

    /**
     * Moves one month forward, unless the shown month is already the current month.
     */
    @OnClick(R.id.next_ll)
    public void clickNextLL() {
        if (mProgressLL.getVisibility() == View.VISIBLE) return;
        if (mMonthTv.getText().toString().trim().equalsIgnoreCase(currentMonthAndYear)) {
            enableNextTextAndImageClour(false);
        } else {
            // Next is disabled during the load; handleNextAndPrevious re-enables it later if the
            // new month is not the current month.
            enableNextTextAndImageClour(false);
            mMonthTv.setText(DateUtils.setNextYearAndMonth(mMonthTv.getText().toString().trim()));
            monthYearPickerDialog.setSelectedMonthAndYear(mMonthTv.getText().toString().trim());
            getValueFromReportHashMap(mMonthTv.getText().toString());
            // Disables next at once when the step lands on the current month.
            if (mMonthTv.getText().toString().trim().equalsIgnoreCase(currentMonthAndYear)) {
                enableNextTextAndImageClour(false);
            }
        }
    }

    /**
     * When enabled: selected text colour, no tint and the right-arrow drawable. When disabled:
     * label colour for both text and image tint, and the layout is disabled so its click does not
     * fire.
     */
    public void enableNextTextAndImageClour(boolean enableDisable) {
        if (enableDisable) {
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

    /**
     * Same enabled and disabled styling as enableNextTextAndImageClour, applied to the previous
     * arrow with the back-arrow drawable.
     */
    public void enablePreviousTextAndImageClour(boolean enableDisable) {
        if (enableDisable) {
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

    /**
     * Opens the month picker unless it is already added or a load is running; a DialogFragment
     * that is already added must not be shown again.
     */
    @OnClick(R.id.month_tv)
    public void clickMonth() {
        try {
            if (monthYearPickerDialog.isAdded()) return;
            if (mProgressLL.getVisibility() == View.VISIBLE) return;
            monthYearPickerDialog.show(getSupportFragmentManager(), "MonthYearPickerDialog");
        } catch (Exception e) {

        }
    }

    /**
     * Cache lookup by month text. A hit restores the arrows and redraws the stored matrix with no
     * request. A miss, including an empty cache, calls hitReportApi.
     */
    public void getValueFromReportHashMap(String key) {
        try {
            if (reportMap.size() > 0) {
                if (reportMap.containsKey(key)) {
                    handleNextAndPrevious();
                    setMatrixInAdapter(reportMap.get(key));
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
    public void onLoginSuccess(LoginResponse result) {
        Utils.saveLoginResponse(PreferenceManager.getInstance(), result);
        // The report request is repeated only when a session-expired failure set from. from is
        // cleared first, so a later login does not repeat the request again.
        if ("On Report".equals(from)) {
            from = "";
            // Posted with runOnUiThread because hitReportApi changes views.
            runOnUiThread(this::hitReportApi);
        }
    }

    @Override
    public void onLoginFailure(String errorMsg) {
        // Only the invalid-credentials message logs the user out; any other login error shows
        // the error view so the report can be requested again.
        if (errorMsg != null && errorMsg.equalsIgnoreCase(Constant.INVALID_USER_PASSWORD_ERROR_MSG)) {
            Utils.logoutAndNavigateToLoginScreen(((Activity) context));
        } else {
            hideLayout();
            shownointernetconnectionmessage(context.getResources().getString(R.string.no_data_available_for_given_parameters));
            handleNextAndPrevious();
        }
    }

    @Override
    public void onValidateTokenSuccess(InvalidateTokenModel model) {
        try{
            switch (from){
                case "On Report" :{hitReportApi(); break;
                }
            }
        }catch (Exception e){

        }
    }

    @Override
    public void onValidateTokenFailure(String errorMsg) {

        // A failed token check ends the session: the user is logged out and sent to the login
        // screen.
        Utils.logoutAndNavigateToLoginScreen(((Activity) context));
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        try {
            // The picked month is reduced by one before DateUtils.setMonthName, then joined to the
            // year with a space to form the month text and cache key.
            mMonthTv.setText(DateUtils.setMonthName(month - 1) + " " + year + "");
            monthYearPickerDialog.setSelectedMonthAndYear(mMonthTv.getText().toString().trim());
            getValueFromReportHashMap(mMonthTv.getText().toString());
        } catch (Exception e) {

        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.finish();
    }

    @Override
    public void onUnlockUSerOtpGenereateSuccess(CommonResponseModel jsonObject) {

    }

    @Override
    public void onUnlockUSerOtpValidateSuccess(CommonResponseModel jsonObject) {

    }

    @Override
    public void onUnlockUSerSuccess(CommonResponseModel jsonObject) {

    }

    @Override
    public void onUnlockUserFailure(String errorMsg) {

    }

    @Override
    public void onUnlockUserOtpGenereateFailure(String errorMsg) {

    }

    @Override
    public void onUnlockUserOtpValidateFailure(String errorMsg) {

    }

    @Override
    public void onReportGraphSuccess(GetReportDownloadJSONQuery.GetReportDownloadJSON getReportResponse, String reportName) {
        // Only a result named "Day Wise Report" is parsed; results with other names are ignored.
        if (reportName.equalsIgnoreCase("Day Wise Report")) {
            parseDayWiseDataAndShow(getReportResponse);
        }
    }
    /**
     * Parses DATA() by string splitting rather than with a JSON parser. The text is cut at each {"
     * into one chunk per object, each chunk at "," into fields, and each field at ":" into a name
     * and a value. Field 0 gives the vehicle number, field 1 the date and field 6 the value. A
     * field without a ":" separator leaves its item empty.
     */
    private void parseDayWiseDataAndShow(GetReportDownloadJSONQuery.GetReportDownloadJSON data) {
        if (data == null)
            return;
        runOnUiThread(() -> {
            try {
                String resultJSArray = data.DATA();
                // A null or "[]" payload shows the no-data message and draws nothing.
                if (resultJSArray == null || resultJSArray.equalsIgnoreCase("[]")) {
                    hideLayout();
                    shownointernetconnectionmessage(context.getResources().getString(R.string.no_data_available_for_given_parameters));
                    return;
                }
                String[] rawDatas = resultJSArray.split(Pattern.quote("{\""));
                // Starting 1 //First String will Be blank
                String[] rawData = Arrays.copyOfRange(rawDatas, 1, rawDatas.length);

                ArrayList<ReportsVehicleDatum> reportsVehicleData = new ArrayList<>();
                for (String anElement : rawData) {
                    String vehicleNumber = "";
                    String dateStr = "";
                    String itemValue = "";
                    // For example, a":"v1","b":"v2 splits into a":"v1 and b":"v2, and the second
                    // split then yields v1 and v2 as rawItemData[1].
                    String subItems[] = anElement.split(Pattern.quote("\",\""));
                    for (int i = 0; i < subItems.length; i++) {
                        String rawItemData[] = subItems[i].split(Pattern.quote("\":\""));
                        // Extract value
                        if (i == 0) {
                            if (rawItemData.length > 1) {
                                vehicleNumber = rawItemData[1];
                            }
                        } else if (i == 1) {
                            if (rawItemData.length > 1) {
                                dateStr = rawItemData[1];
                            }
                        } else if (i == 6) {
                            if (rawItemData.length > 1) {
                                itemValue = rawItemData[1];
                            }
                        }
                    }
                    // Groups rows by vehicle. For each existing entry with another number, a new
                    // entry is appended if the vehicle is not in the list yet. The loop then
                    // reaches that new entry, whose last date equals this row's date, so the row
                    // is not added twice. For the matching entry, the value is appended only when
                    // its date differs from that vehicle's last stored date, so back-to-back rows
                    // for the same day keep the first.
                    if (!reportsVehicleData.isEmpty()) {
                        for (int i = 0; i < reportsVehicleData.size(); i++) {
                            if (!reportsVehicleData.get(i).getVehicleNumber().equalsIgnoreCase(vehicleNumber)) {
                                boolean vehicleAddedOrNot = vehicleAddedOrNot(reportsVehicleData, vehicleNumber);
                                if (!vehicleAddedOrNot) {
                                    ReportsVehicleDateValueObject reportsVehicleDateValueObject = new ReportsVehicleDateValueObject(DateUtils.removeThAndParseDateForAnalytics(dateStr), removeKM(itemValue));
                                    ArrayList<ReportsVehicleDateValueObject> reportsVehicleDateValueObjectArrayList = new ArrayList<>();
                                    reportsVehicleDateValueObjectArrayList.add(reportsVehicleDateValueObject);
                                    reportsVehicleData.add(new ReportsVehicleDatum(vehicleNumber, reportsVehicleDateValueObjectArrayList));
                                }
                            } else {
                                if (reportsVehicleData.get(i).getVehicleNumber().equalsIgnoreCase(vehicleNumber)) {
                                    ReportsVehicleDateValueObject reportsVehicleDateValueObject = new ReportsVehicleDateValueObject(DateUtils.removeThAndParseDateForAnalytics(dateStr), removeKM(itemValue));
                                    ArrayList<ReportsVehicleDateValueObject> reportsVehicleDateValueObjectArrayList = reportsVehicleData.get(i).getReportsVehicleDateValueObjects();
                                    if (!reportsVehicleDateValueObjectArrayList.get(reportsVehicleDateValueObjectArrayList.size() - 1).getDays().equalsIgnoreCase(DateUtils.removeThAndParseDateForAnalytics(dateStr))) {
                                        reportsVehicleDateValueObjectArrayList.add(reportsVehicleDateValueObject);
                                        reportsVehicleData.get(i).setReportsVehicleDateValueObjects(reportsVehicleDateValueObjectArrayList);
                                    }
                                }
                            }
                        }
                    } else {
                        // The first parsed row starts the list with a one-item entry.
                        ReportsVehicleDateValueObject reportsVehicleDateValueObject = new ReportsVehicleDateValueObject(DateUtils.removeThAndParseDateForAnalytics(dateStr), removeKM(itemValue));
                        ArrayList<ReportsVehicleDateValueObject> reportsVehicleDateValueObjectArrayList = new ArrayList<>();
                        reportsVehicleDateValueObjectArrayList.add(reportsVehicleDateValueObject);
                        reportsVehicleData.add(new ReportsVehicleDatum(vehicleNumber, reportsVehicleDateValueObjectArrayList));
                    }
                }
                // Drawing logic
                if (!reportsVehicleData.isEmpty()) {
                    // The matrix has one row per vehicle plus a header row, and one column per
                    // date of the first vehicle plus the number column. Headers come from that
                    // first vehicle's dates, and every row is filled by position, not by matching
                    // dates. For example, 3 vehicles over 30 days give a 4 by 31 matrix.
                    String[][] parsedData = new String[reportsVehicleData.size() + 1][reportsVehicleData.get(0).getReportsVehicleDateValueObjects().size() + 1];
                    // Draw Columns
                    parsedData[0][0] = "Vehicle No.";
                    for (int j = 0; j < reportsVehicleData.get(0).getReportsVehicleDateValueObjects().size(); j++) {
                        parsedData[0][j + 1] = reportsVehicleData.get(0).getReportsVehicleDateValueObjects().get(j).getDays();
                    }
                    for (int i = 0; i < reportsVehicleData.size(); i++) {
                        // Vehical Number
                        parsedData[i + 1][0] = reportsVehicleData.get(i).getVehicleNumber();
                        // Other Values
                        for (int j = 0; j < reportsVehicleData.get(i).getReportsVehicleDateValueObjects().size(); j++) {
                            parsedData[i + 1][j + 1] = reportsVehicleData.get(i).getReportsVehicleDateValueObjects().get(j).getValue();
                        }
                    }
                    // Cached under the month shown when the result is processed, then drawn.
                    reportMap.put(mMonthTv.getText().toString(), parsedData);
                    setMatrixInAdapter(parsedData);
                }
            } catch (Resources.NotFoundException e) {
                hideLayout();
                shownointernetconnectionmessage(context.getResources().getString(R.string.no_data_available_for_given_parameters));
            }
        });
    }

    /**
     * Case-insensitive linear search for a vehicle number in the grouped list.
     */
    private boolean vehicleAddedOrNot(ArrayList<ReportsVehicleDatum> reportsVehicleData, String s) {
        boolean result = false;
        for (int i = 0; i < reportsVehicleData.size(); i++) {
            if (reportsVehicleData.get(i).getVehicleNumber().equalsIgnoreCase(s)) {
                result = true;
                break;
            }
        }
        return result;
    }

    @Override
    public void onReportGraphFailure(String errorMsg, boolean sessionExpired) {
        try {
            if (sessionExpired) {
                // Marks the pending retry so onLoginSuccess reruns hitReportApi after the
                // session is renewed.
                from = "On Report";
                loginNetworkCallHandler.loginJson(Utils.getRequestParamsLoginJson());
                return;

            }
            // Any other failure shows the no-data message on the UI thread and restores the
            // arrows.
            runOnUiThread(() -> {
                hideLayout();
                shownointernetconnectionmessage(context.getResources().getString(R.string.no_data_available_for_given_parameters));
                handleNextAndPrevious();
            });
        } catch (Resources.NotFoundException e) {

        }
    }

    /**
     * Keeps the text before the first " KM": "12.5 KM" gives "12.5", and text without " KM" comes
     * back whole.
     */
    private String removeKM(String km) {
        return km.split(Pattern.quote(" KM"))[0];
    }

    @Override
    public void onKMReportSuccess(List<GetKmReportQuery.GetKmSummary> data) {
        // A null or empty list shows the no-data message and restores the navigation arrows.
        runOnUiThread(()->{
            if (data != null && data.size() > 0) {
                handleNextAndPrevious();
                // Summaries are grouped by their dd/MM date string, so each distinct date becomes
                // one column.
                Map<String, ArrayList<GetKmSummary>> kmReportsHashMap = new HashMap<>();
                List<GetKmSummary> getKmSummaries = new ArrayList<>();
                for (int i = 0; i < data.size(); i++) {
                    // The unique id is mapped to a vehicle number so rows show numbers, not ids.
                    String aVehicleNumberFromVehicleID = Utils.getVehicleNumberFromVehicleID(data.get(i).uniqueId());
                    String date = convertDate(data.get(i).date());
                    GetKmSummary getKmSummary = new GetKmSummary(data.get(i).uniqueId(), data.get(i).totaldist(), date, aVehicleNumberFromVehicleID);
                    getKmSummaries.add(getKmSummary);
                }

                for (int i = 0; i < getKmSummaries.size(); i++) {
                    if (!kmReportsHashMap.containsKey(getKmSummaries.get(i).getDate())) {
                        kmReportsHashMap.put(getKmSummaries.get(i).getDate(), new ArrayList<GetKmSummary>());
                    }
                    ArrayList<GetKmSummary> list = kmReportsHashMap.get(getKmSummaries.get(i).getDate());
                    Objects.requireNonNull(list).add(getKmSummaries.get(i));
                }

                // Map Sorting
                Map<String, ArrayList<GetKmSummary>> sortedMap = new TreeMap<String, ArrayList<GetKmSummary>>(kmReportsHashMap);

                // Logging Sorted map
                Set set = sortedMap.entrySet();
                Iterator iterator = set.iterator();
                // Debug log of each date and its summaries.
                while (iterator.hasNext()) {
                    Map.Entry mentry = (Map.Entry) iterator.next();
                    LogUtils.debugLog(TAG, "Key = " + mentry.getKey() + ", Value = " + mentry.getValue());
                }
                // To find highest size of listwithin all key set
                int maxValueOfList = 0;
                for (Map.Entry<String, ArrayList<GetKmSummary>> entry : kmReportsHashMap.entrySet()) {
                    String key = entry.getKey();
                    ArrayList<GetKmSummary> value = entry.getValue();
                    maxValueOfList = Math.max(maxValueOfList, value.size());
                }
                // Get columns 1 for vehical Number Column
                int columns = kmReportsHashMap.size();
                // One column per distinct date, plus column 0 for vehicle numbers.
                if (columns > 0) {
                    // Assigns rows 1, 2, 3 and so on to vehicle numbers in order of first
                    // appearance; row 0 is the header. For example, entries for A, B, A, C give
                    // A=1, B=2, C=3.
                    Map<String, Integer> vehicleRows = new HashMap<>();
                    for (GetKmSummary summary : getKmSummaries) {
                        if (!vehicleRows.containsKey(summary.getVehicleNumber())) {
                            vehicleRows.put(summary.getVehicleNumber(), vehicleRows.size() + 1);
                        }
                    }
                    // For example, 3 vehicles and 30 dates give a 4 by 31 matrix.
                    String parsedString[][] = new String[vehicleRows.size() + 1][columns + 1];
                    int columnsPostion = 1;
                    parsedString[0][0] = "Vehicle No.";
                    // using Iterator , to get key and values after sorting
                    Set set1 = sortedMap.entrySet();
                    Iterator iterator1 = set1.iterator();
                    // Walks the dates in sorted order. columnsPostion starts at 1 and advances
                    // once per date, so header cells and value cells share a column index.
                    while (iterator1.hasNext()) {
                        Map.Entry mentry = (Map.Entry) iterator1.next();
                        String key = (String) mentry.getKey();
                        ArrayList<GetKmSummary> value = (ArrayList<GetKmSummary>) mentry.getValue();
                        parsedString[0][columnsPostion] = key;
                        // Each vehicle has a fixed row, in order of first appearance; a day
                        // without an entry for that vehicle leaves its cell empty.
                        for (int j = 0; j < value.size(); j++) {
                            int row = vehicleRows.get(value.get(j).getVehicleNumber());
                            // Column 0 is written each time the vehicle appears on a date, always
                            // with the same number.
                            parsedString[row][0] = value.get(j).getVehicleNumber();
                            //KM Values Stored
                            parsedString[row][columnsPostion] = String.valueOf(value.get(j).getTotaldist());
                        }
                        columnsPostion++;
                    }
                    // Cached under the shown month, then drawn.
                    reportMap.put(mMonthTv.getText().toString(), parsedString);
                    setMatrixInAdapter(parsedString);
                }
            } else {
                hideLayout();
                shownointernetconnectionmessage(context.getResources().getString(R.string.no_data_available_for_given_parameters));
                handleNextAndPrevious();
            }
        });

    }

    @Override
    public void onKMReportFailure(String errorMsg, boolean sessionExpired) {
        try{
            if (sessionExpired){
                // Same retry path as onReportGraphFailure: mark from, log in again, and let
                // onLoginSuccess rerun hitReportApi.
                from = "On Report";
                loginNetworkCallHandler.loginJson(Utils.getRequestParamsLoginJson());
                return;
            }
            runOnUiThread(() -> {
                hideLayout();
                shownointernetconnectionmessage(context.getResources().getString(R.string.no_data_available_for_given_parameters));
                handleNextAndPrevious();
            });
        }catch (Resources.NotFoundException e){

        }
    }
    /**
     * Reformats a yyyy-MM-dd date into the dd/MM column header and returns null when the input
     * does not parse. The input format uses the English locale; the output format uses the default
     * locale.
     */
    private String convertDate(String inputdate) {
        String outputDate = null;
        SimpleDateFormat curInFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        try {
            Date date = curInFormat.parse(inputdate);
            SimpleDateFormat postFormater = new SimpleDateFormat("dd/MM");
            outputDate = postFormater.format(Objects.requireNonNull(date));
        } catch (ParseException e) {
        }
        return outputDate;
    }
}
