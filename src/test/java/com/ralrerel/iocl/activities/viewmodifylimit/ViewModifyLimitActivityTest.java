package com.ralrerel.iocl.activities.viewmodifylimit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ralrerel.iocl.MoneyTest;
import com.ralrerel.iocl.R;
import com.ralrerel.iocl.activities.GenericSnackBar;

import org.junit.Test;

/** Card limits: viewed and modified from the card sheet, the limits rows and the dashboard tile. */
public class ViewModifyLimitActivityTest extends MoneyTest {

    @Test
    public void cardSheetViewLimitsShowsTheCardsLimits() {
        signInOnly();
        GenericSnackBar sheet = openCardSheet("7001234500011234");
        tapSheetItem(sheet, R.string.view_in_limits);
        ViewModifyLimitActivity limits = next(sheet, ViewModifyLimitActivity.class);
        waitUntil(() -> text(limits, R.id.transaction_limit_txt).length() > 0);
        System.out.println(texts(limits.getWindow().getDecorView()));
    }
}
