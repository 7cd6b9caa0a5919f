// Stand-in for the Places SDK's AutocompleteActivity: the screen autocomplete intents point at, and its error result code; shows nothing.
package com.google.android.libraries.places.widget;

import android.app.Activity;

public class AutocompleteActivity extends Activity {

    /** Result code of a failed autocomplete; the Intent then carries a Status. */
    public static final int RESULT_ERROR = Activity.RESULT_FIRST_USER + 1;
}
