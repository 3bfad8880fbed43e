/*
 * The binder for the storage list's header holder: bind returns a new binding that assigns the
 * header's views.
 */
package com.obverex.dlexchange.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StorageListActivity$HeaderViewHolder_ViewBinder implements ViewBinder<StorageListActivity.HeaderViewHolder> {
  @Override
  public Unbinder bind(Finder finder, StorageListActivity.HeaderViewHolder target, Object source) {
    return new StorageListActivity$HeaderViewHolder_ViewBinding<>(target, finder, source);
  }
}
