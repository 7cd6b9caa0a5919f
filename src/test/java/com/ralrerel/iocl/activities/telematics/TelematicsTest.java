/*
 * Base for telematics tests: helpers that reach a screen through the taps a user makes (sign-in,
 * the main screen's Telematics tile, the list page, a vehicle sheet) and that find views by their
 * shown text. tabs holds the tabs activity opened last, and sheetFromList needs it set. FakeMap
 * takes the Play services map's place: it records markers, marker options and polylines, keeps the
 * marker-click listener, and reaches a screen through a SupportMapFragment's pending getMapAsync
 * callbacks. rows lays a RecyclerView out at a fixed 1080 by 20000 size so its children exist for
 * the text lookups.
 */
package com.ralrerel.iocl.activities.telematics;

import static org.robolectric.Shadows.shadowOf;

import static org.junit.Assert.assertEquals;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.RETURNS_MOCKS;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.maps.zzi;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.VisibleRegion;

import com.ralrerel.iocl.AppTest;
import com.ralrerel.iocl.R;
import com.ralrerel.iocl.activities.login.LoginActivity;
import com.ralrerel.iocl.activities.GenericSnackBarGraphQl;
import com.ralrerel.iocl.activities.MainActivity;
import com.ralrerel.iocl.backend.Fleet;
import com.ralrerel.iocl.fragments.telematics.graphQL.dashboard.TelematicsListGraphQlFragment;

import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

/** Telematics tests start as the user does: sign in, then the main screen's "Telematics" tile. */
public abstract class TelematicsTest extends AppTest {
    /**
     * Set by listSheet and by subclasses after openTelematics; sheetFromList reads it.
     */
    protected TelematicsTabsActivity tabs;

    protected Fleet fleet() {
        return Fleet.of(backend);
    }

    protected List<Fleet.Vehicle> vehicles() {
        // Built anew on each call from fleet(); tests pick vehicles by index into it.
        return fleet().vehicles(501);
    }

    /**
     * Signs in from the launcher's screen, then taps the main screen's "Telematics" tile, which
     * opens the telematics tabs (DashBoardRecyclerGridViewAdapter: no extras).
     */
    protected TelematicsTabsActivity openTelematics(String userId, String password) {
        LoginActivity login = start(LoginActivity.class, null);
        type(login.findViewById(R.id.usernameET), userId);
        type(login.findViewById(R.id.passwordET), password);
        click(login.findViewById(R.id.loginBtn));
        // The wait ends only when the next started activity is MainActivity.
        waitUntil(() -> {
            Intent next = shadowOf(login).peekNextStartedActivity();
            return next != null && MainActivity.class.getName().equals(next.getComponent().getClassName());
        });
        MainActivity main = next(login, MainActivity.class);
        // The tiles may not be shown at once, so the Telematics text is awaited before it is
        // looked up.
        waitUntil(() -> textView(main.getWindow().getDecorView(), "Telematics") != null);
        View tile = textView(main.getWindow().getDecorView(), "Telematics");
        // Climbs from the text view to the row directly under the RecyclerView, which is what gets
        // clicked.
        while (!(tile.getParent() instanceof RecyclerView)) {
            tile = (View) tile.getParent();
        }
        click(tile);
        return next(main, TelematicsTabsActivity.class);
    }

    protected TelematicsTabsActivity openTelematics() {
        return openTelematics("fleetuser", "Fleet@123");
    }

    /** Opens the vehicle sheet of the list's vehicle with this number, as a tap on its row does. */
    protected GenericSnackBarGraphQl listSheet(String number) {
        tabs = openTelematics();
        return sheetFromList(number);
    }

