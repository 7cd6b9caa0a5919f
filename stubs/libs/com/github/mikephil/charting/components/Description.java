// Stand-in for MPAndroidChart's Description: keeps whether it is enabled.
package com.github.mikephil.charting.components;

public class Description {

    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
