/*
 * Shows a searchable list of areas of interest loaded through a GraphQL call handler, and opens a
 * map screen for one area when onAdapterItemClick is called. onCreateView binds the views, builds
 * the handlers and the adapter, then calls hitAPI to load every area; results return through the
 * on…GraphQL callbacks, which fill aoiList or start the map screen and switch views between list
 * and error panel. Once an area is picked, aoi and areaName stay set, so later swipe refreshes and
 * retries fetch that area's details instead of the list. When a call reports shouldLogin, the
 * fragment records the request in from, logs in again, and onLoginSuccess repeats that request.
 */
package com.ralrerel.iocl.fragments.telematics.graphQL.aoi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ralrerel.iocl.AOI.GetAllAreaDetailsQuery;
import com.ralrerel.iocl.AOI.GetAreaDetailsQuery;
import com.ralrerel.iocl.IOCLXtraPowerApplication;
import com.ralrerel.iocl.R;
import com.ralrerel.iocl.activities.telematics.reports.TelematicsReportsActivity;
import com.ralrerel.iocl.activities.telematics.telematicsgrapghql.SingleMapActivity;
import com.ralrerel.iocl.adapter.telematics.aoi.TelematicsAOIListingAdapter;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.LoginNetworkCallbackHandler;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.telematics.graphql.aoi.TelematicsAOIGraphQLNetworkCallbackHandler;
import com.ralrerel.iocl.model.CommonResponseModel;
import com.ralrerel.iocl.model.login.LoginResponse;
import com.ralrerel.iocl.model.telematicsmodel.aoi.GeoFence;
import com.ralrerel.iocl.networkcallhandler.LoginNetworkCallHandler;
import com.ralrerel.iocl.networkcallhandler.telematics.graphql.aoi.TelematicsAOIGraphQLNetworkCallHandler;
import com.ralrerel.iocl.preference.PreferenceManager;
import com.ralrerel.iocl.utils.Constant;
import com.ralrerel.iocl.utils.DateUtils;
import com.ralrerel.iocl.utils.LogUtils;
import com.ralrerel.iocl.utils.Utils;
import com.ralrerel.iocl.utils.WPProgressDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Objects;
import java.util.regex.Pattern;

public class AOIListingFragment extends Fragment implements TelematicsAOIGraphQLNetworkCallbackHandler, LoginNetworkCallbackHandler {

