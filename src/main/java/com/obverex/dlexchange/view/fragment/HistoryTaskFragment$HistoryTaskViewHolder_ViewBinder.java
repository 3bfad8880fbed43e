/*
 * Binds a HistoryTaskFragment.HistoryTaskViewHolder by creating its ViewBinding over the given
 * source; the $ in the class name reflects the holder being nested in HistoryTaskFragment.
 */
package com.obverex.dlexchange.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HistoryTaskFragment$HistoryTaskViewHolder_ViewBinder implements ViewBinder<HistoryTaskFragment.HistoryTaskViewHolder> {
  @Override
  public Unbinder bind(Finder finder, HistoryTaskFragment.HistoryTaskViewHolder target, Object source) {
    return new HistoryTaskFragment$HistoryTaskViewHolder_ViewBinding<>(target, finder, source);
  }
}
