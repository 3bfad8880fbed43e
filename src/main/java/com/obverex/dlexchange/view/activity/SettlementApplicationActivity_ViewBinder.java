/*
 * Creates the view binding for the settlement application screen and returns it as the Unbinder
 * that later releases those views.
 */
package com.obverex.dlexchange.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SettlementApplicationActivity_ViewBinder implements ViewBinder<SettlementApplicationActivity> {
  @Override
  public Unbinder bind(Finder finder, SettlementApplicationActivity target, Object source) {
    return new SettlementApplicationActivity_ViewBinding<>(target, finder, source);
  }
}
