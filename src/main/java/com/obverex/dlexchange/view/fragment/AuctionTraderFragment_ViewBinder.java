/*
 * Returns the view binding that attaches AuctionTraderFragment's fields and click handlers to the
 * given source.
 */
package com.obverex.dlexchange.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AuctionTraderFragment_ViewBinder implements ViewBinder<AuctionTraderFragment> {
  @Override public Unbinder bind(Finder finder, AuctionTraderFragment target, Object source) {
    return new AuctionTraderFragment_ViewBinding<>(target, finder, source);
  }
}
