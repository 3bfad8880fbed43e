/*
 * Binds the service-offers fragment's refresh layout, list and empty-state layout from its root
 * view; unbind nulls the three fields and throws on a second call.
 */
package com.obverex.dlexchange.activity.settlement.broker;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obverex.dlexchange.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ServiceOffersFragment_ViewBinding implements Unbinder {
  private ServiceOffersFragment target;

  /**
   * Every lookup is required, so source must be the inflated fragment layout containing all three
   * ids with the declared widget types, or IllegalStateException is thrown.
   */
  public ServiceOffersFragment_ViewBinding(ServiceOffersFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.frag_serviceoffers_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.frag_serviceoffers_rv, "field 'recyclerView'", RecyclerView.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'noDataLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ServiceOffersFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.noDataLayout = null;
  }
}
