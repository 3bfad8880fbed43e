/*
 * Factory Butter Knife uses to bind a PriceQueryFragment. bind passes the fragment, finder and
 * source to a new PriceQueryFragment_ViewBinding and returns it as the Unbinder.
 */
package com.obverex.dlexchange.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PriceQueryFragment_ViewBinder implements ViewBinder<PriceQueryFragment> {
  @Override
  public Unbinder bind(Finder finder, PriceQueryFragment target, Object source) {
    return new PriceQueryFragment_ViewBinding<>(target, finder, source);
  }
}
