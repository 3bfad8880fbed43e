/*
 * Binds AuctionTraderActivity by creating AuctionTraderActivity_ViewBinding and returns it as the
 * Unbinder used to release the views.
 */
package com.obverex.dlexchange.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AuctionTraderActivity_ViewBinder implements ViewBinder<AuctionTraderActivity> {
  @Override
  public Unbinder bind(Finder finder, AuctionTraderActivity target, Object source) {
    return new AuctionTraderActivity_ViewBinding<>(target, finder, source);
  }
}
