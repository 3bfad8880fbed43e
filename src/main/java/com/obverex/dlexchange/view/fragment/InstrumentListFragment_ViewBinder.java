/*
 * Links ButterKnife's binder lookup to InstrumentListFragment by returning a new
 * InstrumentListFragment_ViewBinding for the given target and source.
 */
package com.obverex.dlexchange.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InstrumentListFragment_ViewBinder implements ViewBinder<InstrumentListFragment> {
  @Override public Unbinder bind(Finder finder, InstrumentListFragment target, Object source) {
    return new InstrumentListFragment_ViewBinding<>(target, finder, source);
  }
}
