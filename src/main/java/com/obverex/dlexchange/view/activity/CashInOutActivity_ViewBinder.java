/*
 * Butter Knife's factory for CashInOutActivity: bind returns the binding that attaches its views,
 * which also serves as the Unbinder to detach them.
 */
package com.obverex.dlexchange.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CashInOutActivity_ViewBinder implements ViewBinder<CashInOutActivity> {
  @Override public Unbinder bind(Finder finder, CashInOutActivity target, Object source) {
    return new CashInOutActivity_ViewBinding<>(target, finder, source);
  }
}
