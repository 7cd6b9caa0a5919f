package com.ralrerel.iocl;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrerel.iocl.activities.GenericSnackBar;
import com.ralrerel.iocl.activities.MainActivity;
import com.ralrerel.iocl.activities.cards.CardTabsActivity;
import com.ralrerel.iocl.activities.dialog.DialogItemsActivity;
import com.ralrerel.iocl.activities.login.LoginActivity;
import com.ralrerel.iocl.backend.LoginRoutes;
import com.ralrerel.iocl.backend.MoneyRoutes;
import com.ralrerel.iocl.preference.PreferenceManager;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Before;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Tests of the money screens (limits, transactions, SMS alerts, recharge, redeem): each starts as
 * the user does, signed in as fleetuser from the launcher's sign-in screen.
 */
public abstract class MoneyTest extends AppTest {

    /**
     * ButterKnife's click debouncing is app-wide static state re-armed by a message on the main
     * looper; a test that ends right after a click drops that message, so it is re-armed here.
     */
    @Before
    public void rearmClicks() {
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    /** The main screen of the last sign-in. */
    protected MainActivity main;

    protected MoneyRoutes money() {
        return backend.area(MoneyRoutes.class);
    }

    protected LoginRoutes.Customer fleetCustomer() {
        return backend.area(LoginRoutes.class).users.get("fleetuser");
    }

    /** Signs in as fleetuser and returns the main screen once its dashboard has loaded. */
    protected MainActivity signIn() {
        LoginActivity login = start(LoginActivity.class, null);
        type(login.findViewById(R.id.usernameET), "fleetuser");
        type(login.findViewById(R.id.passwordET), "Fleet@123");
        click(login.findViewById(R.id.loginBtn));
        waitUntil(() -> {
            Intent next = shadowOf(login).peekNextStartedActivity();
            return next != null && MainActivity.class.getName().equals(next.getComponent().getClassName());
        });
        main = next(login, MainActivity.class);
        waitUntil(() -> !PreferenceManager.getInstance().getTotalPointsToRedeem().isEmpty());
        return main;
    }

    /**
     * Opens the card sheet of this card as the user does: the dashboard's "Manage Cards" tile, then
     * a tap on the card's row.
     */
    protected GenericSnackBar openCardSheet(String cardNumber) {
        CardTabsActivity cards = fromTile("Manage Cards", CardTabsActivity.class);
        View decor = cards.getWindow().getDecorView();
        waitUntil(() -> {
            layout(decor);
            return textView(decor, cardNumber) != null;
        });
        // The row's own click area (CardsAdapter: linearll) opens the sheet.
        View row = textView(decor, cardNumber);
        while (row.findViewById(R.id.linearll) == null) {
            row = (View) row.getParent();
        }
        click(row.findViewById(R.id.linearll));
        shadowOf(Looper.getMainLooper()).idle();
        return next(cards, GenericSnackBar.class);
    }

    /** Signs in and taps the dashboard tile with this name; returns the screen it opens. */
    protected <T extends Activity> T fromTile(String name, Class<T> type) {
        signIn();
        tapTile(main, name);
        return next(main, type);
    }

    /** Signs in and taps the drawer item with this name; returns the screen it opens. */
    protected <T extends Activity> T fromDrawer(String name, Class<T> type) {
        signIn();
        tapDrawerItem(main, name);
        return next(main, type);
    }

    /** Signs in and taps the dashboard's view with this id; returns the screen it opens. */
    protected <T extends Activity> T fromDashboard(int id, Class<T> type) {
        signIn();
        click(main.findViewById(id));
        shadowOf(Looper.getMainLooper()).idle();
        return next(main, type);
    }

    /** Taps the card sheet's action with this label. */
    protected static void tapSheetItem(GenericSnackBar sheet, int label) {
        View decor = sheet.getWindow().getDecorView();
        layout(decor);
        click(textView(decor, sheet.getString(label)));
    }

    /**
     * Picks this choice in the list picker (DialogItemsActivity) that the host screen has just
     * opened, and hands the picker's result back to the host as Android does.
     */
    protected static void pick(Activity host, String choice) {
        Intent request = shadowOf(host).peekNextStartedActivity();
        DialogItemsActivity picker = next(host, DialogItemsActivity.class);
        RecyclerView list = picker.findViewById(R.id.recyclerView);
        layout(list);
        click(textView(list, choice));
        shadowOf(host).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the dashboard tile with this name. */
    protected static void tapTile(MainActivity main, String name) {
        waitUntil(() -> textView(main.findViewById(R.id.recyclerview), name) != null);
        click(textView(main.findViewById(R.id.recyclerview), name));
    }

    /** Opens the drawer (without its slide, which needs drawing) and taps the item with this name. */
    protected static void tapDrawerItem(MainActivity main, String name) {
        openDrawer(main);
        RecyclerView nav = main.findViewById(R.id.navItemsRV);
        layout(nav);
        click(textView(nav, name));
    }

    /**
     * Clicks the view, or as a tap on it does, the nearest clickable view that holds it up to its
     * row (child of a RecyclerView); with none clickable, the row.
     */
    public static void click(View view) {
        View row = view;
        while (!row.isClickable() && row.getParent() instanceof View && !(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        AppTest.click(row.isClickable() || row.getParent() instanceof RecyclerView ? row : view);
    }

    protected static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 20000);
    }

    /** The first visible text view under the view whose text is exactly the given one. */
    protected static TextView textView(View view, String text) {
        if (view == null || view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = textView(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The texts of each visible row of the list, as shown. */
    protected static List<List<String>> rows(RecyclerView list) {
        layout(list);
        List<List<String>> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (row.getVisibility() == View.VISIBLE && row.getHeight() > 0) rows.add(texts(row));
        }
        return rows;
    }

    /** The texts of the dialog shown last, or an empty list when none is showing. */
    protected static List<String> dialogTexts() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) return new ArrayList<>();
        return texts(dialog.getWindow().getDecorView());
    }

    /** Waits for a showing dialog whose texts include this one. */
    protected static List<String> waitForDialog(String text) {
        waitUntil(() -> dialogTexts().contains(text));
        return dialogTexts();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
