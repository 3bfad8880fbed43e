/*
 * Builds a TradeFragment$BidAskHolder_ViewBinding for the holder and its row view, and returns it
 * as the Unbinder that later clears those views.
 */
package com.obverex.dlexchange.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TradeFragment$BidAskHolder_ViewBinder implements ViewBinder<TradeFragment.BidAskHolder> {
  @Override
  public Unbinder bind(Finder finder, TradeFragment.BidAskHolder target, Object source) {
    return new TradeFragment$BidAskHolder_ViewBinding<>(target, finder, source);
  }
}
