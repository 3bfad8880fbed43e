package com.obverex.dlexchange.view.fragment;

import butterknife.internal.Finder;

import com.obverex.dlexchange.view.base.BaseListFragment_ViewBinding;

/**
 * Binds the list of BaseListFragment; the fragment binds nothing of its own.
 */
public class BrokerInquiryListFragment_ViewBinding<T extends BrokerInquiryListFragment> extends BaseListFragment_ViewBinding<T> {
  public BrokerInquiryListFragment_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);
  }
}
