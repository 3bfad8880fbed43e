/*
 * Creates a BrokerAddDepotActivity_ViewBinding for a BrokerAddDepotActivity and returns it as the
 * Unbinder that later undoes the binding.
 */
package com.obverex.dlexchange.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BrokerAddDepotActivity_ViewBinder implements ViewBinder<BrokerAddDepotActivity> {
  @Override
  public Unbinder bind(Finder finder, BrokerAddDepotActivity target, Object source) {
    return new BrokerAddDepotActivity_ViewBinding<>(target, finder, source);
  }
}
