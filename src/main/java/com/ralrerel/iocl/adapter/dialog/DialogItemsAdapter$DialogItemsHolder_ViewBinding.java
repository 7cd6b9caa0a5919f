/*
 * Fills the two view fields of a DialogItemsAdapter row holder from its inflated row view and
 * clears them again on unbind; the constructor must run first, and unbind may run only once.
 */
package com.ralrerel.iocl.adapter.dialog;

import android.view.View;
import android.widget.CheckedTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrerel.iocl.R;

public class DialogItemsAdapter$DialogItemsHolder_ViewBinding implements Unbinder {
  private DialogItemsAdapter.DialogItemsHolder target;

  public DialogItemsAdapter$DialogItemsHolder_ViewBinding(DialogItemsAdapter.DialogItemsHolder target,
      View source) {
    this.target = target;

    target.mCategoryItem = Utils.findRequiredViewAsType(source, R.id.list_item_singlecheck_artist_name, "field 'mCategoryItem'", CheckedTextView.class);
    target.mSubItemSeparator = Utils.findRequiredView(source, R.id.sub_separator, "field 'mSubItemSeparator'");
  }

  @Override
  public void unbind() {
    DialogItemsAdapter.DialogItemsHolder target = this.target;
    // A null target means unbind already ran, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCategoryItem = null;
    target.mSubItemSeparator = null;
  }
}
