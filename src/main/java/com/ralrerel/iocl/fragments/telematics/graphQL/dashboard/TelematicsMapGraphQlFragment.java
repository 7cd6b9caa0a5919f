/*
 * Shows vehicles as clustered markers, polls the device list every 5 seconds while visible, and
 * animates one selected vehicle along a road route between its positions. Each answer is handled
 * on the main thread in onRealTimeGraphQlDetailsSuccess: the first non-empty one builds the
 * cluster manager, and later ones refresh icons and queue the selected vehicle's new positions in
 * stringArrayGraphQlListMap. getPathFromDirectionAPI fetches a route between two queued positions
 * on the executor and stores it in vehicleDetailsMap. moveVehicle then walks it and, at each leg
 * end, fetches the next leg or parks the vehicle. The map must be ready and the cluster built
 * before updates run.
 */
package com.ralrerel.iocl.fragments.telematics.graphQL.dashboard;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.algo.Algorithm;
import com.ralrerel.iocl.IOCLXtraPowerApplication;
import com.ralrerel.iocl.R;
import com.ralrerel.iocl.TrackingVehicles.GetAllDevicesQuery;
import com.ralrerel.iocl.TravelHistory.GetDetailsofVechicleQuery;
import com.ralrerel.iocl.TravelHistory.GetDriverDetailsQuery;
import com.ralrerel.iocl.TravelHistory.GetDriverNumberAndSpeedLimitQuery;
import com.ralrerel.iocl.activities.telematics.telematicsgrapghql.VehicleDetailsGraphQLActivity;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.LoginNetworkCallbackHandler;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.telematics.ReverseGeoTaggingNetworkCallbackHandler;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.telematics.TelematicsMapCallbackHandler;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.telematics.ValidateTokenCallbackHandler;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.telematics.graphql.GetDriverDetailCallbackHandler;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.telematics.graphql.TelematicsAllDevicesGraphQlCallbackHandler;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.telematics.graphql.VehicleConfigurationGraphQLCallbackHandler;
import com.ralrerel.iocl.model.CommonResponseModel;
import com.ralrerel.iocl.model.login.LoginResponse;
import com.ralrerel.iocl.model.reversegeotagging.LocationiqreversegeoMain;
import com.ralrerel.iocl.model.telematicsmodel.ClusteredItems;
import com.ralrerel.iocl.model.telematicsmodel.InvalidateTokenModel;
import com.ralrerel.iocl.model.telematicsmodel.RealTimeDetailsResponce;
import com.ralrerel.iocl.model.telematicsmodel.getreportdetailsgraphql.Leg;
import com.ralrerel.iocl.model.telematicsmodel.getreportdetailsgraphql.RouteCoordinateInput;
import com.ralrerel.iocl.model.telematicsmodel.getreportdetailsgraphql.Shape;
import com.ralrerel.iocl.network.APIClient;
import com.ralrerel.iocl.networkcallhandler.LoginNetworkCallHandler;
import com.ralrerel.iocl.networkcallhandler.telematics.ReverseGeoTaggingNetworkCallHandler;
import com.ralrerel.iocl.networkcallhandler.telematics.ValidateTokenNetworkCallbackHandler;
import com.ralrerel.iocl.networkcallhandler.telematics.graphql.DriverDetailGraphqlCallHandler;
import com.ralrerel.iocl.networkcallhandler.telematics.graphql.TelematicsAllDevicesGraphQLNetworkCallHandler;
import com.ralrerel.iocl.networkcallhandler.telematics.graphql.VehicleConfigurationGraphQLCallHandler;
import com.ralrerel.iocl.preference.PreferenceManager;
import com.ralrerel.iocl.type.Filters;
import com.ralrerel.iocl.utils.Constant;
import com.ralrerel.iocl.utils.DateUtils;
import com.ralrerel.iocl.utils.LatLngInterpolator;
import com.ralrerel.iocl.utils.LogUtils;
import com.ralrerel.iocl.utils.MapUtils;
import com.ralrerel.iocl.utils.MyRendererGraphQL;
import com.ralrerel.iocl.utils.Utils;
import com.ralrerel.iocl.utils.WPProgressDialog;

import java.io.IOException;
import java.lang.reflect.Field;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Map screen fragment that receives every network answer through the listed callback interfaces.
 * Several of them, such as the unlock and reverse-geo callbacks, have empty bodies here.
 */
