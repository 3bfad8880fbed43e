/*
 * The binder for the logistics-check row holder: bind hands the target and source to a new binding
 * object, which looks up the row's views and is returned as the Unbinder.
 */
package com.obverex.dlexchange.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StorageListActivity$BrokerCheckActivity$LogisticsCheckHolder_ViewBinder implements ViewBinder<StorageListActivity.BrokerCheckActivity.LogisticsCheckHolder> {
  @Override
  public Unbinder bind(Finder finder, StorageListActivity.BrokerCheckActivity.LogisticsCheckHolder target, Object source) {
    return new StorageListActivity$BrokerCheckActivity$LogisticsCheckHolder_ViewBinding<>(target, finder, source);
  }
}
