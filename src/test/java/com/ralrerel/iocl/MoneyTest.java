package com.ralrerel.iocl;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrerel.iocl.activities.GenericSnackBar;
import com.ralrerel.iocl.activities.MainActivity;
import com.ralrerel.iocl.activities.dialog.DialogItemsActivity;
import com.ralrerel.iocl.activities.login.LoginActivity;
import com.ralrerel.iocl.backend.CardRoutes;
import com.ralrerel.iocl.backend.LoginRoutes;
import com.ralrerel.iocl.backend.MoneyRoutes;
import com.ralrerel.iocl.model.CommonGridModel;
import com.ralrerel.iocl.model.Cards.CustCardInfoList;
import com.ralrerel.iocl.preference.PreferenceManager;
import com.ralrerel.iocl.utils.Utils;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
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

    protected MoneyRoutes money() {
        return backend.area(MoneyRoutes.class);
    }

    protected LoginRoutes.Customer fleetCustomer() {
        return backend.area(LoginRoutes.class).users.get("fleetuser");
    }

    /**
     * Signs in as fleetuser on the launcher's screen; returns the sign-in screen once it has
     * started the main screen (the session and the customer are stored then).
     */
    protected LoginActivity signInOnly() {
        LoginActivity login = start(LoginActivity.class, null);
        ((EditText) login.findViewById(R.id.usernameET)).setText("fleetuser");
        ((EditText) login.findViewById(R.id.passwordET)).setText("Fleet@123");
        login.findViewById(R.id.loginBtn).performClick();
        waitUntil(() -> {
            Intent next = shadowOf(login).peekNextStartedActivity();
            return next != null && MainActivity.class.getName().equals(next.getComponent().getClassName());
        });
        shadowOf(login).getNextStartedActivity();
        return login;
    }

    /**
     * The balances the dashboard stores from the balance service after sign-in (CCMS balance,
     * points, minimum points to redeem), as DashboardFragment stores them.
     */
    protected void dashboardBalances() {
        LoginRoutes.Customer c = fleetCustomer();
        PreferenceManager prefs = PreferenceManager.getInstance();
        prefs.setCCMSBalance("" + c.ccmsBalance);
        prefs.setTotalPointsToRedeem("" + c.points);
        prefs.setMinimumPointsToRedeem("" + c.minPointsRedeem);
    }

    /** Signs in as fleetuser and returns the main screen once its dashboard has loaded. */
    protected MainActivity signIn() {
        LoginActivity login = start(LoginActivity.class, null);
        ((EditText) login.findViewById(R.id.usernameET)).setText("fleetuser");
        ((EditText) login.findViewById(R.id.passwordET)).setText("Fleet@123");
        login.findViewById(R.id.loginBtn).performClick();
        waitUntil(() -> {
            Intent next = shadowOf(login).peekNextStartedActivity();
            return next != null && MainActivity.class.getName().equals(next.getComponent().getClassName());
        });
        MainActivity main = next(login, MainActivity.class);
        waitUntil(() -> backend.calls.stream().anyMatch(c -> c.contains("GetCustomerBalanceInfo")));
        return main;
    }

    /**
     * Opens the card sheet of this card of the Manage Cards list, with the intent the list's row
     * tap builds (ManageCardsFragment.clickSlideUp).
     */
    protected GenericSnackBar openCardSheet(String cardNumber) {
        Context context = RuntimeEnvironment.getApplication();
        CardRoutes.Card card = null;
        for (CardRoutes.Card c : backend.area(CardRoutes.class).cardsOf(fleetCustomer())) {
            if (c.number.equals(cardNumber)) card = c;
        }
        ArrayList<CommonGridModel> grid = Utils.setCardGridData(context);
        Intent intent = new Intent(context, GenericSnackBar.class);
        intent.putExtra("passlist", grid);
        intent.putExtra("tabname", context.getString(R.string.manage_cards));
        intent.putExtra("vehicledetails", new CustCardInfoList(card.number, card.vehicle, card.status, card.mobile));
        return start(GenericSnackBar.class, intent);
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
        textView(list, choice).performClick();
        shadowOf(host).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types the text into the edit text with this id. */
    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Taps the dashboard tile with this name. */
    protected static void tapTile(MainActivity main, String name) {
        waitUntil(() -> textView(main.findViewById(R.id.recyclerview), name) != null);
        click(textView(main.findViewById(R.id.recyclerview), name));
    }

    /** Taps the drawer item with this name. */
    protected static void tapDrawerItem(MainActivity main, String name) {
        RecyclerView nav = main.findViewById(R.id.navItemsRV);
        layout(nav);
        click(textView(nav, name));
    }

    /** Clicks the row (child of a RecyclerView) that holds the view, or the view itself. */
    public static void click(View view) {
        View row = view;
        while (row.getParent() instanceof View && !(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        AppTest.click(row.getParent() instanceof RecyclerView ? row : view);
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
