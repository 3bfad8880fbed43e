/*
 * Butter Knife entry point for BaseListFragment: bind returns a BaseListFragment_ViewBinding,
 * which fills the view fields and later clears them.
 */
package com.obverex.dlexchange.view.base;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BaseListFragment_ViewBinder implements ViewBinder<BaseListFragment> {
  @Override
  public Unbinder bind(Finder finder, BaseListFragment target, Object source) {
    return new BaseListFragment_ViewBinding<>(target, finder, source);
  }
}
