/*
 * Shows telematics trips in a swipe-to-refresh list that can be filtered by typed text, and
 * switches to a non-telematics panel when no telematics key is stored. A load starts from
 * setUserVisibleHint, a pull gesture, or tripRefresh, and it always asks
 * TelematicsTripNetworkCallHandler for the "1" batch first. onTripSuccess and onTripFailure then
 * request the "0" batch and settle the spinner and layout when it returns. Both batches fill one
 * list that the adapter shares, so it is changed in place and followed by notify calls. A
 * session-out failure logs the user out, and the login and token-validation callbacks can restart
 * the "1" request.
 */
package com.ralrerel.iocl.fragments.telematics;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;
import com.ralrerel.iocl.IOCLXtraPowerApplication;
import com.ralrerel.iocl.R;
import com.ralrerel.iocl.activities.GenericSnackBar;
import com.ralrerel.iocl.activities.telematics.CreateTripActivity;
import com.ralrerel.iocl.adapter.telematics.TelematicsTripAdapter;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.LoginNetworkCallbackHandler;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.telematics.TelematicsTripCallbackHandler;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.telematics.TripRefresh;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.telematics.ValidateTokenCallbackHandler;
import com.ralrerel.iocl.model.CommonGridModel;
import com.ralrerel.iocl.model.CommonResponseModel;
import com.ralrerel.iocl.model.login.LoginResponse;
import com.ralrerel.iocl.model.telematicsmodel.InvalidateTokenModel;
import com.ralrerel.iocl.model.telematicsmodel.TripListResponse;
import com.ralrerel.iocl.networkcallhandler.LoginNetworkCallHandler;
import com.ralrerel.iocl.networkcallhandler.telematics.TelematicsTripNetworkCallHandler;
import com.ralrerel.iocl.networkcallhandler.telematics.ValidateTokenNetworkCallbackHandler;
import com.ralrerel.iocl.preference.PreferenceManager;
import com.ralrerel.iocl.utils.Constant;
import com.ralrerel.iocl.utils.DateUtils;
import com.ralrerel.iocl.utils.LogUtils;
import com.ralrerel.iocl.utils.Utils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TelematicsTripsFragment extends Fragment implements TelematicsTripCallbackHandler, SwipeRefreshLayout.OnRefreshListener, TripRefresh, LoginNetworkCallbackHandler, ValidateTokenCallbackHandler {

    private static final String TAG = "TelematicsListFragment";
    /**
     * Holds all loaded trips. The adapter is built over this same instance, and filterList
     * receives it as the full set, so it is cleared and refilled in place and never reassigned.
     */
    List<TripListResponse> tripListResponseArrayList = new ArrayList<>();
    /**
     * Grid entries built by the last clickSlideUp and sent to GenericSnackBar.
     */
    ArrayList<CommonGridModel> commonGridModelArrayList = new ArrayList<>();
    /**
     * Set to this in onCreateView and handed to the adapter as its fragment reference.
     */
    public TelematicsTripsFragment activity;
    boolean isUp = false;
    PreferenceManager preferenceManager;
    View rootView;
    /**
     * Time the current load began, so the elapsed time can be logged once a batch has been
     * handled.
     */
    long lStartTime;
    @BindView(R.id.recyclerview)
    public RecyclerView mMainRecycler;
    @BindView(R.id.no_vehicles_Lay)
    public LinearLayout mNoVehiclelayout;
    @BindView(R.id.contentLayout)
    public RelativeLayout contentLayout;
    @BindView(R.id.vehicle_no_EdtTxt)
    public AppCompatEditText mVehicleNoEditText;
    @BindView(R.id.swiperefresh_layout)
    public SwipeRefreshLayout mSwiperefreshLayout;
    @BindView(R.id.vehicle_no_TextInputLayout)
    public TextInputLayout mVehicleNoTextInputLayout;
    @BindView(R.id.create_card_floating_button)
    public FloatingActionButton mCrateCardFlottingButton;
    @BindView(R.id.main_relativeLL)
    public RelativeLayout mainRelativeLL;
    @BindView(R.id.non_telematics_ll)
    public LinearLayout nonTelematicsLL;
    @BindView(R.id.non_telematicsTollfree)
    public TextView nonTelematicsTollfree;
    private TelematicsTripAdapter adapter;
    private Context mContext;
    private TelematicsTripNetworkCallHandler telematicsTripNetworkCallHandler;
    /**
     * Set on every onCreateView. getInstance returns the fragment whose view was created last, or
     * null if none has been created yet or it has been destroyed.
     */
    private static TelematicsTripsFragment instance;
    private LoginNetworkCallHandler loginNetworkCallHandler;
    /**
     * Set to "On Trips" only when a trip request fails with a session timeout;
     * onValidateTokenSuccess re-requests trips only while it holds that value.
     */
    private String from = "";
    private ValidateTokenNetworkCallbackHandler validateTokenNetworkCallbackHandler;
    /**
     * Lower-cased status term queued by searchStatus, where empty means none queued; it is applied
     * after the next successful "0" batch.
     */
    String isSearchStatus = "";


    @Override
    public void onResume() {
        super.onResume();
        IOCLXtraPowerApplication.getInstance().trackScreen("Vehicle Tracking Trips");
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.vehicle_list_fragment, container, false);
        // Views must be bound before setRecycleViewAdapter and seOnTextChangeListener run, because
        // both use bound views. mContext and activity must also be set first, since the adapter is
        // built from them.
        ButterKnife.bind(this, rootView);
        mContext = getActivity();
        activity = this;
        instance = this;
        // Makes this fragment a TripRefresh listener; onDestroy removes the registration.
        IOCLXtraPowerApplication.getInstance().addTripRefreshNotifier(this);
        loginNetworkCallHandler = new LoginNetworkCallHandler(this, getActivity());
        telematicsTripNetworkCallHandler = new TelematicsTripNetworkCallHandler(this);
        validateTokenNetworkCallbackHandler = new ValidateTokenNetworkCallbackHandler(this);
        preferenceManager = PreferenceManager.getInstance();
        // No data is requested here; the first load comes from setUserVisibleHint, a pull gesture
        // or tripRefresh.
        setRecycleViewAdapter();
        seOnTextChangeListener();
        mCrateCardFlottingButton.setVisibility(View.VISIBLE);
        return rootView;
    }


    /**
     * With no stored telematics key, shows the non-telematics panel and fills its toll-free text.
     * Otherwise it shows the list area and, when online, turns the spinner on and requests the "1"
     * batch; when offline, it stops the spinner and shows the empty state.
     */
    private void hitTripDetailsApi() {
        lStartTime = new Date().getTime();
        Log.i("success:check time", "telematics Api request " + DateUtils.getCurrentDateAndTime() + " lStartTime " + lStartTime);
        if (!preferenceManager.getTelematicsKey().equalsIgnoreCase("")) {
            mainRelativeLL.setVisibility(View.VISIBLE);
            nonTelematicsLL.setVisibility(View.GONE);
            if (Utils.isNetworkAvailable(mContext)) {
                swipeReferesh(true);
                dataFoundLayout();
                // The "1" request opens the two-step chain that onTripSuccess and onTripFailure
                // continue with "0".
                telematicsTripNetworkCallHandler.tripList(preferenceManager.getTelematicsKey(), "1");
            } else {
                swipeReferesh(false);
                dataNotFoundLayout();
            }
        } else {
            mainRelativeLL.setVisibility(View.GONE);
            nonTelematicsLL.setVisibility(View.VISIBLE);
            Utils.NonTelematicsString(nonTelematicsTollfree, mContext);
        }
    }


    /**
     * Registers this fragment as the swipe listener, so a pull calls onRefresh, and builds the
     * adapter over tripListResponseArrayList itself in a vertical list.
     */
    private void setRecycleViewAdapter() {
        mSwiperefreshLayout.setOnRefreshListener(this);
        mSwiperefreshLayout.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.tab_indicator_color));
        adapter = new TelematicsTripAdapter(mContext, tripListResponseArrayList, activity);
        LinearLayoutManager llm = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mMainRecycler.setLayoutManager(llm);
        mMainRecycler.setAdapter(adapter);
    }

    @Override
    public void onTripSuccess(List<TripListResponse> tripsArrayList, String fetchFlag) {
        LogUtils.errorLog(TAG, tripsArrayList.size() + "");
        try {
            // An empty "1" batch clears the list and still requests "0". An empty "0" batch ends
            // the chain, and rows already in the list stay visible.
            if (tripsArrayList.size() == 0 && fetchFlag.equalsIgnoreCase("1")) {
                tripListResponseArrayList.clear();
                adapter.notifyDataSetChanged();
                telematicsTripNetworkCallHandler.tripList(preferenceManager.getTelematicsKey(), "0");
            } else if (tripsArrayList.size() == 0) {
                swipeReferesh(false);
                if (tripListResponseArrayList != null && tripListResponseArrayList.size() > 0)
                    dataFoundLayout();
                else
                    dataNotFoundLayout();
            } else {
                // "1" replaces the list and then requests the "0" batch, which is appended
                if (fetchFlag.equalsIgnoreCase("1")) {
                    tripListResponseArrayList.clear();
                    dataFoundLayout();
                    tripListResponseArrayList.addAll(tripsArrayList);
                    adapter.notifyDataSetChanged();
                    telematicsTripNetworkCallHandler.tripList(preferenceManager.getTelematicsKey(), "0");
                } else if (fetchFlag.equalsIgnoreCase("0")) {
                    swipeReferesh(false);
                    dataFoundLayout();
                    for (int i = 0; i < tripsArrayList.size(); i++) {
                        // Only rows from the "0" batch are relabelled: a trip with neither an
                        // actual start nor an actual end time gets the status "Scheduled".
                        if (tripsArrayList.get(i).getActualStartTime() == null && tripsArrayList.get(i).getActualEndTime() == null) {
                            tripsArrayList.get(i).setStatus("Scheduled");
                        }
                    }
                    adapter.notifyDataSetChanged();
                    tripListResponseArrayList.addAll(tripsArrayList);
                    adapter.notifyDataSetChanged();
                    // A status queued by searchStatus is applied once. Setting the text fires the
                    // text watcher, filterList then filters the full list again, and the queue is
                    // emptied.
                    if (!isSearchStatus.equalsIgnoreCase("")) {
                        mVehicleNoEditText.setText(isSearchStatus);
                        mVehicleNoEditText.setSelection(mVehicleNoEditText.getText().length());
                        adapter.filterList(isSearchStatus, tripListResponseArrayList);
                        isSearchStatus = "";
                    }
                }
            }
            Log.i("success:check time ", String.valueOf(new Date().getTime() - lStartTime));
        } catch (Exception e) {
            // Any exception while handling the batch shows the empty state and leaves the spinner
            // as it was.
            dataNotFoundLayout();
        }
    }

    @Override
    public void onTripFailure(String message, boolean sessionOut, String fetchFlag) {
        try {
            if (sessionOut) {
                from = "On Trips";
                Utils.logoutAndNavigateToLoginScreen((Activity) mContext);
            } else {
                if (fetchFlag.equalsIgnoreCase("1")) {
                    try {
                        tripListResponseArrayList.clear();
                        telematicsTripNetworkCallHandler.tripList(preferenceManager.getTelematicsKey(), "0");
                    } catch (Exception e) {
                        if (tripListResponseArrayList != null && tripListResponseArrayList.size() > 0)
                            dataFoundLayout();
                        else
                            dataNotFoundLayout();
                        swipeReferesh(false);
                    }
                } else if (fetchFlag.equalsIgnoreCase("0")) {
                    swipeReferesh(false);
                    if (tripListResponseArrayList != null && tripListResponseArrayList.size() > 0)
                        dataFoundLayout();
                    else
                        dataNotFoundLayout();
                }
                try {
                    // The queued status is shown in the search box but stays queued, because
                    // isSearchStatus is not cleared on this path.
                    if (!isSearchStatus.equalsIgnoreCase("")) {
                        mVehicleNoEditText.setText(isSearchStatus);
                        mVehicleNoEditText.setSelection(mVehicleNoEditText.getText().length());
                    }
                } catch (Exception e) {
                }
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh restarts the whole load from the "1" batch.
        swipeReferesh(true);
        hitTripDetailsApi();
    }

    private void seOnTextChangeListener() {
        // Every edit hands filterList the current text and the full loaded list, not the adapter's
        // current rows.
        mVehicleNoEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                adapter.filterList(s.toString(), tripListResponseArrayList);
            }
        });

        mVehicleNoEditText.setOnFocusChangeListener((v, hasFocus) -> {
        });
    }

    /**
     * The empty state and the list are shown one at a time, and dataFoundLayout does the reverse.
     */
    private void dataNotFoundLayout() {
        mNoVehiclelayout.setVisibility(View.VISIBLE);
        mMainRecycler.setVisibility(View.GONE);
    }

    private void dataFoundLayout() {
        mNoVehiclelayout.setVisibility(View.GONE);
        mMainRecycler.setVisibility(View.VISIBLE);
    }

    /**
     * True is set when a load starts; false is set when the "0" step ends or the device is
     * offline.
     */
    public void swipeReferesh(boolean refresh) {
        mSwiperefreshLayout.setRefreshing(refresh);
    }

    /**
     * Opens GenericSnackBar with the grid entries for the given trip status, the trips tab name,
     * the status and the trip. Nothing opens when Utils.setGridData yields null or an empty list,
     * and any exception is swallowed.
     */
    public void clickSlideUp(TripListResponse vehicleListResponse, String status) {
        try {
            commonGridModelArrayList = Utils.setGridData(mContext, status);
            if (commonGridModelArrayList != null && commonGridModelArrayList.size() > 0) {
                Intent intent = new Intent(getActivity(), GenericSnackBar.class);
                intent.putExtra("passlist", commonGridModelArrayList);
                intent.putExtra("tabname", mContext.getResources().getString(R.string.trips));
                intent.putExtra("tripStatus", status);
                intent.putExtra("vehicledetails", vehicleListResponse);
                startActivity(intent);
                // The custom slide transition is applied right after startActivity, which it has
                // to follow to take effect.
                getActivity().overridePendingTransition(R.anim.activity_slide_in, R.anim.activity_slide_stay);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the fragment becomes visible, the search box is emptied, which also fires the
        // filter with an empty string, and then a fresh load starts. If this runs before
        // onCreateView has bound the views, the exception is swallowed and nothing loads.
        if (isVisibleToUser) {
            try {
                mVehicleNoEditText.getText().clear();
                hitTripDetailsApi();
            } catch (Exception e) {

            }
        }
    }


    public static TelematicsTripsFragment getInstance() {
        return instance;
    }

    public void searchStatus(String status) {
        try {
            // A null status throws before the assignment, so the queue stays unchanged and the
            // adapter's search is not cleared.
            isSearchStatus = status.toLowerCase();
            adapter.clearTripSearch();
        } catch (Exception e) {
        }
    }

    @OnClick(R.id.create_card_floating_button)
    public void clickCreateCardFlottingButton() {
        Intent intent = new Intent(getActivity(), CreateTripActivity.class);
        startActivity(intent);
    }

    @Override
    public void tripRefresh() {
        swipeReferesh(true);
        adapter.clearTripSearch();
        mMainRecycler.setAdapter(adapter);
        hitTripDetailsApi();
    }

    public void onDestroy() {
        super.onDestroy();
        IOCLXtraPowerApplication.getInstance().removeTripRefreshNotifier(this);
        // Clears the static reference only if it still points here, so destroying an older
        // fragment leaves a newer one reachable through getInstance.
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    public void onValidateTokenSuccess(InvalidateTokenModel invalidateTokenModel) {
        try {
            // Only a validation that follows a session-out on this screen re-requests trips; any
            // other value of from does nothing.
            switch (from) {
                case "On Trips":
                    telematicsTripNetworkCallHandler.tripList(preferenceManager.getTelematicsKey(), "1");
                    break;

            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onValidateTokenFailure(String message) {
        // Any token-validation failure logs the user out.
        Utils.logoutAndNavigateToLoginScreen((Activity) mContext);
    }

    @Override
    public void onLoginSuccess(LoginResponse loginResponse) {
        // Stores the new login and validates its telematics key, and success then arrives in
        // onValidateTokenSuccess.
        Utils.saveLoginResponse(PreferenceManager.getInstance(), loginResponse);
        validateTokenNetworkCallbackHandler.validateToken(loginResponse.getTelematicsKey());
    }

    @Override
    public void onLoginFailure(String message) {
        // Only the invalid-credentials message logs the user out; other messages and a null
        // message are ignored.
        if (message != null && message.equalsIgnoreCase(Constant.INVALID_USER_PASSWORD_ERROR_MSG)) {
            Utils.logoutAndNavigateToLoginScreen((Activity) mContext);
        }
    }

    /**
     * The unlock and OTP callbacks that LoginNetworkCallbackHandler requires take no action here.
     */
    @Override
    public void onUnlockUserOtpGenereateFailure(String message) {

    }

    @Override
    public void onUnlockUSerOtpGenereateSuccess(CommonResponseModel commonResponseModel) {

    }

    @Override
    public void onUnlockUserOtpValidateFailure(String message) {

    }

    @Override
    public void onUnlockUSerOtpValidateSuccess(CommonResponseModel commonResponseModel) {

    }

    @Override
    public void onUnlockUserFailure(String message) {
    }

    @Override
    public void onUnlockUSerSuccess(CommonResponseModel commonResponseModel) {

    }
}