public class TelematicsMapGraphQlFragment extends Fragment implements TelematicsMapCallbackHandler, TelematicsAllDevicesGraphQlCallbackHandler, VehicleConfigurationGraphQLCallbackHandler,
        ValidateTokenCallbackHandler, ClusterManager.OnClusterClickListener<ClusteredItems>, ClusterManager.OnClusterInfoWindowClickListener<ClusteredItems>,
        ClusterManager.OnClusterItemClickListener<ClusteredItems>, ClusterManager.OnClusterItemInfoWindowClickListener<ClusteredItems>, AdapterView.OnItemSelectedListener,
        GoogleMap.OnCameraChangeListener, LoginNetworkCallbackHandler, ReverseGeoTaggingNetworkCallbackHandler, GetDriverDetailCallbackHandler {
    /**
     * Keys of each vehicle's animation state in vehicleDetailsMap. INDEX and NEXT are positions in
     * the current polyline, and START and END hold the segment being drawn. POLYLINE_LIST holds
     * the fetched route, DESTINATION_INDEX is the queue slot of the leg's target, and
     * RESTART_THREAD marks a vehicle parked until the next answer.
     */
    public static final String NEXT_KEY = "next";
    public static final String INDEX_KEY = "index";
    public static final String START_POSITION_KEY = "startPosition";
    public static final String END_POSITION_KEY = "endPosition";
    public static final String POLYLINE_LIST_KEY = "polylinelist";
    public static final String DESTINATION_INDEX_KEY = "destinationIndex";
    public static final String RESTART_THREAD = "restart_thread";
    public static final String TAG = "TelematicsMapGraphQlFragment";
    /**
     * Set to the fragment last created in onCreateView, so getInstance returns null before any
     * view was created.
     */
    public static TelematicsMapGraphQlFragment instance;
    /**
     * Written on every camera change, so it always holds the zoom of the latest camera move.
     */
    public static float currentZoomLevel;
    public GoogleMap mMap;
    @BindView(R.id.map_layersIv)
    public ImageView mapLayersIv;
    @BindView(R.id.layers_spinner)
    public AppCompatSpinner mSpinner;
    @BindView(R.id.main_bottom_ll)
    public RelativeLayout mainBottomLL;

    @BindView(R.id.mapFrameLL)
    public FrameLayout mapFrameLL;
    @BindView(R.id.info_relativeLL)
    public RelativeLayout clickInfoWindowRL;
    @BindView(R.id.vehicle_no_txt)
    public TextView vehicleNotxt;
    @BindView(R.id.location_tv)
    public TextView locationTv;
    @BindView(R.id.vehicle_status)
    public TextView mVehicleStatusAndTimeText;
    @BindView(R.id.top_ll)
    public RelativeLayout topLL;
    @BindView(R.id.menu_iv)
    public ImageView menu_iv;
    @BindView(R.id.phone_call)
    public ImageView phone_call_lay;
    @BindView(R.id.non_telematics_ll)
    public LinearLayout nonTelematicsLL;
    @BindView(R.id.non_telematicsTollfree)
    public TextView nonTelematicsTollfree;
    /**
     * Stays true until showAllMarkersOnMap has built the cluster, which routes every later answer
     * to the update branch.
     */
    private boolean displayMarkers = true;
    /**
     * Vehicle number whose info panel is open, taken from the clicked marker title or the number
     * passed to showInfoWindow.
     */
    private String clickMarkerTitle;
    /**
     * Snapshot of the rendered individual markers, refilled by getAllMarkerFromCollection before
     * each animation step looks up a marker by title.
     */
    private ArrayList<Marker> mMarkerArray;
    private Context context;
    /**
     * True while the info panel shows a vehicle. updateInfoWindow and the rotation runnable only
     * refresh the panel or follow the camera when it is set.
     */
    private boolean markerClickBoolean;
    private ClusterManager<ClusteredItems> mClusterManager;
    private TelematicsAllDevicesGraphQLNetworkCallHandler telematicsAllDevicesGraphQLNetworkCallHandler;
    /**
     * Per-vehicle animation state, keyed by vehicle number, using the *_KEY constants. Values are
     * stored as Object and cast back as int, LatLng, List or boolean on read.
     */
    private HashMap<String, HashMap<String, Object>> vehicleDetailsMap = new HashMap<>();
    /**
     * Ten worker threads run the blocking route requests. onDestroy shuts the pool down, after
     * which no new route fetch starts.
     */
    private ExecutorService executorService = Executors.newFixedThreadPool(10);
    /**
     * Null means no polling loop is running. initiateForNetworkCall creates it and starts the loop
     * only in that case.
     */
    private Handler mainHandler;
    /**
     * One flag shared by all vehicles. While a rotation runnable is active, animation frames skip
     * starting another, so at most one rotation runs at a time.
     */
    private boolean isMarkerRotating;
    private MyRendererGraphQL mRendererGraphQL;
    private SupportMapFragment mapFragment;
    private ValidateTokenNetworkCallbackHandler validateTokenNetworkCallbackHandler;
    private DriverDetailGraphqlCallHandler driverDetailGraphqlCallHandler;
    float maxZoom = 18.5f;
    /**
     * Floor for zoom-out, and the zoom used for the overview camera on start, on the first marker
     * build and on back press.
     */
    private float minZoom = 4.4f;
    private WPProgressDialog mProgressDialog;
    private LoginNetworkCallHandler loginNetworkCallHandler;
    private ReverseGeoTaggingNetworkCallHandler reverseGeoTaggingNetworkCallHandler;
    private VehicleConfigurationGraphQLCallHandler vehicleConfigurationGraphQLCallHandler;
    private PreferenceManager preferenceManager;
    private LatLng currentlocationlatlng;
    private View rootView;
    /**
     * Speed limit taken from a configuration answer. It falls back to 200 when the answer carries
     * no limit.
     */
    private int maxSpeed = 200;
    /**
     * Size of the previous answer. A change in size, together with displayMarkers, selects the
     * initial marker build.
     */
    private int oldResponseSize = 0;
    /**
     * Zoom used when focusing on a vehicle. onCameraChange also uses it as the threshold below
     * which markers are clustered again.
     */
    private float animatedMarker = 17.0f;
    // map for holding values of vehicles
    private Map<String, ArrayList<GetAllDevicesQuery.Device>> stringArrayGraphQlListMap = new HashMap<>();
    /**
     * Records which failure led to a logout. onValidateTokenSuccess repolls only when it equals
     * "On Real Time Details".
     */
    private String from = "";
    /**
     * True until the first cluster item click, which selects the vehicle unconditionally.
     */
    private boolean onClusterItemClickIsFirst = true;
    private boolean isVehicleFocused = false;
    /**
     * Gate for the polling loop. When it is false, the task returns without reposting itself, so
     * the chain ends until onResume restarts it.
     */
    private boolean isFragmentVisible = false;
    /**
     * Vehicle chosen for animation. An empty string means no vehicle is selected, and answers then
     * only refresh icons.
     */
    private String movingVehicleNumber = "";
    /**
     * Polling loop: each run sends one request, then schedules itself 5000 ms later on
     * mainHandler.
     */
    private Runnable mHandlerTask = new Runnable() {
        @Override
        public void run() {
            if (!isFragmentVisible) return;
            LogUtils.errorLog("TAG", "mHandlerTask run");
            hitRealTimeDetailsApi();
            mainHandler.postDelayed(mHandlerTask, 5000);
        }
    };
    /**
     * -1/-1 is the initial reference point, so the first setInfoData call always measures a large
     * distance and sets the address.
     */
    private double previousLat = -1;
    private double previousLon = -1;
    /**
     * Copy of the latest answer. The info panel looks up the selected vehicle in it.
     */
    private List<GetAllDevicesQuery.Device> updateInfoGraphQlItem;

    public static TelematicsMapGraphQlFragment getInstance() {
        return instance;
    }

    @Override
    public void onResume() {
        super.onResume();
        IOCLXtraPowerApplication.getInstance().trackScreen("Vehicle Tracking Map");
        this.isFragmentVisible = true;
        try {
            LogUtils.errorLog(TAG, "onResume - Start");
            stopRealTimeTelematicsApiTask();
            mainHandler = null;
            Runtime.getRuntime().gc();
            // Because mainHandler was just nulled, this creates a new handler and sends a request
            // at once.
            initiateForNetworkCall();
            LogUtils.errorLog(TAG, "onResume - End");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtils.errorLog(TAG, "onPause");
        this.isFragmentVisible = false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.activity_vehicle_move, container, false);
        ButterKnife.bind(this, rootView);
        // The host activity serves for resources, dialogs, and the Activity casts used on logout.
        context = getActivity();
        instance = this;
        preferenceManager = PreferenceManager.getInstance();
        loginNetworkCallHandler = new LoginNetworkCallHandler(this, getActivity());
        telematicsAllDevicesGraphQLNetworkCallHandler = new TelematicsAllDevicesGraphQLNetworkCallHandler(this);
        validateTokenNetworkCallbackHandler = new ValidateTokenNetworkCallbackHandler(this);
        reverseGeoTaggingNetworkCallHandler = new ReverseGeoTaggingNetworkCallHandler(this);
        vehicleConfigurationGraphQLCallHandler = new VehicleConfigurationGraphQLCallHandler(this);
        driverDetailGraphqlCallHandler = new DriverDetailGraphqlCallHandler(this);
        mProgressDialog = new WPProgressDialog(context);
        loadMap();
        backPress();
        return rootView;
    }

    /**
     * Looks up the child map fragment off the main thread, then calls getMapAsync on the UI
     * thread, where the Maps SDK requires it. The map callback stores mMap, configures it and
     * requests the device list.
     */
    public void loadMap() {

        new Thread(() -> {
            mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
            // If the fragment has already lost its activity, no map is set up and no request is
            // sent.
            if (getActivity() == null) {
                return;
            }
            getActivity().runOnUiThread(() -> {
                mapFragment.getMapAsync(mMap -> {
                    this.mMap = mMap;
                    showUserCurrentLocation();
                    // Requests the device list as soon as the map exists, alongside the polling
                    // loop.
                    hitRealTimeDetailsApi();
                });
            });
        }).start();
    }

    /**
     * Configures the map's UI and layers, then centres it on Constant.DEFAULT_LAT/LNG at minZoom.
     * No device location is read here.
     */
    public void showUserCurrentLocation() {
        if (mMap == null) return;
        try {
            double lat = Constant.DEFAULT_LAT;
            double lng = Constant.DEFAULT_LNG;
            // Starts in the normal map type, the same as the spinner's normal entry.
            updateOverlay(context.getResources().getString(R.string.normal));
            mMap.setTrafficEnabled(true);
            mMap.setIndoorEnabled(false);
            mMap.setBuildingsEnabled(false);
            // The camera change listener is what switches markers back to clustering when zooming
            // out.
            mMap.setOnCameraChangeListener(this);
            mMap.getUiSettings().setZoomControlsEnabled(false);
            mMap.getUiSettings().setRotateGesturesEnabled(true);
            // Stops the user zooming out past the overview level used by back press and by the
            // first marker build.
            mMap.setMinZoomPreference(minZoom);
            mMap.getUiSettings().setScrollGesturesEnabled(true);
            mMap.getUiSettings().setTiltGesturesEnabled(false);
            // Kept so showAllMarkersOnMap can return to the same overview point.
            currentlocationlatlng = new LatLng(lat, lng);
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(currentlocationlatlng, minZoom));
        } catch (Exception e) {
        }
    }

    /**
     * Animates to the point at the given zoom with bearing and tilt reset, so the view is north-up
     * and flat.
     */
    public void animatedCamera(LatLng point, float zoom) {
        CameraPosition cameraPosition = new CameraPosition.Builder()
                .target(point)
                .zoom(zoom)
                .bearing(0)
                .tilt(0)
                .build();
        mMap.animateCamera(
                CameraUpdateFactory.newCameraPosition(cameraPosition));
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Reads the selection from the spinner itself and ignores the position argument. The item
        // must be a String matching one of the three resource names.
        String overlayname = (String) mSpinner.getSelectedItem();
        updateOverlay(overlayname);

    }

    /**
     * Matches case-insensitively against the normal, satellite and terrain strings. Any other name
     * leaves the map type unchanged, and nothing happens before the map is ready.
     */
    private void updateOverlay(String overlayName) {
        if (mMap == null) return;
        if (overlayName.equalsIgnoreCase(context.getResources().getString(R.string.normal))) {
            mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        } else if (overlayName.equalsIgnoreCase(context.getResources().getString(R.string.satellite))) {
            mMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
        } else if (overlayName.equalsIgnoreCase(context.getResources().getString(R.string.terrain))) {
            mMap.setMapType(GoogleMap.MAP_TYPE_TERRAIN);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }


    private void hitRealTimeDetailsApi() {
        try {
            // An empty stored key means the account has no telematics, so the info panel replaces
            // the map and no request is made.
            if (!preferenceManager.getTelematicsGraphQLKey().equalsIgnoreCase("")) {
                mapFrameLL.setVisibility(View.VISIBLE);
                nonTelematicsLL.setVisibility(View.GONE);
                // Without network, the map stays visible and nothing is sent. The next tick of the
                // loop tries again.
                if (Utils.isNetworkAvailable(context)) {
                    // The answer comes back through onRealTimeGraphQlDetailsSuccess or
                    // onRealTimeGraphQlDetailsFailure, possibly on a background thread.
                    telematicsAllDevicesGraphQLNetworkCallHandler.realTimeDetailsGraphQl(getAllVehiclesFilter());
                }
            } else {
                mapFrameLL.setVisibility(View.GONE);
                nonTelematicsLL.setVisibility(View.VISIBLE);
                Utils.NonTelematicsString(nonTelematicsTollfree, context);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRealTimeDetailsSuccess(List<RealTimeDetailsResponce> responses) {

    }

    @Override
    public void onRealTimeGraphQlDetailsSuccess(List<GetAllDevicesQuery.Device> list) {
        // Called from a worker thread, it reposts itself to the UI thread with the same list and
        // returns.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            if (getActivity() == null) {
                return;
            }
            getActivity().runOnUiThread(() -> onRealTimeGraphQlDetailsSuccess(list));
            return;
        }
        // A fresh copy, so the info panel works on this answer even if the caller reuses its list.
        updateInfoGraphQlItem = new ArrayList<>();
        updateInfoGraphQlItem.addAll(list);
        // A poll answered before the map is ready has nothing to draw on; the map's own first
        // request then builds the markers.
        if (mMap == null) return;
        // Example: the first answer with 12 devices has size 12, oldResponseSize 0 and
        // displayMarkers true, so the cluster is built. showAllMarkersOnMap sets displayMarkers
        // false, so every later answer takes the else branch, even one with a different size.
        if (oldResponseSize != list.size() && displayMarkers) {
            // displayMarkers - add all markers only once, on the first response
            for (int i = 0; i < list.size(); i++) {

                // Each vehicle's queue is seeded with its current position. A repeated vehicle
                // number overwrites the earlier entry.
                ArrayList<GetAllDevicesQuery.Device> response4 = new ArrayList<>();
                response4.add(list.get(i));
                stringArrayGraphQlListMap.put((list.get(i).vehicleNumber()), response4);
            }
            if (getActivity() == null) {
                return;
            }
            // Already on the main thread here, so runOnUiThread runs the build at once.
            getActivity().runOnUiThread(() -> {
                showAllMarkersOnMap(list);
            });
        } else {
            if (!movingVehicleNumber.equalsIgnoreCase("")) {
                // a vehicle has been selected on the map
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).vehicleNumber().equalsIgnoreCase(movingVehicleNumber)) {
                        // A selected vehicle that is neither running nor overspeeding is not
                        // animated. Only the idle and offline icons are refreshed, and its queue
                        // is left untouched.
                        if (!Utils.calculateVehicleStatus(list.get(i)).equalsIgnoreCase("running") &&
                                !Utils.calculateVehicleStatus(list.get(i)).equalsIgnoreCase("overspeed")) {
                            Log.e("API hit method", "Selected vehicle  was not running so just updated the cluster" + movingVehicleNumber);
                            if (getActivity() == null) {
                                return;
                            }
                            requireActivity().runOnUiThread(() -> {
                                updateAllMarkersOnMap(list);
                            });
                            break;
                        }

                        // A queue exists only for vehicles present in the first answer, which
                        // seeded stringArrayGraphQlListMap.
                        if (stringArrayGraphQlListMap.get(movingVehicleNumber) != null) {
                            // positions received so far for the selected vehicle
                            ArrayList<GetAllDevicesQuery.Device> response4 = stringArrayGraphQlListMap.get(movingVehicleNumber);
                            com.google.maps.model.LatLng start = null;
                            com.google.maps.model.LatLng vehicleEndPositions = null;
                            String s1 = movingVehicleNumber;
                            // The leg's start is the last queued position, so the route continues
                            // from where the queue ends.
                            if (response4.get(response4.size() - 1).latitude() != null && response4.get(response4.size() - 1).longitude() != null)
                                start = new com.google.maps.model.LatLng(response4.get(response4.size() - 1).latitude(),
                                        response4.get(response4.size() - 1).longitude());

                            // position from this response
                            if (list.get(i).latitude() != null && list.get(i).longitude() != null)
                                vehicleEndPositions = new com.google.maps.model.LatLng(list.get(i).latitude(),
                                        list.get(i).longitude());

                            Log.e("API hit method", "Api response came with vehicle number and lat lng ");
                            // An unchanged position means the vehicle has not moved since its last
                            // queued fix. Statuses are refreshed and nothing is queued.
                            if (start.lat == vehicleEndPositions.lat && start.lng == vehicleEndPositions.lng) {
                                Log.e("API hit method", "start lat lng match  all marker updated "
                                        + start + " vehicleEndPositions : " + vehicleEndPositions + " vehicleTitle : " + s1);
                                if (getActivity() == null) {
                                    return;
                                }
                                requireActivity().runOnUiThread(() -> {
                                    updateAllMarkersOnMap(list);
                                });
                            } else {
                                if (getActivity() == null) {
                                    return;
                                }
                                getActivity().runOnUiThread(() -> {
                                    // Refreshes running and overspeed icons in place, keeping each
                                    // item's current position and heading, so animated markers do
                                    // not jump back.
                                    updateRunningAndOverspeedMarkersAtStartTimeOnMap(list);
                                });
                                Log.e("API hit method", " obj size 2 :" + response4.size());
                                Log.e("API hit method", " start lat lng not match " + start + " vehicleEndPositions : " + vehicleEndPositions + " vehicleTitle : " + s1);
                                // The new fix joins the queue, which moveVehicle consumes from the
                                // head.
                                response4.add(list.get(i));
                                stringArrayGraphQlListMap.put(movingVehicleNumber, response4);

                                // Exactly two entries means the queue held one position before
                                // this fix. Example: seed A, new fix B gives [A, B]. The state is
                                // reset with DESTINATION_INDEX 1, and the route A to B is fetched
                                // and then animated.
                                if (response4.size() == 2) {
                                    setMapValue(movingVehicleNumber);
                                    Log.e("API hit method", " start lat lng not match_1 obj size = 2 " + start + " vehicleEndPositions : " + vehicleEndPositions + " vehicleTitle : " + s1);
                                    if (getActivity() == null) {
                                        return;
                                    }
                                    com.google.maps.model.LatLng finalStart = start;
                                    com.google.maps.model.LatLng finalEnd = vehicleEndPositions;
                                    getActivity().runOnUiThread(() -> {
                                        showAllNewTracker4(finalStart, finalEnd, s1);
                                    });
                                } else {
                                    // restart the animation if the previous one finished waiting for new positions
                                    HashMap<String, Object> setVehicleValue = vehicleDetailsMap.get(s1);

                                    boolean isThreadRestarted = false;
                                    if (setVehicleValue != null) {
                                        // setMapValue and moveVehicle always store a Boolean here,
                                        // so the cast holds once a state entry exists.
                                        isThreadRestarted = (boolean) setVehicleValue.get(RESTART_THREAD);
                                    }

                                    // Only a parked vehicle is restarted. While an animation is
                                    // running, the extra queued fix is picked up at its leg end
                                    // instead.
                                    if (isThreadRestarted) {
                                        // Cleared before the restart, so a second answer arriving
                                        // before the route comes back does not start a second
                                        // chain.
                                        setVehicleValue.put(RESTART_THREAD, false);
                                        com.google.maps.model.LatLng restartStart = null;
                                        com.google.maps.model.LatLng restartEnd = null;
                                        // The restart leg runs between the first two queued
                                        // positions, not from the newest fix.
                                        if (response4.get(0).latitude() != null && response4.get(0).longitude() != null)
                                            restartStart = new com.google.maps.model.LatLng(response4.get(0).latitude(),
                                                    response4.get(0).longitude());

                                        if (response4.get(1).latitude() != null && response4.get(1).longitude() != null)
                                            restartEnd = new com.google.maps.model.LatLng(response4.get(1).latitude(),
                                                    response4.get(1).longitude());
                                        String restartVehicleNumber = movingVehicleNumber;
                                        // Resets the index state, so the restarted walk begins at
                                        // the first point of the new route.
                                        setMapValue(restartVehicleNumber);
                                        Log.e("API hit method", " start lat lng not match_2 " + restartStart + " vehicleEndPositions : " + restartEnd + " vehicleTitle : " + restartVehicleNumber);
                                        if (getActivity() == null) {
                                            return;
                                        }
                                        com.google.maps.model.LatLng finalStart = restartStart;
                                        com.google.maps.model.LatLng finalEnd = restartEnd;
                                        getActivity().runOnUiThread(() -> {
                                            showAllNewTracker4(finalStart, finalEnd, restartVehicleNumber);
                                        });
                                    }
                                }
                            }
                        } else {
                            Log.e("API hit method", "Main hashmap returned null as object moving vehicle not found " + movingVehicleNumber);
                        }
                    }
                }
            } else {
                if (getActivity() == null) {
                    return;
                }
                // Without a selection, all vehicles get refreshed icons. Running and overspeed
                // items keep their current positions.
                requireActivity().runOnUiThread(() -> {
                    updateAllMarkersOnMapNew(list);
                });
            }
            if (getActivity() == null) {
                return;
            }
            // Restarts polling only if no loop exists. With mainHandler already set, this does
            // nothing.
            requireActivity().runOnUiThread(this::initiateForNetworkCall);
        }
        // Stored only when the method reaches its end. The early returns above leave the old size
        // in place.
        oldResponseSize = list.size();
    }


    /**
     * Fetches the route on a worker thread, then posts moveVehicle. The route is stored by a
     * main-looper post made inside getPathFromDirectionAPI before moveVehicle is posted, so
     * moveVehicle finds the stored list.
     */
    private void showAllNewTracker4(com.google.maps.model.LatLng start, com.google.maps.model.LatLng vehicleEndPositions, String vehicleTitle) {
        // A response handled after onDestroy shut the pool down starts nothing.
        if (executorService.isShutdown()) return;
        executorService.execute(() -> {
            Log.e("showAllNewTracker4", " if lat lng  not match 1 : " + vehicleTitle);
            getPathFromDirectionAPI(start, vehicleEndPositions, vehicleTitle);
            try {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(() -> {
                    moveVehicle(vehicleTitle, true);
                });
            } catch (Exception ignored) {

            }
        });
    }

    private void moveVehicle(String vehicleTitle, Boolean animate) {
        // Bound to the calling thread's looper. Callers run on the main thread, so all steps and
        // animations run there.
        Handler handler = new Handler();
        HashMap<String, Object> singleVehicleDetailMapOBJ = vehicleDetailsMap.get(vehicleTitle);
        // The route is taken from the state, and the slot is cleared just after. A route stored
        // later in the leg is then seen as new at the leg end.
        final List<LatLng> polyLineList = (List<LatLng>) singleVehicleDetailMapOBJ.get(POLYLINE_LIST_KEY);
        vehicleDetailsMap.get(vehicleTitle).put(POLYLINE_LIST_KEY, null);
        // A route of one point, or the empty list stored after a failed request, counts as no
        // route and goes to the timed queue advance below.
        if (polyLineList.size() > 1) {
            LatLngBounds.Builder builder = new LatLngBounds.Builder();

            for (LatLng latLng : polyLineList) {
                builder.include(latLng);
            }

            // When playback restarts on a polyline delivered during the last leg, drop the oldest
            // position if a further destination is already queued
            if (!animate && (int) singleVehicleDetailMapOBJ.get(DESTINATION_INDEX_KEY) + 1 <= stringArrayGraphQlListMap.get(vehicleTitle).size() - 1) {
                stringArrayGraphQlListMap.get(vehicleTitle).remove(0);
                Log.e("moveVehicle 1 ", " again polyline2 :" + stringArrayGraphQlListMap.get(vehicleTitle).size());
            }

            // Refreshes the marker snapshot, so the animation listener can find this vehicle's
            // rendered marker by title.
            getAllMarkerFromCollection();

            // Start the animation
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {


                    // INDEX starts at -1, so the first step gives INDEX 0 and NEXT 1, the segment
                    // from point 0 to point 1. Example: with 5 points the steps draw 0-1, 1-2, 2-3
                    // and 3-4, and the leg end fires on the step where INDEX is 3.
                    if ((int) singleVehicleDetailMapOBJ.get(INDEX_KEY) < polyLineList.size() - 1) {
                        singleVehicleDetailMapOBJ.put(INDEX_KEY, (int) singleVehicleDetailMapOBJ.get(INDEX_KEY) + 1);
                        singleVehicleDetailMapOBJ.put(NEXT_KEY, (int) singleVehicleDetailMapOBJ.get(INDEX_KEY) + 1);
                    }
                    // Re-checked after the increment, so the last step keeps the previous START
                    // and END instead of reading past the end.
                    if ((int) singleVehicleDetailMapOBJ.get(INDEX_KEY) < polyLineList.size() - 1) {
                        LatLng startLatLng = polyLineList.get((int) singleVehicleDetailMapOBJ.get(INDEX_KEY));
                        LatLng endLatLng = polyLineList.get((int) singleVehicleDetailMapOBJ.get(NEXT_KEY));
                        singleVehicleDetailMapOBJ.put(START_POSITION_KEY, startLatLng);
                        singleVehicleDetailMapOBJ.put(END_POSITION_KEY, endLatLng);
                    }

                    final LatLngInterpolator latLngInterpolator = new LatLngInterpolator.LinearFixed();
                    ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1);
                    valueAnimator.setDuration(1500);
                    valueAnimator.setInterpolator(new LinearInterpolator());
                    valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            // START and END are read from the state on each frame, so the marker
                            // follows whatever segment the current step stored.
                            float v = animation.getAnimatedFraction();
                            LatLng endLatLng = (LatLng) singleVehicleDetailMapOBJ.get(END_POSITION_KEY);
                            LatLng startLatLng = (LatLng) singleVehicleDetailMapOBJ.get(START_POSITION_KEY);
                            LatLng newPosition = latLngInterpolator.interpolate(v, startLatLng, endLatLng);
                            if (mMarkerArray.size() > 0) {
                                for (Marker marker : mMarkerArray) {
                                    if (marker.getTitle().equalsIgnoreCase(vehicleTitle)) {
                                        marker.setPosition(newPosition);
                                        // Moves the matching cluster item as well, keeping its
                                        // status and taking the marker's heading. A recluster then
                                        // keeps the vehicle where it is drawn.
                                        updateRunningAndOverspeedMarkersOnMap(marker.getPosition(),
                                                vehicleTitle, marker.getRotation());

                                        // Marker rotation
                                        if (!isMarkerRotating) {
                                            // A separate 16 ms loop turns the marker over 1500 ms
                                            // from its current rotation toward the bearing of this
                                            // segment.
                                            final Handler handler = new Handler();
                                            final long start = SystemClock.uptimeMillis();
                                            final Interpolator interpolator = new LinearInterpolator();
                                            final float startRotation = marker.getRotation();
                                            final long duration = 1500;

                                            final Runnable runnable = new Runnable() {
                                                @Override
                                                public void run() {
                                                    isMarkerRotating = true;
                                                    long elapsed = SystemClock.uptimeMillis() - start;
                                                    float t = interpolator.getInterpolation((float) elapsed / duration);
                                                    // Linear blend: at t = 0.5, with a start of 0 and a
                                                    // bearing of 90, the rotation is 45.
                                                    float rot = t * (float) Utils.bearingBetweenLocations(startLatLng, endLatLng) + (1 - t) * startRotation;
                                                    marker.setAnchor(0.5f, 0.5f);
                                                    // Only rotations below -180 are halved. Example:
                                                    // -200 becomes -100, while 90 is kept as it is.
                                                    marker.setRotation(-rot > 180 ? rot / 2 : rot);
                                                    getAllMarkerFromCollection();
                                                    // Follows the selected vehicle. The camera recentres
                                                    // only when the marker leaves the visible region, so
                                                    // small moves do not shift the view.
                                                    if (markerClickBoolean) {
                                                        if (clickMarkerTitle.equalsIgnoreCase(vehicleTitle)) {
                                                            // This marker is the one that was clicked
                                                            if (!isVisibleOnMap(newPosition)) {
                                                                updateClusterManager();
                                                                mMap.moveCamera(CameraUpdateFactory.newLatLng(marker.getPosition()));
                                                            }
                                                        }
                                                    }
                                                    // Repeats about every frame until t reaches 1, then
                                                    // releases the flag so the next frame may start a
                                                    // new rotation.
                                                    if (t < 1.0) {
                                                        handler.postDelayed(this, 16);
                                                    } else {
                                                        isMarkerRotating = false;
                                                    }
                                                }
                                            };
                                            handler.post(runnable);
                                        }

                                    }
                                }
                            }
                        }
                    });
                    valueAnimator.start();

                    // End of leg, with three outcomes. If a polyline was already delivered,
                    // restart from its first point. If at least two queued positions remain
                    // after dropping the head, fetch the next leg. Otherwise park the vehicle with
                    // RESTART_THREAD set, so the next response restarts it.
                    if ((int) singleVehicleDetailMapOBJ.get(INDEX_KEY) == polyLineList.size() - 2) {
                        // reached the last point of the polyline
                        Log.e("inside if index" + singleVehicleDetailMapOBJ.get(INDEX_KEY), "\n plyline size :" + polyLineList.size() + " vehicle title :" + vehicleTitle + "map size :" +
                                stringArrayGraphQlListMap.get(vehicleTitle).size());

                        // a new polyline has already been fetched for this vehicle
                        if (vehicleDetailsMap.get(vehicleTitle).get(POLYLINE_LIST_KEY) != null) {
                            // A route delivered during this leg is replayed from -1 with animate
                            // false. That call reads and clears it.
                            vehicleDetailsMap.get(vehicleTitle).put(INDEX_KEY, -1);
                            vehicleDetailsMap.get(vehicleTitle).put(NEXT_KEY, 1);
                            vehicleDetailsMap.get(vehicleTitle).put(RESTART_THREAD, false);
                            Log.e("moveVehicle 2", "lat and long.......00 " + singleVehicleDetailMapOBJ.get(INDEX_KEY));
                            moveVehicle(vehicleTitle, false);
                        } else {
                            // The head is the position this leg started from. After removal, the
                            // queue begins at the leg's destination.
                            stringArrayGraphQlListMap.get(vehicleTitle).remove(0);

                            // another queued position exists, so fetch the next polyline
                            if (((int) singleVehicleDetailMapOBJ.get(DESTINATION_INDEX_KEY) <=
                                    stringArrayGraphQlListMap.get(vehicleTitle).size() - 1)) {
                                singleVehicleDetailMapOBJ.put(INDEX_KEY, -1);
                                singleVehicleDetailMapOBJ.put(NEXT_KEY, 1);
                                singleVehicleDetailMapOBJ.put(POLYLINE_LIST_KEY, null);
                                singleVehicleDetailMapOBJ.put(RESTART_THREAD, false);
                                vehicleDetailsMap.put(vehicleTitle, singleVehicleDetailMapOBJ);
                                Log.e("moveVehicle 3", "lat and long 1 " + stringArrayGraphQlListMap.get(vehicleTitle).toString());
                                Log.e("moveVehicle 4", "lat and long 2 " + stringArrayGraphQlListMap.get(vehicleTitle).size() +
                                        " " + stringArrayGraphQlListMap.get(vehicleTitle).get(0) + " " + stringArrayGraphQlListMap.get(vehicleTitle).get(1));
                                proceedToGetPolilineListForParticularVehicle(
                                        stringArrayGraphQlListMap.get(vehicleTitle).get(0),
                                        stringArrayGraphQlListMap.get(vehicleTitle).get(1), vehicleTitle, true);
                            } else {
                                // Mark the vehicle so the next API response restarts its animation
                                Log.e("moveVehicle 5", " thread restarted = true " + stringArrayGraphQlListMap.get(vehicleTitle).toString());
                                singleVehicleDetailMapOBJ.put(INDEX_KEY, -1);
                                singleVehicleDetailMapOBJ.put(NEXT_KEY, 1);
                                singleVehicleDetailMapOBJ.put(POLYLINE_LIST_KEY, null);
                                singleVehicleDetailMapOBJ.put(RESTART_THREAD, true);
                                vehicleDetailsMap.put(vehicleTitle, singleVehicleDetailMapOBJ);
                            }
                        }
                    } else {
                        Log.e("moveVehicle 6 index " + singleVehicleDetailMapOBJ.get(INDEX_KEY), " polyline size : " + polyLineList.size() + " " + vehicleTitle);
                        // Continue the animation after a short delay
                        handler.postDelayed(this, 2000);
                    }


                }
            }, 1000);
        } else {
            // No polyline to follow; move on to the next queued position
            Log.e("moveVehicle 7 ", "inside else");
            // With no route to draw, it waits 2000 ms, then drops the head and applies the same
            // fetch-or-park decision as at a leg end.
            new Handler().postDelayed(() -> {
                HashMap<String, Object> detailMap = vehicleDetailsMap.get(vehicleTitle);
                stringArrayGraphQlListMap.get(vehicleTitle).remove(0);
                Log.e("moveVehicle 8 ", "destination index:- " + detailMap.get(DESTINATION_INDEX_KEY) + vehicleTitle + " "
                        + stringArrayGraphQlListMap.get(vehicleTitle).size());

                // Example: [A, B, C] becomes [B, C] after removal, 1 <= 1, so the route B to C is
                // requested. [A, B] becomes [B], and the vehicle is parked with RESTART_THREAD
                // true.
                if ((int) detailMap.get(DESTINATION_INDEX_KEY) <= stringArrayGraphQlListMap.get(vehicleTitle).size() - 1) {
                    detailMap.put(INDEX_KEY, -1);
                    detailMap.put(NEXT_KEY, 1);
                    detailMap.put(POLYLINE_LIST_KEY, null);
                    detailMap.put(RESTART_THREAD, false);
                    vehicleDetailsMap.put(vehicleTitle, detailMap);
                    proceedToGetPolilineListForParticularVehicle(
                            stringArrayGraphQlListMap.get(vehicleTitle).get(0),
                            stringArrayGraphQlListMap.get(vehicleTitle).get(1), vehicleTitle, true);
                } else {
                    Log.e("moveVehicle 9 ", " if again destination 1 " + stringArrayGraphQlListMap.get(vehicleTitle).toString());
                    detailMap.put(INDEX_KEY, -1);
                    detailMap.put(NEXT_KEY, 1);
                    detailMap.put(POLYLINE_LIST_KEY, null);
                    detailMap.put(RESTART_THREAD, true);
                    vehicleDetailsMap.put(vehicleTitle, detailMap);
                }
            }, 2000);
        }
    }

    /**
     * Blocking route request, run only on executor threads. It posts a GraphQL query with the two
     * coordinates, sends the stored key as the Authorization header, and uses one-minute connect
     * and read timeouts.
     */
    private void getPathFromDirectionAPI(com.google.maps.model.LatLng start, com.google.maps.model.LatLng end, String vehicleNo) {

        // Filled only from a complete reply. Any missing level leaves it empty.
        ArrayList<LatLng> polyLineList = new ArrayList<>();
        // Each call builds its own client with its own timeouts.
        OkHttpClient client = new OkHttpClient.Builder().connectTimeout(1, TimeUnit.MINUTES).readTimeout(1, TimeUnit.MINUTES).build();


        MediaType mediaType = MediaType.parse("application/json");
        // Both coordinates are concatenated as Java double text into the query variables, start
        // first and end second.
        RequestBody body = RequestBody.create(mediaType, "{\"query\":\"query getRouteDetails($RouteCoordinateInput: [RouteCoordinateInput!]!) {   getRouteDetails(input: $RouteCoordinateInput) {     trip {       legs {         shape {           lat           lon         }       }     }   } } \",\"variables\":{\"RouteCoordinateInput\":[{\"lat\":" + start.lat + ",\"lon\":" + start.lng + "},{\"lat\":" + end.lat + ",\"lon\":" + end.lng + "}]}}");
        Request request = new Request.Builder()
                .url(APIClient.serverUrl("https://graphql.telematics.example/"))
                .method("POST", body)
                .addHeader("Authorization", preferenceManager.getTelematicsGraphQLKey())
                .addHeader("Content-Type", "application/json")
                .build();
        Response response = null;
        try {
            // execute() blocks until the reply arrives or the timeout ends, so this must never run
            // on the main thread.
            response = client.newCall(request).execute();
            String resp = response.body().string();
            LogUtils.infoLog(TAG, resp);

            Gson gson = new GsonBuilder().create();
            RouteCoordinateInput message = gson.fromJson(resp, RouteCoordinateInput.class);
            // Each level of the parsed reply is checked for null before the route points are read.
            if (message != null && message.getData() != null && message.getData().getGetRouteDetails() != null && message.getData().getGetRouteDetails().getTrip() != null && message.getData().getGetRouteDetails().getTrip().getLegs() != null && message.getData().getGetRouteDetails().getTrip().getLegs().size() > 0) {
                List<Leg> legs = message.getData().getGetRouteDetails().getTrip().getLegs();
                List<Shape> shapes = new ArrayList<>();
                for (int j = 0; j < legs.size(); j++) {
                    shapes = legs.get(j).getShape();
                }
                if (shapes.size() > 0) {
                    for (int i = 0; i < shapes.size(); i++) {
                        Double lat = shapes.get(i).getLat();
                        Double lon = shapes.get(i).getLon();
                        polyLineList.add(new LatLng(lat, lon));
                    }
                }
            }
        } catch (IOException | RuntimeException e) {
        }
        // The list is stored on the main thread, even after a failed request or an empty reply,
        // as an empty list. moveVehicle reads that as "no polyline" and moves on to the next
        // queued position.
        new Handler(Looper.getMainLooper()).post(() -> {
            // Overwrites the polyline in the vehicle's state. moveVehicle clears it on read, so a
            // non-null value at a leg end means a route was delivered during that leg.
            HashMap<String, Object> singleVehicleDetailMapOBJ = vehicleDetailsMap.get(vehicleNo);
            singleVehicleDetailMapOBJ.put(POLYLINE_LIST_KEY, polyLineList);
            vehicleDetailsMap.put(vehicleNo, singleVehicleDetailMapOBJ);
        });
    }

    /**
     * Turns two queued devices into route endpoints. A missing latitude or longitude leaves that
     * endpoint null.
     */
    public void proceedToGetPolilineListForParticularVehicle(GetAllDevicesQuery.Device start, GetAllDevicesQuery.Device vehicleEndPositions, String vehicleTitle, Boolean animate) {

        com.google.maps.model.LatLng latLngStart = null;
        com.google.maps.model.LatLng vehicleEndPos = null;

        if (start.latitude() != null && start.longitude() != null)
            latLngStart = new com.google.maps.model.LatLng(start.latitude(), start.longitude());
        if (vehicleEndPositions.latitude() != null && vehicleEndPositions.longitude() != null)
            vehicleEndPos = new com.google.maps.model.LatLng(vehicleEndPositions.latitude(), vehicleEndPositions.longitude());

        singleVehiclePolyLine(latLngStart, vehicleEndPos, vehicleTitle, animate);
    }

    private void singleVehiclePolyLine(com.google.maps.model.LatLng start, com.google.maps.model.LatLng vehicleEndPositions, String vehicleTitle, Boolean animate) {
        try {
            // Identical endpoints need no route. latLngNotMatch waits 7000 ms and then advances
            // the queue instead.
            if (start.lat == vehicleEndPositions.lat && start.lng == vehicleEndPositions.lng) {
                latLngNotMatch(vehicleTitle);
            } else {
                // Once onDestroy has shut the pool down, execute throws and the outer catch drops
                // the request.
                executorService.execute(() -> {
                    getPathFromDirectionAPI(start, vehicleEndPositions, vehicleTitle);
                    try {
                        if (getActivity() == null) {
                            return;
                        }
                        getActivity().runOnUiThread(() -> {
                            // With animate false, only the route is stored. The running walk picks
                            // it up at its leg end.
                            if (animate) {
                                moveVehicle(vehicleTitle, animate);
                            }
                        });
                    } catch (Exception ignored) {

                    }
                });
            }
        } catch (Exception e) {
        }
    }

    /**
     * Creating the handler and then running the task synchronously sends the first request at
     * once. Later calls do nothing while the handler exists.
     */
    private void initiateForNetworkCall() {
        if (mainHandler == null) {
            mainHandler = new Handler();
            startRealTimeTelematicsApiTask();
        }
    }

    private void startRealTimeTelematicsApiTask() {
        // Runs once directly, and the task reposts itself from then on.
        mHandlerTask.run();
    }

    /**
     * Removes pending runs but keeps the handler. initiateForNetworkCall then will not restart the
     * loop unless the caller also nulls mainHandler, as onResume does.
     */
    public void stopRealTimeTelematicsApiTask() {
        try {
            if (mainHandler != null) {
                mainHandler.removeCallbacks(mHandlerTask);
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * The parameter is a vehicle number. After 7000 ms the head is dropped, and the next leg is
     * fetched only if at least two queued positions remain. Otherwise RESTART_THREAD is left as
     * it was.
     */
    public void latLngNotMatch(String start) {
        // This handler belongs to the calling thread's looper, and callers run on the main thread.
        new Handler().postDelayed(() -> {
            HashMap<String, Object> singleVehicleDetailMapOBJ = vehicleDetailsMap.get(start);
            stringArrayGraphQlListMap.get(start).remove(0);
            if ((int) singleVehicleDetailMapOBJ.get(DESTINATION_INDEX_KEY) <=
                    stringArrayGraphQlListMap.get(start).size() - 1) {
                singleVehicleDetailMapOBJ.put(INDEX_KEY, -1);
                singleVehicleDetailMapOBJ.put(NEXT_KEY, 1);
                singleVehicleDetailMapOBJ.put(POLYLINE_LIST_KEY, null);
                singleVehicleDetailMapOBJ.put(RESTART_THREAD, false);
                vehicleDetailsMap.put(start, singleVehicleDetailMapOBJ);
                proceedToGetPolilineListForParticularVehicle(
                        stringArrayGraphQlListMap.get(start).get(0),
                        stringArrayGraphQlListMap.get(start).get(1), start, true);
            }
        }, 7000);
    }

    /**
     * Fresh animation state, identical to the String overload, keyed by the entry's vehicle
     * number. The START and END placeholders of 0 are replaced by the first step before any
     * animation frame reads them.
     */
    public void setMapValue(Map.Entry<String, ArrayList<GetAllDevicesQuery.Device>> response2) {
        HashMap<String, Object> map = new HashMap<>();
        map.put(DESTINATION_INDEX_KEY, 1);
        map.put(INDEX_KEY, -1);
        map.put(NEXT_KEY, 1);
        map.put(START_POSITION_KEY, 0);
        map.put(END_POSITION_KEY, 0);
        map.put(POLYLINE_LIST_KEY, null);
        map.put(RESTART_THREAD, false);
        vehicleDetailsMap.put(response2.getKey(), map);
    }

    /**
     * Fresh state: DESTINATION_INDEX 1 names the second queue entry as the leg target, and INDEX
     * -1 makes the first step draw points 0 to 1. RESTART_THREAD false means the vehicle is not
     * parked.
     */
    public void setMapValue(String response2) {
        HashMap<String, Object> map = new HashMap<>();
        map.put(DESTINATION_INDEX_KEY, 1);
        map.put(INDEX_KEY, -1);
        map.put(NEXT_KEY, 1);
        map.put(START_POSITION_KEY, 0);
        map.put(END_POSITION_KEY, 0);
        map.put(POLYLINE_LIST_KEY, null);
        map.put(RESTART_THREAD, false);
        vehicleDetailsMap.put(response2, map);
    }

    @Override
    public void onRealTimeDetailsFailure(String response, boolean logout) {
        try {
            if (logout) {
                from = "On Real Time Details";
                Utils.logoutAndNavigateToLoginScreen((Activity) context);
            } else {
                LogUtils.infoLog("res errorMsg:-", response);
            }
        } catch (Exception ignored) {

        }

    }

    @Override
    public void onRealTimeGraphQlDetailsFailure(String response, boolean logout) {
        try {
            if (getActivity() == null) {
                return;
            }
            getActivity().runOnUiThread(() -> {
                if (logout) {
                    from = "On Real Time Details";
                    Utils.logoutAndNavigateToLoginScreen((Activity) context);
                } else {
                    LogUtils.infoLog("res errorMsg:-", response);
                }
            });
        } catch (Exception ignored) {

        }

    }

    /**
     * Reclusters first, so the info panel is refreshed against current items.
     */
    public void updateClusterManager() {
        if (mClusterManager != null) {
            mClusterManager.cluster();
        }
        updateInfoWindow();
    }

    /**
     * Refreshes the open panel from the last answer's entry for the selected vehicle. At zoom 12
     * or less, it reclusters once more. mMap must already exist.
     */
    public void updateInfoWindow() {
        if (markerClickBoolean) {
            for (int i = 0; i < updateInfoGraphQlItem.size(); i++) {
                if (updateInfoGraphQlItem.get(i).vehicleNumber().equalsIgnoreCase(clickMarkerTitle)) {
                    mClusterManager.cluster();
                    setInfoData(updateInfoGraphQlItem.get(i));
                }
            }
        }
        if (mMap.getCameraPosition().zoom <= 12) {
            if (mClusterManager != null) {
                mClusterManager.cluster();
            }
        }
    }

    /**
     * Zooms to fit every member of the tapped cluster with 100 px padding. Returning true stops
     * the cluster manager's default handling.
     */
    @Override
    public boolean onClusterClick(Cluster<ClusteredItems> cluster) {
        updateClusterManager();
        LatLngBounds.Builder builder = LatLngBounds.builder();
        for (ClusterItem item : cluster.getItems()) {
            builder.include(item.getPosition());
        }
        final LatLngBounds bounds = builder.build();
        try {
            // newLatLngBounds throws if the map has not been laid out yet. The catch drops the
            // zoom in that case.
            mMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100));
        } catch (Exception e) {
        }
        return true;
    }


    @Override
    public void onClusterInfoWindowClick(Cluster<ClusteredItems> cluster) {
    }

    /**
     * Opens the panel for the tapped vehicle, zooms to animatedMarker, and selects that vehicle
     * for animation. Returning true suppresses the default marker behaviour.
     */
    @Override
    public boolean onClusterItemClick(ClusteredItems clusteredItems) {
        updateClusterManager();
        showInfoWindow(mRendererGraphQL.getMarker(clusteredItems), "");
        animatedCamera(clusteredItems.getPosition(), animatedMarker);

        // remember the selected vehicle so its movement is animated
        if (!movingVehicleNumber.equalsIgnoreCase(clusteredItems.getTitle()) && !onClusterItemClickIsFirst) {
            movingVehicleNumber = clusteredItems.getTitle();
            isVehicleFocused = true;
        } else if (onClusterItemClickIsFirst) {
            isVehicleFocused = true;
            movingVehicleNumber = clusteredItems.getTitle();
            onClusterItemClickIsFirst = false;
        }

        return true;
    }

    @Override
    public void onClusterItemInfoWindowClick(ClusteredItems clusteredItems) {

    }

    public void showInfoWindow(Marker clusteredItems, String vehicleNumber) {
        // No marker and no number means there is nothing to show, so the panel is hidden and the
        // selection flag cleared.
        if (clusteredItems == null && vehicleNumber.equalsIgnoreCase("")) {
            markerClickBoolean = false;
            topLL.setVisibility(View.GONE);
            mainBottomLL.setVisibility(View.GONE);
        } else {

            // The marker's title wins, and the passed number is used only when no titled marker
            // was found.
            if (clusteredItems != null && clusteredItems.getTitle() != null) {
                clickMarkerTitle = clusteredItems.getTitle();
            } else {
                clickMarkerTitle = vehicleNumber;
            }
            markerClickBoolean = true;
            topLL.setVisibility(View.VISIBLE);
            mainBottomLL.setVisibility(View.VISIBLE);

            if (markerClickBoolean) {
                // Matches case-insensitively against the last answer. A vehicle missing from it
                // leaves the panel's old text.
                for (int i = 0; i < updateInfoGraphQlItem.size(); i++) {
                    if (updateInfoGraphQlItem.get(i).vehicleNumber().equalsIgnoreCase(clickMarkerTitle)) {
                        setInfoData(updateInfoGraphQlItem.get(i));
                    }
                }
            }

        }

    }

    /**
     * Hides both panels and clears focus. markerClickBoolean stays set, so later answers still
     * refresh the hidden panel.
     */
    @OnClick(R.id.mapFrameLL)
    public void clickFramll() {
        mainBottomLL.setVisibility(View.GONE);
        topLL.setVisibility(View.GONE);
        isVehicleFocused = false;
    }

    private void setInfoData(GetAllDevicesQuery.Device object) {

        try {

            vehicleNotxt.setText("" + object.vehicleNumber());

            // Update the address only after the vehicle moved at least 500 m
            if (object.latitude() != null && object.longitude() != null) {
                // Example: from the initial reference (-1, -1), any real position is far away, so
                // the first call sets the address. After that, only a move of 500 m or more
                // refreshes it.
                if (MapUtils.findDistanceBetweenTwoLatLng(previousLat, previousLon, object.latitude(), object.longitude()) >= 500 ||
                        MapUtils.findDistanceBetweenTwoLatLng(previousLat, previousLon, object.latitude(), object.longitude()) <= -500) {
                    previousLat = object.latitude();
                    previousLon = object.longitude();
                    locationTv.setText(object.address());
                }
            }

            // Colour and text follow the computed status: green with speed for running, the
            // indicator colour for overspeed, halt and no data, red for idle, and the label colour
            // otherwise.
            if (Utils.calculateVehicleStatus(object).equalsIgnoreCase("running")) {
                mVehicleStatusAndTimeText.setTextColor(context.getResources().getColor(R.color.green_color));
                mVehicleStatusAndTimeText.setText(object.speed().intValue() + " kmph");

            } else if (Utils.calculateVehicleStatus(object).equalsIgnoreCase("overspeed") || Utils.calculateVehicleStatus(object).equalsIgnoreCase("halt") ||
                    Utils.calculateVehicleStatus(object).equalsIgnoreCase("no data")) {
                mVehicleStatusAndTimeText.setTextColor(context.getResources().getColor(R.color.tab_indicator_color));

                if (Utils.calculateVehicleStatus(object).equalsIgnoreCase("overspeed")) {
                    mVehicleStatusAndTimeText.setText(Utils.capitalizeFirstLetter(Utils.calculateVehicleStatus(object)) + ", " + object.speed().intValue() + " kmph");
                } else if (Utils.calculateVehicleStatus(object).equalsIgnoreCase("halt") && object.timestamp() != null && !object.timestamp().equalsIgnoreCase("")) {
                    // The timestamp is parsed as a Unix time. A non-numeric value throws, and the
                    // catch leaves the rest of the panel unfilled.
                    mVehicleStatusAndTimeText.setText(Utils.capitalizeFirstLetter(Utils.calculateVehicleStatus(object)) + ", " + DateUtils.compareUnixTimeStampToTodayDate(Long.parseLong(object.timestamp())));
                } else {
                    mVehicleStatusAndTimeText.setText(Utils.capitalizeFirstLetter(Utils.calculateVehicleStatus(object)));
                }

            } else if (Utils.calculateVehicleStatus(object).equalsIgnoreCase("idle")) {
                mVehicleStatusAndTimeText.setTextColor(context.getResources().getColor(R.color.red_idle));
                if (object.timestamp() != null) {
                    mVehicleStatusAndTimeText.setText(Utils.capitalizeFirstLetter(Utils.calculateVehicleStatus(object)) + ", " + DateUtils.compareUnixTimeStampToTodayDate(Long.parseLong(object.timestamp())));
                } else {
                    mVehicleStatusAndTimeText.setText(Utils.capitalizeFirstLetter(Utils.calculateVehicleStatus(object)));
                }

            } else {
                mVehicleStatusAndTimeText.setTextColor(context.getResources().getColor(R.color.txt_label_color));
                mVehicleStatusAndTimeText.setText(Utils.capitalizeFirstLetter(Utils.calculateVehicleStatus(object)));
            }


            phone_call_lay.setOnClickListener(v -> {
                performCallTollFreeHelpDeskAction(object.uniqueId());
            });

            menu_iv.setOnClickListener(v -> {
                performMenuDeskAction(object);
            });

            clickInfoWindowRL.setOnClickListener( v -> {
                performMenuDeskAction(object);
            });

        } catch (Exception ignored) {

        }


    }

    /**
     * Shows a progress dialog, then requests the driver's details for the device. The dialog is
     * stopped in onDriverDetailSuccess or onDriverDetailFailure. Without network, nothing happens.
     */
    public void performCallTollFreeHelpDeskAction(String uniqueId) {
        try {
            if (Utils.isNetworkAvailable(context)) {
                mProgressDialog.show(context.getResources().getString(R.string.fetching_driver_number), false);
                driverDetailGraphqlCallHandler.getDriverDetail(uniqueId);
            }
        } catch (Exception ignored) {

        }
    }

    public void performMenuDeskAction(GetAllDevicesQuery.Device item) {
        try {
            // The details screen shares the vehicle handed over on the application, as the list does.
            IOCLXtraPowerApplication.realTimeGraphTrackingQLWrapper = item;
            // The extras carry the tab name, device id and vehicle number that the details screen
            // opens with.
            Intent intent = new Intent(getActivity(), VehicleDetailsGraphQLActivity.class);
            intent.putExtra("tabname", "list");
            intent.putExtra("uniqueId", item.uniqueId());
            intent.putExtra("vehiclenumber", item.vehicleNumber());
            startActivity(intent);
        } catch (Exception ignored) {

        }

    }

    @Override
    public void onSingleDeviceDetailSuccess(GetDetailsofVechicleQuery.GetDetailsofTrips response, String uniqueId) {

    }

    @Override
    public void onSingleDeviceDetailFailure(String response, boolean logout) {

    }


    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        try {
            if (mMap != null) {
                currentZoomLevel = mMap.getCameraPosition().zoom;
                if (mMap.getCameraPosition().zoom < animatedMarker) {
                    mRendererGraphQL.setMarkersToCluster(true);
                }
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * initially show all markers
     */
    private void showAllMarkersOnMap(List<GetAllDevicesQuery.Device> list) {
        // Builds the cluster manager and renderer, hands the map's idle, marker-click and
        // info-window listeners to it, adds every marker, and then polls again at once.
        try {

            // Returns to the overview before the markers appear, so every vehicle starts in view.
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(currentlocationlatlng, minZoom));

            if (getActivity() == null) {
                return;
            }
            mClusterManager = new ClusterManager<>(getActivity(), mMap);
            mRendererGraphQL = new MyRendererGraphQL(getActivity(), mMap, mClusterManager);
            mClusterManager.setRenderer(mRendererGraphQL);
            // The cluster manager reclusters whenever the camera settles.
            mMap.setOnCameraIdleListener(mClusterManager);
            mMap.setOnMarkerClickListener(mClusterManager);
            mMap.setOnInfoWindowClickListener(mClusterManager);
            // Cluster animation is off, so repeated remove-and-add updates do not animate.
            mClusterManager.setAnimation(false);
            mClusterManager.setOnClusterClickListener(this);
            mClusterManager.setOnClusterInfoWindowClickListener(this);
            mClusterManager.setOnClusterItemClickListener(this);
            mClusterManager.setOnClusterItemInfoWindowClickListener(this);
            // Cleared before the items are added, so any later answer takes the update branch,
            // even if adding fails.
            displayMarkers = false;
            setAllStatusTypeMarkers(list);
            // Polls again right after the build, so the first updates follow without waiting for
            // the loop.
            hitRealTimeDetailsApi();
        } catch (Exception ignored) {

        }

    }

    public void setAllStatusTypeMarkers(List<GetAllDevicesQuery.Device> list) {
        // Adds one cluster item per device, with an icon chosen by computed status and a random
        // heading. Devices without coordinates are skipped.
        try {
            for (int i = 0; i < list.size(); i++) {
                ClusteredItems offsetItem = null;

                if (list.get(i).latitude() != null && list.get(i).longitude() != null) {
                    if (Utils.calculateVehicleStatus(list.get(i)).equalsIgnoreCase("overspeed") || Utils.calculateVehicleStatus(list.get(i)).equalsIgnoreCase("halt") ||
                            Utils.calculateVehicleStatus(list.get(i)).equalsIgnoreCase("no data")) {
                        offsetItem = new ClusteredItems(list.get(i).latitude(),
                                list.get(i).longitude(), list.get(i).vehicleNumber(), R.drawable.overspeed_icon, Utils.calculateVehicleStatus(list.get(i)), getRandomNumberForHeadingAngle());

                    } else if (Utils.calculateVehicleStatus(list.get(i)).equalsIgnoreCase("running")) {
                        offsetItem = new ClusteredItems(list.get(i).latitude(),
                                list.get(i).longitude(), list.get(i).vehicleNumber(), R.drawable.running_icon, Utils.calculateVehicleStatus(list.get(i)), getRandomNumberForHeadingAngle());
                    } else if (Utils.calculateVehicleStatus(list.get(i)).equalsIgnoreCase("idle")) {
                        offsetItem = new ClusteredItems(list.get(i).latitude(),
                                list.get(i).longitude(), list.get(i).vehicleNumber(), R.drawable.idle_icon, Utils.calculateVehicleStatus(list.get(i)), getRandomNumberForHeadingAngle());
                    } else {
                        offsetItem = new ClusteredItems(list.get(i).latitude(),
                                list.get(i).longitude(), list.get(i).vehicleNumber(), R.drawable.offline_icon, Utils.calculateVehicleStatus(list.get(i)), getRandomNumberForHeadingAngle());
                    }

                }

                if (offsetItem != null) {
                    mClusterManager.addItem(offsetItem);
                }
            }
            mClusterManager.cluster();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    private int getRandomNumberForHeadingAngle() {
        // Returns 0 to 99 inclusive, used as the initial heading of each marker.
        return new SecureRandom().nextInt(100);
    }


    private void updateAllMarkersOnMap(List<GetAllDevicesQuery.Device> list) {
        // Reads the cluster manager's private mAlgorithm field by reflection to get the current
        // items. Matching items are found by vehicle number, case-insensitively. Idle, offline and
        // no gps items are replaced at the new position with heading 0, and other statuses are
        // left alone.
        try {
            Class myClass = mClusterManager.getClass();
            Field privateStringField = myClass.getDeclaredField("mAlgorithm");
            privateStringField.setAccessible(true);
            Object fieldValue = privateStringField.get(mClusterManager);
            // Copied so that removing and adding items inside the loops does not change the
            // collection being iterated.
            List<ClusteredItems> clusteredItemsList = new ArrayList<>(((Algorithm<ClusteredItems>) fieldValue).getItems());

            for (int i = 0; i < list.size(); i++) {

                for (int j = 0; j < clusteredItemsList.size(); j++) {
                    ClusteredItems offsetItem;

                    if (list.get(i).vehicleNumber().equalsIgnoreCase(clusteredItemsList.get(j).getTitle())) {

                        if (Utils.calculateVehicleStatus(list.get(i)).equalsIgnoreCase("idle")) {
                            mClusterManager.removeItem(clusteredItemsList.get(j));
                            offsetItem = null;
                            if (list.get(i).latitude() != null && list.get(i).longitude() != null) {
                                offsetItem = new ClusteredItems(list.get(i).latitude(),
                                        list.get(i).longitude(), list.get(i).vehicleNumber(), R.drawable.idle_icon, Utils.calculateVehicleStatus(list.get(i)), 0);
                            }

                            if (offsetItem != null) {
                                mClusterManager.addItem(offsetItem);
                            }

                        } else if (Utils.calculateVehicleStatus(list.get(i)).equalsIgnoreCase("offline") ||
                                Utils.calculateVehicleStatus(list.get(i)).equalsIgnoreCase("no gps")
                                || Utils.calculateVehicleStatus(list.get(i)).equalsIgnoreCase("offline")) {
                            mClusterManager.removeItem(clusteredItemsList.get(j));
                            offsetItem = null;
                            if (list.get(i).latitude() != null && list.get(i).longitude() != null) {
                                offsetItem = new ClusteredItems(list.get(i).latitude(),
                                        list.get(i).longitude(), list.get(i).vehicleNumber(), R.drawable.offline_icon, Utils.calculateVehicleStatus(list.get(i)), 0);
                            }
                            mClusterManager.addItem(offsetItem);
                        }

                    }
                }
            }
            // Refreshes the panel after the icons, so it shows this answer's data.
            updateInfoWindow();
        } catch (IllegalAccessException | NoSuchFieldException ignored) {

        }
    }

    /**
     * Like updateAllMarkersOnMap, but it also covers dead, overspeed, halt, no data and running.
     * Those last four keep the item's current position and only change icon and status, with
     * heading reset to 0.
     */
    private void updateAllMarkersOnMapNew(List<GetAllDevicesQuery.Device> list) {
        try {
            Class myClass = mClusterManager.getClass();
            Field privateStringField = myClass.getDeclaredField("mAlgorithm");
            privateStringField.setAccessible(true);
            Object fieldValue = privateStringField.get(mClusterManager);
            List<ClusteredItems> clusteredItemsList = new ArrayList<>(((Algorithm<ClusteredItems>) fieldValue).getItems());

            for (int i = 0; i < list.size(); i++) {

                for (int j = 0; j < clusteredItemsList.size(); j++) {
                    ClusteredItems offsetItem;

                    if (list.get(i).vehicleNumber().equalsIgnoreCase(clusteredItemsList.get(j).getTitle())) {

                        if (Utils.calculateVehicleStatus(list.get(i)).equalsIgnoreCase("idle")) {
                            mClusterManager.removeItem(clusteredItemsList.get(j));
                            offsetItem = null;
                            if (list.get(i).latitude() != null && list.get(i).longitude() != null) {
                                offsetItem = new ClusteredItems(list.get(i).latitude(),
                                        list.get(i).longitude(), list.get(i).vehicleNumber(), R.drawable.idle_icon, Utils.calculateVehicleStatus(list.get(i)), 0);
                            }
                            mClusterManager.addItem(offsetItem);
                        } else if (Utils.calculateVehicleStatus(list.get(i)).equalsIgnoreCase("offline")
                                || Utils.calculateVehicleStatus(list.get(i)).equalsIgnoreCase("dead") ||
                                Utils.calculateVehicleStatus(list.get(i)).equalsIgnoreCase("no gps")) {
                            mClusterManager.removeItem(clusteredItemsList.get(j));
                            offsetItem = null;
                            if (list.get(i).latitude() != null && list.get(i).longitude() != null) {
                                offsetItem = new ClusteredItems(list.get(i).latitude(),
                                        list.get(i).longitude(), list.get(i).vehicleNumber(), R.drawable.offline_icon, Utils.calculateVehicleStatus(list.get(i)), 0);
                            }
                            if (offsetItem != null) {
                                mClusterManager.addItem(offsetItem);
                            }
                        } else if (Utils.calculateVehicleStatus(list.get(i)).equalsIgnoreCase("overspeed") || Utils.calculateVehicleStatus(list.get(i)).equalsIgnoreCase("halt") ||
                                Utils.calculateVehicleStatus(list.get(i)).equalsIgnoreCase("no data")) {
                            // The drawn position is kept instead of the reported one, so an
                            // animated vehicle does not jump.
                            LatLng latLng = new LatLng(clusteredItemsList.get(j).getmPosition().latitude,
                                    clusteredItemsList.get(j).getmPosition().longitude);
                            mClusterManager.removeItem(clusteredItemsList.get(j));
                            offsetItem = new ClusteredItems(latLng.latitude,
                                    latLng.longitude, list.get(i).vehicleNumber(), R.drawable.overspeed_icon, Utils.calculateVehicleStatus(list
                                    .get(i)), 0);
                            mClusterManager.addItem(offsetItem);
                        } else if (Utils.calculateVehicleStatus(list.get(i)).equalsIgnoreCase("running")) {
                            LatLng latLng = new LatLng(clusteredItemsList.get(j).getmPosition().latitude,
                                    clusteredItemsList.get(j).getmPosition().longitude);
                            mClusterManager.removeItem(clusteredItemsList.get(j));
                            offsetItem = new ClusteredItems(latLng.latitude,
                                    latLng.longitude, list.get(i).vehicleNumber(), R.drawable.running_icon, Utils.calculateVehicleStatus(list
                                    .get(i)), 0);
                            mClusterManager.addItem(offsetItem);
                        }

                    }
                }
            }
            updateInfoWindow();
        } catch (IllegalAccessException | NoSuchFieldException ignored) {

        }
    }

    private void updateRunningAndOverspeedMarkersAtStartTimeOnMap(List<GetAllDevicesQuery.Device> list) {
        // Refreshes icon and status of overspeed, halt, no data and running items, keeping both
        // their current position and heading. Used while the selected vehicle's route is fetched.
        try {
            Class myClass = mClusterManager.getClass();
            Field privateStringField = myClass.getDeclaredField("mAlgorithm");
            privateStringField.setAccessible(true);
            Object fieldValue = privateStringField.get(mClusterManager);
            List<ClusteredItems> clusteredItemsList = new ArrayList<>(((Algorithm<ClusteredItems>) fieldValue).getItems());

            for (int i = 0; i < list.size(); i++) {

                for (int j = 0; j < clusteredItemsList.size(); j++) {
                    ClusteredItems offsetItem;

                    if (list.get(i).vehicleNumber().equalsIgnoreCase(clusteredItemsList.get(j).getTitle())) {

                        if (Utils.calculateVehicleStatus(list.get(i)).equalsIgnoreCase("overspeed") || Utils.calculateVehicleStatus(list.get(i)).equalsIgnoreCase("halt") ||
                                Utils.calculateVehicleStatus(list.get(i)).equalsIgnoreCase("no data")) {
                            LatLng latLng = new LatLng(clusteredItemsList.get(j).getmPosition().latitude,
                                    clusteredItemsList.get(j).getmPosition().longitude);
                            int rotatedAngle = clusteredItemsList.get(j).getmHeadingAngle();
                            mClusterManager.removeItem(clusteredItemsList.get(j));
                            offsetItem = new ClusteredItems(latLng.latitude,
                                    latLng.longitude, list.get(i).vehicleNumber(), R.drawable.overspeed_icon,
                                    Utils.calculateVehicleStatus(list.get(i)), rotatedAngle);
                            mClusterManager.addItem(offsetItem);
                        } else if (Utils.calculateVehicleStatus(list.get(i)).equalsIgnoreCase("running")) {
                            LatLng latLng = new LatLng(clusteredItemsList.get(j).getmPosition().latitude,
                                    clusteredItemsList.get(j).getmPosition().longitude);
                            int rotatedAngle = clusteredItemsList.get(j).getmHeadingAngle();
                            mClusterManager.removeItem(clusteredItemsList.get(j));
                            offsetItem = new ClusteredItems(latLng.latitude,
                                    latLng.longitude, list.get(i).vehicleNumber(), R.drawable.running_icon,
                                    Utils.calculateVehicleStatus(list.get(i)), rotatedAngle);
                            mClusterManager.addItem(offsetItem);
                        }

                    }
                }

            }

        } catch (IllegalAccessException | NoSuchFieldException ignored) {

        }
    }

    private void updateRunningAndOverspeedMarkersOnMap(LatLng started, String vehicleName, float rotation) {
        // Called on every animation frame. It replaces the vehicle's item with one at the marker's
        // position and rotation. The status comes from the item itself, not from an answer.
        try {
            Class myClass = mClusterManager.getClass();
            Field privateStringField = myClass.getDeclaredField("mAlgorithm");
            privateStringField.setAccessible(true);
            Object fieldValue = privateStringField.get(mClusterManager);
            List<ClusteredItems> clusteredItemsList = new ArrayList<>(((Algorithm<ClusteredItems>) fieldValue).getItems());

            for (int j = 0; j < clusteredItemsList.size(); j++) {
                ClusteredItems offsetItem;
                if (vehicleName.equalsIgnoreCase(clusteredItemsList.get(j).getTitle())) {
                    if (clusteredItemsList.get(j).mVehicleStatus.equalsIgnoreCase("overspeed") || clusteredItemsList.get(j).mVehicleStatus.equalsIgnoreCase("halt") ||
                            clusteredItemsList.get(j).mVehicleStatus.equalsIgnoreCase("no data")) {
                        mClusterManager.removeItem(clusteredItemsList.get(j));
                        offsetItem = new ClusteredItems(started.latitude,
                                started.longitude, vehicleName, R.drawable.overspeed_icon,
                                clusteredItemsList.get(j).mVehicleStatus, (int) rotation);
                        mClusterManager.addItem(offsetItem);
                    } else if (clusteredItemsList.get(j).mVehicleStatus.equalsIgnoreCase("running")) {
                        mClusterManager.removeItem(clusteredItemsList.get(j));
                        offsetItem = new ClusteredItems(started.latitude,
                                started.longitude, vehicleName, R.drawable.running_icon,
                                clusteredItemsList.get(j).mVehicleStatus, (int) rotation);
                        mClusterManager.addItem(offsetItem);
                    }
                }
            }
        } catch (IllegalAccessException | NoSuchFieldException ignored) {

        }
    }

    public void setClickMarker(String response) {

        try {
            mRendererGraphQL.setMarkersToCluster(false);
            movingVehicleNumber = response;
            updateClusterManager();
            LogUtils.errorLog("setClickMarker", response);
            Class myClass = mClusterManager.getClass();
            Field privateStringField = myClass.getDeclaredField("mAlgorithm");
            privateStringField.setAccessible(true);
            Object fieldValue = privateStringField.get(mClusterManager);
            List<ClusteredItems> clusteredItemsList = new ArrayList<>(((Algorithm<ClusteredItems>) fieldValue).getItems());
            for (ClusteredItems clusteredItems : clusteredItemsList) {
                if (clusteredItems.getTitle().equalsIgnoreCase(response)) {
                    LogUtils.errorLog("setClickMarker", clusteredItems.getTitle() + "........." + response);
                    animatedCamera(clusteredItems.getPosition(), animatedMarker);
                    showInfoWindow(mRendererGraphQL.getMarker(clusteredItems), clusteredItems.getTitle());
                }
            }
        } catch (Exception ignored) {

        }
    }

    public void getAllMarkerFromCollection() {
        // Reuses one list. Only individual markers are collected, not cluster icons. An empty
        // result clears the panel flag, so the camera stops following.
        if (mMarkerArray == null) {
            mMarkerArray = new ArrayList<>();
        } else {
            mMarkerArray.clear();
        }
        Collection<Marker> markers = mClusterManager.getMarkerCollection().getMarkers();
        mMarkerArray.addAll(markers);
        if (mMarkerArray.size() == 0) {
            markerClickBoolean = false;
        }
    }

    /**
     * Tests against the current visible region. mMap must exist.
     */
    public boolean isVisibleOnMap(LatLng latLng) {
        return mMap.getProjection().getVisibleRegion().latLngBounds.contains(latLng);
    }

    @Override
    public void onFailureReverseGeoTag(String message) {

    }

    @Override
    public void onSuccessReverseGeoTag(LocationiqreversegeoMain message) {


    }

    private void backPress() {
        // Focus on the root view is needed for it to receive key events.
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        rootView.setOnKeyListener((v, keyCode, event) -> {
            // Back while zoomed in returns to the overview, clusters again and closes the panel,
            // consuming the key. Back at the overview finishes the activity. The key passes
            // through when the map is missing and after finishing.
            if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                try {
                    if (mMap != null && mMap.getCameraPosition() != null) {
                        if (mMap.getCameraPosition().zoom > minZoom) {
                            mRendererGraphQL.setMarkersToCluster(true);
                            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(Constant.DEFAULT_LAT, Constant.DEFAULT_LNG), minZoom));
                            markerClickBoolean = false;
                            topLL.setVisibility(View.GONE);
                            mainBottomLL.setVisibility(View.GONE);
                            return true;
                        } else {
                            mRendererGraphQL.setMarkersToCluster(true);
                            requireActivity().finish();
                            Runtime.getRuntime().gc();
                        }
                    }
                } catch (Exception ignored) {
                }
            }
            return false;
        });
    }

    @Override
    public void onLoginSuccess(LoginResponse loginResponse) {
        Utils.saveLoginResponse(PreferenceManager.getInstance(), loginResponse);
    }

    @Override
    public void onLoginFailure(String error) {
        // Only the wrong-credentials message logs out. Other errors are ignored.
        if (null != error && error.equalsIgnoreCase(Constant.INVALID_USER_PASSWORD_ERROR_MSG)) {
            Utils.logoutAndNavigateToLoginScreen((Activity) context);
        }
    }

    @Override
    public void onValidateTokenSuccess(InvalidateTokenModel message) {
        try {
            if ("On Real Time Details".equals(from)) {
                hitRealTimeDetailsApi();
            }
        } catch (Exception ignored) {

        }

    }

    @Override
    public void onValidateTokenFailure(String message) {
        // Any validation failure leaves for the login screen.
        Utils.logoutAndNavigateToLoginScreen((Activity) context);
    }

    @OnClick(R.id.map_layersIv)
    public void clickMapLayer() {
        // Cycles the map layer from the icon, separately from the spinner.
        MapUtils.updateOverlay(mMap, mapLayersIv);
    }

    @Override
    public void onDestroy() {
        try {
            stopRealTimeTelematicsApiTask();
            executorService.shutdownNow();
            requireActivity().finish();

            LogUtils.errorLog("Check onDestroy:", "fdfndkfndkkkkm");
        } catch (Exception ignored) {

        }
        super.onDestroy();
    }

    private Filters getAllVehiclesFilter() {
        // No filter fields are set, so every device the key allows is requested.
        return Filters.builder().build();
    }

    @Override
    public void onVehicleConfigurationSuccess(GetDriverNumberAndSpeedLimitQuery.GetConfiguredSpeedLimit response, String type) {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(() -> {
            mProgressDialog.stop();
            try {
                if (type.equalsIgnoreCase("MOBILE_NUMBER")) {
                    if (response != null) {
                        if (response.Phone() != null && !response.Phone().equalsIgnoreCase("")) {
                            Utils.callDriver(context, response.Phone());
                        } else {
                            Toast.makeText(context, context.getResources().getString(R.string.unable_to_fetch_driver_number), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(context, context.getResources().getString(R.string.unable_to_fetch_driver_number), Toast.LENGTH_SHORT).show();
                    }

                } else {
                    if (response != null) {
                        if (response.Configured_Speed_Limit() != null) {
                            maxSpeed = response.Configured_Speed_Limit();
                        } else {
                            maxSpeed = 200;
                        }
                    }
                }
            } catch (Exception ignored) {

            }
        });
    }

    @Override
    public void onVehicleConfigurationFailure(String response, boolean logout) {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(() -> {
            mProgressDialog.stop();
            Toast.makeText(context, context.getResources().getString(R.string.unable_to_fetch_driver_number), Toast.LENGTH_SHORT).show();
        });
    }

    @Override
    public void onDriverDetailSuccess(GetDriverDetailsQuery.GetDriverDetails response) {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(() -> {
            mProgressDialog.stop();
            try {
                if (response != null) {
                    if (response.contactNumber() != null && !response.contactNumber().equalsIgnoreCase("")) {
                        Utils.callDriver(context, response.contactNumber());
                    } else {
                        Toast.makeText(context, context.getResources().getString(R.string.unable_to_fetch_driver_number), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(context, context.getResources().getString(R.string.unable_to_fetch_driver_number), Toast.LENGTH_SHORT).show();
                }
            } catch (Exception ignored) {

            }
        });
    }

    @Override
    public void onDriverDetailFailure(String response, boolean logout) {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(() -> {
            mProgressDialog.stop();
            Toast.makeText(context, context.getResources().getString(R.string.unable_to_fetch_driver_number), Toast.LENGTH_SHORT).show();
        });
    }

    @Override
    public void onUnlockUSerOtpGenereateSuccess(CommonResponseModel successString) {

    }

    @Override
    public void onUnlockUserOtpGenereateFailure(String failureString) {

    }

    @Override
    public void onUnlockUSerOtpValidateSuccess(CommonResponseModel successString) {

    }

    @Override
    public void onUnlockUserFailure(String failureString) {

    }

    @Override
    public void onUnlockUSerSuccess(CommonResponseModel successString) {

    }

    @Override
    public void onUnlockUserOtpValidateFailure(String failureString) {

    }
}
