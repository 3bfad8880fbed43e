/*
 * Connects a LogisticsCheckHolder to its view binding by creating the matching binding object for
 * the given target and source.
 */
package com.obverex.dlexchange.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LogisticsCheckActivity$LogisticsCheckHolder_ViewBinder implements ViewBinder<LogisticsCheckActivity.LogisticsCheckHolder> {
  @Override
  public Unbinder bind(Finder finder, LogisticsCheckActivity.LogisticsCheckHolder target,
      Object source) {
    return new LogisticsCheckActivity$LogisticsCheckHolder_ViewBinding<>(target, finder, source);
  }
}
