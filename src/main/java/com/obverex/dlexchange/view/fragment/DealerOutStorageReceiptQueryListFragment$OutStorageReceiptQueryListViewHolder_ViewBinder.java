/*
 * Supplies the Butter Knife binder for the out-storage receipt row holder: bind passes the target,
 * finder and source to a new ViewBinding, which performs every lookup and serves as the returned
 * Unbinder.
 */
package com.obverex.dlexchange.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DealerOutStorageReceiptQueryListFragment$OutStorageReceiptQueryListViewHolder_ViewBinder implements ViewBinder<DealerOutStorageReceiptQueryListFragment.OutStorageReceiptQueryListViewHolder> {
  @Override
  public Unbinder bind(Finder finder, DealerOutStorageReceiptQueryListFragment.OutStorageReceiptQueryListViewHolder target, Object source) {
    return new DealerOutStorageReceiptQueryListFragment$OutStorageReceiptQueryListViewHolder_ViewBinding<>(target, finder, source);
  }
}
