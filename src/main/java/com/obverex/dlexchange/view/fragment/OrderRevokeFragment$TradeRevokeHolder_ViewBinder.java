/*
 * ButterKnife binder entry point that creates the binding which fills and later clears a
 * TradeRevokeHolder's view fields.
 */
package com.obverex.dlexchange.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderRevokeFragment$TradeRevokeHolder_ViewBinder implements ViewBinder<OrderRevokeFragment.TradeRevokeHolder> {
  @Override public Unbinder bind(Finder finder, OrderRevokeFragment.TradeRevokeHolder target, Object source) {
    return new OrderRevokeFragment$TradeRevokeHolder_ViewBinding<>(target, finder, source);
  }
}
