/*
 * Entry point for binding: given a Finder, a TradeListFragment and a source, it returns a
 * TradeListFragment_ViewBinding that fills the fragment's title views.
 */
package com.obverex.dlexchange.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TradeListFragment_ViewBinder implements ViewBinder<TradeListFragment> {
  @Override
  public Unbinder bind(Finder finder, TradeListFragment target, Object source) {
    return new TradeListFragment_ViewBinding<>(target, finder, source);
  }
}
