/*
 * Binds the task-allocation fragment's refresh layout, list and empty-state layout from its root
 * view, with no click handling; unbind nulls those fields once.
 */
package com.obverex.dlexchange.activity.settlement.broker;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obverex.dlexchange.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class TaskAllocationFragment_ViewBinding implements Unbinder {
  private TaskAllocationFragment target;

  public TaskAllocationFragment_ViewBinding(TaskAllocationFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.frag_taskallocation_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.frag_taskallocation_rv, "field 'recyclerView'", RecyclerView.class);
    // no_data_layout is the same id that the out-storage and service-offers fragments bind for
    // their empty state, so each layout inflated here must contain one.
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'noDataLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TaskAllocationFragment target = this.target;
    // A repeated unbind is detected through the already-nulled target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.noDataLayout = null;
  }
}
