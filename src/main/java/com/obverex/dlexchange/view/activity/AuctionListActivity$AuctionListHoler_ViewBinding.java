/*
 * Fills the six TextView fields of an AuctionListHoler from the item view when constructed, and
 * clears them in unbind. Each lookup is required, so a missing id or a view of the wrong type
 * fails at bind time rather than when the field is used.
 */
package com.obverex.dlexchange.view.activity;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.obverex.dlexchange.R;

public class AuctionListActivity$AuctionListHoler_ViewBinding<T extends AuctionListActivity.AuctionListHoler> implements Unbinder {
  protected T target;

  public AuctionListActivity$AuctionListHoler_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvId1 = finder.findRequiredViewAsType(source, R.id.tv_id1, "field 'tvId1'", TextView.class);
    target.tvAuctionTraderTime = finder.findRequiredViewAsType(source, R.id.tv_auction_trader_time, "field 'tvAuctionTraderTime'", TextView.class);
    target.tvAuctionTraderId = finder.findRequiredViewAsType(source, R.id.tv_auction_trader_id, "field 'tvAuctionTraderId'", TextView.class);
    target.tvAuctionTraderPrice = finder.findRequiredViewAsType(source, R.id.tv_auction_trader_price, "field 'tvAuctionTraderPrice'", TextView.class);
    target.tvVolume = finder.findRequiredViewAsType(source, R.id.tv_volume, "field 'tvVolume'", TextView.class);
    target.tvState = finder.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one nulls target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvId1 = null;
    target.tvAuctionTraderTime = null;
    target.tvAuctionTraderId = null;
    target.tvAuctionTraderPrice = null;
    target.tvVolume = null;
    target.tvState = null;

    // Dropping the holder reference marks this binding as used up.
    this.target = null;
  }
}
