package com.ralrerel.iocl.activities.transactions;

import androidx.appcompat.app.AppCompatActivity;

public class TransactionsTabsActivity extends AppCompatActivity {
    public static String cardPanNumber = "";
}
