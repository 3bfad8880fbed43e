/*
 * Creates a TradeFragment_ViewBinding for the fragment and its source, and returns it as the
 * Unbinder used to release the fragment's bound views.
 */
package com.obverex.dlexchange.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TradeFragment_ViewBinder implements ViewBinder<TradeFragment> {
  @Override
  public Unbinder bind(Finder finder, TradeFragment target, Object source) {
    return new TradeFragment_ViewBinding<>(target, finder, source);
  }
}
