/*
 * Butter Knife binder for BidAskHolder: bind passes the target, finder and source to a new
 * ViewBinding, which fills the holder's views and is returned as the Unbinder.
 */
package com.obverex.dlexchange.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TradeRightPaneFragment$BidAskHolder_ViewBinder implements ViewBinder<TradeRightPaneFragment.BidAskHolder> {
  @Override
  public Unbinder bind(final Finder finder, final TradeRightPaneFragment.BidAskHolder target,
      Object source) {
    return new TradeRightPaneFragment$BidAskHolder_ViewBinding<>(target, finder, source);
  }
}
