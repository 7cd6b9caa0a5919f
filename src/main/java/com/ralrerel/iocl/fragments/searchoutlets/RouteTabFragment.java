/*
 * Lets the user pick a start, a destination and up to five via points through the Places
 * autocomplete screen, asks the backend for outlets along that route, draws the route line and the
 * start and end markers, and fills in driving distance and duration for each outlet. Picks come
 * back through onActivityResult and are stored in startingPoint, destinationPoint and viaPoint1 to
 * viaPoint5; the Go button sends them through SearchOutletNetworkCallHandler, and
 * onCommonFindBySuccess draws the result. With no route chosen, location updates start nearby
 * searches, and the two all-India toggles request an all-India list instead. Distance lookups and
 * route-line work run on a shared thread pool, and finished lists go to the application object's
 * UpdateList and UpdateListTemp. mMap must be set by the map callback before results arrive,
 * because the drawing code reads it directly.
 */
package com.ralrerel.iocl.fragments.searchoutlets;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.SquareCap;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.AutocompleteActivity;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.google.maps.DistanceMatrixApi;
import com.google.maps.GeoApiContext;
import com.google.maps.android.PolyUtil;
import com.google.maps.errors.ApiException;
import com.google.maps.model.DirectionsResult;
import com.google.maps.model.DistanceMatrix;
import com.google.maps.model.Geometry;
import com.google.maps.model.LatLng;
import com.google.maps.model.TravelMode;
import com.ralrerel.iocl.IOCLXtraPowerApplication;
import com.ralrerel.iocl.R;
import com.ralrerel.iocl.activities.searchoutlet.SearchOutletsMapActivity;
import com.ralrerel.iocl.interfaces.CurrentPositionLatLngNotifier;
import com.ralrerel.iocl.interfaces.SearchOutletMapPermissionNotifier;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.searchoutlet.CommonFindByCallbackHandler;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.searchoutlet.CommonSearchByCallbackHandler;
import com.ralrerel.iocl.model.searchoutlet.PolyLineData;
import com.ralrerel.iocl.model.searchoutlet.commonFindByCityStateNearMeHighway.CommonFindByData;
import com.ralrerel.iocl.model.searchoutlet.commonFindByCityStateNearMeHighway.CommonFindByResponse;
import com.ralrerel.iocl.model.searchoutlet.commonSearchByCityStateNearMeHighway.CommonSearchByResponse;
import com.ralrerel.iocl.network.APIClient;
import com.ralrerel.iocl.networkcallhandler.searchoutlet.SearchOutletNetworkCallHandler;
import com.ralrerel.iocl.preference.PreferenceManager;
import com.ralrerel.iocl.utils.InformationStorage;
import com.ralrerel.iocl.utils.KeyboardUtils;
import com.ralrerel.iocl.utils.LogUtils;
import com.ralrerel.iocl.utils.MapUtils;
import com.ralrerel.iocl.utils.PolyLineUtils;
import com.ralrerel.iocl.utils.ToastUtils;
import com.ralrerel.iocl.utils.Utils;
import com.ralrerel.iocl.utils.WPProgressDialog;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.ConcurrentModificationException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;
import org.locationtech.jts.geom.GeometryFactory;

/**
 * Acts as its own network callback, location listener, map-permission listener, filter listener
 * and map-ready callback, so each of these services calls back into this instance.
 */
public class RouteTabFragment extends Fragment implements CommonFindByCallbackHandler, CommonSearchByCallbackHandler, GoogleMap.OnMarkerClickListener, CurrentPositionLatLngNotifier, SearchOutletMapPermissionNotifier, BottomViewFilterTab.OnCategoryAddedListener, OnMapReadyCallback {

    private final static String TAG = RouteTabFragment.class.getSimpleName();

    /**
     * While true, location updates stop starting nearby searches; UpdateLatLng reads it in both of
     * its branches.
     */
    private boolean isLocationSearched = false;

    /**
     * The two flags decide whether the tab opens in all-India mode; onCreateView hands them to
     * setAllOutletsButton, which highlights the buttons and sends the request.
     */
    public RouteTabFragment(boolean isSwagatAllIndia, boolean isCocoAllIndia) {
        this.isSwagatAllIndia = isSwagatAllIndia;
        this.isCocoAllIndia = isCocoAllIndia;
    }

    /** The constructor Android uses to restore the tab when the screen is recreated. */
    public RouteTabFragment() {
        this(false, false);
    }

    /**
     * Set from getActivity in onCreateView, so it is null until the view has been created.
     */
    private Context mContext;

    /**
     * Uses the web-services LatLng (lat and lng fields), not the Android map LatLng, so it is
     * converted whenever a marker is drawn; null means no start has been picked.
     */
    private LatLng startingPoint;

    /**
     * Null until a destination is picked; hitCommonFindByApi sends nothing while either end is
     * null.
     */
    private LatLng destinationPoint;

    private WPProgressDialog mProgressDialog;

    /**
     * Opens autocomplete with request code 1; its trimmed text is compared with the destination
     * text in the same-place check.
     */
    @BindView(R.id.edt_starting_point)
    public TextView mEdtStartingPoint;

    @BindView(R.id.common_route_search_ll)
    public LinearLayout mCommonRouteSearchLL;

    @BindView(R.id.hide_show_search)
    public ImageView hide_show_search;

    /**
     * Opens autocomplete with request code 2; an empty text blocks both the Go button and adding
     * via rows.
     */
    @BindView(R.id.edt_destination_name)
    public TextView mEdtDestinationName;

    /**
     * The text of the five via fields, not the viaPoint fields, decides which via points go into
     * the waypoints string.
     */
    @BindView(R.id.edt_via_name_1)
    public TextView mRouteEdit_1;

    @BindView(R.id.edt_via_name_2)
    public TextView mRouteEdit_2;

    @BindView(R.id.edt_via_name_3)
    public TextView mRouteEdit_3;

    @BindView(R.id.edt_via_name_4)
    public TextView mRouteEdit_4;

    @BindView(R.id.edt_via_name_5)
    public TextView mRouteEdit_5;

    /**
     * Each via row carries VISIBLE_TAG or INVISIBLE_TAG, and openViaOption decides from these
     * tags, not from the view visibility; it calls getTag().equals, so every row needs a tag
     * before that runs.
     */
    @BindView(R.id.route_via_lay_1)
    public LinearLayout mRouteViaLayout_1;

    @BindView(R.id.route_via_lay_2)
    public LinearLayout mRouteViaLayout_2;

    @BindView(R.id.route_via_lay_3)
    public LinearLayout mRouteViaLayout_3;

    @BindView(R.id.route_via_lay_4)
    public LinearLayout mRouteViaLayout_4;
    /**
     * All-India toggle; bg_button with white text marks it on, bg_button_disable with orange text
     * marks it off.
     */
    @BindView(R.id.txt_pan_coco)
    public AppCompatButton txt_pan_coco;

    @BindView(R.id.txt_pan_swagat)
    public AppCompatButton txt_pan_swagat;

    @BindView(R.id.route_via_lay_5)
    public LinearLayout mRouteViaLayout_5;


    /**
     * Reveals the next via row through openViaOption.
     */
    @BindView(R.id.map_add_via_floating_button)
    public ImageView mViaFloathingActionBtn;

