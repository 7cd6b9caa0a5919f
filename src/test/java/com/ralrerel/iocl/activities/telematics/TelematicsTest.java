package com.ralrerel.iocl.activities.telematics;

import static org.robolectric.Shadows.shadowOf;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrerel.iocl.AppTest;
import com.ralrerel.iocl.R;
import com.ralrerel.iocl.activities.login.LoginActivity;
import com.ralrerel.iocl.activities.MainActivity;
import com.ralrerel.iocl.backend.Fleet;

import java.util.ArrayList;
import java.util.List;

/** Telematics tests start as the user does: sign in, then the main screen's "Telematics" tile. */
public abstract class TelematicsTest extends AppTest {

    protected Fleet fleet() {
        return Fleet.of(backend);
    }

    protected List<Fleet.Vehicle> vehicles() {
        return fleet().vehicles(501);
    }

    /**
     * Signs in from the launcher's screen, then opens the telematics tabs as the main screen's
     * "Telematics" tile does (DashBoardRecyclerGridViewAdapter: no extras). The main screen itself
     * does not start yet here (its layout lacks the toolbar), so the tile's intent is sent from the
     * sign-in screen the user just left.
     */
    protected TelematicsTabsActivity openTelematics(String userId, String password) {
        LoginActivity login = start(LoginActivity.class, null);
        ((TextView) login.findViewById(R.id.usernameET)).setText(userId);
        ((TextView) login.findViewById(R.id.passwordET)).setText(password);
        click(login.findViewById(R.id.loginBtn));
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        return start(TelematicsTabsActivity.class, new Intent(login, TelematicsTabsActivity.class));
    }

    protected TelematicsTabsActivity openTelematics() {
        return openTelematics("fleetuser", "Fleet@123");
    }

    /** The first visible text view under the view whose text is exactly the given one. */
    protected static TextView textView(View view, String text) {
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

    /** Taps the view showing exactly this text, as a user taps its tile or row. */
    protected static void tap(View root, String text) {
        if (root instanceof RecyclerView) rows((RecyclerView) root);
        View view = textView(root, text);
        if (view == null) throw new AssertionError("no " + text + " in " + texts(root));
        while (!view.hasOnClickListeners() && !(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        click(view);
    }

    /** The texts of each row of the list, as shown. */
    protected static List<List<String>> rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        List<List<String>> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (row.getVisibility() == View.VISIBLE && row.getHeight() > 0) rows.add(texts(row));
        }
        return rows;
    }
}
