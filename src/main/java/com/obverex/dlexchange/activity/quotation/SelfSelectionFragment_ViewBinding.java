/*
 * Binds the refresh layout, the list and the empty-state layout of SelfSelectionFragment's view to
 * its fields by id. There is no window constructor, so the caller passes the fragment's root view.
 * unbind nulls the same fields and may run only once.
 */
package com.obverex.dlexchange.activity.quotation;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obverex.dlexchange.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class SelfSelectionFragment_ViewBinding implements Unbinder {
  private SelfSelectionFragment target;

  public SelfSelectionFragment_ViewBinding(SelfSelectionFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.frag_selfselection_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.frag_selfselection_rv, "field 'recyclerView'", RecyclerView.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'noDataLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SelfSelectionFragment target = this.target;
    // target is cleared before the fields, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.noDataLayout = null;
  }
}
