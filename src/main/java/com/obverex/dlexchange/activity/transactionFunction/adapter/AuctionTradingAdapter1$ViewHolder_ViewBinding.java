/*
 * Fills and empties the two TextView fields of an AuctionTradingAdapter1 row holder: the
 * constructor takes tv_1 and tv_2 from the row view by required lookup, and unbind, which may run
 * only once, sets the holder reference and both fields to null.
 */
package com.obverex.dlexchange.activity.transactionFunction.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obverex.dlexchange.R;

public final class AuctionTradingAdapter1$ViewHolder_ViewBinding implements Unbinder {
  private AuctionTradingAdapter1.ViewHolder target;

  public AuctionTradingAdapter1$ViewHolder_ViewBinding(AuctionTradingAdapter1.ViewHolder target, View view) {
    this.target = target;

    target.tv1 = Utils.findRequiredViewAsType(view, R.id.tv_1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(view, R.id.tv_2, "field 'tv2'", TextView.class);
  }

  @Override
  public void unbind() {
    AuctionTradingAdapter1.ViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    this.target = null;

    target.tv1 = null;
    target.tv2 = null;
  }
}
