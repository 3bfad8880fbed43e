/*
 * Factory Butter Knife uses to bind a PriceQueryFragment.PriceHolder. bind passes the holder,
 * finder and source to a new PriceHolder_ViewBinding, which does the binding and is returned as
 * the Unbinder.
 */
package com.obverex.dlexchange.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PriceQueryFragment$PriceHolder_ViewBinder implements ViewBinder<PriceQueryFragment.PriceHolder> {
  @Override
  public Unbinder bind(Finder finder, PriceQueryFragment.PriceHolder target, Object source) {
    return new PriceQueryFragment$PriceHolder_ViewBinding<>(target, finder, source);
  }
}
