/*
 * Shows a single location, a geofence or a route on a Google map, with the mode chosen by the
 * intent extras. onCreate binds the views, reads the extras into fields, titles the toolbar and
 * then requests the map. onMapReady reads those same fields to draw one of four things: a route
 * polyline with numbered waypoints, a circle fence, a polygon fence or a single marker. The extras
 * therefore have to be read before the map callback runs. Camera moves are pushed to the UI
 * thread, and the route runnable draws a single line and fits the camera to the bounding box of
 * its points.
 */
package com.ralrerel.iocl.activities.telematics.telematicsgrapghql;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ralrerel.iocl.R;
import com.ralrerel.iocl.activities.MainActivity;
import com.ralrerel.iocl.activities.telematics.route.RouteDetailActivity;
import com.ralrerel.iocl.model.telematicsmodel.aoi.GeoFence;
import com.ralrerel.iocl.model.telematicsmodel.routes.GetAllRoute;
import com.ralrerel.iocl.model.telematicsmodel.routes.WayPoints;
import com.ralrerel.iocl.utils.Constant;
import com.ralrerel.iocl.utils.LogUtils;
import com.ralrerel.iocl.utils.MapUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class SingleMapActivity extends AppCompatActivity implements OnMapReadyCallback {
    public static final String TAG = "SingleMapActivity";

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.error_details_text)
    public TextView errorDetailsText;

    @BindView(R.id.retry_ll)
    public LinearLayout retryLl;

    @BindView(R.id.vehicle_no_text)
    public TextView vehicleNoTv;

    @BindView(R.id.map_layersIv)
    public ImageView mapLayersIv;

    @BindView(R.id.driving_statics_fab)
    public FloatingActionButton drivingStaticsFab;

    @BindColor(R.color.white)
    int white;

    @BindColor(R.color.action_bar_title_color)
    int action_bar_title_color;

    /**
     * This zoom range is applied to the map in onMapReady. maxZoom is also the zoom used when
     * centering on a single marker.
     */
    float maxZoom = 19;

    float minZoom = 5;

    ActionBar actionBar;

    private Context mContext;

    private GoogleMap mapView;

    private GetAllRoute getAllRoute;

    private GeoFence geoFence;

    /**
     * radius starts at -1 to mean "no circle". setBundleData passes it as the default to
     * getDoubleExtra, so it stays -1 unless the intent carries a radius, and onMapReady checks for
     * that value.
     */
    private Double lat, lng, radius = -1D;

    private String vehicleNumber = "", address, type, time;

    /**
     * addMarkerWithFencePolygon appends to this list, and animatedCameraForPolygon reads it again
     * to build the camera bounds.
     */
    private ArrayList<com.google.android.gms.maps.model.LatLng> polygonPath = new ArrayList<>();
    /**
     * Route points use the other LatLng type, which has public lat and lng fields. The replay
     * runnable converts each one into the Android map LatLng.
     */
    private ArrayList<com.google.maps.model.LatLng> routesLatLngList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.single_map_activity);
        // Binding must come first, because setBundleData writes to toolbar, vehicleNoTv and
        // drivingStaticsFab, and setupToolbar reads action_bar_title_color.
        ButterKnife.bind(this);
        mContext = this;
        setBundleData();
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.route_playback_map);
        // requireNonNull makes a layout without the map fragment fail here with a
        // NullPointerException, instead of failing later.
        Objects.requireNonNull(mapFragment).getMapAsync(this);
    }

    private void setBundleData() {
        // Any exception while reading extras or titling the screen is caught and ignored. Fields
        // assigned before the failing step keep their new values, and later ones keep their
        // defaults.
        try {
            Intent intent = getIntent();
            if (intent != null) {
                vehicleNumber = intent.getStringExtra("vehiclenumber");
                type = intent.getStringExtra("reportType");
                // If the intent has no coordinates, lat and lng become 0.
                lat = intent.getDoubleExtra("lat", 0);
                lng = intent.getDoubleExtra("lng", 0);
                address = intent.getStringExtra("address");
                time = intent.getStringExtra("created_on");
                radius = intent.getDoubleExtra("radius", radius);
                // Either cast may yield null. Together with vehicleNumber, these two values decide
                // the toolbar mode below and the drawing mode in onMapReady.
                geoFence = (GeoFence) intent.getSerializableExtra("coordinate_list");
                getAllRoute = (GetAllRoute) intent.getSerializableExtra("route");

                // There are three title modes. With no vehicle number and no route, the screen is
                // a geofence view titled with the report type. A route wins whenever it is
                // present, and it is the only mode that shows the statistics button. Otherwise the
                // screen shows a vehicle location titled by type and number.
                if (vehicleNumber == null && getAllRoute == null) {
                    setupToolbar(mContext.getResources().getString(R.string.geo_fencing) + " - " + type.toUpperCase());
                    drivingStaticsFab.setVisibility(View.GONE);
                } else if (getAllRoute != null) {
                    setupToolbar(mContext.getResources().getString(R.string.route));
                    drivingStaticsFab.setVisibility(View.VISIBLE);
                } else {
                    setupToolbar(type.toUpperCase() + " - " + vehicleNumber);
                    vehicleNoTv.setText(vehicleNumber + "");
                    drivingStaticsFab.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
        }
    }

    private void setupToolbar(String actionBarTitle) {
        // setSupportActionBar must come before getSupportActionBar, so that the action bar
        // returned is backed by this toolbar.
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        try {
            // Treats the toolbar's first child as its title TextView. getFont exists only from API
            // 26, so older versions use the default typeface, and only Resources.NotFoundException
            // is caught here.
            TextView titleTV0 = (TextView) toolbar.getChildAt(0);
            titleTV0.setTextSize(17.0F);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                titleTV0.setTypeface(getResources().getFont(R.font.opensans_regular));
            } else {
                titleTV0.setTypeface(Typeface.DEFAULT);
            }
        } catch (Resources.NotFoundException nfe) {
        }
        try {
            // The title is wrapped in an HTML font tag built from the bound color int, then
            // rendered with Html.fromHtml.
            actionBar.setTitle(Html.fromHtml("<font color=" + action_bar_title_color + ">" + actionBarTitle + "</font>"));
            actionBar.setHomeAsUpIndicator(R.drawable.ic_back_white);
        } catch (Resources.NotFoundException nfe) {
        }
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_card_tabs, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            // The up arrow only closes this screen; the home icon closes it and then opens
            // MainActivity.
            case android.R.id.home:
                finish();
                return true;
            case R.id.home_icon:
                finish();
                startActivity(new Intent(this, MainActivity.class));
                return true;
            default:
                return super.onOptionsItemSelected(menuItem);
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mapView = googleMap;
        if (mapView == null) {
            return;
        }
        mapView.getUiSettings().setMapToolbarEnabled(false);
        mapView.setTrafficEnabled(false);
        mapView.setIndoorEnabled(false);
        mapView.setBuildingsEnabled(false);
        mapView.getUiSettings().setZoomControlsEnabled(false);
        mapView.getUiSettings().setRotateGesturesEnabled(true);

        mapView.setMinZoomPreference(minZoom);
        mapView.setMaxZoomPreference(maxZoom);
        mapView.getUiSettings().setScrollGesturesEnabled(true);
        mapView.getUiSettings().setTiltGesturesEnabled(false);
        mapView.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        // Starts the map at the app's default center so it has a position before the mode-specific
        // camera move.
        mapView.moveCamera(CameraUpdateFactory.newLatLng(new com.google.android.gms.maps.model.LatLng(Constant.DEFAULT_LAT, Constant.DEFAULT_LNG)));
        // A route takes precedence. Without a route, a radius other than -1 selects the circle
        // fence, a GeoFence selects the polygon, and otherwise a single marker is shown.
        if (getAllRoute == null) {
            if (radius != -1) {
                addMarkerWithFenceCircle();
            } else if (geoFence != null) {
                addMarkerWithFencePolygon();
            } else {
                setMarker();
            }
        } else {
            routesLatLngList = getAllRoute.getLatLng();
            setRoutePolyLine();
        }
        LogUtils.infoLog(TAG, "onMapReady - End");
    }

    private void setMarker() {
        mapView.addMarker(new MarkerOptions()
                .position(new com.google.android.gms.maps.model.LatLng(lat, lng))
                .title(address))
                .showInfoWindow();
        // The camera animation is delayed by one second on the current thread's Handler;
        // animatedCamera then runs its work on the UI thread.
        new Handler().postDelayed(this::animatedCamera, 1000);
    }

    private void setRoutePolyLine() {
        String label = "";
        WayPoints wayPoints;
        // Each waypoint gets a marker icon labelled from 1 upward; for example, the third waypoint
        // shows 3.
        for (int i = 0; i < getAllRoute.getWayPoints().size(); i++) {
            wayPoints = getAllRoute.getWayPoints().get(i);
            label = String.valueOf(i + 1);
            mapView.addMarker(new MarkerOptions()
                    .position(new com.google.android.gms.maps.model.LatLng(wayPoints.getLat(), wayPoints.getLng()))
                    .icon(BitmapDescriptorFactory.fromBitmap(writeTextOnDrawable(R.drawable.ic_locate_marker, label))));
        }
        // The replay reads the first two points straight away, so it is posted only when there are
        // at least two. Handler.post runs it later on this looper, after onMapReady has returned.
        if (routesLatLngList.size() > 1) {
            new Handler().post(new routeReplayWithAnimation());
        }
    }

    public void addMarkerWithFenceCircle() {
        mapView.addMarker(new MarkerOptions()
                .position(new com.google.android.gms.maps.model.LatLng(lat, lng))
                .title(address)
                .snippet(time))
                .showInfoWindow();

        // The circle is only described here. animatedCameraForCircle adds it to the map, because
        // getZoomLevel needs the resulting Circle object.
        CircleOptions circleOptions = new CircleOptions()
                .center(new com.google.android.gms.maps.model.LatLng(lat, lng))
                .radius(radius)
                .fillColor(mContext.getResources().getColor(R.color.geo_fence_filler))
                .strokeColor(mContext.getResources().getColor(R.color.defaultNotificationColor))
                .strokeWidth(2);

        animatedCameraForCircle(circleOptions);
    }

    public void addMarkerWithFencePolygon() {
        mapView.addMarker(new MarkerOptions()
                .position(new com.google.android.gms.maps.model.LatLng(lat, lng))
                .title(address)
                .snippet(time))
                .showInfoWindow();

        if (geoFence.getCoordinates() != null && geoFence.getCoordinates().size() > 0) {
            // only the outer ring of the fence is drawn
            for (int j = 0; j < geoFence.getCoordinates().size(); j++) {

                List<List<Double>> latLngS = geoFence.getCoordinates().get(j);

                for (int i = 0; i < latLngS.size(); i++) {
                    // Within a ring, element 0 of each pair is used as latitude and element 1 as
                    // longitude.
                    com.google.android.gms.maps.model.LatLng mLatLng = new com.google.android.gms.maps.model.LatLng(latLngS.get(i).get(0), latLngS.get(i).get(1));
                    polygonPath.add(mLatLng);
                }
                break;
            }
        }

        // If the fence has no coordinates, the polygon has no points, and animatedCameraForPolygon
        // falls back to the marker position.
        PolygonOptions polygonOptions = new PolygonOptions()
                .addAll(polygonPath)
                .fillColor(mContext.getResources().getColor(R.color.geo_fence_filler))
                .strokeColor(mContext.getResources().getColor(R.color.defaultNotificationColor))
                .strokeWidth(2);
        mapView.addPolygon(polygonOptions);
        animatedCameraForPolygon();
    }

    public void animatedCameraForPolygon() {
        SingleMapActivity.this.runOnUiThread(() -> {
            try {
                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                if (polygonPath.size() > 0) {
                    for (int i = 0; i < polygonPath.size(); i++) {
                        builder.include(polygonPath.get(i));
                    }
                } else {
                    builder.include(new com.google.android.gms.maps.model.LatLng(lat, lng));
                }
                // Fits the bounds with 30 pixels of padding; with one point, the bounds collapse
                // to that point. Any exception from the camera update is swallowed.
                mapView.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 30));
            } catch (Exception E) {
            }
        });
    }

    public void animatedCameraForCircle(CircleOptions circleOptions) {
        SingleMapActivity.this.runOnUiThread(() -> {
            try {
                // Adding the circle inside the UI-thread runnable gives getZoomLevel a real Circle
                // whose radius it can read.
                Circle circle = mapView.addCircle(circleOptions);
                mapView.animateCamera(CameraUpdateFactory.newLatLngZoom(circleOptions.getCenter(), getZoomLevel(circle)));
            } catch (Exception e) {

            }
        });
    }

    /**
     * Centers on lat and lng at maxZoom, facing north with no tilt.
     */
    public void animatedCamera() {
        SingleMapActivity.this.runOnUiThread(() -> {
            try {
                CameraPosition cameraPosition = new CameraPosition.Builder()
                        .target(new com.google.android.gms.maps.model.LatLng(lat, lng))
                        .zoom(maxZoom)
                        .bearing(0)
                        .tilt(0)
                        .build();
                mapView.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
            } catch (Exception e) {
            }
        });
    }

    /**
     * Returns 11 when there is no circle. Otherwise it pads the radius by half, measures it in 500
     * m units, and subtracts log base 2 of that from 16, so each doubling of the radius lowers the
     * zoom by one. For example, radius 1000 becomes 1500, scale 3, and 16 − 1.58 = 14.42, which
     * truncates to 14. Radius 500 gives 15.
     */
    public int getZoomLevel(Circle circle) {
        int zoomLevel = 11;
        if (circle != null) {
            double radius = circle.getRadius();
            radius = radius + radius / 2;
            double scale = radius / 500;
            zoomLevel = (int) (16 - Math.log(scale) / Math.log(2));
        }
        return zoomLevel;
    }

    @OnClick(R.id.map_layersIv)
    public void clickMapLayer() {
        MapUtils.updateOverlay(mapView, mapLayersIv);
    }

    @OnClick(R.id.driving_statics_fab)
    public void clickDrivingStaticsFab() {
        Intent intent = new Intent(this, RouteDetailActivity.class);
        // The route is passed under the same "route" key that setBundleData reads.
        intent.putExtra("route", getAllRoute);
        startActivity(intent);
        overridePendingTransition(R.anim.activity_slide_in, R.anim.activity_slide_stay);
    }

    private Bitmap writeTextOnDrawable(int drawableId, String text) {
        // The decoded resource is copied into a mutable ARGB_8888 bitmap because a Canvas can draw
        // only into a mutable bitmap.
        Bitmap bm = BitmapFactory.decodeResource(getResources(), drawableId)
                .copy(Bitmap.Config.ARGB_8888, true);

        Typeface tf = Typeface.create("Helvetica", Typeface.BOLD);

        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        paint.setTypeface(tf);
        paint.setTextAlign(Paint.Align.CENTER);
        // 11 dp, converted to pixels for this screen's density.
        paint.setTextSize(convertToPixels(mContext, 11));

        Rect textRect = new Rect();
        // The label is measured at the larger size first, so the fit check below can decide
        // whether to shrink it.
        paint.getTextBounds(text, 0, text.length(), textRect);

        Canvas canvas = new Canvas(bm);

        //If the text is bigger than the canvas , reduce the font size
        if (textRect.width() >= (canvas.getWidth() - 4))     //the padding on either sides is considered as 4, so as to appropriately fit in the text
            paint.setTextSize(convertToPixels(mContext, 7));

        //Calculate the positions
        int xPos = (canvas.getWidth() / 2) - 2;     //-2 is for regulating the x position offset

        //"- ((paint.descent() + paint.ascent()) / 2)" is the distance from the baseline to the center.
        int yPos = (int) ((canvas.getHeight() / 2) - ((paint.descent() + paint.ascent()) / 2));

        canvas.drawText(text, xPos, yPos, paint);

        return bm;
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating. For example, at density 1.5, 11
     * dp is 16.5, and adding 0.5 gives 17.
     */
    public static int convertToPixels(Context context, int nDP) {
        final float conversionScale = context.getResources().getDisplayMetrics().density;

        return (int) ((nDP * conversionScale) + 0.5f);
    }

    /**
     * Draws the route in a single run: one blue line through every point, then a camera fit to the
     * points' bounding box.
     */
    class routeReplayWithAnimation implements Runnable {

        @Override
        public void run() {
            if (routesLatLngList.isEmpty()) {
                return;
            }
            // Reads indexes 0 and 1, which is why it is posted only for two or more points. start
            // seeds the first point of the line.
            LatLng start = new LatLng(routesLatLngList.get(0).lat, routesLatLngList.get(0).lng);
            LatLng end = new LatLng(routesLatLngList.get(1).lat, routesLatLngList.get(1).lng);
            SimpleDateFormat nowDate = new SimpleDateFormat("dd-MM-yyyy hh:mm a");

            final int routesLatLngListSize = routesLatLngList.size();

            // The south-west corner starts at the largest double and the north-east at its
            // negative, so the first point replaces all four values. For example, points (10, 20)
            // and (12, 18) give south-west (10, 18) and north-east (12, 20).
            Double swlat = Double.MAX_VALUE;
            Double swlng = Double.MAX_VALUE;
            Double nelat = -Double.MAX_VALUE;
            Double nelng = -Double.MAX_VALUE;
            // non-null until the first polyline has been started
            Integer value = 1;
            int i = 0;

            Integer zoomer = 1;
            long duration1 = 0;

            PolylineOptions rectLine = null;
            while (i < routesLatLngListSize) {
                // On the first pass this opens the line: any pending line is added to the map
                // first, a new 7-pixel blue line starts at start, and value is cleared so later
                // points join the same line.
                if (value != null) {
                    if (rectLine != null) {
                        mapView.addPolyline(rectLine);
                        rectLine = null;
                    }

                    if (rectLine == null) {
                        PolylineOptions options = new PolylineOptions().color(Color.parseColor("#3288bd")).width(7);
                        rectLine = options;
                        rectLine.add(start);
                    }

                    zoomer = 1;
                    value = null;
                }

                // Every point is appended, including index 0, so the first point follows the seed
                // point on the line.
                start = new LatLng(routesLatLngList.get(i).lat, routesLatLngList.get(i).lng);
                rectLine.add(start);

                if (duration1 >= 15 * 60 * 1000) {
                    // Prefixing "0" and keeping the last two characters pads the value to two
                    // digits: 5 becomes "05", and 123 becomes "23".
                    String stop = "0" + duration1;
                    String stopped = stop.substring(stop.length() - 2);
                    mapView.addMarker(new MarkerOptions()
                            .position(start)
                            .title("Stop Time Duration : " + 0 + ":" + stopped + ":" + 12)
                            .snippet("Came : " + "Date 1" + "\n" + "Left : " + "Date 2"));
                }

                // Widens the bounding box so that it includes this point.
                Double nelatI = routesLatLngList.get(i).lat;
                Double nelngI = routesLatLngList.get(i).lng;
                if (swlat > nelatI) {
                    swlat = nelatI;
                }

                if (swlng > nelngI) {
                    swlng = nelngI;
                }

                if (nelat < nelatI) {
                    nelat = nelatI;
                }
                if (nelng < nelngI) {
                    nelng = nelngI;
                }
                i++;
            }

            LatLng ne = new LatLng(nelat, nelng);
            LatLng sw = new LatLng(swlat, swlng);
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            builder.include(ne);
            builder.include(sw);
            // The camera is fitted to the box with 30 pixels of padding before the last line is
            // added.
            mapView.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 30));
            // rectLine holds the still-open line, which reaches the map only here.
            if (rectLine != null) {
                mapView.addPolyline(rectLine);
            }
        }

    }
}
