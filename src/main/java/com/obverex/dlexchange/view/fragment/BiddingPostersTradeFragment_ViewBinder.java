/*
 * Lets ButterKnife bind the trade fragment by creating its ViewBinding for the given target and
 * source.
 */
package com.obverex.dlexchange.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BiddingPostersTradeFragment_ViewBinder implements ViewBinder<BiddingPostersTradeFragment> {
  @Override public Unbinder bind(Finder finder, BiddingPostersTradeFragment target, Object source
  ) {
    return new BiddingPostersTradeFragment_ViewBinding<>(target, finder, source);
  }
}
