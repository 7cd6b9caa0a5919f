package com.ralrerel.iocl.activities.searchoutlet;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrerel.iocl.R;

/**
 * Binds SearchOutletMapDirections' outlet texts, its toolbar and the navigate button.
 */
public class SearchOutletMapDirections_ViewBinding implements Unbinder {
  private SearchOutletMapDirections target;

  private View viewNavigate;

  public SearchOutletMapDirections_ViewBinding(SearchOutletMapDirections target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchOutletMapDirections_ViewBinding(final SearchOutletMapDirections target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mOutletNameTv = Utils.findRequiredViewAsType(source, R.id.outlet_name_tv, "field 'mOutletNameTv'", TextView.class);
    target.mOutletAddressTv = Utils.findRequiredViewAsType(source, R.id.outlet_address_tv, "field 'mOutletAddressTv'", TextView.class);
    target.mOutletPlaceTv = Utils.findRequiredViewAsType(source, R.id.outlet_place_tv, "field 'mOutletPlaceTv'", TextView.class);
    target.mOutletRspTv = Utils.findRequiredViewAsType(source, R.id.outlet_rsp_tv, "field 'mOutletRspTv'", TextView.class);
    target.mOutletAmenitiesTv = Utils.findRequiredViewAsType(source, R.id.outlet_amenities_tv, "field 'mOutletAmenitiesTv'", TextView.class);
    target.mDirectionsSummaryTv = Utils.findRequiredViewAsType(source, R.id.directions_summary_tv, "field 'mDirectionsSummaryTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.navigate_btn, "method 'clickNavigate'");
    viewNavigate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickNavigate();
      }
    });
  }

  @Override
  public void unbind() {
    SearchOutletMapDirections target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mOutletNameTv = null;
    target.mOutletAddressTv = null;
    target.mOutletPlaceTv = null;
    target.mOutletRspTv = null;
    target.mOutletAmenitiesTv = null;
    target.mDirectionsSummaryTv = null;

    viewNavigate.setOnClickListener(null);
    viewNavigate = null;
  }
}
