/*
 * Binds nine views of its fragment's layout to fields of the fragment, among them a list view and
 * a frame container, and attaches no listeners. unbind clears those nine fields and throws if it
 * runs a second time.
 */
package com.obverex.dlexchange.activity.transactionFunction.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obverex.dlexchange.R;

public final class AgreementTransactionHistoryFragment_ViewBinding implements Unbinder {
  private AgreementTransactionHistoryFragment target;

  public AgreementTransactionHistoryFragment_ViewBinding(
      AgreementTransactionHistoryFragment target, View source) {
    this.target = target;

    // A lookup throws when its id is missing under source or the view is not of the expected
    // class.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.number1Tv = Utils.findRequiredViewAsType(source, R.id.number1_tv, "field 'number1Tv'", TextView.class);
    target.number2Tv = Utils.findRequiredViewAsType(source, R.id.number2_tv, "field 'number2Tv'", TextView.class);
    target.number3Tv = Utils.findRequiredViewAsType(source, R.id.number3_tv, "field 'number3Tv'", TextView.class);
    target.sellerNumTv = Utils.findRequiredViewAsType(source, R.id.seller_num_tv, "field 'sellerNumTv'", TextView.class);
    target.surplusNumTv = Utils.findRequiredViewAsType(source, R.id.surplus_num_tv, "field 'surplusNumTv'", TextView.class);
    // numTv is bound to the id days_tv, so the layout must keep that id even though the field has
    // another name.
    target.numTv = Utils.findRequiredViewAsType(source, R.id.days_tv, "field 'numTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // fl_kline takes the FrameLayout with id act_region_detail_kline.
    target.fl_kline = Utils.findRequiredViewAsType(source, R.id.act_region_detail_kline, "field 'fl_kline'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    AgreementTransactionHistoryFragment target = this.target;
    // The first unbind sets target to null, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.number1Tv = null;
    target.number2Tv = null;
    target.number3Tv = null;
    target.sellerNumTv = null;
    target.surplusNumTv = null;
    target.numTv = null;
    target.recyclerView = null;
    target.fl_kline = null;
  }
}
