/*
 * Binds DialogItemsActivity's RecyclerView from the activity's decor view on construction and
 * nulls it on unbind(), which may be called only once. The lookup throws if the layout has no view
 * with that id.
 */
package com.ralrerel.iocl.activities.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrerel.iocl.R;

public class DialogItemsActivity_ViewBinding implements Unbinder {
  private DialogItemsActivity target;

  public DialogItemsActivity_ViewBinding(DialogItemsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DialogItemsActivity_ViewBinding(DialogItemsActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DialogItemsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
