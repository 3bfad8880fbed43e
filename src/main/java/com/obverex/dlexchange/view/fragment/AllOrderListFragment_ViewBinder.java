/*
 * Returns the view binding that attaches AllOrderListFragment's fields and click handlers to the
 * given source.
 */
package com.obverex.dlexchange.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AllOrderListFragment_ViewBinder implements ViewBinder<AllOrderListFragment> {
  @Override public Unbinder bind(Finder finder, AllOrderListFragment target, Object source) {
    return new AllOrderListFragment_ViewBinding<>(target, finder, source);
  }
}
