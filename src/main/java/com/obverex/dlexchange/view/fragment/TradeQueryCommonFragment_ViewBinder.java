/*
 * Entry point for binding: given a Finder, a TradeQueryCommonFragment and a source, it returns a
 * TradeQueryCommonFragment_ViewBinding for its date fields.
 */
package com.obverex.dlexchange.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TradeQueryCommonFragment_ViewBinder implements ViewBinder<TradeQueryCommonFragment> {
  @Override
  public Unbinder bind(Finder finder, TradeQueryCommonFragment target, Object source) {
    return new TradeQueryCommonFragment_ViewBinding<>(target, finder, source);
  }
}
