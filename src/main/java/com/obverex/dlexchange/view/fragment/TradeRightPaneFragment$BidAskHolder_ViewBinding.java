/*
 * Butter Knife binding for BidAskHolder: the constructor looks up the three bid/ask TextViews by
 * ID in source and assigns them to the holder, and unbind later clears them along with its own
 * target reference.
 */
package com.obverex.dlexchange.view.fragment;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.obverex.dlexchange.R;

public class TradeRightPaneFragment$BidAskHolder_ViewBinding<T extends TradeRightPaneFragment.BidAskHolder> implements Unbinder {
  protected T target;

  public TradeRightPaneFragment$BidAskHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.bidAskNameTv = finder.findRequiredViewAsType(source, R.id.tv_bid_ask_name, "field 'bidAskNameTv'", TextView.class);
    target.bidAskPriceTv = finder.findRequiredViewAsType(source, R.id.tv_bid_ask_price, "field 'bidAskPriceTv'", TextView.class);
    target.bidAskVolumeTv = finder.findRequiredViewAsType(source, R.id.tv_bid_ask_volume, "field 'bidAskVolumeTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already cleared and throws, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bidAskNameTv = null;
    target.bidAskPriceTv = null;
    target.bidAskVolumeTv = null;

    this.target = null;
  }
}
