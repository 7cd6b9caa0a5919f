/*
 * Shows one month's transaction summary (purchase value, fuel quantity, recharge/reload, points
 * earned and points redeemed) for the month whose "Month Year" text is in mMonthTV. The user can
 * step through months with the previous and next controls or pick one in MonthYearPickerDialog.
 * Every month change goes through getValueFromReportHashMap, which shows a cached response or
 * calls hitNetworkCall; results come back through onFetchTransactionsMonthlySummarySuccess or
 * onFetchTransactionMonthlySummaryFailure. A failure flagged for retry logs in again, and
 * onLoginSuccess then replays the fetch. requestedMonth, pendingRequests and requestsOverlapped
 * are shared by the request builder and both callbacks, so that a response is cached only under
 * the month it was requested for.
 */
package com.ralrerel.iocl.fragments.transactions;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrerel.iocl.IOCLXtraPowerApplication;
import com.ralrerel.iocl.R;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.LoginNetworkCallbackHandler;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.transactions.TransactionsMonthlySummaryNetworkCallbackHandler;
import com.ralrerel.iocl.model.CommonResponseModel;
import com.ralrerel.iocl.model.login.LoginResponse;
import com.ralrerel.iocl.model.transactions.TransactionsMonthlySummaryResponse;
import com.ralrerel.iocl.networkcallhandler.LoginNetworkCallHandler;
import com.ralrerel.iocl.networkcallhandler.TransactionsNetworkCallHandler;
import com.ralrerel.iocl.preference.PreferenceManager;
import com.ralrerel.iocl.utils.Constant;
import com.ralrerel.iocl.utils.DateUtils;
import com.ralrerel.iocl.utils.MonthYearPickerDialog;
import com.ralrerel.iocl.utils.Utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Implements three callback sets: summary fetch results, login results for the re-login path, and
 * the month picked in the picker.
 */
