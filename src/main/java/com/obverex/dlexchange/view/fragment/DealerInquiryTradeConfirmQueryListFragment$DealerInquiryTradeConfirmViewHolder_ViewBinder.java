/*
 * Connects ButterKnife to the inquiry confirmation row holder by building the binding that fills
 * and later clears its text and button fields.
 */
package com.obverex.dlexchange.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DealerInquiryTradeConfirmQueryListFragment$DealerInquiryTradeConfirmViewHolder_ViewBinder implements ViewBinder<DealerInquiryTradeConfirmQueryListFragment.DealerInquiryTradeConfirmViewHolder> {
  @Override
  public Unbinder bind(Finder finder, DealerInquiryTradeConfirmQueryListFragment.DealerInquiryTradeConfirmViewHolder target, Object source) {
    // A new binding per call, so each holder has its own Unbinder.
    return new DealerInquiryTradeConfirmQueryListFragment$DealerInquiryTradeConfirmViewHolder_ViewBinding<>(target, finder, source);
  }
}
