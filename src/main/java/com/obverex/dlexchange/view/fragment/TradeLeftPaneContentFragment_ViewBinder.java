/*
 * Creates the view binding that connects a TradeLeftPaneContentFragment to its views.
 */
package com.obverex.dlexchange.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TradeLeftPaneContentFragment_ViewBinder implements ViewBinder<TradeLeftPaneContentFragment> {
  @Override
  public Unbinder bind(Finder finder, TradeLeftPaneContentFragment target, Object source) {
    return new TradeLeftPaneContentFragment_ViewBinding<>(target, finder, source);
  }
}
