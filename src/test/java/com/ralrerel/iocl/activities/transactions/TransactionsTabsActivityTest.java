package com.ralrerel.iocl.activities.transactions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrerel.iocl.MoneyTest;
import com.ralrerel.iocl.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Transactions: today's list, search by type, monthly summary. */
public class TransactionsTabsActivityTest extends MoneyTest {

    @Test
    public void transactionsTileShowsTodaysTransactions() {
        signInOnly();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TransactionsTabsActivity.class);
        intent.putExtra("Tab_Position", 0);
        intent.putExtra("card_pan", "");
        TransactionsTabsActivity tabs = start(TransactionsTabsActivity.class, intent);
        RecyclerView list = tabs.findViewById(R.id.recyclerview);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        List<List<String>> rows = rows(list);
        System.out.println(rows);
        assertTrue(rows.size() > 0);
    }
}
