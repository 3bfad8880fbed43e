/*
 * Butter Knife entry point for BasePopupWindow: bind returns a BasePopupWindow_ViewBinding built
 * over the given source.
 */
package com.obverex.dlexchange.view.base;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BasePopupWindow_ViewBinder implements ViewBinder<BasePopupWindow> {
  @Override
  public Unbinder bind(Finder finder, BasePopupWindow target, Object source) {
    return new BasePopupWindow_ViewBinding<>(target, finder, source);
  }
}