    @BindView(R.id.map_done_button)
    public AppCompatButton map_done_button;


    private SupportMapFragment mapFragment;
    /**
     * Created with this fragment as both the find-by and the search-by callback handler.
     */
    private SearchOutletNetworkCallHandler searchOutletNetworkCallHandler;

    /**
     * Request codes 3 to 7 must stay distinct from each other and from 1 and 2, or
     * onActivityResult would write a pick into the wrong field.
     */
    final int VIA_1_POINT_PLACE_AUTOCOMPLETE_REQUEST_CODE = 3;
    final int VIA_2_POINT_PLACE_AUTOCOMPLETE_REQUEST_CODE = 4;
    final int VIA_3_POINT_PLACE_AUTOCOMPLETE_REQUEST_CODE = 5;
    final int VIA_4_POINT_PLACE_AUTOCOMPLETE_REQUEST_CODE = 6;
    final int VIA_5_POINT_PLACE_AUTOCOMPLETE_REQUEST_CODE = 7;

    /**
     * Tag values stored on the via rows; openViaOption compares them with equals, so the same
     * string constants must be used for setting and reading.
     */
    private final String INVISIBLE_TAG = "Invisible",VISIBLE_TAG = "Visible";

    /**
     * Start index of the next Distance Matrix page; only written inside the synchronized executor
     * task.
     */
    int offsetDirection;
    int STARTING_POINT_PLACE_AUTOCOMPLETE_REQUEST_CODE = 1;

    int DESTINATION_POINT_PLACE_AUTOCOMPLETE_REQUEST_CODE = 2;

    @BindView(R.id.map_layout)
    public ConstraintLayout mMap_layout;
    View rootView;

    /**
     * Time in milliseconds of the last accepted pick; onCommonFindBySuccess logs the time elapsed
     * since then.
     */
    long lStartTime = 0;

    PolyUtil poly;

    private PolyLineUtils polyLineUtils;

    private String mAnswer = "";
    /**
     * Null until onMapReady or the loadMap callback runs; most drawing paths dereference it
     * without a check.
     */
    private GoogleMap mMap;

    /**
     * Null means that via slot has no point; a pick sets it and hideViaLayoutN sets it back to
     * null.
     */
    private LatLng viaPoint1 = null;
    private LatLng viaPoint2 = null;
    private LatLng viaPoint3 = null;
    private LatLng viaPoint4 = null;
    private LatLng viaPoint5 = null;
    /**
     * Maximum number of destinations sent in one Distance Matrix request.
     */
    private static final int DIRECTION_PAGE_SIZE_LIMIT = 25;
    AtomicReference<DirectionsResult> directionsResult = new AtomicReference<>();
    Geometry geometry1;
    /**
     * Fifty threads shared by the distance lookups and the route-line tasks; onDestroy shuts it
     * down, after which the pool rejects new tasks.
     */
    ExecutorService executorServicePlayBack = Executors.newFixedThreadPool(50);
    List<com.google.maps.model.LatLng> latLngList = new ArrayList<>();
    List<CommonFindByData> commonFindByDataList = new ArrayList<>();
    ArrayList<CommonFindByData> filterCommonFindByDataList = new ArrayList<>();
    ArrayList<CommonFindByData> outletsList = new ArrayList<>();
    private GeoApiContext geoApiContext;
    /**
     * Latest user position from InformationStorage; used as the single origin of every Distance
     * Matrix request.
     */
    public double latitude, longitude;
    /**
     * True until the first location has been used; it gates the one-time camera move and the
     * delayed first search.
     */
    private boolean isFirstTimeLocationSent = true;
    /**
     * Position of the last nearby search, starting at (0,0); it is the reference for the distance
     * check in UpdateLatLng and the lat and lng of all-India requests.
     */
    private com.google.android.gms.maps.model.LatLng privouslatlng = new com.google.android.gms.maps.model.LatLng(0, 0);
    ArrayList<com.google.android.gms.maps.model.LatLng> polyLineList = new ArrayList<>();
    PolylineOptions polylineOptions = new PolylineOptions();
    GeometryFactory geometryFactory = new GeometryFactory();
    Polygon polygonnew;
    org.locationtech.jts.geom.Geometry polygon;
    boolean isSwagatAllIndia = false;
    boolean isCocoAllIndia = false;


