/*
 * Gives ButterKnife a factory for receipt row holders: bind builds a
 * ReceiptListFragment$ReceiptViewHolder_ViewBinding that finds the row's views in source and
 * returns it as the Unbinder.
 */
package com.obverex.dlexchange.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ReceiptListFragment$ReceiptViewHolder_ViewBinder implements ViewBinder<ReceiptListFragment.ReceiptViewHolder> {
  @Override
  public Unbinder bind(Finder finder, ReceiptListFragment.ReceiptViewHolder target, Object source) {
    return new ReceiptListFragment$ReceiptViewHolder_ViewBinding<>(target, finder, source);
  }
}
