/*
 * Binds AuctionListActivity by creating AuctionListActivity_ViewBinding and returns it as the
 * Unbinder used to release the views.
 */
package com.obverex.dlexchange.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AuctionListActivity_ViewBinder implements ViewBinder<AuctionListActivity> {
  @Override
  public Unbinder bind(Finder finder, AuctionListActivity target, Object source) {
    return new AuctionListActivity_ViewBinding<>(target, finder, source);
  }
}
