/*
 * Shows the account's vehicles on a Google map, polls their positions every 10 seconds and
 * animates moving vehicles along road routes. Once the map is ready, the first poll builds
 * clustered markers, and a second poll starts the repeating timer. After that, each poll queues
 * new positions of running and overspeeding vehicles in a per-vehicle history. Consecutive
 * positions are routed with the Directions API on a pool thread, then played back segment by
 * segment on the main thread, with per-vehicle state kept in string-keyed maps. Idle and offline
 * vehicles are simply moved to their reported spots, and tapping a vehicle opens a panel with its
 * status, address and actions.
 */
package com.ralrerel.iocl.fragments.telematics;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import android.widget.ArrayAdapter;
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
import com.google.android.gms.maps.model.JointType;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.SquareCap;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.maps.DirectionsApi;
import com.google.maps.DirectionsApiRequest;
import com.google.maps.GeoApiContext;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.algo.Algorithm;
import com.google.maps.model.DirectionsLeg;
import com.google.maps.model.DirectionsResult;
import com.google.maps.model.DirectionsRoute;
import com.google.maps.model.DirectionsStep;
import com.google.maps.model.EncodedPolyline;
import com.google.maps.model.TravelMode;
import com.ralrerel.iocl.IOCLXtraPowerApplication;
import com.ralrerel.iocl.R;
import com.ralrerel.iocl.activities.telematics.vehicledeails.VehicleDetailsActivity;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.LoginNetworkCallbackHandler;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.telematics.ReverseGeoTaggingNetworkCallbackHandler;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.telematics.TelematicsMapCallbackHandler;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.telematics.ValidateTokenCallbackHandler;
import com.ralrerel.iocl.model.CommonResponseModel;
import com.ralrerel.iocl.model.login.LoginResponse;
import com.ralrerel.iocl.model.reversegeotagging.LocationiqreversegeoMain;
import com.ralrerel.iocl.model.telematicsmodel.ClusteredItems;
import com.ralrerel.iocl.model.telematicsmodel.InvalidateTokenModel;
import com.ralrerel.iocl.model.telematicsmodel.RealTimeDetailsResponce;
import com.ralrerel.iocl.networkcallhandler.LoginNetworkCallHandler;
import com.ralrerel.iocl.networkcallhandler.telematics.ReverseGeoTaggingNetworkCallHandler;
import com.ralrerel.iocl.networkcallhandler.telematics.TelematicsMapNetworkCallHandler;
import com.ralrerel.iocl.networkcallhandler.telematics.ValidateTokenNetworkCallbackHandler;
import com.ralrerel.iocl.preference.PreferenceManager;
import com.ralrerel.iocl.utils.Constant;
import com.ralrerel.iocl.utils.DateUtils;
import com.ralrerel.iocl.utils.LatLngInterpolator;
import com.ralrerel.iocl.utils.LogUtils;
import com.ralrerel.iocl.utils.MapUtils;
import com.ralrerel.iocl.utils.MyRenderer;
import com.ralrerel.iocl.utils.Utils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Acts as the callback target for the poll, re-login, token check and reverse-geocode requests it
 * starts. It is also the listener for cluster clicks, the map-type spinner and camera moves.
 */
