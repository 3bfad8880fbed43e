/*
 * Builds a TradeFragment$CapitalPagerHolder_ViewBinding for one pager page's holder and view, and
 * returns it as the Unbinder for releasing them.
 */
package com.obverex.dlexchange.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TradeFragment$CapitalPagerHolder_ViewBinder implements ViewBinder<TradeFragment.CapitalPagerHolder> {
  @Override
  public Unbinder bind(Finder finder, TradeFragment.CapitalPagerHolder target, Object source) {
    return new TradeFragment$CapitalPagerHolder_ViewBinding<>(target, finder, source);
  }
}