    /** Opens the sheet from the list page of the telematics tabs already open. */
    protected GenericSnackBarGraphQl sheetFromList(String number) {
        // Pager item 1 is the list page, reached through the fragment's static getInstance.
        tabs.viewPager.setCurrentItem(1);
        View page = TelematicsListGraphQlFragment.getInstance().getView();
        RecyclerView list = page.findViewById(R.id.recyclerview);
        // The list is taken as loaded once its row count equals the vehicle count.
        waitUntil(() -> rows(list).size() == vehicles().size());
        // Typing the number filters the list; after a fresh layout the first row is the one
        // tapped.
        type(page.findViewById(R.id.vehicle_no_EdtTxt), number);
        rows(list);
        click(list.getChildAt(0));
        return next(tabs, GenericSnackBarGraphQl.class);
    }

    /** Taps the date field, picks the date and time in the dialog it opens, and taps Set. */
    protected static void pickDateTime(View field, long seconds) {
        click(field);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Calendar c = Calendar.getInstance();
        // seconds is an epoch time in seconds; Calendar splits it into fields in the default time
        // zone.
        c.setTimeInMillis(seconds * 1000);
        ((DatePicker) dialog.findViewById(R.id.datepickerButton)).updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        TimePicker time = dialog.findViewById(R.id.timePickerButton);
        // setHour takes 0 to 23, hence HOUR_OF_DAY rather than HOUR.
        time.setHour(c.get(Calendar.HOUR_OF_DAY));
        time.setMinute(c.get(Calendar.MINUTE));
        tap(dialog, "Set");
    }

    /** Taps an action of the vehicle sheet and gives what it started. */
    protected static Intent action(GenericSnackBarGraphQl sheet, String label) {
        tap(sheet.findViewById(R.id.recyclerView_slideup_item), label);
        // Consumes the started intent; null if the action started nothing.
        return shadowOf(sheet).getNextStartedActivity();
    }

