/*
 * Finds the refresh layout, the list and the empty-state layout under the given root and assigns
 * them to an OutCashFragment; unbind nulls the same three fields. No click handling is wired, so
 * nothing but the target needs releasing.
 */
package com.obverex.dlexchange.activity.fundManagement.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obverex.dlexchange.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class OutCashFragment_ViewBinding implements Unbinder {
  private OutCashFragment target;

  public OutCashFragment_ViewBinding(OutCashFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'noDataLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OutCashFragment target = this.target;
    // The first unbind nulls target, so any later call throws here rather than clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.noDataLayout = null;
  }
}