    public static final String TAG = "AOIListingFragment";

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.vehicle_number_EdtTxt)
    AppCompatEditText mVehicleNumberEditText;

    @BindView(R.id.vehicle_number_TxtInputLay)
    TextInputLayout mVehicleNumberTxtInputLayout;

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;

    @BindView(R.id.no_internet_view)
    LinearLayout mNoInternetView;

    @BindView(R.id.error_details_text)
    TextView mErrorDetailsTV;

    @BindView(R.id.divider_1)
    View mDivider;

    /**
     * Built with this fragment as its callback target, so its results arrive in the on…GraphQL
     * methods below.
     */
    private TelematicsAOIGraphQLNetworkCallHandler telematicsAOIGraphQLNetworkCallHandler;

    private Context mContext;
    private WPProgressDialog wpProgressDialog;
    private PreferenceManager mPreferenceManager;

    private TelematicsAOIListingAdapter telematicsAOIListingAdapter;
    /**
     * The list handed to the adapter at setup; each successful load replaces its contents in place
     * and notifies the adapter, and filter reads it as the unfiltered source.
     */
    private ArrayList<GetAllAreaDetailsQuery.GetAllAreaDetail> aoiList = new ArrayList<>();

    /**
     * True only during a swipe refresh. It hides the progress bar.
     */
    private Boolean isFromRefreshLayout = false;
    private LoginNetworkCallHandler loginNetworkCallHandler;

    /**
     * Names the request to repeat after a re-login; onLoginSuccess acts only on "Fetch AOI
     * Listing" and "Fetch AOI Details".
     */
    private String from = "";
    /**
     * Area id of the last picked item, or -1 while none has been picked; refresh and retry branch
     * on this value.
     */
    private int aoi = -1;
    /**
     * Sent together with aoi whenever area details are requested again.
     */
    private String areaName = "";

    public static AOIListingFragment newInstance() {
        return new AOIListingFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.generic_telemmatics_listing_fragment, container, false);
        // Binding has to come first, because every call below touches the bound views.
        ButterKnife.bind(this, rootView);
        mContext = getActivity();
        mPreferenceManager = PreferenceManager.getInstance();
        telematicsAOIGraphQLNetworkCallHandler = new TelematicsAOIGraphQLNetworkCallHandler(this);
        loginNetworkCallHandler = new LoginNetworkCallHandler(this, getActivity());
        wpProgressDialog = new WPProgressDialog(mContext);
        // The shared listing layout's search field is relabelled to ask for an area name.
        mVehicleNumberTxtInputLayout.setHint(mContext.getResources().getString(R.string.enter_area_name));
        swipeListener();
        seOnTextChangeListener();
        setUpRecycleView();
        // The handlers and the adapter must exist before this first load, because its results
        // update them.
        hitAPI();
        return rootView;
    }

    private void seOnTextChangeListener() {
        // The field starts unfocusable so it is not focused when the screen opens; the first touch
        // makes it focusable, and returning false lets that touch go on to the field as usual.
        mVehicleNumberEditText.setFocusable(false);
        mVehicleNumberEditText.setOnTouchListener((view, motionEvent) -> {
            mVehicleNumberEditText.setFocusableInTouchMode(true);
            mVehicleNumberEditText.setFocusable(true);
            return false;
        });

        mVehicleNumberEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Upper-casing plus the upper-case comparison in filter makes the search
                // case-insensitive: typing "depot" becomes "DEPOT" and matches an area named "Main
                // Depot".
                String text = s.toString().toUpperCase();
                filter(text);
            }
        });
    }


    private void hitAPI() {
        try {
            // The list is requested only when the network is up and a non-empty GraphQL key is
            // stored; otherwise, or on any exception, the error panel shows the default
            // no-internet message and the swipe spinner stops.
            if (Utils.isNetworkAvailable(mContext) && !mPreferenceManager.getTelematicsGraphQLKey().equalsIgnoreCase("")) {
                mNoInternetView.setVisibility(View.GONE);
                // During a swipe refresh the swipe spinner already shows progress, so the separate
                // progress bar is skipped.
                if (!isFromRefreshLayout) {
                    progressBar.setVisibility(View.VISIBLE);
                }

                telematicsAOIGraphQLNetworkCallHandler.getAllAreaDetailsList(mPreferenceManager.getTelematicsGraphQLLoginID());
            } else {
                setErrorText("");
                stopRefreshing();
            }
        } catch (Exception ignored) {
            setErrorText("");
            stopRefreshing();
        }
    }

    /**
     * Reloads one area's details for refresh, retry and re-login; unlike the list load it does not
     * check the stored key, and unlike onAdapterItemClick it shows no dialog.
     */
    private void hitAPI(int areaId, String areaName) {
        try {
            if (Utils.isNetworkAvailable(mContext)) {
                mNoInternetView.setVisibility(View.GONE);

                if (!isFromRefreshLayout) {
                    progressBar.setVisibility(View.VISIBLE);
                }

                telematicsAOIGraphQLNetworkCallHandler.getAreaDetailsList(areaId,areaName);
            } else {
                setErrorText("");
                stopRefreshing();
            }
        } catch (Exception ignored) {
            setErrorText("");
            stopRefreshing();
        }
    }

    /**
     * Sets up a vertical list over aoiList, which is still empty here; rows appear once
     * onAllAreaDetailsGraphQLSuccess fills the list and notifies the adapter.
     */
    private void setUpRecycleView() {
        try {
            telematicsAOIListingAdapter = new TelematicsAOIListingAdapter(this, aoiList);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
            mRecyclerview.setLayoutManager(mLayoutManager);
            mRecyclerview.setItemAnimator(new DefaultItemAnimator());
            mRecyclerview.setAdapter(telematicsAOIListingAdapter);
            mRecyclerview.setVisibility(View.VISIBLE);
        } catch (Exception ignored) {
            setErrorText("");
        }
    }

    private void startRefreshing() {
        mSwipeRefreshLayout.setRefreshing(true);
        // A retry is not treated as a swipe refresh: hitAPI shows the progress bar.
        isFromRefreshLayout = false;
    }

    /**
     * Clearing the flag makes the next load that is not a swipe show the progress bar again.
     */
    private void stopRefreshing() {
        if (isFromRefreshLayout) {
            isFromRefreshLayout = false;
        }
        mSwipeRefreshLayout.setRefreshing(false);
    }


    @Override
    public void onResume() {
        super.onResume();
        try {
            ((TelematicsReportsActivity) requireActivity()).setTitle(mContext.getResources().getString(R.string.aoi).toUpperCase());
            IOCLXtraPowerApplication.getInstance().trackScreen(mContext.getResources().getString(R.string.aoi));
        } catch (Exception ignored) {

        }
    }

    /**
     * Switches the screen to the error panel, hiding the list, search field, divider and progress
     * bar; an empty errorText selects the default no-internet message.
     */
    private void setErrorText(String errorText) {
        progressBar.setVisibility(View.GONE);
        mRecyclerview.setVisibility(View.GONE);
        mVehicleNumberTxtInputLayout.setVisibility(View.GONE);
        mDivider.setVisibility(View.GONE);
        mNoInternetView.setVisibility(View.VISIBLE);
        if (!errorText.equalsIgnoreCase("")) {
            mErrorDetailsTV.setText(errorText);
        } else {
            mErrorDetailsTV.setText(mContext.getResources().getString(R.string.error_no_internet_connection));
        }
    }

    private void swipeListener() {
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            try {
                // The flag is set before the request so hitAPI hides the progress bar; aoi then
                // decides between reloading the list and reloading the picked area.
                isFromRefreshLayout = true;
                if(aoi==-1){
                    hitAPI();
                }else {
                    hitAPI(aoi,areaName);
                }
            } catch (Exception ignored) {

            }
        });
    }

    @Override
    public void onAllAreaDetailsGraphQLSuccess(GetAllAreaDetailsQuery.Data responseBody) {
        try {
            // Posting to the UI thread lets the view changes run whatever thread called back; if
            // the fragment is detached, requireActivity throws and the result is dropped by the
            // catch.
            requireActivity().runOnUiThread(() -> {
                progressBar.setVisibility(View.GONE);
                // A null response or an empty list shows the no-data message instead of the list.
                if (responseBody != null && responseBody.getAllAreaDetails().size() > 0) {
                    mNoInternetView.setVisibility(View.GONE);
                    mRecyclerview.setVisibility(View.VISIBLE);
                    mVehicleNumberTxtInputLayout.setVisibility(View.VISIBLE);
                    mDivider.setVisibility(View.VISIBLE);
                    // The areas replace the ones shown before, on a refresh and on a retry.
                    aoiList.clear();
                    aoiList.addAll(responseBody.getAllAreaDetails());
                    // The server order is reversed for display, so [A, B, C] is shown as C, B, A.
                    Collections.reverse(aoiList);
                    telematicsAOIListingAdapter.notifyDataSetChanged();
                } else {
                    mNoInternetView.setVisibility(View.VISIBLE);
                    mErrorDetailsTV.setText(mContext.getResources().getString(R.string.no_data_available_for_given_parameters));
                    mRecyclerview.setVisibility(View.GONE);
                    mVehicleNumberTxtInputLayout.setVisibility(View.GONE);
                    mDivider.setVisibility(View.GONE);
                }

                stopRefreshing();
            });
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onAllAreaDetailsGraphQLFailure(String errorMsg, boolean shouldLogin) {
        try {
            requireActivity().runOnUiThread(() -> {
                // The request is tagged before the re-login, so that onLoginSuccess reloads the
                // list.
                if (shouldLogin) {
                    from = "Fetch AOI Listing";
                    loginNetworkCallHandler.loginJson(Utils.getRequestParamsLoginJson());
                } else {
                    setErrorText(errorMsg);
                    stopRefreshing();
                }
            });
        } catch (Exception ignored) {
        }
    }

    @OnClick(R.id.retry_btn)
    public void performRetry() {
        // Shows the swipe spinner and clears the swipe flag, so a retry shows both the spinner and
        // the progress bar.
        startRefreshing();
        if(aoi==-1){
            hitAPI();
        }else {
            hitAPI(aoi,areaName);
        }
    }

    @Override
    public void onAreaDetailsGraphQLSuccess(GetAreaDetailsQuery.Data responseBody, String address) {
        try {

            // The zero defaults matter: if no details arrive or parsing gives no position, the
            // check below skips opening the map.
            double latitude = 0, longitude = 0, radius = 0;
            String reportType = "";
            String createdAt = "";

            GeoFence geoFence = null;

            if(responseBody.getAreaDetails()!=null) {

                reportType = responseBody.getAreaDetails().areaType().areaTypeName();

                // createdAt is parsed as seconds and multiplied by 1000 to get the milliseconds
                // the date helper receives.
                createdAt = DateUtils.convertTimeStampToReadableDate(Long.parseLong(responseBody.getAreaDetails().createdAt()) * 1000);

                // A usable geoPosition, present and not the text "null", selects the shape path;
                // otherwise the circle path reads everything from geoJson.
                if(responseBody.getAreaDetails().geoPosition()!=null&&!Objects.requireNonNull(responseBody.getAreaDetails().geoPosition()).equalsIgnoreCase("null")){
                    // Point area: position holds lat and lng, the shape comes from the geo json
                    String geoPositionString = responseBody.getAreaDetails().geoPosition();

                    // The text is cut by position, not parsed as JSON: {"lat":12.5,"lng":77.1}
                    // splits on commas into {"lat":12.5 and "lng":77.1}, then on colons into 12.5
                    // and 77.1}, and the closing brace is cut off to leave 77.1.
                    String[] parts = Objects.requireNonNull(geoPositionString).split(Pattern.quote(","));
                    String p1 = parts[0];
                    String p2 = parts[1];

                    String[] latPart = p1.split(Pattern.quote(":"));
                    String lat = latPart[1];

                    String[] lngPart = p2.split(Pattern.quote(":"));
                    String lng = lngPart[1].split(Pattern.quote("}"))[0];

                    latitude = Double.parseDouble(lat);
                    longitude = Double.parseDouble(lng);

                    LogUtils.debugLog(TAG,responseBody.getAreaDetails().geoJson());

                    Gson gson = new GsonBuilder().create();
                    // The geo json is deserialised into a GeoFence and sent as the coordinate list
                    // instead of a radius.
                    geoFence = gson.fromJson(responseBody.getAreaDetails().geoJson(),GeoFence.class);

                }else {
                    // Circle area: geo json holds radius and centre coordinates
                    String geoJson = responseBody.getAreaDetails().geoJson();
                    // Fixed field order is assumed:
                    // {"type":"Circle","radius":500,"coordinates":[12.5,77.1]} splits on commas,
                    // the first piece is dropped, and "radius":500, "coordinates":[12.5 and 77.1]}
                    // yield 500, 12.5 and 77.1; any other order throws or misparses, and a throw
                    // lands in the catch that shows the error panel.
                    String[] parts = Objects.requireNonNull(geoJson).split(Pattern.quote(","));

                    String[] fence = Arrays.copyOfRange(parts, 1, parts.length);

                    String p1 = fence[0];
                    String p2 = fence[1];
                    String p3 = fence[2];

                    String[] radiusPart = p1.split(Pattern.quote(":"));
                    String radiusValue = radiusPart[1];

                    String[] latPart = p2.split(Pattern.quote("["));
                    String latValue = latPart[1];

                    String[] lngPart = p3.split(Pattern.quote("]"));
                    String lngValue = lngPart[0];

                    latitude = Double.parseDouble(latValue);
                    longitude = Double.parseDouble(lngValue);
                    radius = Double.parseDouble(radiusValue);

                }
            }

            // The map opens only when both coordinates are non-zero and the area type name is
            // non-empty; the spinner and dialog are stopped either way.
            if (latitude != 0 && longitude != 0) {
                if (!reportType.equalsIgnoreCase("")) {
                    Intent intent = new Intent(getActivity(), SingleMapActivity.class);
                    intent.putExtra("reportType",reportType);
                    intent.putExtra("lat",latitude);
                    intent.putExtra("lng",longitude);
                    intent.putExtra("address",address);
                    intent.putExtra("created_on",createdAt);
                    // A shape area sends its coordinate list; a circle area sends the radius
                    // parsed above.
                    if(geoFence!=null) {
                        intent.putExtra("coordinate_list", geoFence);
                    }else {
                        intent.putExtra("radius", radius);
                    }
                    requireActivity().startActivity(intent);
                }
            }
            stopRefreshing();
            stopDialog();
        } catch (Exception exception) {
            setErrorText("");
            stopRefreshing();
            stopDialog();
        }
    }

    @Override
    public void onAreaDetailsGraphQLFailure(String errorMsg, boolean shouldLogin) {
        try {
            requireActivity().runOnUiThread(() -> {
                if (shouldLogin) {
                    from = "Fetch AOI Details";
                    loginNetworkCallHandler.loginJson(Utils.getRequestParamsLoginJson());
                } else {
                    setErrorText(errorMsg);
                    stopRefreshing();
                    stopDialog();
                }
            });
        } catch (Exception ignored) {
            setErrorText("");
            stopRefreshing();
            stopDialog();
        }
    }

    /**
     * Stores the picked area before requesting it, so refresh, retry and re-login repeat this
     * area's details; from then on a swipe does not reload the list.
     */
    public void onAdapterItemClick(int areaId,String areaName) {
        try {
            if (Utils.isNetworkAvailable(mContext)) {
                mNoInternetView.setVisibility(View.GONE);
                // A blocking dialog, not the progress bar, shows while one area's details load;
                // both result callbacks close it.
                showDialog();
                this.areaName = areaName;
                aoi=areaId;
                telematicsAOIGraphQLNetworkCallHandler.getAreaDetailsList(areaId,areaName);
            } else {
                setErrorText("");
                stopRefreshing();
                stopDialog();
            }
        } catch (Exception ignored) {
            setErrorText("");
            stopRefreshing();
            stopDialog();
        }
    }

    @Override
    public void onLoginSuccess(LoginResponse loginResponse) {
        // The new login is stored first, then the request named by from is repeated; any other
        // value of from repeats nothing.
        Utils.saveLoginResponse(PreferenceManager.getInstance(), loginResponse);
        try {
            if ("Fetch AOI Listing".equals(from)) {
                hitAPI();
            } else if ("Fetch AOI Details".equals(from)) {
                hitAPI(aoi,areaName);
            }
        } catch (Exception ignored) {

        }
    }

    @Override
    public void onLoginFailure(String errorMsg) {
        // Only the invalid-credentials message logs the user out; other login failures are
        // shown as an error.
        if (errorMsg != null && errorMsg.equalsIgnoreCase(Constant.INVALID_USER_PASSWORD_ERROR_MSG)) {
            Utils.logoutAndNavigateToLoginScreen((Activity) mContext);
        } else {
            try {
                // A null message becomes empty text, so setErrorText shows the default no-internet
                // message.
                setErrorText(Objects.toString(errorMsg, ""));
                stopRefreshing();
                stopDialog();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Builds a new filtered list and leaves aoiList untouched, so clearing the text restores every
     * area: an empty text is contained in every name.
     */
    void filter(String text) {
        ArrayList<GetAllAreaDetailsQuery.GetAllAreaDetail> temp = new ArrayList<>();
        for (GetAllAreaDetailsQuery.GetAllAreaDetail d : aoiList) {
            // Filter by area name
            if (d.areaName().toLowerCase().contains(text) || d.areaName().toUpperCase().contains(text)) {
                temp.add(d);
            }
        }
        // Updates listing with filtered items
        telematicsAOIListingAdapter.updateList(temp);
    }

    /**
     * Required by LoginNetworkCallbackHandler; this fragment takes no action on any of the unlock
     * results.
     */
    @Override
    public void onUnlockUSerOtpGenereateSuccess(CommonResponseModel responseData) {

    }

    @Override
    public void onUnlockUserOtpGenereateFailure(String errorMsg) {

    }

    @Override
    public void onUnlockUSerOtpValidateSuccess(CommonResponseModel responseData) {

    }

    @Override
    public void onUnlockUserOtpValidateFailure(String errorMsg) {

    }

    @Override
    public void onUnlockUSerSuccess(CommonResponseModel responseData) {

    }

    @Override
    public void onUnlockUserFailure(String errorMsg) {

    }

    /**
     * Shows the processing dialog on the UI thread; it is skipped if the dialog was never created.
     */
    private void showDialog() {
        requireActivity().runOnUiThread(() -> {
            if (wpProgressDialog != null) {
                wpProgressDialog.show(mContext.getResources().getString(R.string.processing_your_request),false);
            }
        });
    }

    /**
     * Closes the processing dialog on the UI thread; it is called on every path that ends a
     * details request.
     */
    private void stopDialog() {
        requireActivity().runOnUiThread(() -> {
            if (wpProgressDialog != null) {
                wpProgressDialog.stop();
            }
        });
    }
}
