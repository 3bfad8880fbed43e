/*
 * Hands binding of a DalTradeFragment to a new DalTradeFragment_ViewBinding, returned as the
 * Unbinder used to release it later.
 */
package com.obverex.dlexchange.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DalTradeFragment_ViewBinder implements ViewBinder<DalTradeFragment> {
  @Override public Unbinder bind(Finder finder, DalTradeFragment target, Object source) {
    return new DalTradeFragment_ViewBinding<>(target, finder, source);
  }
}
