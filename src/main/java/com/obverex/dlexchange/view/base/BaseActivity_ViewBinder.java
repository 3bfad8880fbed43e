/*
 * Creates the view binding for a BaseActivity by passing the target, finder and source to
 * BaseActivity_ViewBinding and returning it as the Unbinder.
 */
package com.obverex.dlexchange.view.base;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BaseActivity_ViewBinder implements ViewBinder<BaseActivity> {
  @Override
  public Unbinder bind(Finder finder, BaseActivity target, Object source) {
    return new BaseActivity_ViewBinding<>(target, finder, source);
  }
}
