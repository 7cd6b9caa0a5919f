/*
 * onCreate takes the outlet from the intent, fills the text views and asks the layout's map
 * fragment for the map. onMapReady marks the outlet and, when a user location is stored, sends a
 * driving Directions request on a single background thread. The answer is posted back to the UI
 * thread into showRoute, which draws the route and the summary. The outlet field is read by
 * onMapReady and clickNavigate, mMap is set only in onMapReady, and onDestroy shuts the background
 * thread down.
 */
package com.ralrerel.iocl.activities.searchoutlet;

import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.maps.DirectionsApi;
import com.google.maps.GeoApiContext;
import com.google.maps.model.DirectionsLeg;
import com.google.maps.model.DirectionsResult;
import com.google.maps.model.TravelMode;
import com.ralrerel.iocl.R;
import com.ralrerel.iocl.adapter.searchoutlet.MarkerInfoWindowAdapter;
import com.ralrerel.iocl.model.searchoutlet.commonFindByCityStateNearMeHighway.Amenities;
import com.ralrerel.iocl.model.searchoutlet.commonFindByCityStateNearMeHighway.CommonFindByData;
import com.ralrerel.iocl.model.searchoutlet.commonFindByCityStateNearMeHighway.Rsp;
import com.ralrerel.iocl.network.APIClient;
import com.ralrerel.iocl.preference.PreferenceManager;
import com.ralrerel.iocl.utils.InformationStorage;
import com.ralrerel.iocl.utils.LogUtils;
import com.ralrerel.iocl.utils.MapUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One outlet chosen from the outlet list (extra "obj", a CommonFindByData): its name, address,
 * diesel price and amenities, and on the map the driving route to it from the user's location
 * (Google Directions), with a button that hands the destination to a navigation app.
 */
public class SearchOutletMapDirections extends AppCompatActivity implements OnMapReadyCallback {

