package com.ralrerel.iocl.activities.telematics;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.ralrerel.iocl.R;

import org.junit.Test;

public class FleetStatusTest extends TelematicsTest {
    @Test
    public void dashboardCountsTheFleetsDevicesAndTrips() {
        TelematicsTabsActivity tabs = openTelematics();
        TextView running = tabs.findViewById(R.id.running_status);
        waitUntil(() -> running.getVisibility() == android.view.View.VISIBLE && running.getText().length() > 0);
        System.out.println("TEXTS " + texts(tabs.getWindow().getDecorView()));
    }
}
