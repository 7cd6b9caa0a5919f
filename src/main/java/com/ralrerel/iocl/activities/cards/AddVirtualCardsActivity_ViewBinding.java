package com.ralrerel.iocl.activities.cards;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrerel.iocl.R;

/**
 * Binds the toolbar and resolves two colors for AddVirtualCardsActivity.
 */
public class AddVirtualCardsActivity_ViewBinding implements Unbinder {
  private AddVirtualCardsActivity target;

  /**
   * Uses the window's decor view as the root, so any view in the activity's content can be found.
   */
  public AddVirtualCardsActivity_ViewBinding(AddVirtualCardsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddVirtualCardsActivity_ViewBinding(AddVirtualCardsActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    Context context = source.getContext();
    target.white = ContextCompat.getColor(context, R.color.white);
    target.action_bar_title_color = ContextCompat.getColor(context, R.color.action_bar_title_color);
  }

  /**
   * A second call throws. Only the toolbar is cleared, because the colors are plain ints resolved
   * once at bind time.
   */
  @Override
  public void unbind() {
    AddVirtualCardsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
