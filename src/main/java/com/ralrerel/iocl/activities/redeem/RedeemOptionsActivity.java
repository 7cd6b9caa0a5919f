package com.ralrerel.iocl.activities.redeem;

import androidx.appcompat.app.AppCompatActivity;

public class RedeemOptionsActivity extends AppCompatActivity {
}
