/*
 * Checks that, after sign-in, both the dashboard's "Search outlets" row and the drawer's "Search
 * Outlets" item start SearchOutletsMapActivity on its location tab. textView searches the visible
 * view tree for an exact text. tapRow waits for that text, climbs to the row that is a direct
 * child of a RecyclerView, and clicks that row.
 */
package com.ralrerel.iocl.activities.searchoutlet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.ralrerel.iocl.AppTest;
import com.ralrerel.iocl.R;
import com.ralrerel.iocl.activities.MainActivity;
import com.ralrerel.iocl.fragments.searchoutlets.LocationTabFragment;

import org.junit.Test;

import java.time.Duration;

/** After sign-in, outlet search opens from the dashboard's tile and from the drawer's item. */
public class SearchOutletsFromMainTest extends AppTest {

    private static TextView textView(View view, String text) {
        // Depth-first search. A view that is not visible is skipped along with all its children,
        // and the first visible TextView with equal text wins.
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = textView(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the list row that shows the text. */
    private static void tapRow(View root, String text) {
        waitUntil(() -> textView(root, text) != null);
        View row = textView(root, text);
        // Climbing to the RecyclerView's direct child makes the click land on the row's item view
        // rather than on the inner label.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        click(row);
    }

    @Test
    public void dashboardTileAndDrawerItemOpenOutletSearch() {
        MainActivity main = signIn("fleetuser", "Fleet@123");
        View decor = main.getWindow().getDecorView();

        tapRow(decor, "Search outlets");
        SearchOutletsMapActivity fromTile = next(main, SearchOutletsMapActivity.class);
        Fragment tab = fromTile.getSupportFragmentManager().findFragmentById(R.id.flContent);
        assertTrue(tab instanceof LocationTabFragment);
        // The screen opens with tab 0 selected and the search title in the action bar.
        assertEquals(0, ((TabLayout) fromTile.findViewById(R.id.search_outlet_tabs)).getSelectedTabPosition());
        assertEquals(fromTile.getString(R.string.search_outlets_title), fromTile.getSupportActionBar().getTitle());

        openDrawer(main);
        RecyclerView drawerList = main.findViewById(R.id.navItemsRV);
        // A RecyclerView only binds rows near the viewport, so the loop scrolls one position at a
        // time until the item is bound or the list ends.
        for (int p = 0; textView(drawerList, "Search Outlets") == null && p < drawerList.getAdapter().getItemCount(); p++) {
            drawerList.scrollToPosition(p); // the user scrolls the drawer's list down to the item
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        tapRow(drawerList, "Search Outlets");
        SearchOutletsMapActivity fromDrawer = next(main, SearchOutletsMapActivity.class);
        assertTrue(fromDrawer.getSupportFragmentManager().findFragmentById(R.id.flContent) instanceof LocationTabFragment);
    }
}
