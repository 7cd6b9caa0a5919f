/*
 * Supports a map of search results: it configures a GoogleMap, turns CommonFindByData items into
 * icon-coded markers, fits the camera around them, builds request parameter maps, fills the
 * autocomplete and bottom list adapters, computes great-circle distances and animates panels.
 * Marker builders clear the map, call createMarker for each item, then pass the markers to
 * LatlngBounds. Only onFilterupdateMarker and onFilterupdateMarkerNew store their markers in the
 * shared static list that clearMarker removes; the other builders keep local lists.
 * setBottomRecycleView must run before notifyBottomRecycleViewAdapter has any effect, since both
 * use one static adapter. Most methods swallow exceptions, so a failure can leave the map or views
 * partly updated without notice.
 */
package com.ralrerel.iocl.utils;

import android.content.Context;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.ralrerel.iocl.R;
import com.ralrerel.iocl.adapter.searchoutlet.AutocompleteCustomArrayAdapter;
import com.ralrerel.iocl.adapter.searchoutlet.MarkerInfoWindowAdapter;
import com.ralrerel.iocl.adapter.searchoutlet.SearchOutletShowListAdapter;
import com.ralrerel.iocl.model.searchoutlet.commonFindByCityStateNearMeHighway.CommonFindByData;
import com.ralrerel.iocl.model.searchoutlet.commonFindByCityStateNearMeHighway.CommonFindByResponse;
import com.ralrerel.iocl.model.searchoutlet.commonSearchByCityStateNearMeHighway.CommonSearchByResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MapUtils {
    /**
     * Fallback origin for findDistance when a given coordinate is exactly 0.0 and no user location
     * is stored.
     */
    public static final Double DEFAULT_LAT = 28.6862738;
    public static final Double DEFAULT_LNG = 77.2217831;
    public static int REQUEST_SPEECH_RECOGNIZER = 3000;
    /**
     * Zoom limits applied as map preferences by setMapWithUserLocation; they are public and
     * mutable, so a change affects only later calls.
     */
    public static float maxZoom = 16f,
            minZoom = 4f;
    /**
     * Created by setBottomRecycleView and refreshed by notifyBottomRecycleViewAdapter, which does
     * nothing while this is still null.
     */
    private static SearchOutletShowListAdapter searchOutletShowListAdapter;
    /**
     * Zoom level that setMapWithUserLocation animates to, inside the minZoom to maxZoom range.
     */
    static float animatedMarker = 12f;
    /**
     * Holds the markers from onFilterupdateMarker and onFilterupdateMarkerNew so clearMarker can
     * remove them later.
     */
    static List<Marker> markerArrayList = new ArrayList<>();

    /**
     * Bearing and tilt are forced to 0, so the animation also undoes any rotation the user
     * applied.
     */
    public static void animatedCamera(LatLng location, float zoom, GoogleMap googleMap) {
        CameraPosition cameraPosition = new CameraPosition.Builder().target(location).zoom(zoom)
                .bearing(0).tilt(0).build();
        CameraUpdate camera_update = CameraUpdateFactory.newCameraPosition(cameraPosition);
        googleMap.animateCamera(camera_update);
    }

    public static void setMapWithUserLocation(Context context, GoogleMap googleMap, double lat, double lng) {
        // A null map returns at once; any exception in the setup below is swallowed, leaving
        // whatever settings were already applied.
        if (googleMap == null) return;

        try {
            googleMap.setIndoorEnabled(false);
            googleMap.setBuildingsEnabled(false);
            googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
            googleMap.getUiSettings().setZoomControlsEnabled(false);
            googleMap.getUiSettings().setRotateGesturesEnabled(true);
            // These preferences clamp both gestures and camera updates to the 4 to 16 range.
            googleMap.setMinZoomPreference(minZoom);
            googleMap.setMaxZoomPreference(maxZoom);
            googleMap.getUiSettings().setScrollGesturesEnabled(true);
            googleMap.getUiSettings().setTiltGesturesEnabled(false);
            // Animates to the given point at zoom 12, the value of animatedMarker.
            animatedCamera(new LatLng(lat, lng), animatedMarker, googleMap);

            CircleOptions circleOptions = new CircleOptions();
            circleOptions.center(new LatLng(lat, lng));   //set center
            circleOptions.radius(1000);   //set radius in meters
            circleOptions.fillColor(0x40FF0000);
            circleOptions.strokeWidth(3);
            circleOptions.strokeColor(ContextCompat.getColor(context, R.color.grey_text_color));

        } catch (Exception e) {
        }
    }

    /**
     * Adds one marker centred on the item's coordinates, with its city as title and the given
     * drawable as icon. The tag keeps the CommonFindByData on the marker for later lookup through
     * getTag. Each call also replaces the map's info window adapter with a new
     * MarkerInfoWindowAdapter, so a loop over n items sets it n times.
     */
    public static Marker createMarker(Context context, int resource, GoogleMap googleMap, CommonFindByData commonFindByData) {
        Marker marker = googleMap.addMarker(new MarkerOptions()
                .position(new LatLng(commonFindByData.getLat(), commonFindByData.getLng()))
                .anchor(0.5f, 0.5f)
                .title(commonFindByData.getCity())
                .icon(BitmapDescriptorFactory.fromResource(resource)));
        marker.setTag(commonFindByData);
        googleMap.setInfoWindowAdapter(new MarkerInfoWindowAdapter(context));
        return marker;
    }

    /**
     * Fits the camera around the markers with 100 px padding, skipping any marker whose latitude
     * or longitude is exactly 0.0. When no marker remains, builder.build() throws
     * IllegalStateException, which goes to the caller.
     */
    public static void LatlngBounds(Context context, GoogleMap googleMap, List<Marker> markers) {
        LatLngBounds.Builder builder = LatLngBounds.builder();
        for (Marker mark : markers) {
            if (mark.getPosition().latitude != 0.0 && mark.getPosition().longitude != 0.0)
                builder.include(mark.getPosition());
        }
        googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 100));

    }

    /**
     * Builds the term-search request: action names the search type and keyword carries the text,
     * so ("Delhi", "city") gives {action=city, keyword=Delhi}.
     */
    public static Map<String, Object> getRequestSearchParams(String search_text, String type) {
        Map<String, Object> params = new HashMap<>();
        params.put("action", type);
        params.put("keyword", search_text);
        return params;
    }

    /**
     * The key that holds search_text depends on action, compared ignoring case: byCityName gives
     * city, byState gives state, byHighway gives highway. Any other action yields a map holding
     * only action, and a null action throws NullPointerException.
     */
    public static Map<String, Object> getRequestFindByNameApi(String search_text, String action) {
        Map<String, Object> params = new HashMap<>();
        params.put("action", action);
        if (action.equalsIgnoreCase("byCityName"))
            params.put("city", search_text);
        else if (action.equalsIgnoreCase("byState"))
            params.put("state", search_text);
        else if (action.equalsIgnoreCase("byHighway"))
            params.put("highway", search_text);
        return params;
    }

    /**
     * All three values go in as given; a HashMap also accepts null values.
     */
    public static Map<String, Object> getRequestRouteNameApi(String origin, String destination, String action) {
        Map<String, Object> params = new HashMap<>();
        params.put("action", action);
        params.put("origin", origin);
        params.put("destination", destination);
        return params;
    }

    /**
     * Maps each result row to its state, city or highway field by type, ignoring case, and shows
     * them in the drop-down. An unknown type leaves the list empty, so the adapter is not
     * replaced. A null response or null data list throws inside the try and is swallowed.
     */
    public static void setAdapterForTermSearch(Context context, CommonSearchByResponse commonSearchByResponse, AutoCompleteTextView autoCompleteTextView, String type) {
        try {
            if (commonSearchByResponse.getData().size() > 0) {
                List<String> list = new ArrayList<>();
                if (commonSearchByResponse != null) {
                    if (commonSearchByResponse.getData().size() > 0) {
                        for (int i = 0; i < commonSearchByResponse.getData().size(); i++) {
                            if ("state".equalsIgnoreCase(type))
                                list.add(commonSearchByResponse.getData().get(i).getState());
                            else if ("city".equalsIgnoreCase(type))
                                list.add(commonSearchByResponse.getData().get(i).getCity());
                            else if ("highway".equalsIgnoreCase(type))
                                list.add(commonSearchByResponse.getData().get(i).getHighway());
                        }
                    }
                }
                if (list.size() > 0) {
                    AutocompleteCustomArrayAdapter adapter = new AutocompleteCustomArrayAdapter(context, R.layout.list_view_item_serach, list);
                    autoCompleteTextView.setAdapter(adapter);
                    // Opens the drop-down at once rather than waiting for the user to type.
                    autoCompleteTextView.showDropDown();
                    adapter.notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Puts one swagat-icon marker per result on the map and fits the camera to them. The markers
     * go into a local list that hides the static field, so clearMarker never sees them; only a
     * later googleMap.clear() removes them. Null or empty data leaves the map cleared.
     */
    public static void commonFindBySuccess(CommonFindByResponse commonFindByResponse, GoogleMap googleMap, Context context) {
        try {
            List<Marker> markerArrayList = new ArrayList<>();
            // clear() removes every overlay on the map, not only markers.
            googleMap.clear();
            markerArrayList.clear();
            if (commonFindByResponse.getData() != null && commonFindByResponse.getData().size() > 0) {
                for (int i = 0; i < commonFindByResponse.getData().size(); i++) {
                    Marker fuelMarker = createMarker(context, R.drawable.marker_swagat, googleMap, commonFindByResponse.getData().get(i));
                    markerArrayList.add(fuelMarker);
                }

                if (markerArrayList.size() > 0) {
                    MapUtils.LatlngBounds(context, googleMap, markerArrayList);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Attaches a new vertical list adapter and keeps it in the static field so
     * notifyBottomRecycleViewAdapter can refresh it later; any exception is swallowed and the
     * previous adapter stays in place.
     */
    public static void setBottomRecycleView(Context context, RecyclerView recyclerView, List<CommonFindByData> commonFindByResponseList,
                                            Boolean isPartner) {
        try {
            searchOutletShowListAdapter = new SearchOutletShowListAdapter(context, commonFindByResponseList, isPartner
            );
            recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            recyclerView.setAdapter(searchOutletShowListAdapter);
        } catch (Exception e) {
        }
    }

    public static void notifyBottomRecycleViewAdapter() {
        if (searchOutletShowListAdapter != null)
            searchOutletShowListAdapter.notifyDataSetChanged();
    }

    /**
     * Makes the view visible, then draws it moving up over 500 ms from one view height below its
     * place. getHeight() is 0 before the first layout, so no motion shows then.
     */
    public static void slideUp(View view) {
        view.setVisibility(View.VISIBLE);
        TranslateAnimation animate = new TranslateAnimation(
                0,
                0,
                view.getHeight(),
                0);
        animate.setDuration(500);
        // fillAfter keeps the end offset drawn. This is a view animation, so the view's layout
        // bounds and touch area never move.
        animate.setFillAfter(true);
        view.startAnimation(animate);
    }

    /**
     * Draws the view sliding down by its own height over 500 ms without changing visibility; with
     * fillAfter it stays drawn below its layout position but still VISIBLE.
     */
    public static void slideDown(View view) {

        TranslateAnimation animate = new TranslateAnimation(
                0,
                0,
                0,
                view.getHeight());
        animate.setDuration(500);
        animate.setFillAfter(true);
        view.startAnimation(animate);
    }

    /**
     * Same motion and timing as slideUp.
     */
    public static void slideUpFilter(View view) {
        view.setVisibility(View.VISIBLE);
        TranslateAnimation animate = new TranslateAnimation(
                0,
                0,
                view.getHeight(),
                0);
        animate.setDuration(500);
        animate.setFillAfter(true);
        view.startAnimation(animate);
    }

    /**
     * Same motion and timing as slideDown.
     */
    public static void slideDownFilter(View view) {

        TranslateAnimation animate = new TranslateAnimation(
                0,
                0,
                0,
                view.getHeight());
        animate.setDuration(500);
        animate.setFillAfter(true);
        view.startAnimation(animate);
    }

    /**
     * Toggles between the normal and hybrid map types and sets the button image to the other
     * type's icon: from normal it switches to hybrid and shows normal_map_view. Any other map type
     * leaves both the map and the image unchanged.
     */
    public static void updateOverlay(GoogleMap googleMap, ImageView imageView) {
        if (googleMap == null) return;
        if (googleMap.getMapType() == GoogleMap.MAP_TYPE_NORMAL) {
            googleMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
            imageView.setImageResource(R.drawable.normal_map_view);
        } else if (googleMap.getMapType() == GoogleMap.MAP_TYPE_HYBRID) {
            googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
            imageView.setImageResource(R.drawable.satellite_map_view);
        }
    }

    /**
     * Clears the map and adds one marker for every item; the flags change only the icon, never
     * which items are drawn. With neither flag, icons follow swagat, then coco, then
     * fuel_marker_iv. With both flags, swagat items get the swagat icon and all others the coco
     * icon. With one flag, every item gets that flag's icon, so isCoco alone with three items, one
     * of them swagat, gives three coco markers. Markers stay in a local list that clearMarker
     * never sees.
     */
    public static void commonFindBySuccessClearMap(CommonFindByResponse commonFindByResponse, GoogleMap googleMap, Context context,
                                                   boolean isCoco, boolean isSwagat) {
        try {
            ArrayList<CommonFindByData> commonFindByResponses = new ArrayList<>();
            ArrayList<Marker> markerArrayList = new ArrayList<>();
            googleMap.clear();
            markerArrayList.clear();
            if (commonFindByResponse.getData() != null && commonFindByResponse.getData().size() > 0) {
                for (int i = 0; i < commonFindByResponse.getData().size(); i++) {
                    commonFindByResponses.add(commonFindByResponse.getData().get(i));
                    Marker fuelMarker;
                    if (!isCoco && !isSwagat) {
                        if (commonFindByResponse.getData().get(i).getIs_swagat()) {
                            fuelMarker = createMarker(context, R.drawable.marker_swagat, googleMap, commonFindByResponse.getData().get(i));
                            markerArrayList.add(fuelMarker);
                        } else if (commonFindByResponse.getData().get(i).getIs_coco()) {
                            fuelMarker = createMarker(context, R.drawable.marker_coco, googleMap, commonFindByResponse.getData().get(i));
                            markerArrayList.add(fuelMarker);
                        } else if (commonFindByResponse.getData().get(i).getIs_xtra_green()) {
                            fuelMarker = createMarker(context, R.drawable.fuel_marker_iv, googleMap, commonFindByResponse.getData().get(i));
                            markerArrayList.add(fuelMarker);
                        } else {
                            fuelMarker = createMarker(context, R.drawable.fuel_marker_iv, googleMap, commonFindByResponse.getData().get(i));
                            markerArrayList.add(fuelMarker);
                        }
                    } else if (isCoco && isSwagat) {
                        if (commonFindByResponse.getData().get(i).getIs_swagat()) {
                            fuelMarker = createMarker(context, R.drawable.marker_swagat, googleMap, commonFindByResponse.getData().get(i));
                            markerArrayList.add(fuelMarker);
                        } else {
                            fuelMarker = createMarker(context, R.drawable.marker_coco, googleMap, commonFindByResponse.getData().get(i));
                            markerArrayList.add(fuelMarker);
                        }
                    } else if (isCoco) {
                        fuelMarker = createMarker(context, R.drawable.marker_coco, googleMap, commonFindByResponse.getData().get(i));
                        markerArrayList.add(fuelMarker);
                    } else if (isSwagat) {
                        fuelMarker = createMarker(context, R.drawable.marker_swagat, googleMap, commonFindByResponse.getData().get(i));
                        markerArrayList.add(fuelMarker);
                    }
                }

                if (markerArrayList.size() > 0) {
                    MapUtils.LatlngBounds(context, googleMap, markerArrayList);
                    // Set once more after the bounds are fitted; createMarker has already set one
                    // adapter for each marker.
                    googleMap.setInfoWindowAdapter(new MarkerInfoWindowAdapter(context));
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Computes the haversine distance from the origin to each item, stores it with setDistance and
     * returns the same list. If either origin coordinate is exactly 0.0, the stored user location
     * is used when present, otherwise DEFAULT_LAT and DEFAULT_LNG. The value kept in km is meters
     * rounded to a whole number: two points 1° of latitude apart give dLat 0.017453 rad, c
     * 0.017453, and 6371 × 0.017453 × 1000 ≈ 111195.
     */
    public static List<CommonFindByData> findDistance(List<CommonFindByData> commonFindByResponses, double currentLat, double currentLng) {
        if (currentLat == 0.0 || currentLng == 0.0) {
            if (InformationStorage.getInstance().getUserLocation() != null) {
                currentLat = InformationStorage.getInstance().getUserLocation().getLatitude();
                currentLng = InformationStorage.getInstance().getUserLocation().getLongitude();
            } else {
                currentLat = DEFAULT_LAT;
                currentLng = DEFAULT_LNG;
            }
        }
        for (int i = 0; i < commonFindByResponses.size(); i++) {
            double lat = commonFindByResponses.get(i).getLat();
            double lng = commonFindByResponses.get(i).getLng();
            double dLat = Math.toRadians((lat - currentLat));
            double dLon = Math.toRadians((lng - currentLng));
            double earthRadius = 6371.0; //kilometers
            // a is the haversine of the central angle between the two points, and c is that angle
            // in radians.
            double a = Math.sin(dLat / 2.0) * Math.sin(dLat / 2.0) + Math.cos(Math.toRadians(currentLat)) * Math.cos(Math.toRadians(lat)) * Math.sin(dLon / 2.0) * Math.sin(dLon / 2.0);
            double c = 2.0 * Math.atan2(Math.sqrt(a), Math.sqrt(1.0 - a));
            double distMeter = earthRadius * c * 1000;
            double km = Math.round(distMeter);
            // infoLog has an empty body, so this builds the message string but prints nothing.
            LogUtils.infoLog("MapUtils.Java", "distance between : start : " + currentLat + "," + currentLng + " end : " + lat + "," + lng + " is in meters : " + distMeter);
            commonFindByResponses.get(i).setDistance(km);
        }
        return commonFindByResponses;
    }


    /**
     * The same haversine as findDistance for one pair, returned in whole meters, with no
     * zero-coordinate fallback; points 0.01° of latitude apart give about 1112. The result fits in
     * an int, since no distance on Earth exceeds about 20,015,087 m.
     */
    public static int findDistanceBetweenTwoLatLng(double currentLat, double currentLng, double lat, double lng) {
        double dLat = Math.toRadians((lat - currentLat));
        double dLon = Math.toRadians((lng - currentLng));
        double earthRadius = 6371.0; //kilometers
        double a = Math.sin(dLat / 2.0) * Math.sin(dLat / 2.0) + Math.cos(Math.toRadians(currentLat)) * Math.cos(Math.toRadians(lat)) * Math.sin(dLon / 2.0) * Math.sin(dLon / 2.0);
        double c = 2.0 * Math.atan2(Math.sqrt(a), Math.sqrt(1.0 - a));
        double distMeter = earthRadius * c * 1000;

        return (int) Math.round(distMeter);
    }

    /**
     * Rounds to the given number of decimal places: 12.3456 with 2 gives scale 100, 1234.56 rounds
     * to 1235, and the result is 12.35. A negative places makes the int cast give a scale of 0, so
     * the result is NaN.
     */
    public static double roundKM(double value, int places) {
        double scale = (int) Math.pow(10, places);
        return (double) Math.round(value * scale) / scale;
    }

    /**
     * Expects a JSON object whose route array holds objects with numeric lat and lng, so
     * {"route":[{"lat":28.6,"lng":77.2}]} gives one point. A missing key or wrong type throws
     * JSONException to the caller, and an empty array gives an empty list. The points are
     * com.google.maps.model.LatLng, not the Android map LatLng that setMapBonds takes.
     */
    public static ArrayList<com.google.maps.model.LatLng> parseJsonArray(String routeString) throws JSONException {
        ArrayList<com.google.maps.model.LatLng> arrayList = new ArrayList<>();
        JSONObject object = new JSONObject(routeString);
        JSONArray jsonArray = object.getJSONArray("route");
        for (int i = 0, size = jsonArray.length(); i < size; i++) {
            JSONObject jsonObject = jsonArray.getJSONObject(i);
            com.google.maps.model.LatLng routeLatLng = new com.google.maps.model.LatLng(jsonObject.getDouble("lat"), jsonObject.getDouble("lng"));
            arrayList.add(routeLatLng);
        }
        return arrayList;
    }

    /**
     * Fits the camera around the route points with 100 px padding, skipping any point with a 0.0
     * coordinate. If no point remains, build() throws; the catch passes the message to debugLog,
     * whose empty body drops it, so the camera stays where it was.
     */
    public static void setMapBonds(List<LatLng> DirectionLatLngList, GoogleMap googleMap, Context context) {
        try {
            LatLngBounds.Builder builder = LatLngBounds.builder();
            for (LatLng mark : DirectionLatLngList) {
                if (mark.latitude != 0.0 && mark.longitude != 0.0)
                    builder.include(new LatLng(mark.latitude, mark.longitude));
            }
            googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 100));
        } catch (Exception e) {
            LogUtils.debugLog("setMapBonds", e.getMessage());
        }
    }

    /**
     * Rebuilds the shared markerArrayList from the items, one marker each, with icon priority
     * swagat, then coco, then fuel_marker_iv, and fits the camera. Because these markers land in
     * the static list, clearMarker can remove them later. A null or empty list leaves the map
     * cleared and the static list empty.
     */
    public static void onFilterupdateMarker(ArrayList<CommonFindByData> commonFindByResponseList, GoogleMap googleMap, Context context) {
        try {
            // A fresh list drops the references to earlier markers without removing them;
            // googleMap.clear() on the next line is what takes them off the map.
            markerArrayList = new ArrayList<>();
            googleMap.clear();
            markerArrayList.clear();

            if (commonFindByResponseList != null && commonFindByResponseList.size() > 0) {
                for (int i = 0; i < commonFindByResponseList.size(); i++) {

                    if (commonFindByResponseList.get(i).getIs_swagat()) {
                        Marker fuelMarker = createMarker(context, R.drawable.marker_swagat, googleMap, commonFindByResponseList.get(i));
                        markerArrayList.add(fuelMarker);
                    } else if (commonFindByResponseList.get(i).getIs_coco()) {
                        Marker fuelMarker = createMarker(context, R.drawable.marker_coco, googleMap, commonFindByResponseList.get(i));
                        markerArrayList.add(fuelMarker);
                    } else if (commonFindByResponseList.get(i).getIs_xtra_green()) {
                        Marker fuelMarker = createMarker(context, R.drawable.fuel_marker_iv, googleMap, commonFindByResponseList.get(i));
                        markerArrayList.add(fuelMarker);
                    } else {
                        Marker fuelMarker = createMarker(context, R.drawable.fuel_marker_iv, googleMap, commonFindByResponseList.get(i));
                        markerArrayList.add(fuelMarker);
                    }
                }
                if (markerArrayList.size() > 0) {
                    LatlngBounds(context, googleMap, markerArrayList);
                    googleMap.setInfoWindowAdapter(new MarkerInfoWindowAdapter(context));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Draws at most one marker per item, chosen by the checked filters. markerCountBefore lets
     * each later block run only when no earlier block drew a marker for the current item. Items
     * matching no checked filter get no marker, except when both coco and xtra-green are checked:
     * then the fourth block draws every item that is still left. With no filter checked, every
     * item is drawn as in onFilterupdateMarker. A null Boolean flag throws on unboxing; the
     * exception is caught and printed.
     */
    public static void onFilterupdateMarkerNew(ArrayList<CommonFindByData> commonFindByResponseList, GoogleMap googleMap, Context context,
                                               Boolean isSwagatCheck,
                                               Boolean isCococheck,
                                               Boolean isXtraGreenCheck) {
        try {
            markerArrayList = new ArrayList<>();
            googleMap.clear();
            markerArrayList.clear();

            if (commonFindByResponseList != null && commonFindByResponseList.size() > 0) {
                for (int i = 0; i < commonFindByResponseList.size(); i++) {

                    int markerCountBefore = markerArrayList.size();
                    // Under the xtra-green filter, a swagat item keeps the swagat icon only when
                    // the swagat filter is also checked.
                    if(isXtraGreenCheck){
                        if (isSwagatCheck && commonFindByResponseList.get(i).getIs_swagat()) {
                            Marker fuelMarker = createMarker(context, R.drawable.marker_swagat, googleMap, commonFindByResponseList.get(i));
                            markerArrayList.add(fuelMarker);

                        }else if (commonFindByResponseList.get(i).getIs_xtra_green()) {
                            Marker fuelMarker = createMarker(context, R.drawable.fuel_marker_iv, googleMap, commonFindByResponseList.get(i));
                            markerArrayList.add(fuelMarker);
                        }
                    }

                    if(isCococheck && markerArrayList.size() == markerCountBefore){
                        if (isSwagatCheck && commonFindByResponseList.get(i).getIs_swagat()) {
                            Marker fuelMarker = createMarker(context, R.drawable.marker_swagat, googleMap, commonFindByResponseList.get(i));
                            markerArrayList.add(fuelMarker);

                        }else if (commonFindByResponseList.get(i).getIs_coco()) {
                            Marker fuelMarker = createMarker(context, R.drawable.marker_coco, googleMap, commonFindByResponseList.get(i));
                            markerArrayList.add(fuelMarker);
                        }
                    }
                    // Example: with only swagat checked, a coco-only item gets no marker, because
                    // coco items are drawn only when isCococheck is set.
                    if(isSwagatCheck && markerArrayList.size() == markerCountBefore){
                        if (commonFindByResponseList.get(i).getIs_swagat()) {
                            Marker fuelMarker = createMarker(context, R.drawable.marker_swagat, googleMap, commonFindByResponseList.get(i));
                            markerArrayList.add(fuelMarker);

                        }else if (isCococheck && commonFindByResponseList.get(i).getIs_coco()) {
                            Marker fuelMarker = createMarker(context, R.drawable.marker_coco, googleMap, commonFindByResponseList.get(i));
                            markerArrayList.add(fuelMarker);
                        }
                    }



                    // Reached only when the earlier blocks drew nothing for this item; its final
                    // else draws a plain fuel marker, for example for an item with every flag
                    // false.
                    if(isCococheck && isXtraGreenCheck && markerArrayList.size() == markerCountBefore){
                        if (isSwagatCheck && commonFindByResponseList.get(i).getIs_swagat()) {
                            Marker fuelMarker = createMarker(context, R.drawable.marker_swagat, googleMap, commonFindByResponseList.get(i));
                            markerArrayList.add(fuelMarker);

                        }else if (commonFindByResponseList.get(i).getIs_coco()) {
                            Marker fuelMarker = createMarker(context, R.drawable.marker_coco, googleMap, commonFindByResponseList.get(i));
                            markerArrayList.add(fuelMarker);
                        }else{
                            Marker fuelMarker = createMarker(context, R.drawable.fuel_marker_iv, googleMap, commonFindByResponseList.get(i));
                            markerArrayList.add(fuelMarker);
                        }
                    }



                    // Runs only when all three flags are false; then no earlier block ran, so no
                    // count check is needed.
                    if(!isSwagatCheck && !isXtraGreenCheck &&!isCococheck){
                        if (commonFindByResponseList.get(i).getIs_swagat()) {
                            Marker fuelMarker = createMarker(context, R.drawable.marker_swagat, googleMap, commonFindByResponseList.get(i));
                            markerArrayList.add(fuelMarker);
                        } else if (commonFindByResponseList.get(i).getIs_coco()) {
                            Marker fuelMarker = createMarker(context, R.drawable.marker_coco, googleMap, commonFindByResponseList.get(i));
                            markerArrayList.add(fuelMarker);
                        } else if (commonFindByResponseList.get(i).getIs_xtra_green()) {
                            Marker fuelMarker = createMarker(context, R.drawable.fuel_marker_iv, googleMap, commonFindByResponseList.get(i));
                            markerArrayList.add(fuelMarker);
                        } else {
                            Marker fuelMarker = createMarker(context, R.drawable.fuel_marker_iv, googleMap, commonFindByResponseList.get(i));
                            markerArrayList.add(fuelMarker);
                        }
                    }

                }
                if (markerArrayList.size() > 0) {
                    LatlngBounds(context, googleMap, markerArrayList);
                    googleMap.setInfoWindowAdapter(new MarkerInfoWindowAdapter(context));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes only the markers stored by onFilterupdateMarker and onFilterupdateMarkerNew, then
     * empties the list, so a second call does nothing.
     */
    public static void clearMarker() {
        for (Marker marker : markerArrayList)
            marker.remove();
        markerArrayList.clear();
    }

}
