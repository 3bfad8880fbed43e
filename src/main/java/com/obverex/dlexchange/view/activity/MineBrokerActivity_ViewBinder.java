/*
 * Builds MineBrokerActivity_ViewBinding for the activity; the returned Unbinder later releases the
 * bound views and click handlers.
 */
package com.obverex.dlexchange.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MineBrokerActivity_ViewBinder implements ViewBinder<MineBrokerActivity> {
  @Override
  public Unbinder bind(Finder finder, MineBrokerActivity target, Object source) {
    return new MineBrokerActivity_ViewBinding<>(target, finder, source);
  }
}
