/*
 * Wires and releases the two TextViews of an AuctionTrading2Adapter row holder through
 * ButterKnife: the constructor looks up tv_1 and tv2_tv in the row view and stores them on the
 * holder, and unbind clears them again.
 */
package com.obverex.dlexchange.activity.transactionFunction.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obverex.dlexchange.R;

public final class AuctionTrading2Adapter$ViewHolder_ViewBinding implements Unbinder {
  private AuctionTrading2Adapter.ViewHolder target;

  public AuctionTrading2Adapter$ViewHolder_ViewBinding(AuctionTrading2Adapter.ViewHolder target, View view) {
    this.target = target;

    target.tv1Tv = Utils.findRequiredViewAsType(view, R.id.tv_1, "field 'tv1Tv'", TextView.class);
    target.tv2Tv = Utils.findRequiredViewAsType(view, R.id.tv2_tv, "field 'tv2Tv'", TextView.class);
  }

  @Override
  public void unbind() {
    AuctionTrading2Adapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    this.target = null;

    target.tv1Tv = null;
    target.tv2Tv = null;
  }
}
