/*
 * Butter Knife entry point for DealerPayManageFragment. bind returns a
 * DealerPayManageFragment_ViewBinding built from target, finder and source.
 */
package com.obverex.dlexchange.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DealerPayManageFragment_ViewBinder implements ViewBinder<DealerPayManageFragment> {
  @Override
  public Unbinder bind(Finder finder, DealerPayManageFragment target, Object source) {
    return new DealerPayManageFragment_ViewBinding<>(target, finder, source);
  }
}
