package com.ralrerel.iocl.activities.cards;

import androidx.appcompat.app.AppCompatActivity;

public class CardTabsActivity extends AppCompatActivity {
}
