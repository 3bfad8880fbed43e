/*
 * Binds the refresh layout, list and empty-state layout of the out-storage fragment from the
 * fragment's root view; unbind nulls those three fields and may run only once per binder.
 */
package com.obverex.dlexchange.activity.settlement.broker;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obverex.dlexchange.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class OutStorageFragment_ViewBinding implements Unbinder {
  private OutStorageFragment target;

  /**
   * Each lookup throws IllegalStateException when the id is missing or has another widget class,
   * so source must be the inflated fragment layout.
   */
  public OutStorageFragment_ViewBinding(OutStorageFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.frag_outstorage_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.frag_outstorage_rv, "field 'recyclerView'", RecyclerView.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'noDataLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OutStorageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.noDataLayout = null;
  }
}
