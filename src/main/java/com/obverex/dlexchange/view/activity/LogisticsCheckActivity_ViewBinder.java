/*
 * Connects LogisticsCheckActivity to its view binding by creating a
 * LogisticsCheckActivity_ViewBinding for the given target and source.
 */
package com.obverex.dlexchange.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LogisticsCheckActivity_ViewBinder implements ViewBinder<LogisticsCheckActivity> {
  @Override
  public Unbinder bind(Finder finder, LogisticsCheckActivity target, Object source) {
    return new LogisticsCheckActivity_ViewBinding<>(target, finder, source);
  }
}