public class MonthlyTransactionFragment extends Fragment implements TransactionsMonthlySummaryNetworkCallbackHandler,
  LoginNetworkCallbackHandler, DatePickerDialog.OnDateSetListener {

  @BindView(R.id.error_details_text) TextView mErrorDetailsTV;
  @BindView(R.id.no_internet_view) LinearLayout mNoInternetView;
  @BindView(R.id.mainLL) LinearLayout mMainLL;
  @BindView(R.id.monthTV) TextView mMonthTV;
  @BindView(R.id.purchaseValueTV) TextView mPurchaseValueTV;
  @BindView(R.id.fuelQuantityTV) TextView mFuelQuantityTV;
  @BindView(R.id.rechargeReloadTV) TextView mRechargeReloadTV;
  @BindView(R.id.pointsEarnedTV) TextView mPointsEarnedTV;
  @BindView(R.id.pointsRedeemedTV) TextView mPointsRedeemedTV;
  @BindView(R.id.progressBar) ProgressBar progressBar;

  @BindView(R.id.prevIV) ImageView mPrevIV;
  @BindView(R.id.prevTV) TextView mPrevTV;
  @BindView(R.id.nextIV) ImageView mNextIV;
  @BindView(R.id.nextTV) TextView mNextTV;
  @BindView(R.id.prevLL) LinearLayout mPrevLL;
  @BindView(R.id.nextLL) LinearLayout mNextLL;

  TransactionsNetworkCallHandler transactionsNetworkCallHandler;
  private LoginNetworkCallHandler loginNetworkCallHandler;
  PreferenceManager preferenceManager;
  Context mContext;
  /**
   * Names the request to replay after a re-login; onLoginSuccess acts only on "Fetch Transactions
   * Monthly Summary", and the value is not cleared afterwards.
   */
  private String from = "";
  /**
   * Responses keyed by month text for the life of this fragment instance; only a non-overlapped,
   * non-null success adds to it, and getValueFromReportHashMap reads it so a cached month is shown
   * without a new request.
   */
  HashMap<String, TransactionsMonthlySummaryResponse> monthlyTransaction = new HashMap<>();
  /**
   * selectedMonth and selectedYear are written only by onDateSet.
   */
  private String selectedMonth = "";
  private String selectedYear = "";
  /**
   * Trimmed month text of the most recent request; each getRequestParams call overwrites it.
   */
  private String requestedMonth = "";
  /**
   * Requests sent and not yet answered; requestsOverlapped is set when a request goes out while
   * another is pending, because requestedMonth then no longer describes the earlier request.
   */
  private int pendingRequests = 0;
  private boolean requestsOverlapped = false;
  MonthYearPickerDialog monthYearPickerDialog;
  /**
   * Month text at which next is blocked, compared case-insensitively with the trimmed mMonthTV
   * text.
   */
  private String currentMonthAndYear;

  /**
   * Reports this screen to the application's tracker each time the fragment resumes.
   */
  @Override public void onResume() {
    super.onResume();
    IOCLXtraPowerApplication.getInstance().trackScreen("Transactions Monthly Summary");
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    ViewGroup fragmentView = (ViewGroup) inflater.inflate(R.layout.monthly_transaction_fragment, container, false);
    // Binding must run before any view field below is touched.
    ButterKnife.bind(this, fragmentView);
    mContext = getActivity();
    preferenceManager = PreferenceManager.getInstance();
    loginNetworkCallHandler = new LoginNetworkCallHandler(this, getActivity());
    transactionsNetworkCallHandler = new TransactionsNetworkCallHandler(this);
    // The starting month text comes from DateUtils; next starts disabled and is re-evaluated when
    // handleNextAndPrevious next runs.
    mMonthTV.setText(DateUtils.setPreviousYearAndMonth().trim());
    currentMonthAndYear = DateUtils.setCurrentYearAndMonth().trim();
    disableNextTextAndImageColor(false);
    getValueFromReportHashMap(mMonthTV.getText().toString());
    monthYearPickerDialog = new MonthYearPickerDialog();
    monthYearPickerDialog.setListener(this);
    return fragmentView;
  }

  /**
   * Does nothing when getIsUrbanPrepaid is true, leaving views and navigation controls as they
   * were. Otherwise it either shows progress and sends the request, or, with no network, shows the
   * error view and re-enables navigation so the user can still move.
   */
  private void hitNetworkCall() {
    if (!preferenceManager.getIsUrbanPrepaid()){
      if (Utils.isNetworkAvailable(mContext)) {
        mNoInternetView.setVisibility(View.GONE);
        mMainLL.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        transactionsNetworkCallHandler.fetchTransactionsMonthlySummary(getRequestParams());
      } else {
        progressBar.setVisibility(View.GONE);
        mNoInternetView.setVisibility(View.VISIBLE);
        mMainLL.setVisibility(View.GONE);
        handleNextAndPrevious();
      }
    }

  }

  /**
   * Must be called once per request actually sent, because it increments pendingRequests. Example:
   * a first call moves the count from 0 to 1 with no overlap; a second call before that answer
   * arrives moves it from 1 to 2 and sets requestsOverlapped.
   */
  private Map<String, String> getRequestParams() {
    requestedMonth = mMonthTV.getText().toString().trim();
    if (pendingRequests++ > 0) requestsOverlapped = true;
    Map<String, String> params = new HashMap<>();
    params.put("UserKey", preferenceManager.getUserKey());
    params.put("AgentInfo", Constant.AGENT_INFO_VALUE);
    params.put("CustomerId", preferenceManager.getCustomerCode());
    params.put("TransactionDate", getTransactionDateInRequiredFormat());
    return params;
  }

  // Turns the displayed "Month Year" into "Year-Month"
  private String getTransactionDateInRequiredFormat() {
    String str = mMonthTV.getText().toString().trim();
    // The text must contain a space: with none, split returns one element and split[1] throws
    // ArrayIndexOutOfBoundsException. Tokens after the second are ignored.
    String[] split = str.split(" ");
    String monthName = split[0];
    String yearName = split[1];
    return yearName+"-"+monthName;

  }

  /**
   * Sends a request for the displayed month directly, without checking the cache.
   */
  @OnClick(R.id.retry_button)
  public void performRetry() {
    hitNetworkCall();
  }

  @Override public void onFetchTransactionsMonthlySummarySuccess(TransactionsMonthlySummaryResponse response) {
    // Navigation is restored first, so it comes back even when this response is discarded.
    handleNextAndPrevious();
    pendingRequests--;
    // Example: month A is requested (count 1), then the user moves to B and B is requested (count
    // 2, overlapped). A's answer drops the count to 1 and returns. B's answer drops it to 0,
    // clears the flag and looks up B, which is not cached, so a single fresh request is sent and
    // its answer is stored and shown.
    if (requestsOverlapped) {
      // Overlapping responses cannot be told apart, so none is kept; the displayed month is
      // fetched again once all have returned.
      if (pendingRequests == 0) {
        requestsOverlapped = false;
        getValueFromReportHashMap(mMonthTV.getText().toString());
      }
      return;
    }
    if (response != null) {
      // Stored under the month that was requested, and shown only if it is still displayed. A
      // null response is neither cached nor shown.
      monthlyTransaction.put(requestedMonth, response);
      if (requestedMonth.equals(mMonthTV.getText().toString().trim())) {
        setData(response);
      }
    }
  }
  /**
   * Swaps the progress bar and error view for the summary layout, then fills the five fields. The
   * catch swallows any exception, so a failure partway through leaves the remaining fields with
   * their earlier text.
   */
  public void setData(TransactionsMonthlySummaryResponse response) {
    progressBar.setVisibility(View.GONE);
    mNoInternetView.setVisibility(View.GONE);
    mMainLL.setVisibility(View.VISIBLE);
    try {
      mPurchaseValueTV.setText(mContext.getResources().getString(R.string.Rs)+" "+response.getPurchaseValue());
      mFuelQuantityTV.setText(response.getFuelQuantity()+" "+mContext.getResources().getString(R.string.litres));
      mRechargeReloadTV.setText(mContext.getResources().getString(R.string.Rs)+" "+response.getRechargeReload());
      mPointsEarnedTV.setText(response.getPointsEarned());
      mPointsRedeemedTV.setText(response.getPointsRedeem());
    } catch (Exception e) {
    }
  }

  @Override public void onFetchTransactionMonthlySummaryFailure(String message, boolean retry) {
    // Clamps the count at zero and clears the overlap flag once nothing is pending, so the next
    // success is treated as a single request.
    if (--pendingRequests <= 0) {
      pendingRequests = 0;
      requestsOverlapped = false;
    }
    // With retry set, the progress bar stays visible while a fresh login runs, and onLoginSuccess
    // fetches again. For urban prepaid users no login is sent, so nothing further happens.
    if (retry) {
      from = "Fetch Transactions Monthly Summary";
      if (!preferenceManager.getIsUrbanPrepaid()) {
        loginNetworkCallHandler.loginJson(Utils.getRequestParamsLoginJson());
      }
    } else {
      // Otherwise the message goes into the error view, whose retry button calls performRetry.
      progressBar.setVisibility(View.GONE);
      mMainLL.setVisibility(View.GONE);
      handleNextAndPrevious();
      mNoInternetView.setVisibility(View.VISIBLE);
      mErrorDetailsTV.setText(message);
    }
  }

  /**
   * Previous is always enabled; next is enabled unless the displayed month equals
   * currentMonthAndYear. Exceptions are swallowed.
   */
  void handleNextAndPrevious() {
    try {
      disablePreviousTextAndImageColor(true);
      if (currentMonthAndYear.equalsIgnoreCase(mMonthTV.getText().toString().trim())) {
        disableNextTextAndImageColor(false);
      } else {
        disableNextTextAndImageColor(true);
      }
    } catch (Exception e) {

    }

  }

  /**
   * true sets the selected colour, removes the tint, resets the arrow image and enables the
   * control; false greys the text and arrow and disables the control.
   */
  public void disableNextTextAndImageColor(boolean status) {
    try {
      if (status) {
        mNextTV.setTextColor(getResources().getColor(R.color.tab_selected_color));
        mNextIV.setColorFilter(null);
        mNextIV.setImageResource(R.drawable.right_arrow);
        mNextLL.setEnabled(true);
      } else {
        mNextTV.setTextColor(getResources().getColor(R.color.txt_label_color));
        mNextIV.setColorFilter(getResources().getColor(R.color.txt_label_color));
        mNextLL.setEnabled(false);
      }
    } catch (Resources.NotFoundException e) {
    }
  }

  /**
   * Same scheme as disableNextTextAndImageColor, applied to the previous control.
   */
  public void disablePreviousTextAndImageColor(boolean status) {
    try {
      if (status) {
        mPrevTV.setTextColor(getResources().getColor(R.color.tab_selected_color));
        mPrevIV.setColorFilter(null);
        mPrevIV.setImageResource(R.drawable.back_arrow);
        mPrevLL.setEnabled(true);
      } else {
        mPrevTV.setTextColor(getResources().getColor(R.color.txt_label_color));
        mPrevIV.setColorFilter(getResources().getColor(R.color.txt_label_color));
        mPrevLL.setEnabled(false);
      }
    } catch (Resources.NotFoundException e) {
    }
  }

  /**
   * Saves the new login data, then replays the request named by from. The replay goes through
   * getRequestParams, so it counts as a new pending request and records the displayed month again,
   * but it skips the network check and view changes done in hitNetworkCall.
   */
  @Override public void onLoginSuccess(LoginResponse loginResponse) {
    Utils.saveLoginResponse(PreferenceManager.getInstance(), loginResponse);
    try {
      switch (from) {
        case "Fetch Transactions Monthly Summary":
          transactionsNetworkCallHandler.fetchTransactionsMonthlySummary(getRequestParams());
          break;
      }
    } catch (Exception e) {

    }
  }

  /**
   * Only the invalid-password message logs the user out. Other failures show the message in the
   * error view.
   */
  @Override public void onLoginFailure(String message) {
    if (message != null && message.equalsIgnoreCase(Constant.INVALID_USER_PASSWORD_ERROR_MSG)) {
      // mContext is the activity taken from getActivity() in onCreateView.
      Utils.logoutAndNavigateToLoginScreen(((Activity) mContext));
    } else {
      progressBar.setVisibility(View.GONE);
      mMainLL.setVisibility(View.GONE);
      handleNextAndPrevious();
      mNoInternetView.setVisibility(View.VISIBLE);
      mErrorDetailsTV.setText(message);
    }
  }

  /**
   * These unlock callbacks are required by LoginNetworkCallbackHandler and do nothing here; this
   * screen uses only login success and failure.
   */
  @Override public void onUnlockUSerSuccess(CommonResponseModel commonResponse) {

  }

  @Override public void onUnlockUserFailure(String errorMessage) {

  }

  @Override public void onUnlockUSerOtpGenereateSuccess(CommonResponseModel commonResponse) {

  }

  @Override public void onUnlockUSerOtpValidateSuccess(CommonResponseModel commonResponse) {

  }

  @Override public void onUnlockUserOtpGenereateFailure(String errorMessage) {

  }

  @Override public void onUnlockUserOtpValidateFailure(String errorMessage) {

  }

  /**
   * Next is disabled up front and stays disabled while a fetch is in flight. A cache hit
   * re-enables it at once through handleNextAndPrevious, and a response re-enables it later; the
   * final check disables it again on reaching currentMonthAndYear.
   */
  @OnClick(R.id.nextLL)
  public void clickNextLL() {
    if (mMonthTV.getText().toString().trim().equalsIgnoreCase(currentMonthAndYear)) {
      disableNextTextAndImageColor(false);
    } else {
      disableNextTextAndImageColor(false);
      mMonthTV.setText(DateUtils.setNextYearAndMonth(mMonthTV.getText().toString().trim()));
      // Keeps the picker in step so it opens on the displayed month.
      monthYearPickerDialog.setSelectedMonthAndYear(mMonthTV.getText().toString().trim());
      getValueFromReportHashMap(mMonthTV.getText().toString());
      if (mMonthTV.getText().toString().trim().equalsIgnoreCase(currentMonthAndYear)) {
        disableNextTextAndImageColor(false);
      }
    }
  }

  /**
   * Has no lower bound. Previous stays disabled until a cache hit or a response runs
   * handleNextAndPrevious, while next is enabled straight away.
   */
  @OnClick(R.id.prevLL)
  public void clickPrevLL() {
    mMonthTV.setText(DateUtils.setPreviousYearAndMonth(mMonthTV.getText().toString().trim()));
    disablePreviousTextAndImageColor(false);
    disableNextTextAndImageColor(true);
    monthYearPickerDialog.setSelectedMonthAndYear(mMonthTV.getText().toString().trim());
    getValueFromReportHashMap(mMonthTV.getText().toString());
  }


  /**
   * Shows the cached response for str, otherwise fetches; an empty cache goes straight to the
   * fetch. Exceptions are swallowed, leaving the views unchanged.
   */
  public void getValueFromReportHashMap(String str) {
    try {
      if (monthlyTransaction.size() > 0) {
        if (monthlyTransaction.containsKey(str)) {
          handleNextAndPrevious();
          setData(monthlyTransaction.get(str));
        } else {
          hitNetworkCall();
        }

      } else {
        hitNetworkCall();
      }
    } catch (Exception e) {

    }

  }

  /**
   * Shows the picker only if it is not already added, so a second tap while it is open does
   * nothing. The selected month is set after show is requested.
   */
  @OnClick(R.id.monthTV)
  public void clickMonth() {
    try {
      if (monthYearPickerDialog.isAdded()) {
      } else {
        monthYearPickerDialog.show(getFragmentManager(), "MonthYearPickerDialog");
        monthYearPickerDialog.setSelectedMonthAndYear(mMonthTV.getText().toString().trim());
      }
    } catch (Exception e) {

    }
  }

  /**
   * The day is ignored. One less than the month argument is passed to DateUtils.setMonthName, and
   * that name plus the year becomes the new "Month Year" text. Previous is disabled and next
   * enabled until the lookup or response runs handleNextAndPrevious, which disables next again if
   * the picked month equals currentMonthAndYear.
   */
  @Override public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
    try {
      int mon = month;
      selectedMonth = DateUtils.setMonthName(mon - 1);
      selectedYear = year + "";
      mMonthTV.setText(selectedMonth + " " + selectedYear);
      monthYearPickerDialog.setSelectedMonthAndYear(mMonthTV.getText().toString().trim());
      disablePreviousTextAndImageColor(false);
      disableNextTextAndImageColor(true);
      getValueFromReportHashMap(mMonthTV.getText().toString());
    } catch (Exception e) {

    }
  }
}
