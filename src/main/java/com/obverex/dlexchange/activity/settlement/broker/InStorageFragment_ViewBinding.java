/*
 * Binds InStorageFragment's refresh container, list and empty-state layout from the view passed
 * in. No click or text listeners are attached, so unbind only nulls those three fields, and it
 * throws if called a second time.
 */
package com.obverex.dlexchange.activity.settlement.broker;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obverex.dlexchange.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class InStorageFragment_ViewBinding implements Unbinder {
  private InStorageFragment target;

  /**
   * There is no window-based constructor; the fragment must supply its own inflated root view as
   * source.
   */
  public InStorageFragment_ViewBinding(InStorageFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils
        .findRequiredViewAsType(source, R.id.frag_instorage_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils
        .findRequiredViewAsType(source, R.id.frag_instorage_rv, "field 'recyclerView'", RecyclerView.class);
    target.noDataLayout = Utils
        .findRequiredViewAsType(source, R.id.no_data_layout, "field 'noDataLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    InStorageFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields, so a repeat call fails the null check.
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.noDataLayout = null;
  }
}
