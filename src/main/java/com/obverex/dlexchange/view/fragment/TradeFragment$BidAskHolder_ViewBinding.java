/*
 * Looks up a BidAskHolder's three TextView fields by ID in the row view when constructed, and sets
 * them back to null on unbind. The target reference is the only state. It is cleared at the end of
 * unbind, so a second unbind call throws instead of silently doing nothing.
 */
package com.obverex.dlexchange.view.fragment;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.obverex.dlexchange.R;

public class TradeFragment$BidAskHolder_ViewBinding<T extends TradeFragment.BidAskHolder> implements Unbinder {
  protected T target;

  public TradeFragment$BidAskHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails if the ID is missing or the view is not a TextView, and the
    // quoted field name appears in that failure message.
    target.bidAskNameTv = finder.findRequiredViewAsType(source, R.id.tv_bid_ask_name, "field 'bidAskNameTv'", TextView.class);
    target.bidAskPriceTv = finder.findRequiredViewAsType(source, R.id.tv_bid_ask_price, "field 'bidAskPriceTv'", TextView.class);
    target.bidAskVolumeTv = finder.findRequiredViewAsType(source, R.id.tv_bid_ask_volume, "field 'bidAskVolumeTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bidAskNameTv = null;
    target.bidAskPriceTv = null;
    target.bidAskVolumeTv = null;

    this.target = null;
  }
}
