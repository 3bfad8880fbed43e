/*
 * ButterKnife binder entry point that creates the OrderRevokeFragment binding for a given source.
 */
package com.obverex.dlexchange.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderRevokeFragment_ViewBinder implements ViewBinder<OrderRevokeFragment> {
  @Override public Unbinder bind(Finder finder, OrderRevokeFragment target, Object source) {
    return new OrderRevokeFragment_ViewBinding<>(target, finder, source);
  }
}
