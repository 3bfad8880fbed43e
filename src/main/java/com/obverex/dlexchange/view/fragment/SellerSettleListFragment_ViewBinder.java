/*
 * Gives ButterKnife a factory for the seller list fragment: bind creates the matching
 * _ViewBinding, which finds the table view and later clears it.
 */
package com.obverex.dlexchange.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SellerSettleListFragment_ViewBinder implements ViewBinder<SellerSettleListFragment> {
  @Override
  public Unbinder bind(Finder finder, SellerSettleListFragment target, Object source) {
    return new SellerSettleListFragment_ViewBinding<>(target, finder, source);
  }
}
