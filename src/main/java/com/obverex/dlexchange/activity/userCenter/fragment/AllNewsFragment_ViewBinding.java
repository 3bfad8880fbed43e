/*
 * Binds a SmartRefreshLayout, a RecyclerView and a no-data LinearLayout found under the fragment's
 * view into AllNewsFragment's fields, and unbind clears them. No click listeners are attached.
 */
package com.obverex.dlexchange.activity.userCenter.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obverex.dlexchange.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class AllNewsFragment_ViewBinding implements Unbinder {
  private AllNewsFragment target;

  /**
   * source is the view to search. Each lookup throws if its id is missing or the view has the
   * wrong type.
   */
  public AllNewsFragment_ViewBinding(AllNewsFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'noDataLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Clearing the target first means a second unbind call throws.
    AllNewsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.noDataLayout = null;
  }
}
