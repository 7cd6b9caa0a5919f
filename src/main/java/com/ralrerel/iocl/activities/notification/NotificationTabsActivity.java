package com.ralrerel.iocl.activities.notification;

import androidx.appcompat.app.AppCompatActivity;

public class NotificationTabsActivity extends AppCompatActivity {
}
