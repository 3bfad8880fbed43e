/*
 * Gives ButterKnife a binding for a BrokerDepotViewHolder: bind builds the ViewBinding, which
 * finds the row views in its constructor and is returned as the Unbinder.
 */
package com.obverex.dlexchange.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NewBrokerDepotListFragment$BrokerDepotViewHolder_ViewBinder implements ViewBinder<NewBrokerDepotListFragment.BrokerDepotViewHolder> {
  @Override
  public Unbinder bind(Finder finder, NewBrokerDepotListFragment.BrokerDepotViewHolder target, Object source) {
    return new NewBrokerDepotListFragment$BrokerDepotViewHolder_ViewBinding<>(target, finder, source);
  }
}
