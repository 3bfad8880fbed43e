/*
 * Looks up the refresh layout, recycler view and empty-state layout in a fragment's view and
 * stores them in OutInOrderFragment's fields. No listeners are attached, so unbind only clears the
 * three fields, and it throws if run twice.
 */
package com.obverex.dlexchange.activity.settlement.barterer;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obverex.dlexchange.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class OutInOrderFragment_ViewBinding implements Unbinder {
  private OutInOrderFragment target;

  /**
   * There is no decor-view constructor, so source must be the fragment's own inflated view; each
   * id must exist there with the stated type, or this throws IllegalStateException.
   */
  public OutInOrderFragment_ViewBinding(OutInOrderFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.frag_outinorder_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.frag_outinorder_rv, "field 'recyclerView'", RecyclerView.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'noDataLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OutInOrderFragment target = this.target;
    // Since this.target is nulled next, a second call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.noDataLayout = null;
  }
}
