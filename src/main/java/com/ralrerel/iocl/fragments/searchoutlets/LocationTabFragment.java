/*
 * Shows a map of outlets near the user's stored location or near a place picked in the Places
 * autocomplete screen, and fetches each outlet's driving distance and time. A location from
 * onMapReady, UpdateLatLng or an autocomplete result goes through hitNearByApi or
 * hitNearByApiFromActivityResult. These either redraw a filtered list from refreshList or request
 * outlets via SearchOutletNetworkCallHandler, whose reply reaches onCommonFindBySuccess or
 * onCommonFindByFailure. On success getLatLngForDestination pages the outlets through the Distance
 * Matrix API on one background thread and publishes the annotated list to the application object,
 * with privouslatlng as the shared origin.
 */
package com.ralrerel.iocl.fragments.searchoutlets;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.AutocompleteActivity;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import com.google.maps.DistanceMatrixApi;
import com.google.maps.GeoApiContext;
import com.google.maps.errors.ApiException;
import com.google.maps.model.DistanceMatrix;
import com.google.maps.model.TravelMode;
import com.ralrerel.iocl.IOCLXtraPowerApplication;
import com.ralrerel.iocl.R;
import com.ralrerel.iocl.activities.searchoutlet.SearchOutletsMapActivity;
import com.ralrerel.iocl.adapter.searchoutlet.MarkerInfoWindowAdapter;
import com.ralrerel.iocl.interfaces.CommonFindByListNotifier;
import com.ralrerel.iocl.interfaces.CurrentPositionLatLngNotifier;
import com.ralrerel.iocl.interfaces.SearchOutletMapPermissionNotifier;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.searchoutlet.CommonFindByCallbackHandler;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.searchoutlet.CommonSearchByCallbackHandler;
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
import com.ralrerel.iocl.utils.ToastUtils;
import com.ralrerel.iocl.utils.Utils;
import com.ralrerel.iocl.utils.WPProgressDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class LocationTabFragment extends Fragment implements CommonFindByCallbackHandler,
        CommonSearchByCallbackHandler, GoogleMap.OnMarkerClickListener, CurrentPositionLatLngNotifier, SearchOutletMapPermissionNotifier ,OnMapReadyCallback , BottomViewFilterTab.OnCategoryAddedListener {

    private static final String TAG = "LocationTabFragment";

    private Activity mActivity;
    private Context mContext;
    private WPProgressDialog mProgressDialog;

    @BindView(R.id.imgSpeakDestination)
    public ImageView mImgSpeakNearMe;

    @BindView(R.id.common_route_search_ll)
    public LinearLayout mCommonRouteSearchLL;

    @BindView(R.id.common_search_ll)
    public LinearLayout mCommonSearchLL;

    @BindView(R.id.location_outlet_search)
    public LinearLayout mLocationSearchLL;


    //destination place autoComplete
    @BindView(R.id.edt_location_destination_name)
    public TextView mEdtDestinationName;

    /**
     * Request code passed to the autocomplete screen; onActivityResult acts only on results
     * carrying this value.
     */
    private int DESTINATION_POINT_PLACE_AUTOCOMPLETE_REQUEST_CODE = 2;
    public double latitude;
    public double longitude;

    private SearchOutletNetworkCallHandler searchOutletNetworkCallHandler;
    @BindView(R.id.map_layersIv)
    public ImageView mapLayersIv;

    /**
     * True until a location has been used for the first search; the delayed task in UpdateLatLng
     * checks it again so that only one first search runs.
     */
    private boolean isFirstTimeLocationSent = true;
    /**
     * Set once the user picks a place; after that, location changes no longer replace the outlets
     * shown around the picked place.
     */
    private boolean isLocationSearched = false;

    private GoogleMap mMap;
    /**
     * Origin of every distance request and centre of the marker drawn on failure; it stays at
     * (0,0) until a location or a picked place overwrites it.
     */
    private LatLng privouslatlng = new LatLng(0,0);
    SupportMapFragment mapFragment;
    MarkerInfoWindowAdapter markerInfoWindowAdapter;
    BottomViewFilterTab bottomViewFilterTab;
    /**
     * A single worker thread; each call to getLatLngForDestination submits one task to it, and tasks run in order.
     */
    private ExecutorService executorServicePlayBack = Executors.newSingleThreadExecutor();
    /**
     * Reused buffer filled by getLatLngList; getLatLngForDestination copies it before the worker
     * thread reads it, since the next call clears and refills it.
     */
    private List<com.google.maps.model.LatLng> latLngList  = new ArrayList<>();
    private GeoApiContext geoApiContext;
    /**
     * Destinations per Distance Matrix request; 60 outlets go out as pages of 25, 25 and 10.
     */
    private static final int DIRECTION_PAGE_SIZE_LIMIT = 25;
    private int offsetDirection;
    private ArrayList<CommonFindByData> filterOutletList = new ArrayList<>();
    /**
     * Latest list from the bottom filter, set in refreshList; when it is non-empty, hitNearByApi
     * draws it instead of calling the outlet API.
     */
    ArrayList<CommonFindByData> filterCommonFindByDataList = new ArrayList<>();
    private CommonFindByListNotifier commonFindByListNotifier;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.near_me_outlet_map_fragment, container, false);
        mContext = getActivity();
        mActivity = getActivity();
        // Views are bound here, so the visibility changes below must come after this call.
        ButterKnife.bind(this, rootView);
        // This fragment receives both the find-by and the search-by replies from the handler.
        searchOutletNetworkCallHandler = new SearchOutletNetworkCallHandler(this, this);
        mProgressDialog = new WPProgressDialog(mContext);

        mCommonRouteSearchLL.setVisibility(View.GONE);
        mCommonSearchLL.setVisibility(View.GONE);
        mLocationSearchLL.setVisibility(View.VISIBLE);
        // Registers for location updates and permission events on the application object;
        // onDestroy removes both registrations.
        IOCLXtraPowerApplication.getInstance().addUpdateCurrentLatLng(this);
        IOCLXtraPowerApplication.getInstance().addSearchOutletMapPermissionNotifier(this);

        setOnClickListener();
        // Context for the Distance Matrix requests, built with the maps key held in preferences.
        geoApiContext = new GeoApiContext.Builder(APIClient.googleWebServices()).apiKey(PreferenceManager.getInstance().getGoogleMapsKey()).build();
        setupMapIfNeeded();
        bottomViewFilterTab = new BottomViewFilterTab();
        // The filter tab reports filtered lists back through refreshList.
        bottomViewFilterTab.registerListener(this);
        return rootView;
    }
    @Override
    public void onResume() {
        super.onResume();
        // Requests the map again while mMap is still null; onMapReady is what sets it.
        if (mMap == null) {
            mapFragment = (SupportMapFragment)  getChildFragmentManager().findFragmentById(R.id.map);
            mapFragment.getMapAsync(this);}
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }
    private void setupMapIfNeeded(){
        if (mMap == null) {
            mapFragment = (SupportMapFragment)  getChildFragmentManager().findFragmentById(R.id.map);
            mapFragment.getMapAsync(this);
        }
    }


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public void onPause() {
        super.onPause();

    }
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        // Without network only the progress dialog is closed and no outlets are loaded.
        if (Utils.isNetworkAvailable(mContext)) {
            updateLatLngAndHitAPI();
        } else {
            stopDialog();
        }
    }

    private void setOnClickListener() {
        mEdtDestinationName.setOnClickListener(v -> placeAutoComplete(DESTINATION_POINT_PLACE_AUTOCOMPLETE_REQUEST_CODE));

    }

    public void placeAutoComplete(int requestCode) {

        try {

            // Hides the bottom filter, the outlet list and the keyboard before the full-screen
            // picker opens.
            hideAllViewsForPlacesAPI();

            // Set the fields to specify which types of place data to
            // return after the user has made a selection.
            List<Place.Field> fields = Arrays.asList(Place.Field.values());

            // Start the autocomplete intent.
            Intent intent = new Autocomplete.IntentBuilder(AutocompleteActivityMode.FULLSCREEN, fields).setCountry("IN")
                    .build(requireActivity());
            // The picker is started from the host activity with the given request code, and its
            // results are restricted to the country code IN.
            getActivity().startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void hideAllViewsForPlacesAPI() {
        // Any exception here, including a failed cast of the host activity, is caught so the
        // picker still opens.
        try {
            ((SearchOutletsMapActivity) Objects.requireNonNull(getActivity())).hideBottomFilter();
            ((SearchOutletsMapActivity) getActivity()).hideRecycleView();
            KeyboardUtils.close(getActivity());
        } catch (Exception e) {
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the destination picker's results are handled; other request codes go no further
        // than the superclass.
        if (requestCode == DESTINATION_POINT_PLACE_AUTOCOMPLETE_REQUEST_CODE) {
            activityResult(resultCode, data, mEdtDestinationName);
        }
    }

    private void activityResult(int resultCode, Intent data, TextView mSourcePlcName) {
        LatLng latLng;
        // On success the picked place's name is shown and, if it is non-blank and the network is
        // up, outlets are searched around its coordinates; a cancelled picker leaves everything
        // unchanged.
        if (resultCode == Activity.RESULT_OK) {
            hideAllViewsForPlacesAPI();
            Place place = Autocomplete.getPlaceFromIntent(data);
            latLng = place.getLatLng();

            LogUtils.errorLog(TAG + "Place: ", place.toString() + " Lat,Lng : " + latLng.latitude + "," + latLng.longitude);
            mSourcePlcName.setText(place.getName());

            if (!mEdtDestinationName.getText().toString().trim().equalsIgnoreCase("")) {
                if (Utils.isNetworkAvailable(mContext)) {
                    showDialog();
                    hitNearByApiFromActivityResult(latLng,"FromActivityResult");
                    // Marks the search as place-driven so later location updates in UpdateLatLng
                    // do not start a new search.
                    isLocationSearched = true;
                }
            }

        } else if (resultCode == AutocompleteActivity.RESULT_ERROR) {
            Status status = Autocomplete.getStatusFromIntent(data);
            LogUtils.errorLog(TAG, status.getStatusMessage());
        }
    }

    /**
     * Same request as hitNearByApi, but it always asks the server and ignores any filtered list;
     * the caller shows the dialog beforehand.
     */
    private void hitNearByApiFromActivityResult(LatLng latlng,String flag) {
        try {
            if (Utils.isNetworkAvailable(mContext)) {
                Map<String, Object> options = new HashMap<>();

                options.put("action", "nearby_locations");
                if (latlng != null) {
                    options.put("lat", latlng.latitude);
                    options.put("lng", latlng.longitude);
                }

                // Remembered as the origin for the distance requests that follow the reply.
                privouslatlng = new LatLng(latlng.latitude,latlng.longitude);

                ((SearchOutletsMapActivity)getActivity()).hideBottomFilter();
                searchOutletNetworkCallHandler.getCommonFindByApi(options);
            }
        } catch (Exception e) {
        }
    }

    /**
     * With a filtered list from refreshList it redraws that list and computes distances locally;
     * otherwise it asks the server, whose reply arrives in onCommonFindBySuccess or
     * onCommonFindByFailure.
     */
    private void hitNearByApi(LatLng latlng) {
        try {
            if (Utils.isNetworkAvailable(mContext)) {
                showDialog();
                Map<String, Object> options = new HashMap<>();

                options.put("action", "nearby_locations");
                if (latlng != null) {
                    options.put("lat", latlng.latitude);
                    options.put("lng", latlng.longitude);
                }

                privouslatlng = new LatLng(latlng.latitude,latlng.longitude);

                ((SearchOutletsMapActivity)getActivity()).hideBottomFilter();

                // The local path closes the dialog at once, because no network reply will arrive
                // to close it.
                if(filterCommonFindByDataList!=null && filterCommonFindByDataList.size()>0){
                    stopDialog();
                    MapUtils.onFilterupdateMarker(filterCommonFindByDataList,mMap,mContext);

                    if (mMap != null) {
                        // Adds the user's own marker with the default icon at the new origin and
                        // pans the camera to it.
                        mMap.addMarker(new MarkerOptions()
                                .position(new LatLng(privouslatlng.latitude, privouslatlng.longitude))
                                .icon(BitmapDescriptorFactory.defaultMarker()));
                        mMap.animateCamera(CameraUpdateFactory.newLatLng(new LatLng(privouslatlng.latitude, privouslatlng.longitude)));
                    }

                    // Distances are measured from privouslatlng, set just above.
                    getLatLngForDestination(getLatLngList(filterCommonFindByDataList),filterCommonFindByDataList);
                    ((SearchOutletsMapActivity) getActivity()).notifyBottomRecycleView();
                }else{
                    searchOutletNetworkCallHandler.getCommonFindByApi(options);
                }

            }
        } catch (Exception e) {
        }
    }

    /**
     * Blocks until the API answers, so it is only called from the worker thread in
     * getLatLngForDestination; one origin, up to 25 destinations, driving mode.
     */
    private DistanceMatrix hitDistanceMatrixApi(com.google.maps.model.LatLng latLngList[])
            throws InterruptedException, ApiException, IOException, IllegalStateException {

        // The origin is sent as a "lat,lng" string built from privouslatlng.
        return DistanceMatrixApi.newRequest(geoApiContext).origins(privouslatlng.latitude+","+ privouslatlng.longitude)
                .destinations(latLngList).mode(TravelMode.DRIVING).await();
    }

    // Requests driving distances in pages of DIRECTION_PAGE_SIZE_LIMIT destinations on a background thread
    private void getLatLngForDestination(List<com.google.maps.model.LatLng> latLngList, List<CommonFindByData> commonFindByDataList){
        // Copies the destinations because the shared latLngList may be cleared and refilled by a
        // later call before this task runs.
        List<com.google.maps.model.LatLng> destinations = new ArrayList<>(latLngList);
        // Tasks run one at a time in submission order, so a later search's task starts only after
        // the earlier one has finished all its pages.
        executorServicePlayBack.execute(() -> {
            offsetDirection =0;
            commonFindByDatadistaanceAddedList = new ArrayList<>();
            // Example with 60 destinations: pages cover 0–24, 25–49 and 50–59, and
            // distancelistpointer is set to 0, 25 and 50 before each page is written.
            while (offsetDirection < destinations.size()) {
                int limit = Math.min(offsetDirection + DIRECTION_PAGE_SIZE_LIMIT, destinations.size());
                com.google.maps.model.LatLng[] lstSmallLatLng = destinations.subList(offsetDirection, limit)
                        .toArray(new com.google.maps.model.LatLng[limit - offsetDirection]);
                distancelistpointer = offsetDirection;
                // setDitanceAndTime writes into commonFindByDataList itself and returns it, so
                // each successful page adds to the same list; a page whose request throws leaves
                // its outlets without new distance values.
                try { DistanceMatrix distanceMatrix = hitDistanceMatrixApi(lstSmallLatLng);
                    commonFindByDatadistaanceAddedList = setDitanceAndTime(distanceMatrix,commonFindByDataList);
                }catch (InterruptedException | IOException | ApiException e) { }
                offsetDirection = limit;
            }
            // If no page succeeded the result list is still empty and the list without distances
            // is published instead; either way both app-level lists receive the same data.
            if(commonFindByDatadistaanceAddedList!=null && commonFindByDatadistaanceAddedList.size()>0){
                IOCLXtraPowerApplication.getInstance().UpdateList(commonFindByDatadistaanceAddedList,true);
                IOCLXtraPowerApplication.getInstance().UpdateListTemp(commonFindByDatadistaanceAddedList,true);
            }else{
                IOCLXtraPowerApplication.getInstance().UpdateList(commonFindByDataList,true);
                IOCLXtraPowerApplication.getInstance().UpdateListTemp(commonFindByDataList,true);
            }
        });
    }
    /**
     * Result of the running distance task; reset to an empty list at the start of each task and
     * cleared on search failure.
     */
    List<CommonFindByData> commonFindByDatadistaanceAddedList =  new ArrayList<>();
    /**
     * Index of the outlet that receives the next Distance Matrix element; it keeps each page's
     * elements on the right outlets.
     */
    int distancelistpointer=0;
    /**
     * Builds one Maps-client LatLng per outlet in list order, so destination i matches outlet i; a
     * null or empty list yields an empty result.
     */
    private List<com.google.maps.model.LatLng> getLatLngList(List<CommonFindByData> commonFindByDataList) {
        latLngList.clear();

        if(commonFindByDataList!=null && commonFindByDataList.size()>0){
            for (int i=0; i<commonFindByDataList.size();i++){
                latLngList.add(new com.google.maps.model.LatLng(commonFindByDataList.get(i).getLat(),
                        commonFindByDataList.get(i).getLng()));
            }

        }
        return latLngList;
    }

    /**
     * distancelistpointer is set to each page's offset before the page is written, so element i
     * of the page's rows[0] goes to item offset + i of the full list.
     */
    private List<CommonFindByData> setDitanceAndTime(DistanceMatrix distanceMatrix, List<CommonFindByData> commonFindByDataList) {
        try{
            // With a single origin only rows[0] exists, and its elements follow the page's
            // destination order.
            if (distanceMatrix!=null && distanceMatrix.rows[0].elements!=null && distanceMatrix.rows[0].elements.length>0) {
                for(int i=0;i<distanceMatrix.rows[0].elements.length;i++){
                    LogUtils.debugLog("Distance Matrix : ", "Distance : " + distanceMatrix.rows[0].elements[i].distance + " Duration : " + distanceMatrix.rows[0].elements[i].duration);
                    // Elements without a distance leave their outlet untouched, but the pointer
                    // still advances so later elements stay aligned; at offset 25, element 3 is
                    // written to outlet 28.
                    if (distanceMatrix.rows[0].elements[i].distance != null) {
                        commonFindByDataList.get(distancelistpointer).setDistance(distanceMatrix.rows[0].elements[i].distance.inMeters);
                        // The duration is stored in its string form.
                        commonFindByDataList.get(distancelistpointer).setDuration(distanceMatrix.rows[0].elements[i].duration+"");
                    }
                    distancelistpointer++;
                }
            }
        }  catch (Exception e) {
        }

        return commonFindByDataList;

    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning false keeps the map's default marker click behaviour, such as showing the info
        // window.
        return false;
    }

    @Override
    public void onCommonFindBySuccess(CommonFindByResponse commonFindByResponse) {
        try{
            stopDialog();
            Utils.hideSoftKeyboard(mActivity);
            // Resets the pointer before the new distance task; the task also sets it before each
            // page.
            distancelistpointer =0;
            // Clears the map and draws markers for the returned outlets before their distances are
            // fetched.
            MapUtils.commonFindBySuccessClearMap(commonFindByResponse,mMap,mContext,false,false);
            getLatLngForDestination(getLatLngList(commonFindByResponse.getData()),commonFindByResponse.getData());
            ((SearchOutletsMapActivity) getActivity()).notifyBottomRecycleView();
        }catch (Exception  e){
        }


    }

    @Override
    public void onCommonFindByFailure(String message, Boolean retry) {
        stopDialog();
        distancelistpointer =0;
        // Empties the distance results and the app-level outlet list so the bottom list shows
        // nothing.
        commonFindByDatadistaanceAddedList.clear();
        IOCLXtraPowerApplication.getInstance().clearCommonFindByList();
        ((SearchOutletsMapActivity) getActivity()).notifyBottomRecycleView();
        try{
            if (mMap != null) {
                mMap.clear();
                // Leaves only the user's marker at the last origin, with the camera at zoom level
                // 12.
                mMap.addMarker(new MarkerOptions()
                        .position(new LatLng(privouslatlng.latitude, privouslatlng.longitude)).title("You are here >")
                        .icon(BitmapDescriptorFactory.defaultMarker()));
                MapUtils.animatedCamera(privouslatlng, 12,mMap);
            }
        }catch (Exception e){

        }


        // Only the server's NO_DATA_FOUND message produces a toast; other failures just leave the
        // emptied map.
        if (message.equalsIgnoreCase("NO_DATA_FOUND")) {
            ToastUtils.showShortToast(getActivity(), mContext.getResources().getString(R.string.no_outlet_available));
        }

    }


    @Override
    public void onCommonSearchBySuccess(CommonSearchByResponse commonSearchByResponse) {
        stopDialog();
    }

    @Override
    public void onCommonSearchByFailure(String message, Boolean retry) {
        stopDialog();
    }

    private void showDialog() {
        if (mProgressDialog != null){
            mProgressDialog.show(mContext.getResources().getString(R.string.processing_your_request), false);
        }
    }

    private void stopDialog() {
        if (mProgressDialog != null){
            mProgressDialog.stop();
        }
    }

    @OnClick(R.id.map_layersIv)
    public void clickMapLayer() {
        MapUtils.updateOverlay(mMap,mapLayersIv);
    }

    /**
     * Runs only when a stored user location and the map both exist; it centres the map there,
     * makes it the new origin and searches around it. Clearing isFirstTimeLocationSent makes any
     * pending delayed call from UpdateLatLng skip its search.
     */
    private void updateLatLngAndHitAPI() {
        if (InformationStorage.getInstance().getUserLocation() != null && mMap != null) {
            isFirstTimeLocationSent = false;
            latitude = InformationStorage.getInstance().getUserLocation().getLatitude();
            longitude = InformationStorage.getInstance().getUserLocation().getLongitude();
            MapUtils.setMapWithUserLocation(mContext, mMap, latitude, longitude);
            privouslatlng = new LatLng(latitude, longitude);
            hitNearByApi(new LatLng(latitude, longitude));
        }
    }

    @Override
    public void UpdateLatLng(LatLng latLng) {
        try {
            // The first update before any search waits one second and then searches once unless
            // another path already did. Later updates search again only when the distance from the
            // last origin is at least 500 as measured by MapUtils and no place was picked; the
            // search itself uses the stored location, not latLng.
            if (isFirstTimeLocationSent && !isLocationSearched && mMap != null) {
                new Handler().postDelayed(() -> {
                    if (isFirstTimeLocationSent) {//Avoid timer if location sent by location listener or handler.
                        updateLatLngAndHitAPI();
                        isFirstTimeLocationSent = false;
                    }
                }, 1000);
            } else {
                if (privouslatlng != null && latLng != null && mMap != null) {
                    double distance = MapUtils.findDistanceBetweenTwoLatLng(privouslatlng.latitude,privouslatlng.longitude, latLng.latitude, latLng.longitude);
                    if (distance >= 500 && !isLocationSearched) {
                        updateLatLngAndHitAPI();
                    }
                }
            }
        } catch (Exception e) {
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registrations made in onCreateView so the application object stops calling
        // this fragment.
        IOCLXtraPowerApplication.getInstance().removeUpdateCurrentLatLng(this);
        IOCLXtraPowerApplication.getInstance().removeSearchOutletMapPermissionNotifier(this);
    }
    @Override
    public void closeProgressBar() {
        stopDialog();
    }
    @Override
    public void refreshList( ArrayList<CommonFindByData> commonFindByDataList, Boolean only_24_hours_opened,
                             Boolean cng_cleansing_only,Boolean ghaspoint_amd_retail_only) {
        // Stored even when empty, so the next hitNearByApi knows whether to reuse it; the three
        // flags are passed on to the marker drawing.
        filterCommonFindByDataList = commonFindByDataList;
        if(filterCommonFindByDataList!=null && filterCommonFindByDataList.size()>0){
            MapUtils.onFilterupdateMarkerNew(filterCommonFindByDataList,mMap,mContext,only_24_hours_opened,cng_cleansing_only,ghaspoint_amd_retail_only);
        }else{
            // An empty or null filter result clears every marker and tells the user no outlet is
            // available.
            Toast.makeText(mContext,mContext.getResources().getString(R.string.no_outlet_available),Toast.LENGTH_SHORT).show();
            mMap.clear();
        }
    }


}