    final double[] latMin = {90};
    final double[] latMax = {-90};
    final double[] lngMin = {180};
    final double[] lngMax = {-180};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.near_me_outlet_map_fragment_new, container, false);

        mContext = getActivity();

        // Binding must come before setClickListner and setAllOutletsButton, which both use bound
        // views.
        ButterKnife.bind(this, rootView);

        mProgressDialog = new WPProgressDialog(mContext);

        polyLineUtils = new PolyLineUtils();

        searchOutletNetworkCallHandler = new SearchOutletNetworkCallHandler(this, this);

        setClickListner();

        // Registers for location and permission updates; onDestroy removes both registrations.
        IOCLXtraPowerApplication.getInstance().addUpdateCurrentLatLng(this);

        IOCLXtraPowerApplication.getInstance().addSearchOutletMapPermissionNotifier(this);

        // The Distance Matrix calls use this context, with the key read from preferences.
        geoApiContext = new GeoApiContext.Builder(APIClient.googleWebServices())
                .apiKey(PreferenceManager.getInstance().getGoogleMapsKey())
                .build();

        // Finds the child map fragment in the inflated layout and requests the map asynchronously;
        // onMapReady then stores it.
        setupMapIfNeeded();

        // A new BottomViewFilterTab registers this fragment, so that tab's refreshList calls
        // redraw this map.
        bottomViewFilterTab = new BottomViewFilterTab();

        bottomViewFilterTab.registerListener(this);

        // Runs last because it may call callAllIndiaOutlet, which needs the network handler; at
        // this point privouslatlng is still (0,0), so that first request carries lat 0 and lng 0.
        setAllOutletsButton();

        return rootView;
    }

    /**
     * Highlights the toggles that match the constructor flags and, if either flag is on, requests
     * the all-India list.
     */
    private void setAllOutletsButton() {
        if (isSwagatAllIndia && isCocoAllIndia) {
            txt_pan_coco.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_button));
            txt_pan_coco.setTextColor(getResources().getColor(R.color.white));
            txt_pan_swagat.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_button));
            txt_pan_swagat.setTextColor(getResources().getColor(R.color.white));
        } else if (isSwagatAllIndia) {
            txt_pan_swagat.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_button));
            txt_pan_swagat.setTextColor(getResources().getColor(R.color.white));
        } else if (isCocoAllIndia) {
            txt_pan_coco.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_button));
            txt_pan_coco.setTextColor(getResources().getColor(R.color.white));
        }
        if (isSwagatAllIndia || isCocoAllIndia) callAllIndiaOutlet();
    }

    /**
     * Builds a nearby_locations request from the coordinate and sends it only when neither
     * all-India flag is set. privouslatlng is still updated and the bottom filter is still hidden.
     * A null coordinate throws at the privouslatlng line, and the catch ends the call before
     * anything is sent.
     */
    private void hitNearByApi(com.google.android.gms.maps.model.LatLng coordinates) {
        try {
            if (Utils.isNetworkAvailable(mContext)) {
                Map<String, Object> mRequestMap = new HashMap<>();
                mRequestMap.put("action", "nearby_locations");
                if (coordinates != null) {
                    mRequestMap.put("lat", coordinates.latitude);
                    mRequestMap.put("lng", coordinates.longitude);
                }
                privouslatlng = new com.google.android.gms.maps.model.LatLng(coordinates.latitude, coordinates.longitude);
                ((SearchOutletsMapActivity) getActivity()).hideBottomFilter();
                // In all-India mode the all-India list stays on screen, so no nearby request
                // replaces it.
                if (!isSwagatAllIndia && !isCocoAllIndia)
                    searchOutletNetworkCallHandler.getCommonFindByApi(mRequestMap);
            }
        } catch (Exception ex) {

        }
    }

    /**
     * Returns early until both a stored user location and the map exist. The first successful call
     * moves the camera to the user, unless both all-India flags are on, and each call records the
     * position and starts a nearby search.
     */
    private void updateLatLngAndHitAPI() {
        if (InformationStorage.getInstance().getUserLocation() == null || mMap == null) return;
        latitude = InformationStorage.getInstance().getUserLocation().getLatitude();
        longitude = InformationStorage.getInstance().getUserLocation().getLongitude();
        if (isFirstTimeLocationSent) {
            isFirstTimeLocationSent = false;
            if (!(isCocoAllIndia && isSwagatAllIndia))
                MapUtils.setMapWithUserLocation(mContext, mMap, latitude, longitude);
        }
        privouslatlng = new com.google.android.gms.maps.model.LatLng(latitude, longitude);
        hitNearByApi(new com.google.android.gms.maps.model.LatLng(latitude, longitude));
    }

    /**
     * The first update waits one second before searching, and the posted task checks the flag
     * again, so several quick updates lead to one search. After that, a new search starts only
     * when MapUtils reports a distance of at least 500 from privouslatlng. new Handler() binds to
     * the calling thread's looper, so this must run on a thread that has one.
     */
    @Override
    public void UpdateLatLng(com.google.android.gms.maps.model.LatLng latLng) {
        try {
            if (isFirstTimeLocationSent && !isLocationSearched && mMap != null) {
                Handler handler = new Handler();
                handler.postDelayed(() -> {
                    if (isFirstTimeLocationSent) {
                        updateLatLngAndHitAPI();
                        // Cleared here even if updateLatLngAndHitAPI returned early for lack of a
                        // location, so the delayed first search is attempted at most once.
                        isFirstTimeLocationSent = false;
                    }
                }, 1000);
            } else if (privouslatlng != null && latLng != null && mMap != null) {
                // Compares the incoming point with the last searched point, but
                // updateLatLngAndHitAPI then searches with the position stored in
                // InformationStorage.
                double dist = MapUtils.findDistanceBetweenTwoLatLng(privouslatlng.latitude, privouslatlng.longitude, latLng.latitude, latLng.longitude);
                if (dist >= 500 && !isLocationSearched) {
                    updateLatLngAndHitAPI();
                }
            }
        } catch (Exception ex) {

        }
    }

    /**
     * Loads the outlet list saved as JSON in preferences into outletsList. A null or empty string
     * leaves the list as it was. Malformed JSON throws after the clear, so the list ends up empty.
     */
    private void getOutletList() {
        try {
            String userJson = PreferenceManager.getInstance().getOutletList();
            if (userJson != null && !userJson.equalsIgnoreCase("")) {
                Gson gson = new Gson();
                Type type = new TypeToken<List<CommonFindByData>>() {
                }.getType();
                outletsList.clear();
                outletsList = gson.fromJson(userJson, type);
            }
        } catch (JsonSyntaxException e) {

        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        IOCLXtraPowerApplication.getInstance().removeUpdateCurrentLatLng(this);
        IOCLXtraPowerApplication.getInstance().removeSearchOutletMapPermissionNotifier(this);
        // Tasks already queued still finish, but any later execute call on this pool is rejected.
        executorServicePlayBack.shutdown();
    }

    @Override
    public void onStop() {
        super.onStop();

        ((AppCompatActivity) getActivity()).getSupportActionBar().show();
    }
    /**
     * Keeps the map and, when online, runs the first nearby search; offline it only closes the
     * progress dialog.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;

        if (Utils.isNetworkAvailable(mContext))
            updateLatLngAndHitAPI();
        else stopDialog();

    }

    /**
     * Only looks up the map fragment while mMap is null; the layout must contain a
     * SupportMapFragment with id map, or the lookup gives null and getMapAsync throws.
     */
    private void setupMapIfNeeded() {

        if (mMap == null) {
            mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
            mapFragment.getMapAsync(this);
        }
    }

    /**
     * Replaces mMap through the async callback without starting a search; any failure is
     * swallowed.
     */
    public void loadMap() {
        try {
            mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
            mapFragment.getMapAsync(mMap -> {

                this.mMap = mMap;
            });
        } catch (Exception e) {

        }
    }

    /**
     * Start and destination listen on their text views, but each via listener sits on its row
     * layout, so taps anywhere in the row open autocomplete.
     */
    private void setClickListner() {

        mEdtStartingPoint.setOnClickListener(view -> placeAutoComplete(STARTING_POINT_PLACE_AUTOCOMPLETE_REQUEST_CODE));

        mEdtDestinationName.setOnClickListener(view -> placeAutoComplete(DESTINATION_POINT_PLACE_AUTOCOMPLETE_REQUEST_CODE));

        // via layout

        mRouteViaLayout_1.setOnClickListener(view -> placeAutoComplete(VIA_1_POINT_PLACE_AUTOCOMPLETE_REQUEST_CODE));

        mRouteViaLayout_2.setOnClickListener(view -> placeAutoComplete(VIA_2_POINT_PLACE_AUTOCOMPLETE_REQUEST_CODE));

        mRouteViaLayout_3.setOnClickListener(view -> placeAutoComplete(VIA_3_POINT_PLACE_AUTOCOMPLETE_REQUEST_CODE));

        mRouteViaLayout_4.setOnClickListener(view -> placeAutoComplete(VIA_4_POINT_PLACE_AUTOCOMPLETE_REQUEST_CODE));

        mRouteViaLayout_5.setOnClickListener(view -> placeAutoComplete(VIA_5_POINT_PLACE_AUTOCOMPLETE_REQUEST_CODE));

    }

    /**
     * Hides the bottom UI and keyboard, then opens full-screen autocomplete with every Place
     * field, limited to country code "IN". The intent is started on the host activity, so the
     * result reaches onActivityResult here only if that activity passes it on.
     */
    public void placeAutoComplete(int requestCode) {
        try {

            hideAllViewsForPlacesAPI();

            List<Place.Field> fields = Arrays.asList(Place.Field.values());
            Intent intent = new Autocomplete.IntentBuilder(
                    AutocompleteActivityMode.FULLSCREEN, fields).setCountry("IN").build(requireActivity());

            getActivity().startActivityForResult(intent, requestCode);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Assumes the host is SearchOutletsMapActivity; under any other host the cast fails and the
     * catch skips the hiding and the keyboard close.
     */
    private void hideAllViewsForPlacesAPI() {
        try {
            ((SearchOutletsMapActivity) requireActivity()).hideBottomFilter();

            ((SearchOutletsMapActivity) getActivity()).hideRecycleView();

            KeyboardUtils.close(getActivity());
        } catch (Exception ex) {

        }
    }

    /**
     * Sends each known request code to activityResult with the field that shows its place name;
     * unknown codes are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == STARTING_POINT_PLACE_AUTOCOMPLETE_REQUEST_CODE) {
            activityResult(resultCode, intent, mEdtStartingPoint, requestCode);
        } else if (requestCode == DESTINATION_POINT_PLACE_AUTOCOMPLETE_REQUEST_CODE) {
            activityResult(resultCode, intent, mEdtDestinationName, requestCode);
        } else if (requestCode == VIA_1_POINT_PLACE_AUTOCOMPLETE_REQUEST_CODE) {
            activityResult(resultCode, intent, mRouteEdit_1, requestCode);
        } else if (requestCode == VIA_2_POINT_PLACE_AUTOCOMPLETE_REQUEST_CODE) {
            activityResult(resultCode, intent, mRouteEdit_2, requestCode);
        } else if (requestCode == VIA_3_POINT_PLACE_AUTOCOMPLETE_REQUEST_CODE) {
            activityResult(resultCode, intent, mRouteEdit_3, requestCode);
        } else if (requestCode == VIA_4_POINT_PLACE_AUTOCOMPLETE_REQUEST_CODE) {
            activityResult(resultCode, intent, mRouteEdit_4, requestCode);
        } else if (requestCode == VIA_5_POINT_PLACE_AUTOCOMPLETE_REQUEST_CODE) {
            activityResult(resultCode, intent, mRouteEdit_5, requestCode);
        }
    }

    /**
     * Any returned result, including a cancel, turns off both all-India modes and greys both
     * toggles; if either mode was on, the via fields are cleared and hidden. On RESULT_OK the name
     * is shown and the coordinate is stored in the slot for the request code. Picking a start or
     * destination clears the map and all via points.
     */
    private void activityResult(int resultCode, Intent intent, TextView mEdtTextPoint, int requestCode) {
        KeyboardUtils.hideKeyboardFromFragment(mContext, requireView());

        txt_pan_swagat.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_button_disable));
        txt_pan_swagat.setTextColor(getResources().getColor(R.color.colorOragnge));
        txt_pan_coco.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_button_disable));
        txt_pan_coco.setTextColor(getResources().getColor(R.color.colorOragnge));

        if (isSwagatAllIndia || isCocoAllIndia) {
            clearAllViaPoints();
            hideAllViaPoints();
        }

        isSwagatAllIndia = false;
        isCocoAllIndia = false;

        if (resultCode == Activity.RESULT_OK) {
            Place place = Autocomplete.getPlaceFromIntent(intent);
            // The field shows the new name before the same-place check; on a rejected pick the
            // previous text is put back and the stored coordinate does not change.
            String previousText = mEdtTextPoint.getText().toString();
            mEdtTextPoint.setText(place.getName());
            com.google.android.gms.maps.model.LatLng latLng = place.getLatLng();

            // The same-place check is skipped while neither end has been stored yet, since there
            // is nothing to compare against.
            if (startingPoint == null && destinationPoint == null) {
                LogUtils.errorLog(TAG + "Place: ", place.toString() + " Lat,Lng : " + latLng.latitude + "," + latLng.longitude);
                try {
                    if (requestCode == STARTING_POINT_PLACE_AUTOCOMPLETE_REQUEST_CODE) {
                        startingPoint = new LatLng(latLng.latitude, latLng.longitude);

                        // The point is stored before this line, so if mMap is still null the
                        // exception is swallowed: the point stays, but the map is not cleared and
                        // the via rows are not hidden.
                        mMap.clear();

                        hideAllViaPoints();
                    } else if (requestCode == DESTINATION_POINT_PLACE_AUTOCOMPLETE_REQUEST_CODE) {
                        destinationPoint = new LatLng(latLng.latitude, latLng.longitude);

                        mMap.clear();

                        hideAllViaPoints();
                    } else if (requestCode == VIA_1_POINT_PLACE_AUTOCOMPLETE_REQUEST_CODE) {
                        viaPoint1 = new LatLng(latLng.latitude, latLng.longitude);
                    } else if (requestCode == VIA_2_POINT_PLACE_AUTOCOMPLETE_REQUEST_CODE) {
                        viaPoint2 = new LatLng(latLng.latitude, latLng.longitude);
                    } else if (requestCode == VIA_3_POINT_PLACE_AUTOCOMPLETE_REQUEST_CODE) {
                        viaPoint3 = new LatLng(latLng.latitude, latLng.longitude);
                    } else if (requestCode == VIA_4_POINT_PLACE_AUTOCOMPLETE_REQUEST_CODE) {
                        viaPoint4 = new LatLng(latLng.latitude, latLng.longitude);
                    } else if (requestCode == VIA_5_POINT_PLACE_AUTOCOMPLETE_REQUEST_CODE) {
                        viaPoint5 = new LatLng(latLng.latitude, latLng.longitude);
                    }
                } catch (Exception ex) {

                }

                lStartTime = new Date().getTime();
            } else {

                // Compares the two fields after the new name has been set, trimmed and ignoring
                // case: with a start of "Pune", picking "pune" as destination is rejected. A via
                // pick passes unless the two ends already match.
                if (mEdtStartingPoint.getText().toString().trim().equalsIgnoreCase(mEdtDestinationName.getText().toString().trim())) {

                    ToastUtils.showShortToast(requireActivity(), "Start location and End location can't be same");
                    mEdtTextPoint.setText(previousText);

                } else {
                    LogUtils.errorLog(TAG + "Place: ", place.toString() + " Lat,Lng : " + latLng.latitude + "," + latLng.longitude);
                    try {
                        if (requestCode == STARTING_POINT_PLACE_AUTOCOMPLETE_REQUEST_CODE) {
                            startingPoint = new LatLng(latLng.latitude, latLng.longitude);

                            mMap.clear();

                            hideAllViaPoints();
                        } else if (requestCode == DESTINATION_POINT_PLACE_AUTOCOMPLETE_REQUEST_CODE) {
                            destinationPoint = new LatLng(latLng.latitude, latLng.longitude);

                            mMap.clear();

                            hideAllViaPoints();
                        } else if (requestCode == VIA_1_POINT_PLACE_AUTOCOMPLETE_REQUEST_CODE) {
                            viaPoint1 = new LatLng(latLng.latitude, latLng.longitude);
                        } else if (requestCode == VIA_2_POINT_PLACE_AUTOCOMPLETE_REQUEST_CODE) {
                            viaPoint2 = new LatLng(latLng.latitude, latLng.longitude);
                        } else if (requestCode == VIA_3_POINT_PLACE_AUTOCOMPLETE_REQUEST_CODE) {
                            viaPoint3 = new LatLng(latLng.latitude, latLng.longitude);
                        } else if (requestCode == VIA_4_POINT_PLACE_AUTOCOMPLETE_REQUEST_CODE) {
                            viaPoint4 = new LatLng(latLng.latitude, latLng.longitude);
                        } else if (requestCode == VIA_5_POINT_PLACE_AUTOCOMPLETE_REQUEST_CODE) {
                            viaPoint5 = new LatLng(latLng.latitude, latLng.longitude);
                        }
                    } catch (Exception ex) {

                    }

                    lStartTime = new Date().getTime();
                }
            }

        } else if (resultCode == AutocompleteActivity.RESULT_ERROR) {

            Status status = Autocomplete.getStatusFromIntent(intent);

            LogUtils.errorLog(TAG, status.getStatusMessage());
        }
    }


    ConstraintLayout map_layout;

    public void setAllPanSwagatButtonBg() {

    }

    /**
     * Shows the all-India outlets layout as a dialog that can be dismissed by tapping outside or
     * by Back.
     */
    private void showSameLocationDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(mContext);
        final View sameLocation = getLayoutInflater().inflate(R.layout.alert_dialog_allindia_outlets, null);
        dialogBuilder.setView(sameLocation);
        dialogBuilder.setCancelable(true);
        AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Sends the current flags with privouslatlng. It also sends when both flags are off, for
     * example after toggling a mode off, so the request then carries is_coco false and is_swagat
     * false. Offline it does nothing.
     */
    private void callAllIndiaOutlet() {
        if (Utils.isNetworkAvailable(mContext)) {


            searchOutletNetworkCallHandler.getCommonFindByApiAllIndia(getRequestAllIndiaOutlet(isCocoAllIndia, isSwagatAllIndia, "outlets"));
        }
    }

    BottomViewFilterTab bottomViewFilterTab;


    /**
     * Checks that both fields have text, then sends the route request only when online and both
     * coordinates are stored; otherwise it returns with no message and no dialog.
     */
    private void hitCommonFindByApi() {

        if (mEdtStartingPoint.getText().toString().trim().equalsIgnoreCase("")) {

            ToastUtils.showShortToast(requireActivity(), "Please Enter Starting Point");

        } else if (mEdtDestinationName.getText().toString().trim().equalsIgnoreCase("")) {

            ToastUtils.showShortToast(requireActivity(), "Please Enter Ending Point");

        } else {

            if (Utils.isNetworkAvailable(mContext)) {
                if (startingPoint != null && destinationPoint != null) {
                    showDialog();

                    // getRequestRouteNameApi puts route_locations1 as the action whatever action
                    // is passed, so "from_to" does not reach the request.
                    searchOutletNetworkCallHandler.getCommonFindByApi(getRequestRouteNameApi(startingPoint.lat + "," + startingPoint.lng, destinationPoint.lat + "," + destinationPoint.lng, "from_to"));
                }
            }
        }

    }


    /**
     * Builds the waypoint string: the points of the filled fields joined by "|", so via 1 and via 3
     * give "lat1,lng1|lat3,lng3". Inclusion follows the field text, and each non-empty field needs
     * its viaPoint set.
     */
    private String getViaPoints() {
        StringBuilder stringBuilder = new StringBuilder();

        // matches("") is true only for an empty string, so a field holding only spaces still
        // counts as filled and its viaPoint is read.
        if (!mRouteEdit_1.getText().toString().matches("")) {
            stringBuilder.append(viaPoint1.lat + "," + viaPoint1.lng);
        }
        if (!mRouteEdit_2.getText().toString().matches("")) {
            if (stringBuilder.length() > 0) stringBuilder.append("|");
            stringBuilder.append(viaPoint2.lat + "," + viaPoint2.lng);
        }

        if (!mRouteEdit_3.getText().toString().matches("")) {
            if (stringBuilder.length() > 0) stringBuilder.append("|");
            stringBuilder.append(viaPoint3.lat + "," + viaPoint3.lng);
        }

        if (!mRouteEdit_4.getText().toString().matches("")) {
            if (stringBuilder.length() > 0) stringBuilder.append("|");
            stringBuilder.append(viaPoint4.lat + "," + viaPoint4.lng);
        }

        if (!mRouteEdit_5.getText().toString().matches("")) {
            if (stringBuilder.length() > 0) stringBuilder.append("|");
            stringBuilder.append(viaPoint5.lat + "," + viaPoint5.lng);
        }

        LogUtils.debugLog(TAG, "Via Points : " + stringBuilder.toString());

        return stringBuilder.toString();
    }

    /**
     * With isCoco true, isSwagat false and action "outlets", the map holds lat and lng from
     * privouslatlng, action "outlets", is_coco true and is_swagat false.
     */
    public Map<String, Object> getRequestAllIndiaOutlet(boolean isCoco, boolean isSwagat, String action) {

        Map<String, Object> mRequestMap = new HashMap<>();
        mRequestMap.put("lat", privouslatlng.latitude);
        mRequestMap.put("lng", privouslatlng.longitude);
        mRequestMap.put("action", action);
        mRequestMap.put("is_coco", isCoco);
        mRequestMap.put("is_swagat", isSwagat);

        return mRequestMap;
    }

    /**
     * The waypoints value is built from the via fields at call time; with no via field filled it
     * is the empty string.
     */
    public Map<String, Object> getRequestRouteNameApi(String source, String destination, String action) {
        Map<String, Object> mRequestMap = new HashMap<>();
        mRequestMap.put("action", "route_locations1");
        mRequestMap.put("origin", source);
        mRequestMap.put("destination", destination);
        mRequestMap.put("waypoints", getViaPoints());
        return mRequestMap;
    }


    /**
     * Blocks until the Distance Matrix reply arrives, so it must run off the main thread; there is
     * one origin, the current latitude and longitude, and the mode is driving.
     */
    private DistanceMatrix hitDistanceMatrixApi(LatLng[] latLngArrayList) throws InterruptedException, ApiException, IOException {

        return DistanceMatrixApi.newRequest(geoApiContext)
                .origins(latitude + "," + longitude)
                .destinations(latLngArrayList)
                .mode(TravelMode.DRIVING)
                .await();
    }

    /**
     * Only the action goes into the map; the JSON object is not read.
     */
    private Map<String, Object> getRequestRouteNameApiRequest(JSONObject jsonObject, String action) {
        Map<String, Object> map = new HashMap<>();
        map.put("action", action);
        return map;
    }

    /**
     * Holds the list returned by setDitanceAndTime, which is the same object as the list passed
     * in, not a copy.
     */
    List<CommonFindByData> commonFindByDatadistaanceAddedList = new ArrayList<>();
    /**
     * Counts the matrix elements handled; reset to 0 when a new find-by result or failure arrives.
     */
    int distancelistpointer = 0;

    /**
     * Runs on the executor because hitDistanceMatrixApi blocks. Outlets are sent in pages of
     * DIRECTION_PAGE_SIZE_LIMIT; with 60 outlets the pages are [0,25), [25,50) and [50,60).
     * Results are written at each page's offset, and runs are done one at a time.
     */
    private void getLatLngForDestination(List<LatLng> latLngArrayList, List<CommonFindByData> commonFindByDataList) {
        executorServicePlayBack.execute(() -> {
            // Locking on the fragment serializes these tasks, so two quick searches cannot
            // interleave their pages or share offsetDirection.
            synchronized (this) {

                // Distance Matrix requests are sent in pages of DIRECTION_PAGE_SIZE_LIMIT destinations
                offsetDirection = 0;
                // Starting from a new empty list lets the check after the loop tell whether any
                // page succeeded.
                commonFindByDatadistaanceAddedList = new ArrayList<>();
                while (offsetDirection < latLngArrayList.size()) {
                    int offset = offsetDirection;
                    int limit = Math.min(offsetDirection + DIRECTION_PAGE_SIZE_LIMIT, latLngArrayList.size());
                    LatLng[] destinations = latLngArrayList.subList(offset, limit).toArray(new LatLng[limit - offset]);

                    try {
                        // A page that throws is skipped; the next page's distances are still
                        // written at their own offset.
                        commonFindByDatadistaanceAddedList = setDitanceAndTime(offset, hitDistanceMatrixApi(destinations), commonFindByDataList);
                    } catch (InterruptedException ignored) {

                    } catch (IOException ignored) {

                    } catch (ApiException ignored) {

                    }

                    offsetDirection = limit;
                }

                // If any page succeeded, the list with distances is published. The else branch
                // covers an empty input or every page failing; it then publishes the input list
                // without distances. Both branches pass true to UpdateList and UpdateListTemp,
                // from the executor thread.
                if (commonFindByDatadistaanceAddedList != null && commonFindByDatadistaanceAddedList.size() > 0) {

                    IOCLXtraPowerApplication.getInstance().UpdateList(commonFindByDatadistaanceAddedList, true);
                    IOCLXtraPowerApplication.getInstance().UpdateListTemp(commonFindByDatadistaanceAddedList, true);

                } else {

                    try {

                        IOCLXtraPowerApplication.getInstance().UpdateList(commonFindByDataList, true);
                        IOCLXtraPowerApplication.getInstance().UpdateListTemp(commonFindByDataList, true);

                    } catch (IndexOutOfBoundsException | ConcurrentModificationException e) {

                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Returns a new list on every call, also kept in the latLngList field, so an executor task
     * still running keeps reading its own list.
     */
    private List<LatLng> getLatLngList(List<CommonFindByData> commonFindByDataList) {
        // Each outlet adds one point in list order, so index i here matches index i of the outlet
        // list, which setDitanceAndTime relies on.
        latLngList = new ArrayList<>();
        if (commonFindByDataList != null && commonFindByDataList.size() > 0) {

            for (int position = 0; position < commonFindByDataList.size(); position++) {
                latLngList.add(new com.google.maps.model.LatLng(commonFindByDataList.get(position).getLat(), commonFindByDataList.get(position).getLng()));
            }
        }
        return latLngList;
    }


    /**
     * Only rows[0] is read because each request has a single origin. Elements come back in
     * destination order and are matched by offset plus their index. An element without
     * a distance is skipped.
     */
    private List<CommonFindByData> setDitanceAndTime(int offset, DistanceMatrix distanceMatrix, List<CommonFindByData> commonFindByDataList) {

        try {
            if (distanceMatrix != null) {
                // rows[0] holds one element per destination of this page; a null or empty element
                // array leaves the list unchanged.
                if (distanceMatrix.rows[0].elements != null && distanceMatrix.rows[0].elements.length > 0) {
                    for (int j = 0; j < distanceMatrix.rows[0].elements.length; j++) {
                        LogUtils.debugLog("Distance Matrix : ", "Distance : " + distanceMatrix.rows[0].elements[j].distance + " Duration : " + distanceMatrix.rows[0].elements[j].duration);

                        if (distanceMatrix.rows[0].elements[j].distance != null) {
                            // Position is the page offset plus the element index: element 3 of the
                            // page starting at 25 updates outlet 28.
                            commonFindByDataList.get(offset + j).setDistance(distanceMatrix.rows[0].elements[j].distance.inMeters);
                            // The duration is stored as the string form of the Duration object.
                            commonFindByDataList.get(offset + j).setDuration("" + distanceMatrix.rows[0].elements[j].duration);
                        }

                        distancelistpointer++;
                    }
                }
            }
        } catch (Exception ex) {

        }

        return commonFindByDataList;

    }


    /**
     * Both dialog helpers check for null, so calling them before onCreateView does nothing.
     */
    private void showDialog() {
        if (mProgressDialog != null)
            mProgressDialog.show(mContext.getResources().getString(R.string.processing_your_request), false);
    }

    private void stopDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.stop();
        }
    }

    /**
     * Resets the distance state, empties the shared list, refreshes the bottom list and closes the
     * dialog. The toast appears only for "NO_DATA_FOUND", compared ignoring case, and errorMessage
     * must be non-null. The host must be SearchOutletsMapActivity.
     */
    @Override
    public void onCommonFindByFailure(String errorMessage, Boolean isAuthError) {
        distancelistpointer = 0;
        commonFindByDatadistaanceAddedList.clear();
        IOCLXtraPowerApplication.getInstance().clearCommonFindByList();
        ((SearchOutletsMapActivity) requireActivity()).notifyBottomRecycleView();
        stopDialog();
        if (errorMessage.equalsIgnoreCase("NO_DATA_FOUND"))
            ToastUtils.showShortToast(getActivity(), mContext.getResources().getString(R.string.no_outlet_available));

    }

    /**
     * When via points 1 to 3 are all null, the request is made without any via points, so via 4
     * and 5 are not passed either.
     */
    private ArrayList<com.google.android.gms.maps.model.LatLng> hitPolyLineApi(Context mContext, LatLng starting_point, LatLng destination_point, LatLng viaPoint1, LatLng viaPoint2, LatLng viaPoint3, LatLng viaPoint4, LatLng viaPoint5) {

        if (viaPoint1 == null && viaPoint2 == null && viaPoint3 == null) {

            return polyLineUtils.getPolyLineFromDirectionApiRequestSearchOutlet(mContext, starting_point, destination_point, null, null, null, null, null);
        } else {

            return polyLineUtils.getPolyLineFromDirectionApiRequestSearchOutlet(mContext, starting_point, destination_point, viaPoint1, viaPoint2, viaPoint3, viaPoint4, viaPoint5);
        }

    }

    /**
     * With both ends stored, the route branch draws the route and the start and end markers and
     * computes distances. Otherwise the nearby or all-India branch redraws outlets for the current
     * mode. response.getData() must be an ArrayList: the cast runs before the try, so any other
     * list type throws out of this callback.
     */
    @Override
    public void onCommonFindBySuccess(CommonFindByResponse response) {
        stopDialog();
        ArrayList<com.google.android.gms.maps.model.LatLng> polyyLineResult = new ArrayList<>();
        ArrayList<com.google.android.gms.maps.model.LatLng> latLngArrayList = new ArrayList<>();

        latLngArrayList.clear();
        polyyLineResult.clear();

        ArrayList<CommonFindByData> commonFindByDataList1 = (ArrayList<CommonFindByData>) response.getData();

        try {
            distancelistpointer = 0;

            LogUtils.infoLog(TAG, String.valueOf(new Date().getTime() - lStartTime));

            if (startingPoint != null && destinationPoint != null) {

                // Hides the search panel and shows the icon that brings it back, so the map is
                // visible under the route.
                hide_show_search.setVisibility(View.VISIBLE);

                mCommonRouteSearchLL.setVisibility(View.GONE);

                AtomicReference<ArrayList<com.google.android.gms.maps.model.LatLng>> polyLineResultReference = new AtomicReference<>(new ArrayList<>());

                List<PolyLineData> polyLineDataList = response.getPolyLineDataList();

                // The drawn route comes from the server's polyline points in the response, not
                // from the directions call below.
                for (int i = 0; i < polyLineDataList.size(); i++) {
                    try {
                        latLngArrayList.add(new com.google.android.gms.maps.model.LatLng(polyLineDataList.get(i).getLat(), polyLineDataList.get(i).getLng()));
                    } catch (ArrayIndexOutOfBoundsException ex) {
                        ex.printStackTrace();
                    }

                }

                // The directions call blocks, so it runs on the pool; its result is only logged by
                // size. The server polyline is drawn back on the UI thread, and only while the
                // fragment still has an activity.
                executorServicePlayBack.execute(() -> {

                    if (viaPoint1 == null && viaPoint2 == null && viaPoint3 == null && viaPoint4 == null && viaPoint5 == null) {

                        polyLineResultReference.set(hitPolyLineApi(mContext, startingPoint, destinationPoint, null, null, null, null, null));

                    } else {

                        polyLineResultReference.set(hitPolyLineApi(mContext, startingPoint, destinationPoint, viaPoint1, viaPoint2, viaPoint3, viaPoint4, viaPoint5));
                    }



                    if (latLngArrayList.size() > 0) {
                        // Kept in a field so refreshList can add the same route line again after
                        // markers are redrawn.
                        polylineOptions = new PolylineOptions();
                        polylineOptions.color(mContext.getResources().getColor(R.color.colorLine));
                        polylineOptions.width(10);
                        polylineOptions.startCap(new SquareCap());
                        polylineOptions.endCap(new SquareCap());
                        polylineOptions.addAll(latLngArrayList);
                        Log.i("latLngArrayList", latLngArrayList.size() + "");
                        Log.i("latLngArrayList1", polyLineResultReference.get().size() + "");
                        Activity activity = getActivity();
                        if (activity != null) activity.runOnUiThread(() -> mMap.addPolyline(polylineOptions));

                    }
                });

                stopDialog();

                MapUtils.onFilterupdateMarker(commonFindByDataList1, mMap, mContext);
                // Distances are filled in afterwards by the executor; the shared lists are first
                // published here with false, and again with true once distances are known.
                getLatLngForDestination(getLatLngList(commonFindByDataList1), commonFindByDataList1);

                IOCLXtraPowerApplication.getInstance().UpdateList(commonFindByDataList1, false);
                IOCLXtraPowerApplication.getInstance().UpdateListTemp(commonFindByDataList1, false);

                // The start and end markers are added after the outlet markers, so they are added
                // last.
                mMap.addMarker(new MarkerOptions().position(new com.google.android.gms.maps.model.LatLng(startingPoint.lat, startingPoint.lng)).title("Asdfa").icon(BitmapDescriptorFactory.fromResource(R.drawable.route_play_back_source_iv)));

                mMap.addMarker(new MarkerOptions().position(new com.google.android.gms.maps.model.LatLng(destinationPoint.lat, destinationPoint.lng)).icon(BitmapDescriptorFactory.fromResource(R.drawable.route_play_back_destination_iv)));



                // Clears whichever list the reference holds now; if the background task has not
                // run yet, this is the initial empty list and the later result is left as is.
                polyLineResultReference.get().clear();

            } else {
                try {
                    stopDialog();
                    Utils.hideSoftKeyboard(requireActivity());

                    distancelistpointer = 0;
                    // Nearby results are drawn with both flags false; all-India results pass the
                    // current flags through.
                    if (!isCocoAllIndia && !isSwagatAllIndia) {
                        MapUtils.commonFindBySuccessClearMap(response, mMap, mContext, false, false);
                    } else {
                        MapUtils.commonFindBySuccessClearMap(response, mMap, mContext, isCocoAllIndia, isSwagatAllIndia);
                    }
                    // Distances for these outlets are computed against the current user position,
                    // as in the route branch.
                    getLatLngForDestination(getLatLngList(response.getData()), response.getData());
                    ((SearchOutletsMapActivity) getActivity()).notifyBottomRecycleView();


                } catch (Exception ex) {

                }

            }
        } catch (Exception ex) {
            stopDialog();

        }


    }


    /**
     * Required by CommonSearchByCallbackHandler; this tab takes no action on search-by results or
     * failures.
     */
    @Override
    public void onCommonSearchBySuccess(CommonSearchByResponse response) {

    }


    @Override
    public void onCommonSearchByFailure(String errorMessage, Boolean isAuthError) {

    }

    @Override
    public void closeProgressBar() {

    }

    /**
     * Clears both ends and all via points, flips the COCO all-India flag and its button style, and
     * asks for the all-India list with the new flags. With both modes on, a tap sends is_coco
     * false and is_swagat true.
     */
    @OnClick(R.id.txt_pan_coco)
    public void enableCOCOPan() {
        mEdtStartingPoint.setText("");
        mEdtDestinationName.setText("");

        startingPoint = null;
        destinationPoint = null;

        clearAllViaPoints();
        hideAllViaPoints();

        if (isCocoAllIndia) {
            isCocoAllIndia = false;
            txt_pan_coco.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_button_disable));
            txt_pan_coco.setTextColor(getResources().getColor(R.color.colorOragnge));

            callAllIndiaOutlet();

        } else {

            isCocoAllIndia = true;
            txt_pan_coco.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_button));
            txt_pan_coco.setTextColor(getResources().getColor(R.color.white));

            callAllIndiaOutlet();

        }


    }

    /**
     * Clears only the text; the viaPoint fields keep their values until hideAllViaPoints runs, so
     * callers run both.
     */
    private void clearAllViaPoints() {
        mRouteEdit_1.setText("");
        mRouteEdit_2.setText("");
        mRouteEdit_3.setText("");
        mRouteEdit_4.setText("");
        mRouteEdit_5.setText("");
    }

    /**
     * Same as enableCOCOPan for the Swagat flag and button; the COCO flag is left as it is.
     */
    @OnClick(R.id.txt_pan_swagat)
    public void enableSwagat() {
        mEdtStartingPoint.setText("");
        mEdtDestinationName.setText("");
        startingPoint = null;
        destinationPoint = null;

        clearAllViaPoints();
        hideAllViaPoints();

        if (isSwagatAllIndia) {
            isSwagatAllIndia = false;
            txt_pan_swagat.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_button_disable));
            txt_pan_swagat.setTextColor(getResources().getColor(R.color.colorOragnge));

            callAllIndiaOutlet();

        } else {
            isSwagatAllIndia = true;
            txt_pan_swagat.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_button));
            txt_pan_swagat.setTextColor(getResources().getColor(R.color.white));

            callAllIndiaOutlet();

        }

    }

    /**
     * Swaps the icon and the search panel, so one of them is visible and the other gone after each
     * tap.
     */
    @OnClick(R.id.hide_show_search)
    public void hide_show_search() {

        hideAllViewsForPlacesAPI();

        if (hide_show_search.getVisibility() == View.VISIBLE) {
            hide_show_search.setVisibility(View.GONE);
            mCommonRouteSearchLL.setVisibility(View.VISIBLE);
        } else {
            hide_show_search.setVisibility(View.VISIBLE);
            mCommonRouteSearchLL.setVisibility(View.GONE);
        }

    }

    /**
     * Shows at most one new via row per condition set, in order. On a first tap with every row
     * hidden, row 1 opens; row 2 stays hidden because field 1 is empty. After via 1 is filled, the
     * next tap opens row 2. Row 3 also needs row 1 visible and filled. Row 4 needs field 3 filled,
     * and row 5 needs field 4 filled. An empty visible row blocks row 1.
     */
    @OnClick(R.id.map_add_via_floating_button)
    public void openViaOption() {

        if (mEdtStartingPoint.getText().toString().trim().equalsIgnoreCase("")) {

            ToastUtils.showShortToast(requireActivity(), "Please Enter Starting Point");

        } else if (mEdtDestinationName.getText().toString().trim().equalsIgnoreCase("")) {

            ToastUtils.showShortToast(requireActivity(), "Please Enter Ending Point");

        } else {
            // Five rows tagged visible is the limit; the toast then replaces any further row.
            if (mRouteViaLayout_1.getTag().equals(VISIBLE_TAG) && mRouteViaLayout_2.getTag().equals(VISIBLE_TAG) && mRouteViaLayout_3.getTag().equals(VISIBLE_TAG) && mRouteViaLayout_4.getTag().equals(VISIBLE_TAG) && mRouteViaLayout_5.getTag().equals(VISIBLE_TAG)) {
                ToastUtils.showShortToast(getActivity(), mContext.getResources().getString(R.string.max_via_points));
            } else {
                if (mRouteViaLayout_1.getTag().equals(INVISIBLE_TAG) && !(mRouteViaLayout_2.getTag().equals(VISIBLE_TAG) && mRouteEdit_2.getText().toString().matches("")) && !(mRouteViaLayout_3.getTag().equals(VISIBLE_TAG) && mRouteEdit_3.getText().toString().matches("")) && !(mRouteViaLayout_4.getTag().equals(VISIBLE_TAG) && mRouteEdit_4.getText().toString().matches("")) && !(mRouteViaLayout_5.getTag().equals(VISIBLE_TAG) && mRouteEdit_5.getText().toString().matches(""))) {
                    mRouteViaLayout_1.setTag(VISIBLE_TAG);
                    mRouteViaLayout_1.setVisibility(View.VISIBLE);
                }

                if (mRouteViaLayout_2.getTag().equals(INVISIBLE_TAG) && !mRouteEdit_1.getText().toString().matches("") && !(mRouteViaLayout_3.getTag().equals(VISIBLE_TAG) && mRouteEdit_3.getText().toString().matches(""))) {
                    mRouteViaLayout_2.setTag(VISIBLE_TAG);
                    mRouteViaLayout_2.setVisibility(View.VISIBLE);
                }

                if (mRouteViaLayout_3.getTag().equals(INVISIBLE_TAG) && !mRouteEdit_2.getText().toString().matches("") && mRouteViaLayout_1.getTag().equals(VISIBLE_TAG) && !mRouteEdit_1.getText().toString().matches("")) {
                    mRouteViaLayout_3.setTag(VISIBLE_TAG);
                    mRouteViaLayout_3.setVisibility(View.VISIBLE);
                }

                if (mRouteViaLayout_4.getTag().equals(INVISIBLE_TAG) && !mRouteEdit_3.getText().toString().matches("")) {
                    mRouteViaLayout_4.setTag(VISIBLE_TAG);
                    mRouteViaLayout_4.setVisibility(View.VISIBLE);
                }

                if (mRouteViaLayout_5.getTag().equals(INVISIBLE_TAG) && !mRouteEdit_4.getText().toString().matches("")) {
                    mRouteViaLayout_5.setTag(VISIBLE_TAG);
                    mRouteViaLayout_5.setVisibility(View.VISIBLE);
                }
            }
        }
    }


    /**
     * Bound to the row's remove button and also called by hideAllViaPoints; it resets the tag,
     * text and point together, so getViaPoints and openViaOption see the row as unused.
     */
    @OnClick(R.id.btn_remove_via_1)
    public void hideViaLayout1() {
        mRouteViaLayout_1.setTag(INVISIBLE_TAG);
        mRouteViaLayout_1.setVisibility(View.GONE);
        mRouteEdit_1.setText("");
        viaPoint1 = null;
    }

    @OnClick(R.id.btn_remove_via_2)
    public void hideViaLayout2() {
        mRouteViaLayout_2.setTag(INVISIBLE_TAG);
        mRouteViaLayout_2.setVisibility(View.GONE);
        mRouteEdit_2.setText("");
        viaPoint2 = null;
    }

    @OnClick(R.id.btn_remove_via_3)
    public void hideViaLayout3() {
        mRouteViaLayout_3.setTag(INVISIBLE_TAG);
        mRouteViaLayout_3.setVisibility(View.GONE);
        mRouteEdit_3.setText("");
        viaPoint3 = null;
    }

    @OnClick(R.id.btn_remove_via_4)
    public void hideViaLayout4() {
        mRouteViaLayout_4.setTag(INVISIBLE_TAG);
        mRouteViaLayout_4.setVisibility(View.GONE);
        mRouteEdit_4.setText("");
        viaPoint4 = null;
    }

    @OnClick(R.id.btn_remove_via_5)
    public void hideViaLayout5() {
        mRouteViaLayout_5.setTag(INVISIBLE_TAG);
        mRouteViaLayout_5.setVisibility(View.GONE);
        mRouteEdit_5.setText("");
        viaPoint5 = null;
    }

    /**
     * Resets every via row to hidden, empty and null; used when an end point changes or an
     * all-India toggle is tapped.
     */
    private void hideAllViaPoints() {
        hideViaLayout1();
        hideViaLayout2();
        hideViaLayout3();
        hideViaLayout4();
        hideViaLayout5();
    }


    /**
     * Go button; all checks and the request happen in hitCommonFindByApi.
     */
    @OnClick(R.id.btn_route_go)
    public void actionRoute() {
        hitCommonFindByApi();
    }


    /**
     * Called by BottomViewFilterTab with the filtered outlets. A non-empty list is redrawn through
     * MapUtils, and with a route set the start and end markers and the stored route line are added
     * again. An empty or null list shows a toast and clears the map, which needs mMap to be set.
     */
    @Override
    public void refreshList(ArrayList<CommonFindByData> filterCommonFindByDataList, Boolean isFillSearchIsActive, Boolean isDataWithoutRoute, Boolean isFillterApply) {
        this.filterCommonFindByDataList = filterCommonFindByDataList;
        if (filterCommonFindByDataList != null && filterCommonFindByDataList.size() > 0) {

            MapUtils.onFilterupdateMarkerNew(this.filterCommonFindByDataList, mMap, mContext, isFillSearchIsActive, isDataWithoutRoute, isFillterApply);

            try {

                if (startingPoint != null && destinationPoint != null) {
                    mMap.addMarker(new MarkerOptions().position(new com.google.android.gms.maps.model.LatLng(startingPoint.lat, startingPoint.lng)).icon(BitmapDescriptorFactory.fromResource(R.drawable.route_play_back_source_iv)));


                    mMap.addMarker(new MarkerOptions().position(new com.google.android.gms.maps.model.LatLng(destinationPoint.lat, destinationPoint.lng)).icon(BitmapDescriptorFactory.fromResource(R.drawable.route_play_back_destination_iv)));


                    mMap.addPolyline(polylineOptions);
                }
            } catch (NullPointerException ex) {

            }

        } else {
            Toast.makeText(mContext, mContext.getResources().getString(R.string.no_outlet_available), Toast.LENGTH_SHORT).show();
            mMap.clear();
        }
    }

    /**
     * Returning false lets the map run its default marker behaviour of centring on the marker and
     * showing its info window.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        return false;
    }

}
