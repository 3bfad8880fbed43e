/*
 * Lets ButterKnife bind a HistoryHolder by constructing its ViewBinding, which performs the
 * lookups and serves as the Unbinder.
 */
package com.obverex.dlexchange.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DLHistoryFragment$HistoryHolder_ViewBinder
    implements ViewBinder<DLHistoryFragment.HistoryHolder> {
  @Override
  public Unbinder bind(Finder finder, DLHistoryFragment.HistoryHolder target, Object source) {
    return new DLHistoryFragment$HistoryHolder_ViewBinding<>(target, finder, source);
  }
}
