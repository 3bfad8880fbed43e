/*
 * The binder for the provider-selection screen: bind returns a new binding that attaches the
 * screen's two buttons on top of the base list bindings.
 */
package com.obverex.dlexchange.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StorageListActivity$BrokerCheckActivity_ViewBinder implements ViewBinder<StorageListActivity.BrokerCheckActivity> {
  @Override
  public Unbinder bind(Finder finder, StorageListActivity.BrokerCheckActivity target, Object source) {
    return new StorageListActivity$BrokerCheckActivity_ViewBinding<>(target, finder, source);
  }
}
