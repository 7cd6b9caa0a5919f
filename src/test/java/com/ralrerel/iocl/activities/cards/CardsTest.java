package com.ralrerel.iocl.activities.cards;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.ralrerel.iocl.AppTest;
import com.ralrerel.iocl.IOCLXtraPowerApplication;
import com.ralrerel.iocl.R;
import com.ralrerel.iocl.activities.GenericSnackBar;
import com.ralrerel.iocl.activities.MainActivity;
import com.ralrerel.iocl.activities.dialog.DialogItemsActivity;
import com.ralrerel.iocl.backend.CardRoutes;
import com.ralrerel.iocl.backend.LoginRoutes;
import com.ralrerel.iocl.fragments.cards.ManageCardsFragment;
import com.ralrerel.iocl.fragments.cards.VirtualCardsFragment;

import android.os.Looper;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Card tests start as the user does: sign in as fleetuser, then a tile of the main screen. */
public abstract class CardsTest extends AppTest {
    /** The cards screen openCards started, to drive its lifecycle (pause, resume, stop). */
    protected ActivityController<CardTabsActivity> cardsScreen;

    /** A new process starts with empty card caches; the JVM of the test run keeps statics. */
    @Before
    public void freshProcess() {
        IOCLXtraPowerApplication.customerCardInfoCompleteList.clear();
        IOCLXtraPowerApplication.favouritesCardInfoList.clear();
        IOCLXtraPowerApplication.favouritesFragmentCardInfoList.clear();
        IOCLXtraPowerApplication.virtualFavouritesCardInfoList.clear();
        IOCLXtraPowerApplication.valueTypeLists.clear();
    }

    protected CardRoutes cards() {
        return backend.area(CardRoutes.class);
    }

    protected CardRoutes.Card card(String number) {
        LoginRoutes.Customer fleet = backend.area(LoginRoutes.class).users.get("fleetuser");
        return cards().find(fleet, number, null);
    }

    /**
     * Signs in as fleetuser and opens the cards screen from the main screen: the "Manage Cards"
     * tile (tab 0), the "Favorites" tile (tab 1), or Manage Cards and then its Virtual Cards tab (2).
     */
    protected CardTabsActivity openCards(int tab) {
        MainActivity main = signIn("fleetuser", "Fleet@123");
        String tile = tab == 1 ? "Favorites" : "Manage Cards";
        RecyclerView tiles = main.findViewById(R.id.recyclerview);
        waitUntil(() -> textView(tiles, tile) != null);
        click(row(tiles, tile));
        Intent intent = shadowOf(main).getNextStartedActivity();
        if (!CardTabsActivity.class.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("the tile started " + intent);
        }
        cardsScreen = Robolectric.buildActivity(CardTabsActivity.class, intent).setup();
        if (tab == 2) {
            ((TabLayout) cardsScreen.get().findViewById(R.id.tabs)).getTabAt(2).select();
        }
        shadowOf(Looper.getMainLooper()).idle();
        return cardsScreen.get();
    }

    /** The list of the page once it shows this many rows. */
    protected static RecyclerView list(Fragment page, int rows) {
        RecyclerView list = page.getView().findViewById(R.id.recyclerview);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows);
        return list;
    }

    /** Taps a card row as the user does (the row's own click area). */
    protected static void tap(View row) {
        View area = row.findViewById(R.id.linearll);
        click(area != null && area.hasOnClickListeners() ? area : row);
    }

    /** Opens the card sheet of this card from the cards screen's tab (0 cards, 2 virtual cards). */
    protected GenericSnackBar openSheet(int tab, String cardNumber, int rows) {
        CardTabsActivity tabs = openCards(tab);
        Fragment page = tab == 0 ? page(tabs, ManageCardsFragment.class) : page(tabs, VirtualCardsFragment.class);
        tap(row(list(page, rows), cardNumber));
        return next(tabs, GenericSnackBar.class);
    }

    /** Taps the sheet's grid item with this text. */
    protected static void action(GenericSnackBar sheet, int name) {
        RecyclerView grid = sheet.findViewById(R.id.recyclerView_slideup_item);
        click(row(grid, sheet.getString(name)));
    }

    /** In the picker the screen opened, chooses the item with this text and hands the choice back. */
    protected static void pick(Activity from, String item) {
        DialogItemsActivity picker = next(from, DialogItemsActivity.class);
        RecyclerView items = picker.findViewById(R.id.recyclerView);
        click(textView(row(items, item), item));
        returnResult(from, picker);
    }

    /** The page of the tab screen at this position, once its view exists. */
    protected static <T extends Fragment> T page(FragmentActivity activity, Class<T> type) {
        waitUntil(() -> find(activity, type) != null && find(activity, type).getView() != null);
        return find(activity, type);
    }

    private static <T extends Fragment> T find(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        return null;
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

    /** Lays the list out and gives its rows' views. */
    protected static List<View> rowViews(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    /** The texts of each row of the list, as shown. */
    protected static List<List<String>> rows(RecyclerView list) {
        List<List<String>> rows = new ArrayList<>();
        for (View row : rowViews(list)) {
            rows.add(texts(row));
        }
        return rows;
    }

    /** The row of the list that shows this text. */
    protected static View row(RecyclerView list, String text) {
        for (View row : rowViews(list)) {
            if (texts(row).contains(text)) return row;
        }
        throw new AssertionError("no row shows " + text + ": " + rows(list));
    }

    /** The dialog shown last, once one is showing. */
    protected static Dialog dialog() {
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** The message of the result dialog shown last, once one shows. */
    protected static String dialogMessage() {
        waitUntil(() -> dialog().findViewById(R.id.dialog_message) != null);
        return ((TextView) dialog().findViewById(R.id.dialog_message)).getText().toString();
    }

    /** Starts the activity the given one starts once a reply has come, as Android would. */
    protected static <T extends Activity> T awaitNext(Activity from, Class<T> type) {
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        return next(from, type);
    }

    /** Finishes the activity started for a result and hands its result back, as Android does. */
    protected static void returnResult(Activity from, Activity started) {
        Intent startedIntent = started.getIntent();
        waitUntil(started::isFinishing);
        shadowOf(from).receiveResult(startedIntent, shadowOf(started).getResultCode(), shadowOf(started).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
