// Stand-in for the Places SDK's Autocomplete: builds the autocomplete Intent and reads the Place or Status carried back in the result Intent.
package com.google.android.libraries.places.widget;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.Status;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;

import java.util.ArrayList;
import java.util.List;

public final class Autocomplete {

    /** Extra of the request Intent: the AutocompleteActivityMode (Serializable). */
    public static final String EXTRA_MODE = "places.autocomplete.mode";
    /** Extra of the request Intent: the requested Place.Field values (an ArrayList, Serializable). */
    public static final String EXTRA_FIELDS = "places.autocomplete.fields";
    /** Extra of the request Intent: the country code results are limited to. */
    public static final String EXTRA_COUNTRY = "places.autocomplete.country";
    /** Extra of a RESULT_OK Intent: the chosen Place (Serializable). */
    public static final String EXTRA_PLACE = "places.autocomplete.place";
    /** Extra of a RESULT_ERROR Intent: the Status (Parcelable). */
    public static final String EXTRA_STATUS = "places.autocomplete.status";

    private Autocomplete() {
    }

    /** The Place carried in the Intent, or null if there is none. */
    public static Place getPlaceFromIntent(Intent intent) {
        return intent == null ? null : (Place) intent.getSerializableExtra(EXTRA_PLACE);
    }

    /** The Status carried in the Intent, or Status.RESULT_INTERNAL_ERROR if there is none. */
    public static Status getStatusFromIntent(Intent intent) {
        Status status = intent == null ? null : intent.getParcelableExtra(EXTRA_STATUS);
        return status == null ? Status.RESULT_INTERNAL_ERROR : status;
    }

    public static class IntentBuilder {

        private final AutocompleteActivityMode mode;
        private final List<Place.Field> fields;
        private String country;

        public IntentBuilder(AutocompleteActivityMode mode, List<Place.Field> fields) {
            this.mode = mode;
            this.fields = fields;
        }

        public IntentBuilder setCountry(String country) {
            this.country = country;
            return this;
        }

        public Intent build(Context context) {
            Intent intent = new Intent(context, AutocompleteActivity.class);
            intent.putExtra(EXTRA_MODE, mode);
            intent.putExtra(EXTRA_FIELDS, new ArrayList<>(fields));
            intent.putExtra(EXTRA_COUNTRY, country);
            return intent;
        }
    }
}
