/*
 * ButterKnife entry point for the inquiry list's row holder: bind passes the holder, finder and
 * source view to a new binding, which looks up and assigns the row's views.
 */
package com.obverex.dlexchange.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BrokerInquiryListFragment$BrokerInquiryViewHolder_ViewBinder implements ViewBinder<BrokerInquiryListFragment.BrokerInquiryViewHolder> {
  @Override
  public Unbinder bind(Finder finder, BrokerInquiryListFragment.BrokerInquiryViewHolder target,
      Object source) {
    return new BrokerInquiryListFragment$BrokerInquiryViewHolder_ViewBinding<>(target, finder, source);
  }
}
