/*
 * Factory Butter Knife uses to bind a PriceQueryFragment.ViewHolder. bind passes the holder,
 * finder and source to a new ViewHolder_ViewBinding, which does the binding and is returned as the
 * Unbinder.
 */
package com.obverex.dlexchange.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PriceQueryFragment$ViewHolder_ViewBinder implements ViewBinder<PriceQueryFragment.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, PriceQueryFragment.ViewHolder target, Object source) {
    return new PriceQueryFragment$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
