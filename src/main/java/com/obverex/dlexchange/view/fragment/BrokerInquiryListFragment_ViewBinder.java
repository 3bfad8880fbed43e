/*
 * Butter Knife entry point for BrokerInquiryListFragment. bind returns a
 * BrokerInquiryListFragment_ViewBinding, which passes everything on to
 * BaseListFragment_ViewBinding.
 */
package com.obverex.dlexchange.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BrokerInquiryListFragment_ViewBinder implements ViewBinder<BrokerInquiryListFragment> {
  @Override
  public Unbinder bind(Finder finder, BrokerInquiryListFragment target, Object source) {
    return new BrokerInquiryListFragment_ViewBinding<>(target, finder, source);
  }
}
