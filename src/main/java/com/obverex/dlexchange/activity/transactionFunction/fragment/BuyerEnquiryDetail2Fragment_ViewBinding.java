/*
 * Finds nine views in a BuyerEnquiryDetail2Fragment's layout and stores them in its fields without
 * attaching any listeners; unbind clears those fields again, and the fragment must not touch them
 * after that.
 */
package com.obverex.dlexchange.activity.transactionFunction.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obverex.dlexchange.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class BuyerEnquiryDetail2Fragment_ViewBinding implements Unbinder {
  private BuyerEnquiryDetail2Fragment target;

  /**
   * Each lookup throws if its id is missing under source or the view is not of the stated class,
   * so the layout and these fields must stay in step.
   */
  public BuyerEnquiryDetail2Fragment_ViewBinding(BuyerEnquiryDetail2Fragment target, View source) {
    this.target = target;

    target.title1Tv = Utils.findRequiredViewAsType(source, R.id.title_1_tv, "field 'title1Tv'", TextView.class);
    target.number1Tv = Utils.findRequiredViewAsType(source, R.id.number1_tv, "field 'number1Tv'", TextView.class);
    target.number2Tv = Utils.findRequiredViewAsType(source, R.id.number2_tv, "field 'number2Tv'", TextView.class);
    target.number3Tv = Utils.findRequiredViewAsType(source, R.id.number3_tv, "field 'number3Tv'", TextView.class);
    target.sellerNumTv = Utils.findRequiredViewAsType(source, R.id.seller_num_tv, "field 'sellerNumTv'", TextView.class);
    target.surplusNumTv = Utils.findRequiredViewAsType(source, R.id.surplus_num_tv, "field 'surplusNumTv'", TextView.class);
    target.daysTv = Utils.findRequiredViewAsType(source, R.id.days_tv, "field 'daysTv'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BuyerEnquiryDetail2Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first so a repeated unbind throws at the check above instead of clearing fields that
    // are already cleared.
    this.target = null;

    // Only the fragment's references are dropped; nothing else needs detaching because the
    // constructor registered no listeners.
    target.title1Tv = null;
    target.number1Tv = null;
    target.number2Tv = null;
    target.number3Tv = null;
    target.sellerNumTv = null;
    target.surplusNumTv = null;
    target.daysTv = null;
    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