    private static final String TAG = SearchOutletMapDirections.class.getSimpleName();

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.outlet_name_tv)
    TextView mOutletNameTv;
    @BindView(R.id.outlet_address_tv)
    TextView mOutletAddressTv;
    @BindView(R.id.outlet_place_tv)
    TextView mOutletPlaceTv;
    @BindView(R.id.outlet_rsp_tv)
    TextView mOutletRspTv;
    @BindView(R.id.outlet_amenities_tv)
    TextView mOutletAmenitiesTv;
    @BindView(R.id.directions_summary_tv)
    TextView mDirectionsSummaryTv;

    /**
     * Set once in onCreate from the intent; the screen finishes before using it when it is
     * missing.
     */
    CommonFindByData outlet;
    /**
     * Null until onMapReady; showRoute checks it before drawing.
     */
    GoogleMap mMap;
    /**
     * One background thread, so Directions requests run one at a time; stopped in onDestroy.
     */
    private final ExecutorService executorService = Executors.newSingleThreadExecutor();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_outlet_map_directions);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(getString(R.string.outlet_directions_title));
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // A missing or null extra ends the screen before any view is filled or the map is
        // requested.
        outlet = (CommonFindByData) getIntent().getSerializableExtra("obj");
        if (outlet == null) {
            finish();
            return;
        }
        showOutlet();

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // Without the map fragment no map callback arrives and only the text details are shown.
        if (mapFragment != null) {
            mapFragment.getMapAsync(this);
        }
    }

    private void showOutlet() {
        mOutletNameTv.setText(outlet.getRetailOutletName());
        StringBuilder address = new StringBuilder();
        // Blank and null parts are skipped and commas go only between kept parts: " Plot 4 ",
        // null, "NH 48" gives "Plot 4, NH 48".
        for (String part : new String[]{outlet.getAddress1(), outlet.getAddress2(), outlet.getAddress3()}) {
            if (part != null && !part.trim().isEmpty()) {
                if (address.length() > 0) address.append(", ");
                address.append(part.trim());
            }
        }
        mOutletAddressTv.setText(address.toString());

        StringBuilder place = new StringBuilder();
        // For highway "NH 48", no district and state "Goa" the line reads "Highway: NH 48  State:
        // Goa"; if all three are blank the view is hidden.
        appendLabel(place, "Highway", outlet.getHighway());
        appendLabel(place, "District", outlet.getDistrict());
        appendLabel(place, "State", outlet.getState());
        mOutletPlaceTv.setText(place.toString());
        mOutletPlaceTv.setVisibility(place.length() > 0 ? View.VISIBLE : View.GONE);

        // compareRSPName returns an Object; the price line shows only when that object is an Rsp,
        // and a null price list skips the lookup and hides the line.
        Object hsd = outlet.getRsp() == null ? Boolean.FALSE : outlet.compareRSPName("HSD");
        if (hsd instanceof Rsp) {
            mOutletRspTv.setText(getString(R.string.outlet_diesel_rsp, ((Rsp) hsd).getPrice(), ((Rsp) hsd).getPrice_update_date()));
            mOutletRspTv.setVisibility(View.VISIBLE);
        } else {
            mOutletRspTv.setVisibility(View.GONE);
        }

        // Amenity names are joined with commas; an empty or null amenity list hides the line.
        List<String> names = new ArrayList<>();
        if (outlet.getAmenities() != null) {
            for (Amenities amenity : outlet.getAmenities()) names.add(amenity.getName());
        }
        mOutletAmenitiesTv.setText(getString(R.string.outlet_amenities, String.join(", ", names)));
        mOutletAmenitiesTv.setVisibility(names.isEmpty() ? View.GONE : View.VISIBLE);
    }

    private static void appendLabel(StringBuilder text, String label, String value) {
        // Blank values add nothing; kept values are trimmed and separated from earlier ones by two
        // spaces.
        if (value == null || value.trim().isEmpty()) return;
        if (text.length() > 0) text.append("  ");
        text.append(label).append(": ").append(value.trim());
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        LatLng outletLatLng = new LatLng(outlet.getLat(), outlet.getLng());
        // A marker failure is only logged, so the route is still requested.
        try {
            Marker marker = mMap.addMarker(new MarkerOptions().position(outletLatLng)
                    .title(outlet.getRetailOutletName())
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.fuel_marker_iv)));
            // The outlet object is attached to the marker as its tag.
            if (marker != null) marker.setTag(outlet);
            mMap.setInfoWindowAdapter(new MarkerInfoWindowAdapter(this));
        } catch (Exception e) {
            LogUtils.errorLog(TAG, "Outlet marker: " + e.getMessage());
        }

        Location location = InformationStorage.getInstance().getUserLocation();
        // With no stored location no route is drawn; the camera centres on the outlet at zoom 14
        // instead.
        if (location == null) {
            mDirectionsSummaryTv.setText(R.string.outlet_directions_no_location);
            MapUtils.animatedCamera(outletLatLng, 14, mMap);
            return;
        }
        LatLng origin = new LatLng(location.getLatitude(), location.getLongitude());
        mMap.addMarker(new MarkerOptions().position(origin).title("You are here >")
                .icon(BitmapDescriptorFactory.defaultMarker()));
        mDirectionsSummaryTv.setText(R.string.outlet_directions_loading);
        fetchDirections(origin, outletLatLng);
    }

    /** Google Directions (driving) from the user to the outlet, off the main thread. */
    private void fetchDirections(LatLng origin, LatLng destination) {
        // The context is built on the calling thread with the key from preferences; only the
        // blocking await runs on the executor.
        GeoApiContext geoApiContext = new GeoApiContext.Builder(APIClient.googleWebServices())
                .apiKey(PreferenceManager.getInstance().getGoogleMapsKey())
                .build();
        executorService.execute(() -> {
            // Any request failure leaves the result null, which showRoute reports as a failed
            // lookup.
            DirectionsResult result = null;
            try {
                result = DirectionsApi.newRequest(geoApiContext)
                        .origin(new com.google.maps.model.LatLng(origin.latitude, origin.longitude))
                        .destination(new com.google.maps.model.LatLng(destination.latitude, destination.longitude))
                        .mode(TravelMode.DRIVING)
                        .await();
            } catch (Exception e) {
                LogUtils.errorLog(TAG, "Directions: " + e.getMessage());
            }
            DirectionsResult finalResult = result;
            // Map and views are touched only on the UI thread, hence the post.
            runOnUiThread(() -> showRoute(finalResult));
        });
    }

    void showRoute(DirectionsResult result) {
        // A result can arrive after the screen started closing or before the map exists; it is
        // then ignored.
        if (isFinishing() || mMap == null) return;
        // Missing routes or legs show the failure text rather than an empty route.
        if (result == null || result.routes == null || result.routes.length == 0
                || result.routes[0].legs == null || result.routes[0].legs.length == 0) {
            mDirectionsSummaryTv.setText(R.string.outlet_directions_failed);
            return;
        }
        List<LatLng> path = new ArrayList<>();
        // Only the first route is used; its overview polyline is decoded and converted to the map
        // library's LatLng type.
        for (com.google.maps.model.LatLng point : result.routes[0].overviewPolyline.decodePath()) {
            path.add(new LatLng(point.lat, point.lng));
        }
        mMap.addPolyline(new PolylineOptions().addAll(path).width(10).color(Color.BLUE));
        // Camera framing is left to MapUtils.setMapBonds with the whole path.
        MapUtils.setMapBonds(path, mMap, this);
        // Distance and duration come from the first leg only, as the readable text in the
        // Directions response.
        DirectionsLeg leg = result.routes[0].legs[0];
        mDirectionsSummaryTv.setText(getString(R.string.outlet_directions_summary,
                leg.distance.humanReadable, leg.duration.humanReadable));
    }

    /** Hands the outlet's position to a navigation app (Google Maps, or the browser). */
    @OnClick(R.id.navigate_btn)
    void clickNavigate() {
        // Coordinates are appended as plain decimal doubles, e.g. 19.07 and 72.87 give
        // destination=19.07,72.87.
        Uri uri = Uri.parse("https://www.google.com/maps/dir/?api=1&travelmode=driving&destination="
                + outlet.getLat() + "," + outlet.getLng());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // If no installed app can open the URL, the click does nothing.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // shutdownNow interrupts a pending request; a result already posted still reaches
        // showRoute, which skips the work when the activity is finishing.
        executorService.shutdownNow();
        super.onDestroy();
    }
}
