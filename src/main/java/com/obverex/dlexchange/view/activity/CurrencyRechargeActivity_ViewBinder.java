/*
 * ButterKnife entry point for CurrencyRechargeActivity. It returns a binding that fills the
 * activity's view fields and later clears them through unbind.
 */
package com.obverex.dlexchange.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CurrencyRechargeActivity_ViewBinder implements ViewBinder<CurrencyRechargeActivity> {
    @Override public Unbinder bind(Finder finder, CurrencyRechargeActivity target, Object source) {
        return new CurrencyRechargeActivity_ViewBinding<>(target, finder, source);
    }
}
