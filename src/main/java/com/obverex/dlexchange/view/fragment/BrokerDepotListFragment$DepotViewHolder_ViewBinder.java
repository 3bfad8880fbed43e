/*
 * Butter Knife binder for DepotViewHolder that hands each bind request to a new
 * BrokerDepotListFragment$DepotViewHolder_ViewBinding, which does the actual view lookups.
 */
package com.obverex.dlexchange.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class BrokerDepotListFragment$DepotViewHolder_ViewBinder implements ViewBinder<BrokerDepotListFragment.DepotViewHolder> {
  @Override
  public Unbinder bind(Finder finder, BrokerDepotListFragment.DepotViewHolder target, Object source) {
    // The diamond lets T be inferred as DepotViewHolder from target.
    return new BrokerDepotListFragment$DepotViewHolder_ViewBinding<>(target, finder, source);
  }
}
