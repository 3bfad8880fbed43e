/*
 * Lets ButterKnife bind a recheck-list row holder: bind passes the holder, finder and source to
 * the matching ViewBinding, whose constructor does the view lookups and which comes back as the
 * Unbinder that later clears them.
 */
package com.obverex.dlexchange.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class QualityRecheckReceiptInputListFragment$QualityReceiptInputViewHolder_ViewBinder implements ViewBinder<QualityRecheckReceiptInputListFragment.QualityReceiptInputViewHolder> {
  @Override
  public Unbinder bind(Finder finder, QualityRecheckReceiptInputListFragment.QualityReceiptInputViewHolder target, Object source) {
    return new QualityRecheckReceiptInputListFragment$QualityReceiptInputViewHolder_ViewBinding<>(target, finder, source);
  }
}
