/*
 * The binder for the vehicle row holder: bind returns a new binding that assigns the row's four
 * TextViews.
 */
package com.obverex.dlexchange.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StorageListActivity$VehicleViewHolder_ViewBinder implements ViewBinder<StorageListActivity.VehicleViewHolder> {
  @Override
  public Unbinder bind(Finder finder, StorageListActivity.VehicleViewHolder target, Object source) {
    return new StorageListActivity$VehicleViewHolder_ViewBinding<>(target, finder, source);
  }
}
