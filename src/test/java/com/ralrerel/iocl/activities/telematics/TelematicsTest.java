package com.ralrerel.iocl.activities.telematics;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrerel.iocl.AppTest;
import com.ralrerel.iocl.R;
import com.ralrerel.iocl.activities.MainActivity;
import com.ralrerel.iocl.activities.login.LoginActivity;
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

    protected TelematicsTabsActivity openTelematics() {
        LoginActivity login = start(LoginActivity.class, null);
        ((EditText) login.findViewById(R.id.usernameET)).setText("fleetuser");
        ((EditText) login.findViewById(R.id.passwordET)).setText("Fleet@123");
        click(login.findViewById(R.id.loginBtn));
        waitUntil(() -> {
            Intent next = shadowOf(login).peekNextStartedActivity();
            return next != null && MainActivity.class.getName().equals(next.getComponent().getClassName());
        });
        MainActivity main = next(login, MainActivity.class);
        waitUntil(() -> textView(main.getWindow().getDecorView(), "Telematics") != null);
        View tile = textView(main.getWindow().getDecorView(), "Telematics");
        while (!(tile.getParent() instanceof RecyclerView)) {
            tile = (View) tile.getParent();
        }
        click(tile);
        return next(main, TelematicsTabsActivity.class);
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
