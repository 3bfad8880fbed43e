/*
 * Butter Knife entry point that binds a Trade3Fragment by returning a new
 * Trade3Fragment_ViewBinding for the given finder and source.
 */
package com.obverex.dlexchange.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Trade3Fragment_ViewBinder implements ViewBinder<Trade3Fragment> {
  @Override public Unbinder bind(Finder finder, Trade3Fragment target, Object source) {
    return new Trade3Fragment_ViewBinding<>(target, finder, source);
  }
}
