/*
 * Keeps one stack of reusable views for each view type; views come back last-in first-out, and an
 * empty stack gives null instead of throwing.
 */
package com.ralrerel.iocl.verticalhorizentaltable;

import android.view.View;

import java.util.EmptyStackException;
import java.util.Stack;

public class Recycler {

    private Stack<View>[] views;

    public Recycler(int viewTypeCount) {
        views = new Stack[viewTypeCount];

        for (int i = 0; i < viewTypeCount; i++) {
            views[i] = new Stack<View>();
        }
    }

    public void addRecycledView(View v, int typeView) {
        views[typeView].push(v);
    }

    public View getRecycledView(int typeView) {
        try {
            return views[typeView].pop();
        } catch (EmptyStackException e) {
            return null;
        }
    }
}
