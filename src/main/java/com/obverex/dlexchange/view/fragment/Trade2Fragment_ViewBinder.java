/*
 * Gives ButterKnife a binder for Trade2Fragment by creating a Trade2Fragment_ViewBinding, which
 * also serves as the returned Unbinder.
 */
package com.obverex.dlexchange.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Trade2Fragment_ViewBinder implements ViewBinder<Trade2Fragment> {
  @Override
  public Unbinder bind(Finder finder, Trade2Fragment target, Object source) {
    return new Trade2Fragment_ViewBinding<>(target, finder, source);
  }
}
