/*
 * Gives Butter Knife a factory for BrokerReceiptRegisterActivity: bind builds the binding object
 * that looks up the activity's views, wires their clicks and later releases them.
 */
package com.obverex.dlexchange.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BrokerReceiptRegisterActivity_ViewBinder implements ViewBinder<BrokerReceiptRegisterActivity> {
  @Override public Unbinder bind(Finder finder, BrokerReceiptRegisterActivity target, Object source) {
    return new BrokerReceiptRegisterActivity_ViewBinding<>(target, finder, source);
  }
}
