package com.ralrerel.iocl.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * Suggestions of an AutoCompleteTextView (card and vehicle numbers): each row is the given
 * layout's text view, and typed text filters the rows by prefix.
 */
public class AutoCompleteAdapter extends ArrayAdapter<String> {
    public AutoCompleteAdapter(Context context, int resource, int textViewResourceId, List<String> objects) {
        super(context, resource, textViewResourceId, objects);
    }
}
