/*
 * Creates the form activity's view binding for target, looking up views in source, and returns it
 * as the Unbinder that later releases them.
 */
package com.obverex.dlexchange.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SettlementFormActivity_ViewBinder implements ViewBinder<SettlementFormActivity> {
  @Override
  public Unbinder bind(Finder finder, SettlementFormActivity target, Object source) {
    return new SettlementFormActivity_ViewBinding<>(target, finder, source);
  }
}
