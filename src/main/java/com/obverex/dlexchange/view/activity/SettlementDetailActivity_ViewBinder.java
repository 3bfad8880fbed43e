/*
 * Butter Knife view binder for SettlementDetailActivity: bind passes the target, finder and source
 * to SettlementDetailActivity_ViewBinding and returns it as the Unbinder.
 */
package com.obverex.dlexchange.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SettlementDetailActivity_ViewBinder implements ViewBinder<SettlementDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, SettlementDetailActivity target, Object source) {
    return new SettlementDetailActivity_ViewBinding<>(target, finder, source);
  }
}
