/*
 * Butter Knife entry point for BaseListActivity: bind creates a BaseListActivity_ViewBinding,
 * which fills the view fields, and returns it as the Unbinder.
 */
package com.obverex.dlexchange.view.base;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BaseListActivity_ViewBinder implements ViewBinder<BaseListActivity> {
  @Override
  public Unbinder bind(Finder finder, BaseListActivity target, Object source) {
    return new BaseListActivity_ViewBinding<>(target, finder, source);
  }
}