    /** The first visible text view under the view whose text is exactly the given one. */
    protected static TextView textView(View view, String text) {
        // Views not VISIBLE, and everything under them, are skipped.
        if (view.getVisibility() != View.VISIBLE) return null;
        // contentEquals compares the shown CharSequence without needing it to be a String.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = textView(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * A GoogleMap double (Play services has no map under Robolectric) that keeps the markers and
     * lines put on it and the marker-click listener, with a camera at the given zoom.
     */
    protected static class FakeMap {
        /**
         * A plain mock: only the calls stubbed below record anything, others return defaults.
         */
        public final GoogleMap map = mock(GoogleMap.class);
        /**
         * Synchronized lists; titles holds the list's lock while it streams, as iterating a
         * synchronized list requires.
         */
        public final List<Marker> markers = Collections.synchronizedList(new ArrayList<>());
        public final List<MarkerOptions> markerOptions = Collections.synchronizedList(new ArrayList<>());
        public final List<PolylineOptions> polylines = Collections.synchronizedList(new ArrayList<>());
        public GoogleMap.OnMarkerClickListener markerClick;

        public FakeMap(float zoom) {
            // Installs mock delegates in the static factories so screens can build icons and
            // camera updates; RETURNS_MOCKS makes those calls yield objects instead of null.
            BitmapDescriptorFactory.zza(mock(zzi.class, RETURNS_MOCKS));
            CameraUpdateFactory.zza(mock(ICameraUpdateFactoryDelegate.class, RETURNS_MOCKS));
            when(map.addMarker(any())).thenAnswer(i -> {
                MarkerOptions options = i.getArgument(0);
                Marker marker = mock(Marker.class);
                // The one-element array is shared by both answers, so setPosition changes what
                // getPosition returns.
                LatLng[] position = {options.getPosition()};
                doAnswer(p -> position[0] = p.getArgument(0)).when(marker).setPosition(any());
                when(marker.getPosition()).thenAnswer(p -> position[0]);
                when(marker.getTitle()).thenReturn(options.getTitle());
                markers.add(marker);
                // addMarker adds to both lists and clear empties both, so one index refers to the
                // same marker in each.
                markerOptions.add(options);
                return marker;
            });
            when(map.addPolyline(any())).thenAnswer(i -> {
                polylines.add(i.getArgument(0));
                return mock(Polyline.class);
            });
            // Keeps the last listener set, which tests call to simulate a marker tap.
            doAnswer(i -> markerClick = i.getArgument(0)).when(map).setOnMarkerClickListener(any());
            // Empties all three lists, so they hold only what was drawn since the screen's last
            // clear.
            doAnswer(i -> {
                markers.clear();
                markerOptions.clear();
                polylines.clear();
                return null;
            }).when(map).clear();
            when(map.getUiSettings()).thenReturn(mock(UiSettings.class));
            // The camera position is fixed; only the zoom differs per test, e.g. 17 for the live
            // map and 12 for playback.
            when(map.getCameraPosition()).thenReturn(new CameraPosition(new LatLng(28.6, 77.2), zoom, 0, 0));
            Projection projection = mock(Projection.class);
            // The visible region covers latitudes -85 to 85 and nearly all longitudes, so bounds
            // checks against it contain almost any point.
            LatLngBounds world = new LatLngBounds(new LatLng(-85, -180), new LatLng(85, 179.9));
            when(projection.getVisibleRegion()).thenReturn(new VisibleRegion(world.southwest, world.southwest, world.northeast, world.northeast, world));
            when(map.getProjection()).thenReturn(projection);
        }

        public List<String> titles() {
            synchronized (markers) {
                // Markers without a title are left out.
                return markers.stream().map(Marker::getTitle).filter(t -> t != null).collect(Collectors.toList());
            }
        }

        /** Hands this map to the callbacks the screen gave getMapAsync, as Play services does once the map is ready. */
        public FakeMap handTo(Fragment mapFragment) {
            // Waits until the screen has queued at least one getMapAsync callback.
            waitUntil(() -> !pending(mapFragment).isEmpty());
            // Iterates a copy so onMapReady cannot change the list being looped over.
            for (Object callback : new ArrayList<>(pending(mapFragment))) {
                ((OnMapReadyCallback) callback).onMapReady(map);
            }
            return this;
        }

        /** The callbacks a SupportMapFragment keeps until its map exists. */
        private static List<?> pending(Fragment mapFragment) {
            try {
                // Takes the first List-typed field of a helper object held in one of
                // SupportMapFragment's own fields as the pending callbacks.
                for (Field field : SupportMapFragment.class.getDeclaredFields()) {
                    field.setAccessible(true);
                    Object helper = field.get(mapFragment);
                    for (Field list : helper.getClass().getDeclaredFields()) {
                        if (List.class.isAssignableFrom(list.getType())) {
                            list.setAccessible(true);
                            return (List<?>) list.get(helper);
                        }
                    }
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            // Reached when no helper field holds a List.
            throw new IllegalStateException("no pending map callbacks in " + mapFragment);
        }
    }

    /** Taps the view showing exactly this text, as a user taps its tile or row. */
    protected static void tap(View root, String text) {
        // A RecyclerView is laid out first so its rows exist as child views.
        if (root instanceof RecyclerView) rows((RecyclerView) root);
        View view = textView(root, text);
        // The failure lists the texts found under root, showing what was there instead.
        if (view == null) throw new AssertionError("no " + text + " in " + texts(root));
        // Climbs to the nearest ancestor with a click listener or to the list row, e.g. a tile's
        // label clicks the tile.
        while (!view.hasOnClickListeners() && !(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        click(view);
    }

    /** The texts of each row of the list, as shown. */
    protected static List<List<String>> rows(RecyclerView list) {
        // Exact specs give the list 1080 by 20000 pixels, so many rows are bound at once.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        List<List<String>> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Hidden or zero-height children are left out.
            if (row.getVisibility() == View.VISIBLE && row.getHeight() > 0) rows.add(texts(row));
        }
        return rows;
    }
}
