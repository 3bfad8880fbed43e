/*
 * Factory for DepotViewHolder bindings: bind only builds the matching _ViewBinding, which does the
 * view lookups in its constructor and is returned as the Unbinder that later clears them.
 */
package com.obverex.dlexchange.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TraderDepotListFragment$DepotViewHolder_ViewBinder implements ViewBinder<TraderDepotListFragment.DepotViewHolder> {
  @Override
  public Unbinder bind(Finder finder, TraderDepotListFragment.DepotViewHolder target, Object source) {
    return new TraderDepotListFragment$DepotViewHolder_ViewBinding<>(target, finder, source);
  }
}
