/*
 * Creates the view binding for a BaseFragment by passing the target, finder and source to
 * BaseFragment_ViewBinding and returning it as the Unbinder.
 */
package com.obverex.dlexchange.view.base;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BaseFragment_ViewBinder implements ViewBinder<BaseFragment> {
  @Override
  public Unbinder bind(Finder finder, BaseFragment target, Object source) {
    return new BaseFragment_ViewBinding<>(target, finder, source);
  }
}
