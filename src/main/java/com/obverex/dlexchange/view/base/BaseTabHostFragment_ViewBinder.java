/*
 * Binds a BaseTabHostFragment by returning a new BaseTabHostFragment_ViewBinding, which sets its
 * content and mTabHost fields and later clears them.
 */
package com.obverex.dlexchange.view.base;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BaseTabHostFragment_ViewBinder implements ViewBinder<BaseTabHostFragment> {
  @Override public Unbinder bind(Finder finder, BaseTabHostFragment target, Object source) {
    return new BaseTabHostFragment_ViewBinding<>(target, finder, source);
  }
}