public class TelematicsMapFragment extends Fragment implements TelematicsMapCallbackHandler, ValidateTokenCallbackHandler,
        ClusterManager.OnClusterClickListener<ClusteredItems>, ClusterManager.OnClusterInfoWindowClickListener<ClusteredItems>,
        ClusterManager.OnClusterItemClickListener<ClusteredItems>, ClusterManager.OnClusterItemInfoWindowClickListener<ClusteredItems>,
        AdapterView.OnItemSelectedListener, GoogleMap.OnCameraChangeListener, LoginNetworkCallbackHandler, ReverseGeoTaggingNetworkCallbackHandler {
  private static final String TAG = TelematicsMapFragment.class.getSimpleName();
  @BindView(R.id.layers_spinner)
  public AppCompatSpinner mSpinner;
  @BindView(R.id.location_tv)
  public TextView locationTv;
  @BindView(R.id.map_layersIv)
  public ImageView mapLayersIv;
  @BindView(R.id.menu_iv)
  public ImageView menu_iv;
  @BindView(R.id.vehicle_no_txt)
  public TextView vehicleNotxt;
  @BindView(R.id.vehicle_status)
  public TextView mVehicleStatusAndTimeText;
  @BindView(R.id.main_bottom_ll)
  public RelativeLayout mainBottomLL;
  @BindView(R.id.info_relativeLL)
  public RelativeLayout clickInfoWindowRL;
  @BindView(R.id.phone_call)
  public ImageView phone_call_lay;
  @BindView(R.id.top_ll)
  public RelativeLayout topLL;
  @BindView(R.id.mapFrameLL)
  public FrameLayout mapFrameLL;
  @BindView(R.id.non_telematics_ll)
  public LinearLayout nonTelematicsLL;
  @BindView(R.id.non_telematicsTollfree)
  public TextView nonTelematicsTollfree;
  public GoogleMap mMap;
  /**
   * Set in onCreateView to the fragment whose view was created most recently; getInstance returns
   * null before any view exists.
   */
  public static TelematicsMapFragment instance;
  /**
   * Written on every camera change; it is static, so it holds the zoom of whichever instance moved
   * last.
   */
  public static float currentZoomLevel;
  /**
   * True until the first poll has built the cluster markers. setMarkerOfVehicle clears it, and
   * every later poll then takes the update path in onRealTimeDetailsSuccess.
   */
  boolean displayMarkers = true;
  /**
   * Playback state per vehicle number, stored under the *_KEY constants below: route points,
   * current step index, segment ends and the restart flag. setMapValue creates it once a vehicle's
   * history first reaches two records.
   */
  HashMap<String, HashMap<String, Object>> vehicleDetailsMap = new HashMap<>();
  /**
   * Fixed at 1 by setMapValue and compared against history sizes, so a test like 1 <= size - 1
   * means at least two records are queued.
   */
  public static final String DESTINATION_INDEX_KEY = "destinationIndex";
  public static final String INDEX_KEY = "index";
  public static final String NEXT_KEY = "next";
  public static final String START_POSITION_KEY = "startPosition";
  public static final String END_POSITION_KEY = "endPosition";
  public static final String POLYLINE_LIST_KEY = "polylinelist";
  /**
   * When true, playback for that vehicle has run out of queued positions, and the next poll with a
   * new position must start a fresh route.
   */
  public static final String RESTART_THREAD = "restart_thread";
  String clickMarkerTitle;
  /**
   * Runs the blocking Directions API calls off the main thread; up to ten vehicles can be routed
   * at the same time.
   */
  ExecutorService executorService =
          Executors.newFixedThreadPool(10);

  /**
   * Copy of the latest poll, used to fill the info panel for the selected vehicle.
   */
  List<RealTimeDetailsResponce> updateInfoItem;
  /**
   * Whether a vehicle is selected. Together with clickMarkerTitle, it drives panel refresh and
   * camera following in moveVehicle.
   */
  boolean markerClickBoolean;
  private MyRenderer mRenderer;
  /**
   * Snapshot of the cluster manager's markers, refreshed by getAllMarkerFromCollection before each
   * playback step; animation frames search it by title.
   */
  private ArrayList<Marker> mMarkerArray;
  private ClusterManager<ClusteredItems> mClusterManager;
  boolean userCurrentLocationMoveCamera;
  float maxZoom = 18.5f;
  float minZoom = 4.4f;
  /**
   * Zoom level used when focusing on a single tapped or chosen vehicle.
   */
  float animatedMarker =17f;
  /**
   * Set to the default coordinates in showUserCurrentLocation; setMarkerOfVehicle recentres the
   * camera on it.
   */
  private LatLng currentlocationlatlng;
  private LoginNetworkCallHandler loginNetworkCallHandler;

  private SupportMapFragment mapFragment;
  private Context context;
  private PreferenceManager preferenceManager;
  private ValidateTokenNetworkCallbackHandler validateTokenNetworkCallbackHandler;
  View rootView;
  /**
   * Created on the first update poll; a non-null value means the 10-second poll loop is already
   * scheduled.
   */
  private Handler mainHandler;
  /**
   * One flag for all vehicles: while any marker's rotation animation runs, frames of other
   * vehicles skip starting their own rotation.
   */
  private boolean isMarkerRotating;

  private TelematicsMapNetworkCallHandler vehicleTrackingNetworkCallHandler;
  private ReverseGeoTaggingNetworkCallHandler reverseGeoTaggingNetworkCallHandler;
  /**
   * Per vehicle, the queue of position records awaiting playback. Record 0 is where the route
   * being played starts and record 1 is where it ends; polls append to the back, and finished
   * routes remove from the front.
   */
  private Map<String, ArrayList<RealTimeDetailsResponce>> stringArrayListMap = new HashMap<>();

  public static TelematicsMapFragment getInstance() {
    return instance;
  }

  @Override
  public void onResume() {
    super.onResume();
    IOCLXtraPowerApplication.getInstance().trackScreen("Vehicle Tracking Map");
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    rootView = inflater.inflate(R.layout.activity_vehicle_move, container, false);
    ButterKnife.bind(this, rootView);
    context = getActivity();
    // Published so getInstance can reach this fragment from outside.
    instance = this;
    preferenceManager = PreferenceManager.getInstance();
    loginNetworkCallHandler = new LoginNetworkCallHandler(this, getActivity());
    vehicleTrackingNetworkCallHandler = new TelematicsMapNetworkCallHandler(this);
    validateTokenNetworkCallbackHandler = new ValidateTokenNetworkCallbackHandler(this);
    reverseGeoTaggingNetworkCallHandler = new ReverseGeoTaggingNetworkCallHandler(this);
    // Map setup is asynchronous; the first poll starts only once the map is ready.
    loadMap();
    // Back-key handling needs rootView, so it is set up after the inflate.
    backPress();
    return rootView;
  }

  public void loadMap() {
    // Looks up the child map fragment on a worker thread. It then returns to the UI thread,
    // because getMapAsync and the map calls in its callback must run there.
    new Thread(() -> {

      mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
      getActivity().runOnUiThread(() -> {
        // The order matters: the camera and map type are set before hitRealTimeDetailsApi, whose
        // response uses mMap and currentlocationlatlng.
        mapFragment.getMapAsync(googleMap -> {
          mMap = googleMap;
          showUserCurrentLocation();
          setMapTypeInSpinner();
          hitRealTimeDetailsApi();
        });
      });

    }).start();
  }

  private void setMapTypeInSpinner() {

    // Entries come from R.array.map_type_array; onItemSelected compares the chosen text against
    // the normal, satellite and terrain strings.
    ArrayAdapter<CharSequence> spinnerArrayAdapter = ArrayAdapter.createFromResource(getActivity(), R.array.map_type_array, android.R.layout.simple_spinner_item);
    spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    mSpinner.setAdapter(spinnerArrayAdapter);
    mSpinner.setOnItemSelectedListener(this);
  }

  public void showUserCurrentLocation() {
    // Does nothing until getMapAsync has supplied the map.
    if (mMap == null) {
      return;
    }
    try {
      // Starts from the fixed coordinates held in Constant, not from a device location.
      double latitude = Constant.DEFAULT_LAT;
      double longitude = Constant.DEFAULT_LNG;

      updateOverlay(context.getResources().getString(R.string.normal));
      mMap.setTrafficEnabled(true);
      mMap.setIndoorEnabled(false);
      mMap.setBuildingsEnabled(false);
      // Keeps currentZoomLevel in step with the camera.
      mMap.setOnCameraChangeListener(this);
      mMap.getUiSettings().setZoomControlsEnabled(false);
      mMap.getUiSettings().setRotateGesturesEnabled(true);
      // Users cannot zoom out past minZoom, and backPress treats any zoom above it as zoomed in.
      mMap.setMinZoomPreference(minZoom);
      mMap.getUiSettings().setScrollGesturesEnabled(true);
      mMap.getUiSettings().setTiltGesturesEnabled(false);
      currentlocationlatlng = new LatLng(latitude, longitude);
      LogUtils.infoLog(TAG, "userCurrentLocationMoveCamera " + userCurrentLocationMoveCamera);
      mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(currentlocationlatlng, minZoom));
    } catch (Exception e) {

    }

  }

  public void animatedCamera(LatLng latLng, float zoomlevel) {
    // Bearing and tilt are reset to 0, so a focused vehicle is shown north-up and flat.
    CameraPosition cameraPosition = new CameraPosition.Builder().target(latLng).zoom(zoomlevel).bearing(0f).tilt(0f).build();
    mMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
  }

  @Override
  public void onCameraChange(CameraPosition cameraPosition) {
    try {
      if (mMap != null) {
        currentZoomLevel = mMap.getCameraPosition().zoom;
      }

    } catch (Exception e) {

    }

  }

  @Override
  public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
    // Reads the spinner's selected text rather than position i; updateOverlay matches that text.
    String selectedItem = (String) mSpinner.getSelectedItem();
    updateOverlay(selectedItem);
  }

  @Override
  public void onNothingSelected(AdapterView<?> adapterView) {

  }

  private void updateOverlay(String selectedItem) {
    if (mMap == null) {
      return;
    }

    // Matching is case-insensitive against localized strings; text that matches none of the three
    // leaves the map type unchanged.
    if (selectedItem.equalsIgnoreCase(context.getResources().getString(R.string.normal))) {
      mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
    } else if (selectedItem.equalsIgnoreCase(context.getResources().getString(R.string.satellite))) {
      mMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
    } else if (selectedItem.equalsIgnoreCase(context.getResources().getString(R.string.terrain))) {
      mMap.setMapType(GoogleMap.MAP_TYPE_TERRAIN);
    }
  }

  private void hitRealTimeDetailsApi() {
    try {
      // An empty telematics key in preferences means the account has no telematics, so the map is
      // replaced by the toll-free notice and no poll is made. With no network the poll is skipped
      // silently; if the loop in mHandlerTask is already running, it tries again 10 s later.
      if (!preferenceManager.getTelematicsKey().equalsIgnoreCase("")) {
        mapFrameLL.setVisibility(View.VISIBLE);
        nonTelematicsLL.setVisibility(View.GONE);
        if (Utils.isNetworkAvailable(context)) {
          vehicleTrackingNetworkCallHandler.realTimeDetails(preferenceManager.getTelematicsKey());
        }
      } else {
        mapFrameLL.setVisibility(View.GONE);
        nonTelematicsLL.setVisibility(View.VISIBLE);
        Utils.NonTelematicsString(nonTelematicsTollfree, context);
      }
    } catch (Exception e) {
    }


  }


  @Override
  public void onRealTimeDetailsSuccess(List<RealTimeDetailsResponce> realTimeDataListResponseList) {

    LogUtils.infoLog("resp size:- ", "" + realTimeDataListResponseList.size());
    // A fresh copy is made on each poll, so the panel reads the latest values.
    updateInfoItem = new ArrayList<>();
    updateInfoItem.addAll(realTimeDataListResponseList);

    if (displayMarkers) {
      for (int i = 0; i < realTimeDataListResponseList.size(); i++) {

        // Each vehicle's history starts as a single record; a vehicle number repeated in one
        // response keeps the later record.
        ArrayList<RealTimeDetailsResponce> arrayList = new ArrayList<>();
        arrayList.add(realTimeDataListResponseList.get(i));
        stringArrayListMap.put(realTimeDataListResponseList.get(i).getVehicleNo(), arrayList);
      }
      setMarkerOfVehicle(realTimeDataListResponseList);

    } else {

      for (int i = 0; i < realTimeDataListResponseList.size(); i++) {

        // The comparison is case-insensitive; any other status, idle and offline included, goes to
        // updateAllMarkersOnMap.
        if (realTimeDataListResponseList.get(i).getVehiclestatus().equalsIgnoreCase("running") || realTimeDataListResponseList.get(i).getVehiclestatus().equalsIgnoreCase("overspeed")) {

          for (Map.Entry<String, ArrayList<RealTimeDetailsResponce>> entry : stringArrayListMap.entrySet()) {

            if (realTimeDataListResponseList.get(i).getVehicleNo().equalsIgnoreCase(entry.getKey())) {
              ArrayList<RealTimeDetailsResponce> obj = entry.getValue();
              Log.e("new log:", " obj size 1 :" + obj.size());
              // The start is the newest queued record, not the one being played. A poll therefore
              // appends only when the vehicle has moved since the last queued position.
              com.google.maps.model.LatLng vehicleStartPositions = new com.google.maps.model.LatLng(obj.get(obj.size() - 1).getLatitude(), obj.get(obj.size() - 1).getLongitude());
              com.google.maps.model.LatLng vehicleEndPositions = new com.google.maps.model.LatLng(realTimeDataListResponseList.get(i).getLatitude(), realTimeDataListResponseList.get(i).getLongitude());
              String vehicleTitle = entry.getKey();
              // Uses exact equality of doubles: a stationary vehicle reporting the same
              // coordinates adds nothing to its history.
              if (vehicleStartPositions.lat == vehicleEndPositions.lat && vehicleStartPositions.lng == vehicleEndPositions.lng) {
                Log.e("new Log :", "start lat lng  match  " + vehicleStartPositions + "vehicleEndPositions : " + vehicleEndPositions + " vehicleTitle:" + vehicleTitle);
              } else {
                // Called with the whole response, so the icon of every running or overspeeding
                // vehicle is refreshed, not only this one.
                updateRunningAndOverspeedMarkersAtStartTimeOnMap(realTimeDataListResponseList);
                Log.e("new log if match:", " obj size 2 :" + obj.size());
                Log.e("new Log :", "start lat lng not match " + vehicleStartPositions + "vehicleEndPositions : " + vehicleEndPositions + " vehicleTitle:" + vehicleTitle);
                obj.add(realTimeDataListResponseList.get(i));
                stringArrayListMap.put(entry.getKey(), obj);
                // A size of 2 means the history held a lone record before this poll, so no
                // playback is running. Fresh state is created and the route from record 0 to
                // record 1 is fetched. For example, with A queued and a poll bringing B, the
                // history becomes [A, B] and the route from A to B starts.
                if (entry.getValue().size() == 2) {
                  setMapValue(entry);
                  Log.e("checkRepeatedValue :", "start lat lng not match_1 " + vehicleStartPositions + "vehicleEndPositions : " + vehicleEndPositions + " vehicleTitle:" + vehicleTitle);
                  showAllNewTracker4(vehicleStartPositions, vehicleEndPositions, vehicleTitle);
                } else {

                  // Three or more records means playback is either busy or waiting. If
                  // RESTART_THREAD is false, the new record simply waits in the queue and
                  // moveVehicle reaches it later. If it is true, playback had stopped and restarts
                  // from records 0 and 1.
                  HashMap<String, Object> mapvalue = null;
                  // An entry exists here because the history passed size 2 first, and that ran
                  // setMapValue.
                  mapvalue = vehicleDetailsMap.get(vehicleTitle);
                  boolean restartStatus = (boolean) mapvalue.get(RESTART_THREAD);
                  Log.e("new Log", "checkThreadStatusOfPerticularVehicle :" + restartStatus);
                  if (restartStatus) {
                    // Cleared before routing, so a following poll does not start a second playback
                    // for the same vehicle.
                    mapvalue.put(RESTART_THREAD, false);
                    com.google.maps.model.LatLng vehicleStartPositionss = new com.google.maps.model.LatLng(obj.get(0).getLatitude(), obj.get(0).getLongitude());
                    com.google.maps.model.LatLng vehicleEndPositionss = new com.google.maps.model.LatLng(obj.get(1).getLatitude(), obj.get(1).getLongitude());
                    String vehicleTitles = entry.getKey();
                    setMapValue(entry);
                    Log.e("checkRepeatedValue", "start lat lng not match_2 " + vehicleStartPositionss + "vehicleEndPositions : " + vehicleEndPositionss + " vehicleTitle:" + vehicleTitles);
                    showAllNewTracker4(vehicleStartPositionss, vehicleEndPositionss, vehicleTitles);
                  }


                }
              }
              // only the first matching vehicle entry is handled
              break;
            }

          }

        } else {
          // Runs once for each non-moving vehicle in the response, each time over the whole list.
          updateAllMarkersOnMap(realTimeDataListResponseList);
        }

      }
      // Starts the 10-second poll loop on the first update response only; later calls find
      // mainHandler set and return.
      initiateForNetworkCall();
    }

  }


  /**
   * Fetches the route on a pool thread, then starts playback on the main thread. If the fragment
   * is detached, getActivity() is null, the exception is swallowed, and playback never starts.
   * A response arriving after onDestroy shut the pool down starts nothing.
   */
  private void showAllNewTracker4(com.google.maps.model.LatLng vehicleStartPosition, com.google.maps.model.LatLng vehicleEndPosition, String vehicleTitle) {
    if (executorService.isShutdown()) return;

    executorService.execute(() -> {
      Log.e("newlog:", " if lat lng  not match 1 :" + vehicleTitle);
      getPathFromDirectionAPI(vehicleStartPosition, vehicleEndPosition, vehicleTitle);

      try {
        // getPathFromDirectionAPI posts the route to the main looper before this runOnUiThread
        // posts its task. Both go through the same main queue in order, so moveVehicle finds
        // POLYLINE_LIST_KEY filled.
        getActivity().runOnUiThread(() -> {
          moveVehicle(vehicleTitle, true);

        });
      } catch (Exception e) {
      }

    });

  }


  /**
   * Plays one fetched route for a vehicle by stepping its marker from point to point.
   * markerBoolean is true for a freshly routed pair and false when chaining onto a route that
   * arrived during playback. When the route ends, it drops the finished record and either routes
   * the next pair or sets RESTART_THREAD to wait for a poll.
   */
  private void moveVehicle(String vehicleTitle, Boolean markerBoolean) {

    // Bound to the calling thread's looper; for every call in this class, that is the main thread.
    Handler handler = new Handler();
    final HashMap<String, Object> map = vehicleDetailsMap.get(vehicleTitle);
    final List<LatLng> polylineList = (List<LatLng>) map.get(POLYLINE_LIST_KEY);


    // Clearing the key right after reading it lets the end-of-route check below tell whether a
    // newer route was stored while this one played.
    vehicleDetailsMap.get(vehicleTitle).put(POLYLINE_LIST_KEY, null);
    // A route of zero or one point, such as the empty list left when the Directions call fails,
    // skips the animation and goes to the else branch.
    if (polylineList.size() > 1) {

      LatLngBounds.Builder builder = new LatLngBounds.Builder();
      for (LatLng latLng : polylineList) {
        builder.include(latLng);
      }
      builder.build();


      // DESTINATION_INDEX_KEY is always 1 (set in setMapValue and never changed). When playback
      // restarts on a route that arrived during the last segment, the oldest record is dropped if
      // the history holds three or more, e.g. [A, B, C] becomes [B, C].
      if (!markerBoolean && (int) map.get(DESTINATION_INDEX_KEY) + 1 <= stringArrayListMap.get(vehicleTitle).size() - 1) {

        stringArrayListMap.get(vehicleTitle).remove(0);
        Log.e("new Log :", "again polyline2 :" + stringArrayListMap.get(vehicleTitle).size());
      }

      // Refreshes the marker snapshot that animation frames search by title.
      getAllMarkerFromCollection();

      handler.postDelayed(new Runnable() {

        @Override
        public void run() {

          // INDEX_KEY starts at -1, so the first run moves it to 0 and plays segment 0 to 1. For a
          // 4-point route, the runs play segments 0-1, 1-2 and 2-3; the third run hits INDEX ==
          // size - 2 and ends the route.
          if ((int) map.get(INDEX_KEY) < polylineList.size() - 1) {

            map.put(INDEX_KEY, (int) map.get(INDEX_KEY) + 1);
            map.put(NEXT_KEY, (int) map.get(INDEX_KEY) + 1);
          }

          // If the index can no longer advance, START and END keep the values from the previous
          // segment.
          if ((int) map.get(INDEX_KEY) < polylineList.size() - 1) {

            LatLng startPosition = polylineList.get((int) map.get(INDEX_KEY));
            LatLng endPosition = polylineList.get((int) map.get(NEXT_KEY));

            map.put(START_POSITION_KEY, startPosition);
            map.put(END_POSITION_KEY, endPosition);

          }


          LatLngInterpolator latLngInterpolator = new LatLngInterpolator.LinearFixed();
          ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1);
          // Each segment animates for 2000 ms. The next step is scheduled 3000 ms after this one
          // starts, which leaves a 1-second pause.
          valueAnimator.setDuration(2000);
          valueAnimator.setInterpolator(new LinearInterpolator());
          valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
              float v = valueAnimator.getAnimatedFraction();
              // Segment ends are read from the shared state on each frame rather than captured, so
              // they reflect whatever the last step stored.
              LatLng endPosition = (LatLng) map.get(END_POSITION_KEY);
              LatLng startPosition = (LatLng) map.get(START_POSITION_KEY);
              LatLng newPos = latLngInterpolator.interpolate(v, startPosition, endPosition);
              if (mMarkerArray.size() > 0) {
                for (Marker marker : mMarkerArray) {
                  // Vehicle numbers serve as marker titles; if no marker in the snapshot carries
                  // this number, the frame moves nothing.
                  if (marker.getTitle().equalsIgnoreCase(vehicleTitle)) {
                    marker.setPosition(newPos);


                    // Moves the cluster item as well, so re-clustering keeps the marker where the
                    // animation put it.
                    updateRunningAndOverspeedMarkersOnMap(marker.getPosition(), vehicleTitle, marker.getRotation());

                    if (!isMarkerRotating) {
                      final Handler handler = new Handler();
                      final long start = SystemClock.uptimeMillis();
                      final Interpolator interpolator = new LinearInterpolator();
                      float rotation_current = marker.getRotation();

                      handler.post(new Runnable() {
                        @Override
                        public void run() {
                          isMarkerRotating = true;
                          long elapsed = SystemClock.uptimeMillis() - start;
                          // Rotation runs on its own 2000 ms clock, at about 16 ms per frame, from
                          // the marker's current rotation to the segment bearing. For example,
                          // turning from 0 towards a 90 degree bearing, t is 0.5 halfway through
                          // and rot is 45.
                          float t = interpolator.getInterpolation((float) elapsed / 2000);

                          float bearing = (float) Utils.bearingBetweenLocations(startPosition, endPosition);
                          float rot = t * bearing + (1 - t) * rotation_current;
                          marker.setAnchor(0.5f, 0.5f);
                          marker.setRotation(-rot > 180 ? rot / 2 : rot);

                          getAllMarkerFromCollection();
                          if (markerClickBoolean) {
                            // While the selected vehicle moves, the camera follows it whenever its
                            // new position leaves the visible area.
                            if (clickMarkerTitle.equalsIgnoreCase(vehicleTitle)) {

                              if (!isVisibleOnMap(newPos)) {
                                updateClusterManager();
                                mMap.moveCamera(CameraUpdateFactory.newLatLng(marker.getPosition()));
                              }
                            }
                          }

                          if (t < 1.0) {
                            // Post again 16ms later.
                            handler.postDelayed(this, 16);
                          } else {
                            isMarkerRotating = false;
                          }
                        }
                      });
                    }

                  }
                }
              }
            }

          });
          valueAnimator.start();

          // Reached when the step just started is the last segment of the route.
          if ((int) map.get(INDEX_KEY) == polylineList.size() - 2) {
            Log.e("inside if index" + map.get(INDEX_KEY), "\n plyline size :" + polylineList.size() + " vehicle title :" + vehicleTitle + "map size :" + stringArrayListMap.get(vehicleTitle).size());
            // A non-null value means a newer route was stored while this one played, so playback
            // continues straight onto it with markerBoolean false.
            if (vehicleDetailsMap.get(vehicleTitle).get(POLYLINE_LIST_KEY) != null) {

              vehicleDetailsMap.get(vehicleTitle).put(INDEX_KEY, -1);
              vehicleDetailsMap.get(vehicleTitle).put(NEXT_KEY, 1);
              vehicleDetailsMap.get(vehicleTitle).put(RESTART_THREAD, false);


              Log.e("new log:", "lat and long.......00 .. " + (int) map.get(INDEX_KEY));
              moveVehicle(vehicleTitle, false);

            } else {

              // Drops the record the finished route started from. If two or more records remain,
              // records 0 and 1 are routed and played next. Otherwise RESTART_THREAD is set, and
              // the next poll that brings a new position restarts playback.
              stringArrayListMap.get(vehicleTitle).remove(0);


              if ((int) map.get(DESTINATION_INDEX_KEY) <= stringArrayListMap.get(vehicleTitle).size() - 1) {

                map.put(INDEX_KEY, -1);
                map.put(NEXT_KEY, 1);
                map.put(POLYLINE_LIST_KEY, null);
                map.put(RESTART_THREAD, false);

                vehicleDetailsMap.put(vehicleTitle, map);


                Log.e("new log:", "lat and long 1 " + stringArrayListMap.get(vehicleTitle).toString());
                Log.e("new log:", "lat and long 2 " + stringArrayListMap.get(vehicleTitle).size() + " " + stringArrayListMap.get(vehicleTitle).get(0) + " " + stringArrayListMap.get(vehicleTitle).get(1));
                Log.e("polyline_3 ", "proceedToGetPolilineListForParticular");
                Log.e("checkRepeatedValue", "start lat lng not match_3 3");

                proceedToGetPolilineListForParticularVehicle(stringArrayListMap.get(vehicleTitle).get(0), stringArrayListMap.get(vehicleTitle).get(1), vehicleTitle, true);

              } else {
                Log.e("new log:", " if again lat and long 1 " + stringArrayListMap.get(vehicleTitle).toString());

                map.put(INDEX_KEY, -1);
                map.put(NEXT_KEY, 1);
                map.put(POLYLINE_LIST_KEY, null);
                map.put(RESTART_THREAD, true);
                vehicleDetailsMap.put(vehicleTitle, map);
              }

            }

          } else {
            Log.e("inside else index" + map.get(INDEX_KEY), "\n plyline size :" + polylineList.size() + vehicleTitle);

            // The next step runs 3000 ms after this one started: 2000 ms of animation, then a 1000
            // ms pause.
            handler.postDelayed(this, 3000);

          }

        }

      }, 1000);

    } else {
      Log.e("inside else ", "inside else");

      // With no usable route the marker stays where it is. After 3000 ms the finished record is
      // dropped, and either the next pair is routed or RESTART_THREAD is set to wait for a poll.
      // For example, with history [A, B, C], A is dropped and the route from B to C is fetched.
      new Handler().postDelayed(() -> {
        final HashMap<String, Object> vehicleMap = vehicleDetailsMap.get(vehicleTitle);
        stringArrayListMap.get(vehicleTitle).remove(0);
        Log.e("else destination :", "destination index:- " + vehicleMap.get(DESTINATION_INDEX_KEY) + vehicleTitle + " " + stringArrayListMap.get(vehicleTitle).size());

        if ((int) vehicleMap.get(DESTINATION_INDEX_KEY) <= stringArrayListMap.get(vehicleTitle).size() - 1) {

          vehicleMap.put(INDEX_KEY, -1);
          vehicleMap.put(NEXT_KEY, 1);
          vehicleMap.put(POLYLINE_LIST_KEY, null);
          vehicleMap.put(RESTART_THREAD, false);
          vehicleDetailsMap.put(vehicleTitle, vehicleMap);
          Log.e("checkRepeatedValue", "start lat lng not match_4 4");
          proceedToGetPolilineListForParticularVehicle(stringArrayListMap.get(vehicleTitle).get(0), stringArrayListMap.get(vehicleTitle).get(1), vehicleTitle, true);

        } else {
          Log.e("new log:", " if again destination 1 " + stringArrayListMap.get(vehicleTitle).toString());

          vehicleMap.put(INDEX_KEY, -1);
          vehicleMap.put(NEXT_KEY, 1);
          vehicleMap.put(POLYLINE_LIST_KEY, null);
          vehicleMap.put(RESTART_THREAD, true);
          vehicleDetailsMap.put(vehicleTitle, vehicleMap);

        }

      }, 3000);
    }


  }


  /**
   * Runs on an executor thread, since await blocks until the Directions API answers. It builds the
   * point list from the first route only, leg by leg and step by step. On any failure the
   * exception is logged, and the list, which may be empty or partial, is still stored.
   */
  private void getPathFromDirectionAPI(com.google.maps.model.LatLng vehicleStartPosition, com.google.maps.model.LatLng vehicleEndPosition, String vehicleTitle) {

    // A new context is built per request and shut down in finally, so its resources are released
    // after each call.
    GeoApiContext geoApiContext = new GeoApiContext.Builder()
            .apiKey(preferenceManager.getGoogleMapsKey())
            .build();
    DirectionsApiRequest directionsApiRequest = DirectionsApi.newRequest(
            geoApiContext).mode(TravelMode.DRIVING)
            .origin(vehicleStartPosition)
            .destination(vehicleEndPosition);
    List<LatLng> polylineList = new ArrayList<>();
    try {
      Log.i("Andoird:", "check process 3" + directionsApiRequest.toString());
      DirectionsResult result = directionsApiRequest.await();
      Log.i("Andoird:", "check process 4" + vehicleStartPosition + " " + vehicleEndPosition);
      if (result.routes != null && result.routes.length > 0) {
        DirectionsRoute route = result.routes[0];

        if (route.legs != null) {
          for (int i = 0; i < route.legs.length; i++) {
            DirectionsLeg leg = route.legs[i];
            if (leg.steps != null) {
              for (int j = 0; j < leg.steps.length; j++) {
                DirectionsStep step = leg.steps[j];
                // When a step has sub-steps, only their polylines are decoded and the parent
                // step's own polyline is skipped.
                if (step.steps != null && step.steps.length > 0) {
                  for (int k = 0; k < step.steps.length; k++) {
                    DirectionsStep step1 = step.steps[k];
                    EncodedPolyline points1 = step1.polyline;
                    if (points1 != null) {
                      //Decode polyline and add points to list of route coordinates
                      List<com.google.maps.model.LatLng> coords1 = points1.decodePath();
                      for (com.google.maps.model.LatLng coord1 : coords1) {
                        polylineList.add(new LatLng(coord1.lat, coord1.lng));
                      }
                    }
                  }
                } else {
                  EncodedPolyline points = step.polyline;
                  if (points != null) {
                    //Decode polyline and add points to list of route coordinates
                    List<com.google.maps.model.LatLng> coords = points.decodePath();
                    for (com.google.maps.model.LatLng coord : coords) {
                      polylineList.add(new LatLng(coord.lat, coord.lng));
                    }
                  }
                }
              }
            }
          }
        }
      }
    } catch (Exception ex) {
      Log.e(TAG, ex.getLocalizedMessage());


    } finally {
      geoApiContext.shutdown();
    }
    Log.d("Android:", "polyline list :" + polylineList.toString());
    Log.e("Android:", "polyline list size  :" + polylineList.size());
    // The store is posted to the main looper, so this write happens on the main thread like the
    // other accesses to vehicleDetailsMap. It also lands ahead of the moveVehicle call that the
    // caller queues next.
    new Handler(Looper.getMainLooper()).post(() -> {
      // Requires that setMapValue has already created this vehicle's state.
      HashMap<String, Object> hashMap = vehicleDetailsMap.get(vehicleTitle);
      hashMap.put(POLYLINE_LIST_KEY, polylineList);
      vehicleDetailsMap.put(vehicleTitle, hashMap);
    });


  }

  /**
   * Converts the two records to coordinates and routes them; restartThread decides whether
   * playback starts once the route arrives.
   */
  public void proceedToGetPolilineListForParticularVehicle(RealTimeDetailsResponce realTimeDetailsResponceStart,
                                                           RealTimeDetailsResponce realTimeDetailsResponceEnd,
                                                           String title,
                                                           Boolean restartThread) {

    singleVehiclePolyLine(new com.google.maps.model.LatLng(realTimeDetailsResponceStart.getLatitude(),
            realTimeDetailsResponceStart.getLongitude()),
            new com.google.maps.model.LatLng(realTimeDetailsResponceEnd.getLatitude(),
                    realTimeDetailsResponceEnd.getLongitude()), title, restartThread);


  }

  private void singleVehiclePolyLine(com.google.maps.model.LatLng vehicleStartPosition,
                                     com.google.maps.model.LatLng vehicleEndPosition, String vehicleName, Boolean restartThread) {

    try {
      // Two records at exactly the same coordinates need no route: latLngNotMatch drops the first
      // one after 7 s and tries the next pair.
      if (vehicleStartPosition.lat == vehicleEndPosition.lat && vehicleStartPosition.lng == vehicleEndPosition.lng) {
        latLngNotMatch(vehicleName);
      } else {
        // If the pool has been shut down, execute throws RejectedExecutionException, and the outer
        // catch swallows it.
        executorService.execute(() -> {
          getPathFromDirectionAPI(vehicleStartPosition, vehicleEndPosition, vehicleName);
          try {
            getActivity().runOnUiThread(() -> {
              // With restartThread false the route is only stored, and moveVehicle's end-of-route
              // check can chain onto it.
              if (restartThread)
                moveVehicle(vehicleName, true);


            });
          } catch (Exception e) {

          }
        });


      }
    } catch (Exception e) {


    }
  }

  private void initiateForNetworkCall() {

    // The null check makes this idempotent, so polling is scheduled once per fragment.
    if (mainHandler == null) {
      mainHandler = new Handler();
      startRealTimeTelematicsApiTask();
    }
  }

  private void startRealTimeTelematicsApiTask() {

    LogUtils.errorLog("Check onDestroy:", "startRealTimeTelematicsApiTask");
    // Runs the first poll at once, and that run schedules the rest.
    mHandlerTask.run();
  }

  private void stopRealTimeTelematicsApiTask() {

    LogUtils.errorLog("Check onDestroy:", "stopRealTimeTelematicsApiTask");

    try {
      if (mainHandler != null) {
        // Removes any pending poll; a poll already in flight still delivers its callback.
        mainHandler.removeCallbacks(mHandlerTask);
      }
    } catch (Exception e) {

    }
  }

  /**
   * Each run polls and then reschedules itself 10000 ms later, so polling continues until
   * stopRealTimeTelematicsApiTask removes it.
   */
  private Runnable mHandlerTask = new Runnable() {
    @Override
    public void run() {

      LogUtils.errorLog("Check onDestroy:", "run.......");

      hitRealTimeDetailsApi();
      mainHandler.postDelayed(mHandlerTask, 10000);
    }
  };


  /**
   * After 7000 ms, drops the oldest record and routes the next pair if two or more records
   * remain. When fewer remain, RESTART_THREAD is left as it was, unlike in moveVehicle.
   */
  public void latLngNotMatch(String vehicleno) {

    // The handler is bound to the calling thread's looper, which is the main thread for the
    // callers in this class.
    new Handler().postDelayed(() -> {
      final HashMap<String, Object> map = vehicleDetailsMap.get(vehicleno);

      stringArrayListMap.get(vehicleno).remove(0);
      Log.e("latLngNotMatchfunction:", "latLngNotMatch_function :" + vehicleno);
      if ((int) map.get(DESTINATION_INDEX_KEY) <= stringArrayListMap.get(vehicleno).size() - 1) {

        Log.e("latLngNotMatchfunction:", "latLngNotMatch_function:" + stringArrayListMap.get(vehicleno).size());
        map.put(INDEX_KEY, -1);
        map.put(NEXT_KEY, 1);
        map.put(POLYLINE_LIST_KEY, null);
        map.put(RESTART_THREAD, false);

        vehicleDetailsMap.put(vehicleno, map);
        Log.e("checkRepeatedValue", "latLngNotMatch_function 5");
        proceedToGetPolilineListForParticularVehicle(stringArrayListMap.get(vehicleno).get(0), stringArrayListMap.get(vehicleno).get(1), vehicleno, true);

      }

    }, 7000);


  }

  /**
   * Replaces the vehicle's playback state with a fresh one: INDEX is -1 so the first step advances
   * to point 0, NEXT is 1, and there is no route and no pending restart. START and END hold the
   * integer 0 as placeholders. On a route of two or more points, moveVehicle overwrites them with
   * LatLng values before any frame reads them. The history in entry is only printed.
   */
  public void setMapValue(Map.Entry<String, ArrayList<RealTimeDetailsResponce>> entry) {
    HashMap<String, Object> mapdata = new HashMap<>();

    mapdata.put(DESTINATION_INDEX_KEY, 1);
    mapdata.put(INDEX_KEY, -1);
    mapdata.put(NEXT_KEY, 1);
    mapdata.put(START_POSITION_KEY, 0);
    mapdata.put(END_POSITION_KEY, 0);
    mapdata.put(POLYLINE_LIST_KEY, null);
    mapdata.put(RESTART_THREAD, false);

    ArrayList<RealTimeDetailsResponce> arrayList = entry.getValue();
    System.out.println(("Values = " + arrayList + "n"));


    vehicleDetailsMap.put(entry.getKey(), mapdata);
  }


  @Override
  public void onRealTimeDetailsFailure(String failreason, boolean inValidUser) {

    try {
      if (inValidUser) {
        // Records which request was interrupted. The chain is: login, then token validation with
        // the new telematics key, then onValidateTokenSuccess polls again.
        from = "On Real Time Details";
        loginNetworkCallHandler.loginJson(Utils.getRequestParamsLoginJson());
        return;
      }
      LogUtils.infoLog("res errorMsg:-", failreason);

    } catch (Exception e) {

    }

  }

  @Override
  public boolean onClusterClick(Cluster<ClusteredItems> cluster) {
    updateClusterManager();
    final Cluster<ClusteredItems> finalcluster = cluster;
    LatLngBounds.Builder builder = LatLngBounds.builder();
    for (ClusterItem item : finalcluster.getItems()) {
      builder.include(item.getPosition());
    }
    LatLngBounds bounds = builder.build();
    try {
      mMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100));
    } catch (Exception e) {

    }
    return true;
  }

  @Override
  public boolean onClusterItemClick(ClusteredItems clusteredItems) {
    updateClusterManager();
    showInfoWindow(mRenderer.getMarker(clusteredItems), "");
    animatedCamera(clusteredItems.getPosition(),animatedMarker);
    return true;
  }

  public void updateClusterManager() {
    if (mClusterManager != null) {
      mClusterManager.cluster();
    }
    // Re-clusters first, then refreshes the selected vehicle's panel.
    updateInfoWindow();
  }

  /**
   * Refreshes the panel from the latest poll for the selected vehicle, re-clustering on each
   * match. It re-clusters again when the zoom is 12 or below.
   */
  public void updateInfoWindow() {
    if (markerClickBoolean) {
      for (int i = 0; i < updateInfoItem.size(); i++) {
        if (updateInfoItem.get(i).getVehicleNo().equalsIgnoreCase(clickMarkerTitle)) {
          mClusterManager.cluster();
          setInfoData(updateInfoItem.get(i));
        }
      }
    }
    if (mMap.getCameraPosition().zoom <= 12) {
      if (mClusterManager != null) {
        mClusterManager.cluster();
      }
    }
  }

  @Override
  public void onClusterItemInfoWindowClick(ClusteredItems clusteredItems) {
    Toast.makeText(context, "click onClusterItemInfoWindowClick", Toast.LENGTH_SHORT).show();
  }

  @Override
  public void onClusterInfoWindowClick(Cluster<ClusteredItems> cluster) {
  }

  /**
   * Centres on the default location, creates the cluster manager and its renderer, and routes the
   * map's idle, marker-click and info-window events to it. Clearing displayMarkers before the
   * second poll sends that poll's response down the update path, which starts the poll loop.
   */
  private void setMarkerOfVehicle(List<RealTimeDetailsResponce> realTimeDataListResponseList) {
    try {
      mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(currentlocationlatlng, minZoom));
      mClusterManager = new ClusterManager<>(getActivity(), mMap);
      mRenderer = new MyRenderer(getActivity(), mMap, mClusterManager);
      mClusterManager.setRenderer(mRenderer);
      mMap.setOnCameraIdleListener(mClusterManager);
      mMap.setOnMarkerClickListener(mClusterManager);
      mMap.setOnInfoWindowClickListener(mClusterManager);
      // Items are removed and re-added on every animation frame, so changes are applied without a
      // transition animation.
      mClusterManager.setAnimation(false);
      mClusterManager.setOnClusterClickListener(this);
      mClusterManager.setOnClusterInfoWindowClickListener(this);
      mClusterManager.setOnClusterItemClickListener(this);
      mClusterManager.setOnClusterItemInfoWindowClickListener(this);
      displayMarkers = false;
      setAllStatusTypeMarkers(realTimeDataListResponseList);
      hitRealTimeDetailsApi();
    } catch (Exception e) {

    }
  }

  /**
   * Picks an icon by status, case-insensitively; any status other than overspeed, running or idle
   * gets the offline icon and label. Heading angles are truncated to int, so 123.9 becomes 123.
   */
  public void setAllStatusTypeMarkers(List<RealTimeDetailsResponce> list) {
    ClusteredItems offsetItem = null;
    for (int i = 0; i < list.size(); i++) {
      if (list.get(i).getVehiclestatus().equalsIgnoreCase("overspeed")) {
        offsetItem = new ClusteredItems(list.get(i).getLatitude(), list.get(i).getLongitude(), list.get(i).getVehicleNo(), R.drawable.overspeed_icon, "overspeed", list.get(i).getHeadingAngle().intValue());
      } else if (list.get(i).getVehiclestatus().equalsIgnoreCase("running")) {
        offsetItem = new ClusteredItems(list.get(i).getLatitude(), list.get(i).getLongitude(), list.get(i).getVehicleNo(), R.drawable.running_icon, "running", list.get(i).getHeadingAngle().intValue());
      } else if (list.get(i).getVehiclestatus().equalsIgnoreCase("idle")) {
        offsetItem = new ClusteredItems(list.get(i).getLatitude(), list.get(i).getLongitude(), list.get(i).getVehicleNo(), R.drawable.idle_icon, "idle", list.get(i).getHeadingAngle().intValue());

      } else {
        offsetItem = new ClusteredItems(list.get(i).getLatitude(), list.get(i).getLongitude(), list.get(i).getVehicleNo(), R.drawable.offline_icon, "offline", list.get(i).getHeadingAngle().intValue());
      }
      mClusterManager.addItem(offsetItem);
    }
    // A single cluster pass runs after all items are added.
    mClusterManager.cluster();

  }

  /**
   * Reads the cluster manager's private mAlgorithm field by reflection to list its current items.
   * Each idle or offline vehicle in the response has its item replaced with one at the reported
   * position, with the matching icon; running and overspeed items are left to playback. If the
   * field cannot be read, nothing changes and the panel is not refreshed.
   */
  private void updateAllMarkersOnMap(List<RealTimeDetailsResponce> realTimeDataListResponseList) {
    try {
      Field f = mClusterManager.getClass().getDeclaredField("mAlgorithm"); //NoSuchFieldException
      f.setAccessible(true);
      Object o = f.get(mClusterManager);
      Algorithm<ClusteredItems> alg = (Algorithm) o;

      // Copied because removeItem and addItem change the algorithm's items while the loops run.
      final List<ClusteredItems> mapVal = new ArrayList<>(alg.getItems());
      for (int i = 0; i < realTimeDataListResponseList.size(); i++) {
        for (int j = 0; j < mapVal.size(); j++) {
          if (realTimeDataListResponseList.get(i).getVehicleNo().equalsIgnoreCase(mapVal.get(j).getTitle())) {
            if (realTimeDataListResponseList.get(i).getVehiclestatus().equalsIgnoreCase("idle")) {
              mClusterManager.removeItem(mapVal.get(j));
              ClusteredItems offsetItem = new ClusteredItems(realTimeDataListResponseList.get(i).getLatitude(), realTimeDataListResponseList.get(i).getLongitude(), realTimeDataListResponseList.get(i).getVehicleNo(), R.drawable.idle_icon, "idle", realTimeDataListResponseList.get(i).getHeadingAngle().intValue());

              mClusterManager.addItem(offsetItem);
            } else if (realTimeDataListResponseList.get(i).getVehiclestatus().equalsIgnoreCase("offline")) {
              mClusterManager.removeItem(mapVal.get(j));
              ClusteredItems offsetItem = new ClusteredItems(realTimeDataListResponseList.get(i).getLatitude(), realTimeDataListResponseList.get(i).getLongitude(), realTimeDataListResponseList.get(i).getVehicleNo(), R.drawable.offline_icon, "offline", realTimeDataListResponseList.get(i).getHeadingAngle().intValue());
              mClusterManager.addItem(offsetItem);
            }
          }

        }
      }
      updateInfoWindow();

    } catch (NoSuchFieldException e) {

    } catch (IllegalAccessException e) {
    }

  }

  /**
   * For running and overspeeding vehicles, swaps the icon and label to match the poll while
   * keeping each item's current position and heading. A vehicle that turns from running to
   * overspeed therefore changes icon without jumping to its new spot ahead of playback.
   */
  private void updateRunningAndOverspeedMarkersAtStartTimeOnMap(List<RealTimeDetailsResponce> realTimeDataListResponseList) {
    try {
      Field f = mClusterManager.getClass().getDeclaredField("mAlgorithm"); //NoSuchFieldException
      f.setAccessible(true);
      Object o = f.get(mClusterManager);
      Algorithm<ClusteredItems> alg = (Algorithm) o;

      final List<ClusteredItems> mapVal = new ArrayList<>(alg.getItems());
      for (int i = 0; i < realTimeDataListResponseList.size(); i++) {
        for (int j = 0; j < mapVal.size(); j++) {
          if (realTimeDataListResponseList.get(i).getVehicleNo().equalsIgnoreCase(mapVal.get(j).getTitle())) {
            if (realTimeDataListResponseList.get(i).getVehiclestatus().equalsIgnoreCase("overspeed")) {
              LatLng position = new LatLng(mapVal.get(j).getmPosition().latitude,
                      mapVal.get(j).getmPosition().longitude);
              int rotation = mapVal.get(j).getmHeadingAngle();
              mClusterManager.removeItem(mapVal.get(j));
              ClusteredItems offsetItem = new ClusteredItems(position.latitude, position.longitude, realTimeDataListResponseList.get(i).getVehicleNo(), R.drawable.overspeed_icon, "overspeed", rotation);
              mClusterManager.addItem(offsetItem);
            } else if (realTimeDataListResponseList.get(i).getVehiclestatus().equalsIgnoreCase("running")) {
              LatLng position = new LatLng(mapVal.get(j).getmPosition().latitude,
                      mapVal.get(j).getmPosition().longitude);
              int rotation = mapVal.get(j).getmHeadingAngle();
              mClusterManager.removeItem(mapVal.get(j));
              ClusteredItems offsetItem = new ClusteredItems(position.latitude, position.longitude, realTimeDataListResponseList.get(i).getVehicleNo(), R.drawable.running_icon, "running", rotation);
              mClusterManager.addItem(offsetItem);
            }
          }

        }
      }

    } catch (NoSuchFieldException e) {

    } catch (IllegalAccessException e) {
    }

  }

  /**
   * Called on every animation frame. It replaces the vehicle's item with one at the marker's
   * position and rotation, keeping the status the item already has; items with other statuses are
   * untouched. The float rotation is truncated, so 87.6 becomes 87.
   */
  private void updateRunningAndOverspeedMarkersOnMap(LatLng position, String vehicleNo, float rotation) {

    try {
      Field f = mClusterManager.getClass().getDeclaredField("mAlgorithm"); //NoSuchFieldException
      f.setAccessible(true);
      Object o = f.get(mClusterManager);
      Algorithm<ClusteredItems> alg = (Algorithm) o;

      final List<ClusteredItems> mapVal = new ArrayList<>(alg.getItems());
      for (int i = 0; i < mapVal.size(); i++) {
        if (vehicleNo.equalsIgnoreCase(mapVal.get(i).getTitle())) {
          if (mapVal.get(i).mVehicleStatus.equalsIgnoreCase("overspeed")) {
            mClusterManager.removeItem(mapVal.get(i));
            ClusteredItems offsetItem = new ClusteredItems(position.latitude, position.longitude, vehicleNo, R.drawable.overspeed_icon, "overspeed", (int) rotation);
            mClusterManager.addItem(offsetItem);
          } else if (mapVal.get(i).mVehicleStatus.equalsIgnoreCase("running")) {
            mClusterManager.removeItem(mapVal.get(i));
            ClusteredItems offsetItem = new ClusteredItems(position.latitude, position.longitude, vehicleNo, R.drawable.running_icon, "running", (int) rotation);
            mClusterManager.addItem(offsetItem);
          }
        }
      }

    } catch (NoSuchFieldException e) {

    } catch (IllegalAccessException e) {
    }
  }

  /**
   * Public entry point for selecting a vehicle by number: every item whose title matches
   * case-insensitively gets the camera and the panel.
   */
  public void setClickMarker(String title) {

    try {
      updateClusterManager();

      LogUtils.errorLog("setClickMarker", title);
      Field f = mClusterManager.getClass().getDeclaredField("mAlgorithm"); //NoSuchFieldException
      f.setAccessible(true);
      Object o = f.get(mClusterManager);
      Algorithm<ClusteredItems> alg = (Algorithm) o;
      Collection<ClusteredItems> collection = alg.getItems();
      @SuppressWarnings("unchecked")
      final List<ClusteredItems> mapVal = new ArrayList<>(collection);
      for (ClusteredItems clusteredItems : mapVal) {
        if (clusteredItems.getTitle().equalsIgnoreCase(title)) {
          LogUtils.errorLog("setClickMarker", clusteredItems.getTitle() + "........." + title);
          animatedCamera(clusteredItems.getPosition(),animatedMarker);
          // The title is passed as well, so the panel opens even when the renderer has no marker
          // for the item.
          showInfoWindow(mRenderer.getMarker(clusteredItems), clusteredItems.getTitle());
        }
      }
    } catch (Exception ex) {

    }
  }

  public void showInfoWindow(Marker marker, String value) {
    // When both are absent, the vehicle is deselected: the panel hides and camera following stops.
    // Otherwise the marker's title takes precedence over value.
    if (marker == null && value.equalsIgnoreCase("")) {
      markerClickBoolean = false;
      topLL.setVisibility(View.GONE);
      mainBottomLL.setVisibility(View.GONE);
    } else {
      if (marker != null && marker.getTitle() != null) {
        clickMarkerTitle = marker.getTitle();
      } else {
        clickMarkerTitle = value;
      }
      markerClickBoolean = true;
      topLL.setVisibility(View.VISIBLE);
      mainBottomLL.setVisibility(View.VISIBLE);

      if (markerClickBoolean) {
        // If the vehicle number is absent from the latest poll, the panel keeps its earlier text.
        for (int i = 0; i < updateInfoItem.size(); i++) {
          if (updateInfoItem.get(i).getVehicleNo().equalsIgnoreCase(clickMarkerTitle)) {
            setInfoData(updateInfoItem.get(i));
          }
        }
      }
    }
  }

  @OnClick(R.id.mapFrameLL)
  public void clickFramll() {
    // Hides the panel but keeps the selection, so updateInfoWindow still refreshes it and the
    // camera still follows the selected vehicle.
    mainBottomLL.setVisibility(View.GONE);
    topLL.setVisibility(View.GONE);
  }

  private void displayPolyline(List<LatLng> coords) {

    // Draws the coordinates as a 10 px black geodesic line with square caps and round joints.
    PolylineOptions polylineOption = new PolylineOptions();
    polylineOption.width(10);
    polylineOption.color(Color.BLACK);
    polylineOption.startCap(new SquareCap());
    polylineOption.endCap(new SquareCap());
    polylineOption.jointType(JointType.ROUND);
    polylineOption.geodesic(true);
    polylineOption.addAll(coords);
    mMap.addPolyline(polylineOption);
  }

  /**
   * Both stay at -1 until the first lookup stores real coordinates; they are shared by all
   * vehicles.
   */
  private double previousLat = -1;
  private double previousLon = -1;

  private void setInfoData(RealTimeDetailsResponce realTimeDetailsResponce) {

    try {
      vehicleNotxt.setText("" + realTimeDetailsResponce.getVehicleNo());

      // Address lookups are limited by distance. A new one is requested only when MapUtils reports
      // a distance of at least 500 either way from the last looked-up point; otherwise the
      // previous address stays.
      if (MapUtils.findDistanceBetweenTwoLatLng(previousLat, previousLon, realTimeDetailsResponce.getLatitude(), realTimeDetailsResponce.getLongitude()) >= 500 ||
              MapUtils.findDistanceBetweenTwoLatLng(previousLat, previousLon, realTimeDetailsResponce.getLatitude(), realTimeDetailsResponce.getLongitude()) <= -500) {

        reverseGeoTaggingNetworkCallHandler.getRealTimeDetailsListWithAddress(getReverseGeoJsonObject(realTimeDetailsResponce));
        previousLat = realTimeDetailsResponce.getLatitude();
        previousLon = realTimeDetailsResponce.getLongitude();
      }

      // The status line is chosen by status. For example, running at 42.8 shows "42 kmph", since
      // the speed is truncated. Overspeed at 91.2 shows the status, a comma and "91 kmph". Idle
      // shows the idle time when it is nonzero.
      if (realTimeDetailsResponce.getVehiclestatus().equalsIgnoreCase("offline")) {
        mVehicleStatusAndTimeText.setTextColor(context.getResources().getColor(R.color.txt_label_color));
        mVehicleStatusAndTimeText.setText(Utils.capitalizeFirstLetter(realTimeDetailsResponce.getVehiclestatus()));
      } else if (realTimeDetailsResponce.getVehiclestatus().equalsIgnoreCase("running")) {
        mVehicleStatusAndTimeText.setTextColor(context.getResources().getColor(R.color.green_color));
        mVehicleStatusAndTimeText.setText((int) realTimeDetailsResponce.getSpeed() + " kmph");
      } else if (realTimeDetailsResponce.getVehiclestatus().equalsIgnoreCase("overspeed")) {
        mVehicleStatusAndTimeText.setTextColor(context.getResources().getColor(R.color.tab_indicator_color));
        mVehicleStatusAndTimeText.setText(Utils.capitalizeFirstLetter(realTimeDetailsResponce.getVehiclestatus()) + ", " + (int) realTimeDetailsResponce.getSpeed() + " kmph");
      } else {
        mVehicleStatusAndTimeText.setTextColor(context.getResources().getColor(R.color.red_idle));
        if (realTimeDetailsResponce.getIdleHrsInMillis() != 0) {
          mVehicleStatusAndTimeText.setText(Utils.capitalizeFirstLetter(realTimeDetailsResponce.getVehiclestatus())
                  + ", " + DateUtils.readableTimeFormat(realTimeDetailsResponce.getIdleHrsInMillis()));
        } else {
          mVehicleStatusAndTimeText.setText(Utils.capitalizeFirstLetter(realTimeDetailsResponce.getVehiclestatus()));
        }
      }

      // Listeners are rebound on every refresh, so they act on the latest record for the selected
      // vehicle.
      phone_call_lay.setOnClickListener(v -> performCallTollFreeHelpDeskAction(realTimeDetailsResponce));

      menu_iv.setOnClickListener(v -> performMenuDeskAction(realTimeDetailsResponce));
      clickInfoWindowRL.setOnClickListener(v -> {
        performMenuDeskAction(realTimeDetailsResponce);
      });
    } catch (Exception e) {

    }
  }

  public void performCallTollFreeHelpDeskAction(RealTimeDetailsResponce realTimeDetailsResponce) {


    try {
      // Calls only when a driver with a non-empty mobile number is present; otherwise the tap does
      // nothing.
      if (realTimeDetailsResponce.getPrimaryDriver() != null) {
        if (realTimeDetailsResponce.getPrimaryDriver().getMobilenumber() != null && !realTimeDetailsResponce.getPrimaryDriver().getMobilenumber().equalsIgnoreCase("")) {
          Utils.callDriver(context, realTimeDetailsResponce.getPrimaryDriver().getMobilenumber());

        }
      }
    } catch (Exception e) {

    }

  }

  public void performMenuDeskAction(RealTimeDetailsResponce realTimeDetailsResponce) {

    try {
      // Opens the vehicle details on the list tab for this vehicle number.
      Intent intent = new Intent(getActivity(), VehicleDetailsActivity.class);
      intent.putExtra("tabname", "list");
      intent.putExtra("vehiclenumber", realTimeDetailsResponce.getVehicleNo());
      startActivity(intent);
    } catch (Exception e) {

    }
  }

  @Override
  public void onLoginSuccess(LoginResponse response) {
    // Stores the new login, then revalidates with the telematics key it contains;
    // onValidateTokenSuccess resumes the request named in from.
    Utils.saveLoginResponse(PreferenceManager.getInstance(), response);
    validateTokenNetworkCallbackHandler.validateToken(response.getTelematicsKey());
  }

  @Override
  public void onLoginFailure(String failureReason) {

    // Only the invalid-credentials message logs the user out; any other failure leaves the screen
    // as it is.
    if (failureReason != null &&
            failureReason.equalsIgnoreCase(Constant.INVALID_USER_PASSWORD_ERROR_MSG)) {
      Utils.logoutAndNavigateToLoginScreen(((Activity) context));
    }
  }

  /**
   * Names the request interrupted by an invalid-user failure; it is not cleared after use.
   */
  private String from = "";

  @Override
  public void onValidateTokenSuccess(InvalidateTokenModel model) {

    try {
      // Only "On Real Time Details" is handled; any other value of from does nothing.
      switch (from) {
        case "On Real Time Details":
          hitRealTimeDetailsApi();
          break;
      }
    } catch (Exception e) {

    }
  }

  @Override
  public void onSuccessReverseGeoTag(LocationiqreversegeoMain locationiqreversegeoMain) {

    // Shows the display name of the first result.
    locationTv.setText(locationiqreversegeoMain.getLocationResponseArr().get(0).getDisplayName());
  }

  @Override
  public void onFailureReverseGeoTag(String failureReason) {


  }

  @Override
  public void onValidateTokenFailure(String reason) {
    // Any token-validation failure logs the user out.
    Utils.logoutAndNavigateToLoginScreen(((Activity) context));
  }

  public void getAllMarkerFromCollection() {
    // A new list is built on each call, so frames iterate over a stable snapshot.
    mMarkerArray = new ArrayList<>();
    Collection<Marker> markerCollection = mClusterManager.getMarkerCollection().getMarkers();
    mMarkerArray.addAll(markerCollection);
    // With no markers there is nothing to follow, so the selection flag is cleared.
    if (mMarkerArray.size() == 0) {
      markerClickBoolean = false;
    }
  }

  public boolean isVisibleOnMap(LatLng position) {
    // Uses the current projection, so the test is against what is on screen at this frame.
    LatLngBounds latLngBounds = mMap.getProjection().getVisibleRegion().latLngBounds;
    return latLngBounds.contains(position);
  }

  private void backPress() {
    // The view needs focus to receive key events, so it is made focusable and takes focus here.
    rootView.setFocusableInTouchMode(true);
    rootView.requestFocus();
    rootView.setOnKeyListener((v, keyCode, event) -> {
      if (event.getAction() == KeyEvent.ACTION_DOWN) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
          try {
            if (mMap != null && mMap.getCameraPosition() != null) {
              // Back while zoomed in resets to the default view, closes the panel and consumes the
              // key. Back at minimum zoom finishes the host activity. Every other path returns
              // false.
              if ((mMap.getCameraPosition().zoom) > minZoom) {
                mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(Constant.DEFAULT_LAT, Constant.DEFAULT_LNG), minZoom));
                markerClickBoolean = false;
                topLL.setVisibility(View.GONE);
                mainBottomLL.setVisibility(View.GONE);
                return true;
              } else {
                getActivity().finish();
                Runtime.getRuntime().gc();
              }
            }
          } catch (Exception e) {

          }
        }
      }
      return false;
    });
  }

  /**
   * For a vehicle at 12.5, 77.25 this builds {"requestJson":[{"lat":"12.5","lon":"77.25"}]}, with
   * the coordinates sent as strings.
   */
  private JsonObject getReverseGeoJsonObject(RealTimeDetailsResponce realTimeDetailsResponce) {

    JsonObject jsonParams = new JsonObject();
    JsonArray jsonArray = new JsonArray();
    JsonObject jsonObject = new JsonObject();
    double currentlatitudePoint = realTimeDetailsResponce.getLatitude();
    double currentlongitudePoint = realTimeDetailsResponce.getLongitude();

    jsonObject.addProperty("lat", Double.toString(currentlatitudePoint));
    jsonObject.addProperty("lon", Double.toString(currentlongitudePoint));

    jsonArray.add(jsonObject);
    jsonParams.add("requestJson", jsonArray);

    return jsonParams;
  }

  /**
   * Required by LoginNetworkCallbackHandler; this and the following unlock callbacks do nothing on
   * this screen.
   */
  @Override
  public void onUnlockUSerOtpGenereateSuccess(CommonResponseModel commonResponseModel) {

  }

  @Override
  public void onUnlockUserOtpGenereateFailure(String message) {

  }

  @Override
  public void onUnlockUSerOtpValidateSuccess(CommonResponseModel commonResponseModel) {

  }

  @Override
  public void onUnlockUserOtpValidateFailure(String message) {

  }

  @Override
  public void onUnlockUSerSuccess(CommonResponseModel commonResponseModel) {

  }

  @Override
  public void onUnlockUserFailure(String reason) {

  }

  @Override
  public void onDestroy() {
    try {
      stopRealTimeTelematicsApiTask();
      executorService.shutdownNow();
      getActivity().finish();
      LogUtils.errorLog("Check onDestroy:", "fdfndkfndkkkkm");
    } catch (Exception e) {

    }
    super.onDestroy();
  }

  @OnClick(R.id.map_layersIv)
  public void clickMapLayer() {
    // MapUtils handles switching the map type from the layers icon.
    MapUtils.updateOverlay(mMap, mapLayersIv);
  }
}
