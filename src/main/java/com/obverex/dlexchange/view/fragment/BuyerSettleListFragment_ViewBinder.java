/*
 * ButterKnife entry point for the settlement list fragment: bind creates the binding that assigns
 * its table view.
 */
package com.obverex.dlexchange.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BuyerSettleListFragment_ViewBinder implements ViewBinder<BuyerSettleListFragment> {
  @Override
  public Unbinder bind(Finder finder, BuyerSettleListFragment target, Object source) {
    return new BuyerSettleListFragment_ViewBinding<>(target, finder, source);
  }
}
