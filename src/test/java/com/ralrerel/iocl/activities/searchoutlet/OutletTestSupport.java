package com.ralrerel.iocl.activities.searchoutlet;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.RETURNS_MOCKS;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;
import static com.ralrerel.iocl.AppTest.click;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.maps.zzi;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.ralrerel.iocl.AppTest;
import com.ralrerel.iocl.R;
import com.ralrerel.iocl.activities.login.LoginActivity;
import com.ralrerel.iocl.backend.LoginRoutes;
import com.ralrerel.iocl.preference.PreferenceManager;
import com.ralrerel.iocl.model.searchoutlet.commonFindByCityStateNearMeHighway.CommonFindByData;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

/**
 * What Play services and the Places screen do on a device, for the outlet tests: the map handed to
 * a map callback (a GoogleMap double that keeps what is drawn on it), a location fix handed to the
 * screen's location callback, a place chosen in autocomplete; and reading what the screen shows.
 */
public final class OutletTestSupport {
    public static final double DELHI_LAT = 28.6862738, DELHI_LNG = 77.2217831;

    private OutletTestSupport() {
    }

    /** The user allowed the app to use the location. */
    public static void grantLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /** Opens outlet search from the sign-in screen's link, once the Maps key has come. */
    public static SearchOutletsMapActivity openFromLogin() {
        return openTurnableFromLogin().get();
    }

    /** The same, as the controller that can turn the screen (recreate it). */
    public static ActivityController<SearchOutletsMapActivity> openTurnableFromLogin() {
        LoginActivity login = AppTest.start(LoginActivity.class, null);
        AppTest.waitUntil(() -> LoginRoutes.MAPS_KEY.equals(PreferenceManager.getInstance().getGoogleMapsKey()));
        click(login.findViewById(R.id.txt_search_outlets));
        ActivityController<SearchOutletsMapActivity> screen = Robolectric.buildActivity(SearchOutletsMapActivity.class,
                shadowOf(login).getNextStartedActivity()).setup();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return screen;
    }

    /** The map factories Play services sets up (MapsInitializer) before any map is ready. */
    public static void initMapFactories() {
        BitmapDescriptorFactory.zza(mock(zzi.class, RETURNS_MOCKS));
        CameraUpdateFactory.zza(mock(ICameraUpdateFactoryDelegate.class, RETURNS_MOCKS));
    }

    /** A GoogleMap double that keeps the markers, lines and info window adapter put on it. */
    public static final class FakeMap {
        public final GoogleMap map = mock(GoogleMap.class);
        public final List<Marker> markers = Collections.synchronizedList(new ArrayList<>());
        public final List<PolylineOptions> polylines = Collections.synchronizedList(new ArrayList<>());
        public GoogleMap.InfoWindowAdapter infoWindowAdapter;

        public FakeMap() {
            initMapFactories();
            when(map.addMarker(any())).thenAnswer(i -> {
                Marker marker = marker(i.getArgument(0));
                markers.add(marker);
                return marker;
            });
            when(map.addPolyline(any())).thenAnswer(i -> {
                polylines.add(i.getArgument(0));
                return null;
            });
            doAnswer(i -> {
                markers.clear();
                polylines.clear();
                return null;
            }).when(map).clear();
            doAnswer(i -> {
                infoWindowAdapter = i.getArgument(0);
                return null;
            }).when(map).setInfoWindowAdapter(any());
            when(map.getUiSettings()).thenReturn(mock(UiSettings.class));
            when(map.getMapType()).thenReturn(GoogleMap.MAP_TYPE_NORMAL);
        }

        private static Marker marker(MarkerOptions options) {
            Marker marker = mock(Marker.class);
            Object[] tag = {null};
            doAnswer(i -> tag[0] = i.getArgument(0)).when(marker).setTag(any());
            when(marker.getTag()).thenAnswer(i -> tag[0]);
            when(marker.getPosition()).thenReturn(options.getPosition());
            when(marker.getTitle()).thenReturn(options.getTitle());
            return marker;
        }

        /** The outlets the markers stand for, in the order they were drawn. */
        public List<String> outletMarkers() {
            synchronized (markers) {
                return markers.stream().filter(m -> m.getTag() instanceof CommonFindByData)
                        .map(m -> ((CommonFindByData) m.getTag()).getRetailOutletName()).collect(Collectors.toList());
            }
        }

        /** The texts of the info window the map would show for the outlet's marker. */
        public List<String> infoWindow(String outletName) {
            synchronized (markers) {
                for (Marker m : markers) {
                    if (m.getTag() instanceof CommonFindByData
                            && ((CommonFindByData) m.getTag()).getRetailOutletName().equals(outletName)) {
                        return AppTest.texts(infoWindowAdapter.getInfoWindow(m));
                    }
                }
            }
            throw new AssertionError("no marker for " + outletName);
        }
    }

    /** The fused location provider's fix, handed to the screen's location callback. */
    public static void handFix(SearchOutletsMapActivity screen, double lat, double lng) {
        Location location = new Location("fused");
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setAccuracy(10);
        screen.mLocationCallback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
    }

    /** Hands the map of the tab in flContent its ready map, as Play services would. */
    public static FakeMap handMap(SearchOutletsMapActivity screen) {
        FakeMap fake = new FakeMap();
        Fragment tab = screen.getSupportFragmentManager().findFragmentById(R.id.flContent);
        ((com.google.android.gms.maps.OnMapReadyCallback) tab).onMapReady(fake.map);
        return fake;
    }

    /** Taps the field that opens Places autocomplete and answers with the place, as Places would. */
    public static void choosePlace(Activity screen, View field, String name, double lat, double lng) {
        click(field);
        Intent request = shadowOf(screen).getNextStartedActivity();
        if (request == null || !request.getComponent().getClassName().endsWith("AutocompleteActivity")) {
            throw new AssertionError("autocomplete did not start: " + request);
        }
        Intent result = new Intent().putExtra(Autocomplete.EXTRA_PLACE, new Place(name, lat, lng));
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, result);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The outlets the bottom list shows, top to bottom. */
    public static List<CommonFindByData> shown(SearchOutletsMapActivity screen) {
        return screen.bottomList;
    }

    /** The outlet names the bottom list shows, top to bottom. */
    public static List<String> listed(SearchOutletsMapActivity screen) {
        return screen.bottomList.stream().map(CommonFindByData::getRetailOutletName).collect(Collectors.toList());
    }

    /** The texts of the list row at the position, laid out as on screen. */
    public static List<String> row(SearchOutletsMapActivity screen, int position) {
        return AppTest.texts(rowView(screen, position));
    }

    public static View rowView(SearchOutletsMapActivity screen, int position) {
        RecyclerView list = screen.mBottomRecycleView;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) throw new AssertionError("no row " + position);
        return holder.itemView;
    }
}
