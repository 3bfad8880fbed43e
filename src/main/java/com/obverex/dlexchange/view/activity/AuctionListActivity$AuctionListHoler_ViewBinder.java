/*
 * Binds the view fields of an AuctionListHoler by creating the matching ViewBinding for the given
 * source and returns it as the Unbinder.
 */
package com.obverex.dlexchange.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AuctionListActivity$AuctionListHoler_ViewBinder implements ViewBinder<AuctionListActivity.AuctionListHoler> {
  @Override
  public Unbinder bind(Finder finder, AuctionListActivity.AuctionListHoler target, Object source) {
    return new AuctionListActivity$AuctionListHoler_ViewBinding<>(target, finder, source);
  }
}
