/*
 * ButterKnife entry point for CurrencyWithdrawalActivity. It returns a binding that assigns the
 * activity's view fields and clears them again in unbind.
 */
package com.obverex.dlexchange.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CurrencyWithdrawalActivity_ViewBinder implements ViewBinder<CurrencyWithdrawalActivity> {
    @Override public Unbinder bind(Finder finder, CurrencyWithdrawalActivity target, Object source) {
        return new CurrencyWithdrawalActivity_ViewBinding<>(target, finder, source);
    }
}
