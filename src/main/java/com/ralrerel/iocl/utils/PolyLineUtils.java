/*
 * Turns coordinates into route point lists and converts between coordinates and addresses. Two
 * methods send a driving request through the Google Maps Directions client and flatten the first
 * route's leg, step and sub-step polylines into points. One of them copies playback attributes
 * from tracker records onto each point, and the other returns plain Android map points. Three
 * methods use the Android Geocoder, two from coordinates to text and one from text to coordinates,
 * and one method posts a GraphQL route query over OkHttp and reads the shape of the last leg. Each
 * method builds its own client per call, keeps nothing between calls and blocks its caller on
 * network or geocoder I/O.
 */
package com.ralrerel.iocl.utils;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.maps.DirectionsApi;
import com.google.maps.DirectionsApiRequest;
import com.google.maps.GeoApiContext;
import com.google.maps.model.DirectionsLeg;
import com.google.maps.model.DirectionsResult;
import com.google.maps.model.DirectionsRoute;
import com.google.maps.model.DirectionsStep;
import com.google.maps.model.EncodedPolyline;
import com.google.maps.model.LatLng;
import com.google.maps.model.TravelMode;
import com.ralrerel.iocl.model.telematicsmodel.getreportdetailsgraphql.Leg;
import com.ralrerel.iocl.model.telematicsmodel.getreportdetailsgraphql.RouteCoordinateInput;
import com.ralrerel.iocl.model.telematicsmodel.getreportdetailsgraphql.Shape;
import com.ralrerel.iocl.network.APIClient;
import com.ralrerel.iocl.model.telematicsmodel.routeplayback.RoutePlayBackData;
import com.ralrerel.iocl.preference.PreferenceManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class PolyLineUtils {
    private static final String TAG = "PolyLineUtils";
    List<RoutePlayBackData> updateTracklogListAfterDirectionApi = new ArrayList<>();

    /**
     * Builds a driving request from source_cord through waypoint_cord to dest_cord and turns every
     * decoded point of the first route into a RoutePlayBackData. Latitude and longitude come from
     * the polyline. Device, alert, ignition, speed, odometer and heading fields are copied from
     * trackerListFromVolley at index initial_offset_int plus the leg index, so every point of leg
     * i carries the attributes of one record. Example: offset 10 with three legs copies records
     * 10, 11 and 12, so the list needs at least offset plus leg count entries for a complete
     * result.
     */
    public List<RoutePlayBackData> getPolyLineFromDirectionApiRequestWithWayPoints(Context context, LatLng source_cord, LatLng dest_cord, LatLng waypoint_cord[], List<RoutePlayBackData> trackerListFromVolley , int initial_offset_int) {
        LogUtils.errorLog("trackerLogsUpdate", trackerListFromVolley.size() + "");
        LogUtils.errorLog("offsetDirection", initial_offset_int + "");
        // optimizeWaypoints(false) keeps the waypoints in the given order, so leg i follows the
        // order of waypoint_cord.
        GeoApiContext geoApiContext = new GeoApiContext.Builder()
                .apiKey(PreferenceManager.getInstance().getGoogleMapsKey()).build();
        DirectionsApiRequest directionsApiRequest = DirectionsApi.newRequest(geoApiContext)
                .mode(TravelMode.DRIVING)
                .origin(source_cord)
                .destination(dest_cord)
                .optimizeWaypoints(false)
                .waypoints(waypoint_cord);
        List<RoutePlayBackData> new_trackerListFromVolley = new ArrayList<>();
        try {
            LogUtils.infoLog(TAG, " DirectionsApiRequest :" + directionsApiRequest.toString());
            // await() sends the request and blocks this thread until the response arrives or an
            // exception is thrown; a failed call leaves the returned list empty.
            DirectionsResult directionsResult = directionsApiRequest.await();
            if (directionsResult.routes != null && directionsResult.routes.length > 0) {
                // Only routes[0] is read; any further routes in the result are ignored.
                DirectionsRoute route = directionsResult.routes[0];
                if (route.legs !=null) {
                    // The response has one leg per gap between consecutive stops, so n waypoints
                    // give n + 1 legs and i runs from 0 to n.
                    for(int i=0; i<route.legs.length; i++) {
                        DirectionsLeg leg = route.legs[i];
                        if (leg.steps != null) {
                            for (int ij=0; ij<leg.steps.length;ij++){
                                DirectionsStep step = leg.steps[ij];
                                // A step that has sub-steps contributes only its sub-steps'
                                // polylines; a step without them contributes its own polyline, so
                                // each step is read from one level only.
                                if (step.steps != null && step.steps.length >0) {
                                    for (int k=0; k<step.steps.length;k++){
                                        DirectionsStep step1 = step.steps[k];
                                        EncodedPolyline points1 = step1.polyline;
                                        if (points1 != null) {
                                            // dummy depends only on i, so every step and sub-step
                                            // of one leg points at the same tracker record.
                                            int dummy = initial_offset_int;
                                            dummy = dummy + i;
                                            for (LatLng coord1 : points1.decodePath()) {
                                                RoutePlayBackData replayObj = new RoutePlayBackData();
                                                replayObj.setLatitude(coord1.lat);
                                                replayObj.setLongitude(coord1.lng);
                                                replayObj.setDeviceId(trackerListFromVolley.get(dummy).getDeviceId());
                                                replayObj.setVehicleRegNo(trackerListFromVolley.get(dummy).getVehicleRegNo());
                                                replayObj.setId(trackerListFromVolley.get(dummy).getId());
                                                replayObj.setStringId(trackerListFromVolley.get(dummy).getStringId());
                                                replayObj.setAlertGenTimeStamp(trackerListFromVolley.get(dummy).getAlertGenTimeStamp());
                                                replayObj.setAlertDefinerDesc(trackerListFromVolley.get(dummy).getAlertDefinerDesc());
                                                replayObj.setAlertSeverity(trackerListFromVolley.get(dummy).getAlertSeverity());
                                                replayObj.setComment(trackerListFromVolley.get(dummy).getComment());
                                                replayObj.setAlertState(trackerListFromVolley.get(dummy).getAlertState());
                                                replayObj.setAlertId(trackerListFromVolley.get(dummy).getAlertId());
                                                replayObj.setAlertName(trackerListFromVolley.get(dummy).getAlertName());
                                                replayObj.setAlertType(trackerListFromVolley.get(dummy).getAlertType());
                                                replayObj.setIgnition(trackerListFromVolley.get(dummy).getIgnition());
                                                replayObj.setSequenceNo(trackerListFromVolley.get(dummy).getSequenceNo());
                                                replayObj.setSpeed(trackerListFromVolley.get(dummy).getSpeed());
                                                replayObj.setOdometer(trackerListFromVolley.get(dummy).getOdometer());
                                                replayObj.setHeadingAngle(trackerListFromVolley.get(dummy).getHeadingAngle());
                                                new_trackerListFromVolley.add(replayObj);
                                            }
                                        }
                                    }
                                } else {
                                    // This block repeats the sub-step copy for a step without
                                    // sub-steps, so a field added to one block also has to be
                                    // added to the other to keep both kinds of points alike.
                                    EncodedPolyline points = step.polyline;
                                    if (points != null) {
                                        int dummy = initial_offset_int;
                                        dummy = dummy + i;
                                        for (LatLng coord : points.decodePath()) {
                                            RoutePlayBackData replayObj = new RoutePlayBackData();
                                            replayObj.setLatitude(coord.lat);
                                            replayObj.setLongitude(coord.lng);
                                            replayObj.setDeviceId(trackerListFromVolley.get(dummy).getDeviceId());
                                            replayObj.setVehicleRegNo(trackerListFromVolley.get(dummy).getVehicleRegNo());
                                            replayObj.setId(trackerListFromVolley.get(dummy).getId());
                                            replayObj.setStringId(trackerListFromVolley.get(dummy).getStringId());
                                            replayObj.setAlertGenTimeStamp(trackerListFromVolley.get(dummy).getAlertGenTimeStamp());
                                            replayObj.setAlertDefinerDesc(trackerListFromVolley.get(dummy).getAlertDefinerDesc());
                                            replayObj.setAlertSeverity(trackerListFromVolley.get(dummy).getAlertSeverity());
                                            replayObj.setComment(trackerListFromVolley.get(dummy).getComment());
                                            replayObj.setAlertState(trackerListFromVolley.get(dummy).getAlertState());
                                            replayObj.setAlertId(trackerListFromVolley.get(dummy).getAlertId());
                                            replayObj.setAlertName(trackerListFromVolley.get(dummy).getAlertName());
                                            replayObj.setAlertType(trackerListFromVolley.get(dummy).getAlertType());
                                            replayObj.setIgnition(trackerListFromVolley.get(dummy).getIgnition());
                                            replayObj.setSequenceNo(trackerListFromVolley.get(dummy).getSequenceNo());
                                            replayObj.setSpeed(trackerListFromVolley.get(dummy).getSpeed());
                                            replayObj.setOdometer(trackerListFromVolley.get(dummy).getOdometer());
                                            replayObj.setHeadingAngle(trackerListFromVolley.get(dummy).getHeadingAngle());
                                            new_trackerListFromVolley.add(replayObj);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
        } finally {
            // Runs whether or not the request failed and releases this per-call context. The list
            // built so far is still returned, so an exception partway through, such as a tracker
            // index past the end of the list, yields a partial route.
            geoApiContext.shutdown();
        }
        return new_trackerListFromVolley;
    }

    //This method will return address from the latitiude and longitude

    public String getAddressFromLatLng(Context context, Double lat, Double lng) {
        // The lookup runs synchronously in the device locale and uses only the first match's first
        // address line. IOException returns "". If there is no match, "" is returned.
        String address = "";
        Geocoder geocoder = new Geocoder(context, Locale.getDefault());
        try {
            // getFromLocation is a blocking call, and maxResults 1 means at most one Address comes
            // back.
            List<Address> lsts = geocoder.getFromLocation(lat, lng, 1);
            // Null and empty both mean no match, and returning here keeps get(0) from running on
            // an empty list.
            if (lsts == null || lsts.isEmpty()) {
                return address;
            }
            String Address = lsts.get(0).getAddressLine(0);
            String City = lsts.get(0).getLocality();
            String State = lsts.get(0).getAdminArea();
            String Country = lsts.get(0).getCountryName();
            String PostalCode = lsts.get(0).getPostalCode();
            String Area = lsts.get(0).getFeatureName();
            address = Address;
            return address;
        } catch (IOException e) {
        }
        return address;
    }

    //This method will return City from the latitiude and longitude

    public String getCityFromLatLng(Context context, Double lat, Double lng) {
        // getLocality() can be null for the match, so this can return null as well as "".
        // IOException returns "". No match returns "".
        String city = "";
        Geocoder geocoder = new Geocoder(context, Locale.getDefault());
        try {
            // Same single-result blocking lookup as the address method, so get(0) below is the
            // only candidate.
            List<Address> lsts = geocoder.getFromLocation(lat, lng, 1);
            if (lsts == null || lsts.isEmpty()) {
                return city;
            }
            String Address = lsts.get(0).getAddressLine(0);
            String City = lsts.get(0).getLocality();
            String State = lsts.get(0).getAdminArea();
            String Country = lsts.get(0).getCountryName();
            String PostalCode = lsts.get(0).getPostalCode();
            String Area = lsts.get(0).getFeatureName();
            city = City;
            return city;
        } catch (IOException e) {
        }
        return city;
    }

    //this method will return Latitude and Longitude from te address
    public LatLng getLocationFromAddress(Context context, String strAddress) {
        // This Geocoder uses the default locale and forward-geocodes strAddress. The method
        // returns null when nothing matches or when the lookup throws IOException, whose stack
        // trace is printed, so callers have to handle a null result.
        Geocoder coder = new Geocoder(context);
        List<Address> address;
        LatLng p1 = null;
        try {
            // Up to five matches are requested, but only the first one is used below.
            address = coder.getFromLocationName(strAddress, 5);
            if (address == null || address.isEmpty()) {
                return p1;
            }

            Address location = address.get(0);
            // The result uses the Maps client LatLng type, not the Android map LatLng type that
            // the other methods return.
            p1 = new LatLng(location.getLatitude(), location.getLongitude());
        } catch (IOException e) {
            e.printStackTrace();
        }

        return p1;
    }

    /**
     * Fetches a driving route from source_cord to dest_cord through up to five optional stops and
     * returns its points as Android map LatLng values. The list starts with the decoded overview
     * polyline of the first route, and every step or sub-step point is appended after it, so a
     * caller gets the coarse path followed by the detailed one. Failures are logged, and whatever
     * was collected before the exception is returned.
     */
    public ArrayList<com.google.android.gms.maps.model.LatLng> getPolyLineFromDirectionApiRequestSearchOutlet(Context context, LatLng source_cord, LatLng dest_cord, LatLng LatLng1, LatLng LatLng2, LatLng LatLng3, LatLng LatLng4, LatLng LatLng5) {
        // Unlike the tracker variant, this context is built on APIClient.googleWebServices() with
        // the same stored key, and it is shut down in finally.
        GeoApiContext geoApiContext = new GeoApiContext.Builder(APIClient.googleWebServices())
                .apiKey(PreferenceManager.getInstance().getGoogleMapsKey()).build();
        DirectionsApiRequest directionsApiRequest = DirectionsApi.newRequest(geoApiContext)
                .mode(TravelMode.DRIVING)
                .origin(source_cord)
                .destination(dest_cord);
        ArrayList<LatLng> mListlng = new ArrayList<>();
        // Null stops are skipped and the rest keep argument order. Example: (A, null, C) yields
        // waypoints [A, C] and three legs.
        if (LatLng1 != null) {
            mListlng.add(LatLng1);
        }
        if (LatLng2 != null) {
            mListlng.add(LatLng2);
        }
        if (LatLng3 != null) {
            mListlng.add(LatLng3);
        }
        if (LatLng4 != null) {
            mListlng.add(LatLng4);
        }
        if (LatLng5 != null) {
            mListlng.add(LatLng5);
        }

        // waypoints(...) is set once with the collected stops. With no stops the request stays a
        // plain origin-to-destination route.
        if (mListlng.size() == 1) {
            directionsApiRequest.waypoints(mListlng.get(0));
        } else if (mListlng.size() == 2) {
            directionsApiRequest.waypoints(mListlng.get(0), mListlng.get(1));
        } else if (mListlng.size() == 3) {
            directionsApiRequest.waypoints(mListlng.get(0), mListlng.get(1), mListlng.get(2));
        } else if (mListlng.size() == 4) {
            directionsApiRequest.waypoints(mListlng.get(0), mListlng.get(1), mListlng.get(2), mListlng.get(3));
        } else if (mListlng.size() == 5) {
            directionsApiRequest.waypoints(mListlng.get(0), mListlng.get(1), mListlng.get(2), mListlng.get(3), mListlng.get(4));
        }
        ArrayList<com.google.android.gms.maps.model.LatLng> original_point_list = new ArrayList();
        try {
            LogUtils.infoLog(TAG, " DirectionsApiRequest 510");
            // Blocking call; an exception here leaves original_point_list empty and is logged in
            // the catch.
            DirectionsResult directionsResult = directionsApiRequest.await();
            if (directionsResult.routes != null && directionsResult.routes.length > 0) {
                DirectionsRoute route = directionsResult.routes[0];
                // A null overviewPolyline throws at decodePath(), and the catch then returns the
                // list empty.
                EncodedPolyline overviewPoints = route.overviewPolyline;
                for (LatLng coord : overviewPoints.decodePath()) {
                    original_point_list.add(new com.google.android.gms.maps.model.LatLng(coord.lat, coord.lng));
                }
                LogUtils.infoLog(TAG, " DirectionsApiRequest :" + original_point_list);

                if (route.legs != null) {
                    for (int i = 0; i < route.legs.length; i++) {
                        DirectionsLeg leg = route.legs[i];
                        if (leg.steps != null) {
                            for (int j = 0; j < leg.steps.length; j++) {
                                DirectionsStep step = leg.steps[j];
                                // The same one-level-per-step choice as the tracker variant:
                                // sub-step polylines if present, otherwise the step's own.
                                if (step.steps != null && step.steps.length > 0) {
                                    for (int k = 0; k < step.steps.length; k++) {
                                        DirectionsStep step1 = step.steps[k];
                                        EncodedPolyline points1 = step1.polyline;
                                        if (points1 != null) {
                                            for (LatLng coord1 : points1.decodePath()) {
                                                original_point_list.add(new com.google.android.gms.maps.model.LatLng(coord1.lat, coord1.lng));
                                            }
                                        }
                                    }
                                } else {
                                    EncodedPolyline points = step.polyline;
                                    if (points != null) {
                                        for (LatLng coord : points.decodePath()) {
                                            original_point_list.add(new com.google.android.gms.maps.model.LatLng(coord.lat, coord.lng));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

            }
        } catch (Exception e) {
            LogUtils.errorLog(TAG, "551 : " + e.getLocalizedMessage());
        } finally {
            // Releases the per-call context on both success and failure paths.
            geoApiContext.shutdown();
        }
        Log.i("polylinelistsize", original_point_list.size() + "");
        return original_point_list;
    }


    /**
     * Posts a GraphQL getRouteDetails query carrying the start and end coordinates and returns the
     * shape points of the last leg in the response as Android map LatLng values. The call is
     * synchronous. An IOException, or any missing level in the response, yields an empty list.
     */
    public ArrayList<com.google.android.gms.maps.model.LatLng> vehicleEndPosition(LatLng start, LatLng end, LatLng ln, LatLng ln2, LatLng ln3) {
        ArrayList<LatLng> lng = new ArrayList<>();
        if (ln != null) {
            lng.add(ln);
        }
        if (ln2 != null) {
            lng.add(ln2);
        }
        if (ln3 != null) {
            lng.add(ln3);
        }

        ArrayList<com.google.android.gms.maps.model.LatLng> position_list = new ArrayList();
        String url = APIClient.serverUrl("https://api.fleet-routes.example/");
        // A new client is built per call with one-minute connect and read timeouts, so execute()
        // below can block for up to that long in each phase.
        OkHttpClient client = new OkHttpClient.Builder().connectTimeout(1, TimeUnit.MINUTES)
                .readTimeout(1, TimeUnit.MINUTES).build();
        MediaType mediaType = MediaType.parse("application/json");
        // Coordinates are spliced in by string concatenation, so a start of (28.6, 77.2) becomes
        // {"lat":28.6,"lon":77.2}. Java's double formatting always uses a dot as the decimal
        // separator, whatever the locale.
        RequestBody body = RequestBody.create(mediaType, "{\"query\":\"query getRouteDetails($RouteCoordinateInput: [RouteCoordinateInput!]!) {   getRouteDetails(input: $RouteCoordinateInput) {     trip {       legs {         shape {           lat           lon         }       }     }   } } \",\"variables\":{\"RouteCoordinateInput\":[{\"lat\":" + start.lat + ",\"lon\":" + start.lng + "},{\"lat\":" + end.lat + ",\"lon\":" + end.lng + "}]}}");
        Request request = new Request.Builder()
                .url(url)
                .method("POST", body)
                .addHeader("Authorization", PreferenceManager.getInstance().getTelematicsGraphQLKey())
                .addHeader("Content-Type", "application/json")
                .build();
        try {
            Response response = client.newCall(request).execute();
            ResponseBody body1 = response.body();
            // string() reads the whole body into memory and closes it.
            String string = body1.string();
            LogUtils.infoLog(TAG, string);
            Gson gson = new GsonBuilder().create();
            // Gson parse errors are unchecked exceptions and are not caught by the IOException
            // handler below, so they reach the caller.
            RouteCoordinateInput routeCoordinateInput = gson.fromJson(string, RouteCoordinateInput.class);


            // Each level of the response is checked, so a partial or error response returns an
            // empty list instead of throwing.
            if (routeCoordinateInput != null && routeCoordinateInput.getData() != null && routeCoordinateInput.getData().getGetRouteDetails() != null && routeCoordinateInput.getData().getGetRouteDetails().getTrip() != null && routeCoordinateInput.getData().getGetRouteDetails().getTrip().getLegs() != null && routeCoordinateInput.getData().getGetRouteDetails().getTrip().getLegs().size() > 0) {
                List<Leg> legList = routeCoordinateInput.getData().getGetRouteDetails().getTrip().getLegs();
                List<Shape> list = new ArrayList<>();
                // only the shape of the last leg is kept
                for (int i = 0; i < legList.size(); i++) {
                    // Example: with legs of 3 and 5 points, the loop ends holding the 5-point
                    // shape.
                    list = legList.get(i).getShape();
                }
                // A null or empty shape on the last leg leaves position_list empty.
                if (list != null && list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        Double lt = list.get(i).getLat();
                        Double lon = list.get(i).getLon();
                        com.google.android.gms.maps.model.LatLng latLng = new com.google.android.gms.maps.model.LatLng(lt, lon);
                        position_list.add(latLng);
                    }
                }
            }
        } catch (IOException e) {
            LogUtils.errorLog(TAG, "vehicleEndPosition : " + e.getLocalizedMessage());
        }
        return position_list;
    }


}
