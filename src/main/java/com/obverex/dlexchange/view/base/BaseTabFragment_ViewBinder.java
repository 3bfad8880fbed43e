/*
 * Binds a BaseTabFragment by creating a BaseTabFragment_ViewBinding, which fills its tab and pager
 * fields and is returned as the Unbinder.
 */
package com.obverex.dlexchange.view.base;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BaseTabFragment_ViewBinder implements ViewBinder<BaseTabFragment> {
  @Override public Unbinder bind(Finder finder, BaseTabFragment target, Object source) {
    return new BaseTabFragment_ViewBinding<>(target, finder, source);
  }
}
