/*
 * Butter Knife entry point for BaseTabActivity: bind returns a BaseTabActivity_ViewBinding for the
 * target.
 */
package com.obverex.dlexchange.view.base;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BaseTabActivity_ViewBinder implements ViewBinder<BaseTabActivity> {
  @Override
  public Unbinder bind(Finder finder, BaseTabActivity target, Object source) {
    return new BaseTabActivity_ViewBinding<>(target, finder, source);
  }
}
