/*
 * Tests the customer's card list, its search, pull-to-refresh, the favourites tab and the empty
 * state, each starting from a fresh sign-in through openCards. Each test waits for a page's list
 * to reach a given row count, then reads the rows as the texts they show. Several tests change the
 * backend's cards for customer "1000012345" between loads, so only a new fetch can show the
 * change.
 */
package com.ralrerel.iocl.activities.cards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ralrerel.iocl.R;
import com.ralrerel.iocl.backend.CardRoutes;
import com.ralrerel.iocl.backend.LoginRoutes;
import com.ralrerel.iocl.fragments.cards.FavouritesFragment;
import com.ralrerel.iocl.fragments.cards.ManageCardsFragment;
import com.ralrerel.iocl.preference.PreferenceManager;

import org.junit.Test;

import java.util.List;

/** The customer's cards, searching them, and favourites. */
public class CardListsTest extends CardsTest {

    @Test
    public void manageCardsListsPhysicalCardsAndSearches() {
        CardTabsActivity tabs = openCards(0);
        ManageCardsFragment page = page(tabs, ManageCardsFragment.class);
        // Waits for all six physical cards of fleetuser; each row reads as card number, then
        // vehicle number.
        RecyclerView list = list(page, 6);
        assertEquals(List.of("7001234500011234", "MH12AB1234"), rows(list).get(0));

        // The lowercase query "mh12" matches both "MH12…" vehicle numbers, so the search ignores
        // case.
        type(page.getView().findViewById(R.id.mob_card_number_EdtTxt), "mh12");
        List<List<String>> found = rows(list);
        assertEquals(2, found.size());
        assertEquals(List.of("7001234500025678", "MH12CD5678"), found.get(1));
    }

    @Test
    public void pullToRefreshShowsCardIssuedMeanwhile() {
        ManageCardsFragment page = page(openCards(0), ManageCardsFragment.class);
        list(page, 6);
        CardRoutes.Card issued = new CardRoutes.Card("7001234500079012", "TN09PQ9012", "9876001122");
        // The card is added on the backend only after the first load, so only a new fetch can show
        // it.
        cards().cards.get("1000012345").add(issued);
        page.onRefresh();
        // The issued card shows as the seventh row, index 6, after the six already listed.
        assertEquals(List.of("7001234500079012", "TN09PQ9012"), rows(list(page, 7)).get(6));
    }

    @Test
    public void heartOnRowShowsCardInFavoritesAndIsSavedWhenScreenStops() {
        CardTabsActivity tabs = openCards(1);
        FavouritesFragment favourites = page(tabs, FavouritesFragment.class);
        // The freshProcess step cleared the favourites, so the tab starts on its empty layout.
        waitUntil(() -> favourites.getView().findViewById(R.id.no_cards_items_Lay).getVisibility() == View.VISIBLE);

        ((ViewPager) tabs.findViewById(R.id.viewpager)).setCurrentItem(0);
        RecyclerView cards = list(page(tabs, ManageCardsFragment.class), 6);
        click(row(cards, "KA01GH3456").findViewById(R.id.like_dislike_layout));
        ((ViewPager) tabs.findViewById(R.id.viewpager)).setCurrentItem(1);

        assertEquals(List.of(List.of("7001234500043456", "KA01GH3456")), rows(list(favourites, 1)));
        // Pausing and then stopping the screen is enough to save the favourites to preferences.
        cardsScreen.pause().stop();
        assertTrue(PreferenceManager.getInstance().getCustomerCardInfoFavouritesList().contains("7001234500043456"));
    }

    @Test
    public void customerWithoutCardsSeesEmptyState() {
        cards().cards.get("1000012345").clear();
        ManageCardsFragment page = page(openCards(0), ManageCardsFragment.class);
        waitUntil(() -> page.getView().findViewById(R.id.no_cards_items_Lay).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, page.getView().findViewById(R.id.contentLayout).getVisibility());
    }

    @Test
    public void refreshAfterSessionExpiredSignsInAgainAndReloads() {
        ManageCardsFragment page = page(openCards(0), ManageCardsFragment.class);
        list(page, 6);
        // Dropping every session makes the refresh's first call fail; the count of two or more
        // sign-ins shows the app signed in again before it reloaded.
        backend.area(LoginRoutes.class).sessions.clear();
        cards().cards.get("1000012345").add(new CardRoutes.Card("7001234500079012", "TN09PQ9012", "9876001122"));
        page.onRefresh();
        list(page, 7);
        assertTrue(backend.calls.stream().filter(c -> c.endsWith("Login/AuthenticateUserEncrptMobApp")).count() >= 2);
    }
}
