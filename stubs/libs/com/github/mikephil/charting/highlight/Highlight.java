// Stand-in for MPAndroidChart's Highlight: the selected value passed to listeners and markers; carries nothing here.
package com.github.mikephil.charting.highlight;

public class Highlight {
}
