package com.ralrerel.iocl.activities.recharge;

import androidx.appcompat.app.AppCompatActivity;

public class RechargeActivity extends AppCompatActivity {
}
