package com.ralrerel.iocl.activities.telematics;

import static org.junit.Assert.assertEquals;
import static org.mockito.Mockito.RETURNS_DEEP_STUBS;
import static org.mockito.Mockito.RETURNS_MOCKS;
import static org.mockito.Mockito.mock;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.maps.zzi;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.ralrerel.iocl.R;
import com.ralrerel.iocl.activities.login.LoginActivity;
import com.ralrerel.iocl.backend.TelematicsReportsRoutes;
import com.ralrerel.iocl.fragments.telematics.graphQL.dashboard.TelematicsDashboardGraphQLFragment;

import java.util.function.Supplier;

/** Tests of the screens the telematics dashboard grid (tabs page 0) opens. */
public abstract class TelematicsGridTest extends TelematicsTest {

    protected TelematicsReportsRoutes routes() {
        return backend.area(TelematicsReportsRoutes.class);
    }

    /** Signs in as fleetuser, opens the telematics tabs as the main screen's tile does, and taps the grid tile. */
    protected <T extends Activity> T openFromGrid(String tile, Class<T> screen) {
        LoginActivity login = start(LoginActivity.class, null);
        ((EditText) login.findViewById(R.id.usernameET)).setText("fleetuser");
        ((EditText) login.findViewById(R.id.passwordET)).setText("Fleet@123");
        login.findViewById(R.id.loginBtn).performClick();
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        shadowOf(login).getNextStartedActivity();
        TelematicsTabsActivity tabs = start(TelematicsTabsActivity.class, new Intent(login, TelematicsTabsActivity.class));
        RecyclerView grid = fragment(tabs, TelematicsDashboardGraphQLFragment.class).getView().findViewById(R.id.recyclerview);
        tapItem(grid, tile);
        return next(tabs, screen);
    }

    /** Taps the list item showing that text (scrolling the list to it). */
    protected static void tapItem(RecyclerView list, String text) {
        View view = null;
        for (int i = 0; view == null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            rows(list);
            View item = list.findViewHolderForAdapterPosition(i).itemView;
            view = textView(item, text) == null ? null : item;
        }
        view.performClick();
    }

    /** The map factories Play services sets up (MapsInitializer) before a map is ready, and a map double. */
    protected static GoogleMap readyMap() {
        BitmapDescriptorFactory.zza(mock(zzi.class, RETURNS_MOCKS));
        CameraUpdateFactory.zza(mock(ICameraUpdateFactoryDelegate.class, RETURNS_MOCKS));
        return mock(GoogleMap.class, RETURNS_DEEP_STUBS);
    }

    /** Waits for the screen to start the next activity (after a reply), and starts it. */
    protected static <T extends Activity> T awaitNext(Activity from, Class<T> type) {
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        return next(from, type);
    }

    /** Whether an activity of that type was started (of those not yet looked at). */
    protected static boolean started(Activity from, Class<? extends Activity> type) {
        for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; ) {
            if (type.getName().equals(i.getComponent().getClassName())) return true;
        }
        return false;
    }

    protected static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Waits until the screen shows the expected value, then checks it (so a mismatch is reported). */
    protected static <T> void awaitEquals(T expected, Supplier<T> shown) {
        try {
            waitUntil(() -> expected.equals(shown.get()));
        } catch (AssertionError timeout) {
            assertEquals(expected, shown.get());
        }
    }

    /** Taps a row's view (its parent chain up to the list row). */
    protected static void tapRow(RecyclerView list, int index) {
        rows(list);
        list.getChildAt(index).performClick();
    }
}
