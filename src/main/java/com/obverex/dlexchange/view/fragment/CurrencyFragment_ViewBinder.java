/*
 * Butter Knife entry point for CurrencyFragment. bind returns a CurrencyFragment_ViewBinding built
 * from target, finder and source.
 */
package com.obverex.dlexchange.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CurrencyFragment_ViewBinder implements ViewBinder<CurrencyFragment> {
  @Override
  public Unbinder bind(Finder finder, CurrencyFragment target, Object source) {
    return new CurrencyFragment_ViewBinding<>(target, finder, source);
  }
}
