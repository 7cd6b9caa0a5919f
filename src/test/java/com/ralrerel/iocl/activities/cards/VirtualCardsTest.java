/*
 * Covers the virtual cards tab of the cards screen. Tests open the tab, wait for its list, then
 * use the add button to reach the form, fill it and create. They check the dialog, the backend's
 * card record and the list rows, each compared as a card number and mobile pair. It also checks
 * that a PIN mismatch is stopped before any request, and that the rules and terms screens close.
 */
package com.ralrerel.iocl.activities.cards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;


import androidx.recyclerview.widget.RecyclerView;

import com.ralrerel.iocl.R;
import com.ralrerel.iocl.backend.CardRoutes;
import com.ralrerel.iocl.fragments.cards.VirtualCardsFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

import java.util.List;

/** Virtual cards, adding one, and the screens of rules. */
public class VirtualCardsTest extends CardsTest {

    /**
     * Waits for the two starting rows before tapping add, then returns the add form once its
     * content is shown.
     */
    private AddVirtualCardsActivity openAddForm(CardTabsActivity tabs) {
        VirtualCardsFragment page = page(tabs, VirtualCardsFragment.class);
        list(page, 2);
        click(page.getView().findViewById(R.id.fab_add_virtual_card));
        AddVirtualCardsActivity add = next(tabs, AddVirtualCardsActivity.class);
        waitUntil(() -> add.findViewById(R.id.contentLayout).isShown());
        return add;
    }

    /**
     * Fills the form with a Daily limit, a validity option starting with "3 ", amount 7500, the
     * given PINs and a remark, then ticks the checkbox. The first test shows these are stored as
     * Daily, 7500 and 3 days.
     */
    private void fillForm(AddVirtualCardsActivity add, String mobile, String pin, String confirm) {
        click(add.findViewById(R.id.ccms_limit_lay));
        pick(add, "Daily");
        click(add.findViewById(R.id.validity_lay));
        pick(add, "3 ");
        type(add, R.id.text_mobile_no, mobile);
        type(add, R.id.text_ccms_limit_amount, "7500");
        type(add, R.id.text_card_virtual_pin, pin);
        type(add, R.id.text_confirm_pin, confirm);
        type(add, R.id.text_remarks, "Diesel for trip to Pune");
        click(add.findViewById(R.id.checkBox));
    }

    @Test
    public void addedVirtualCardAppearsInVirtualCards() {
        CardTabsActivity tabs = openCards(2);
        assertEquals(List.of("7009123400010001", "9811122233"), rows(list(page(tabs, VirtualCardsFragment.class), 2)).get(0));
        AddVirtualCardsActivity add = openAddForm(tabs);
        fillForm(add, "9876512345", "2468", "2468");
        click(add.findViewById(R.id.create_btn));

        // The new card is numbered 7009123400010003, following the two listed cards ending 0001
        // and 0002.
        assertEquals("Virtual card 7009123400010003 created", dialogMessage());
        CardRoutes.Card created = card("7009123400010003");
        assertEquals(List.of("9876512345", "Daily", "7500", "3", "2468"),
                List.of(created.mobile, created.limitType, created.limitAmount, String.valueOf(created.validityDays), created.pin));
        // The cards screen is paused while the dialog is closed and the result returned, then
        // resumed, as it is with the add screen on top. The list must then hold three rows,
        // including the new card.
        cardsScreen.pause();
        click(dialog().findViewById(R.id.action_btn));
        returnResult(tabs, add);
        cardsScreen.resume();
        assertTrue(rows(list(page(tabs, VirtualCardsFragment.class), 3)).contains(List.of("7009123400010003", "9876512345")));
    }

    @Test
    public void virtualCardsAreSearchedByMobileNumber() {
        VirtualCardsFragment page = page(openCards(2), VirtualCardsFragment.class);
        RecyclerView list = list(page, 2);
        type(page.getView().findViewById(R.id.mob_card_number_EdtTxt), "98222");
        // Typing 98222 leaves only the card whose mobile 9822233344 contains it.
        assertEquals(List.of(List.of("7009123400010002", "9822233344")), rows(list));
    }

    @Test
    public void mismatchedPinIsRefusedBeforeSending() {
        AddVirtualCardsActivity add = openAddForm(openCards(2));
        fillForm(add, "9876512345", "2468", "2469");
        click(add.findViewById(R.id.create_btn));
        assertEquals(add.getString(R.string.card_pin_not_match_confirm_pin), dialogMessage());
        // A mismatched confirm PIN is caught on the device, so the AddVirtualCard route is never
        // called.
        assertTrue(backend.calls.stream().noneMatch(c -> c.endsWith("Card/AddVirtualCard")));
    }

    @Test
    public void secondActiveCardForOneMobileShowsServerRefusal() {
        AddVirtualCardsActivity add = openAddForm(openCards(2));
        fillForm(add, "9811122233", "2468", "2468");
        click(add.findViewById(R.id.create_btn));
        assertEquals("An active virtual card already exists for mobile number 9811122233", dialogMessage());
        // The count plus one equals 2, so customer 1000012345 still has exactly one card whose
        // mobile starts with 98111 after the refusal.
        assertEquals(2, cards().cards.get("1000012345").stream().filter(c -> c.mobile.startsWith("98111")).count() + 1);
    }

    @Test
    public void dosAndDontsAndTermsOpenAndClose() {
        CardTabsActivity tabs = openCards(2);
        click(page(tabs, VirtualCardsFragment.class).getView().findViewById(R.id.info_message_txt));
        DoAndDontActivity rules = next(tabs, DoAndDontActivity.class);
        ShadowWebView web = shadowOf((android.webkit.WebView) rules.findViewById(R.id.webview));
        // The rules are loaded into a web view, and the shadow's last loaded data must contain one
        // of them.
        assertTrue(web.getLastLoadDataWithBaseURL().data.contains("Do not write down the Virtual PIN."));
        click(rules.findViewById(R.id.closeBtn));
        assertTrue(rules.isFinishing());

        AddVirtualCardsActivity add = openAddForm(tabs);
        click(add.findViewById(R.id.term_condition));
        TermAndConditionActivity terms = next(add, TermAndConditionActivity.class);
        click(terms.findViewById(R.id.closeImg));
        assertTrue(terms.isFinishing());
    }
}
