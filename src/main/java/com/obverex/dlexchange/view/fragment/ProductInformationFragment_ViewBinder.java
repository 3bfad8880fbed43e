/*
 * Factory Butter Knife uses to bind a ProductInformationFragment. bind passes the fragment, finder
 * and source to a new ProductInformationFragment_ViewBinding and returns it as the Unbinder.
 */
package com.obverex.dlexchange.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProductInformationFragment_ViewBinder implements ViewBinder<ProductInformationFragment> {
  @Override
  public Unbinder bind(Finder finder, ProductInformationFragment target, Object source) {
    return new ProductInformationFragment_ViewBinding<>(target, finder, source);
  }
}
