/*
 * Binds a BaseTradeAdapter.OrderHolder by returning a BaseTradeAdapter$OrderHolder_ViewBinding,
 * which fills the holder's nine text views and serves as its Unbinder.
 */
package com.obverex.dlexchange.view.base;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BaseTradeAdapter$OrderHolder_ViewBinder implements ViewBinder<BaseTradeAdapter.OrderHolder> {
  @Override public Unbinder bind(Finder finder, BaseTradeAdapter.OrderHolder target, Object source) {
    return new BaseTradeAdapter$OrderHolder_ViewBinding<>(target, finder, source);
  }
}
