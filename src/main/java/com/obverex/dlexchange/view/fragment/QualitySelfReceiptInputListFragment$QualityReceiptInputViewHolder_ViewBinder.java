/*
 * Lets ButterKnife bind a self-receipt row holder: bind passes the holder, finder and source to
 * the matching ViewBinding, whose constructor does the view lookups and which comes back as the
 * Unbinder.
 */
package com.obverex.dlexchange.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class QualitySelfReceiptInputListFragment$QualityReceiptInputViewHolder_ViewBinder implements ViewBinder<QualitySelfReceiptInputListFragment.QualityReceiptInputViewHolder> {
  @Override
  public Unbinder bind(Finder finder, QualitySelfReceiptInputListFragment.QualityReceiptInputViewHolder target, Object source) {
    return new QualitySelfReceiptInputListFragment$QualityReceiptInputViewHolder_ViewBinding<>(target, finder, source);
  }
}
