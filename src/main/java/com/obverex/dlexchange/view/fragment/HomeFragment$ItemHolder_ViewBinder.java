/*
 * Supplies the ButterKnife ViewBinder for ItemHolder, creating an ItemHolder_ViewBinding that
 * fills the four text fields of a market cell.
 */
package com.obverex.dlexchange.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeFragment$ItemHolder_ViewBinder implements ViewBinder<HomeFragment.ItemHolder> {
  @Override
  public Unbinder bind(Finder finder, HomeFragment.ItemHolder target, Object source) {
    return new HomeFragment$ItemHolder_ViewBinding<>(target, finder, source);
  }
}
