/*
 * Lets ButterKnife bind a DxscSellerHolder by building a DxscSellerHolder_ViewBinding over the
 * given source and returning it as the Unbinder.
 */
package com.obverex.dlexchange.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DxscSellerHolder_ViewBinder implements ViewBinder<DxscSellerHolder> {
  @Override
  public Unbinder bind(Finder finder, DxscSellerHolder target, Object source) {
    return new DxscSellerHolder_ViewBinding<>(target, finder, source);
  }
}
