/*
 * Links ButterKnife's binder lookup to MarketOptionalFragment by returning a new
 * MarketOptionalFragment_ViewBinding for the given target and source.
 */
package com.obverex.dlexchange.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MarketOptionalFragment_ViewBinder implements ViewBinder<MarketOptionalFragment> {
  @Override public Unbinder bind(Finder finder, MarketOptionalFragment target, Object source) {
    return new MarketOptionalFragment_ViewBinding<>(target, finder, source);
  }
}
