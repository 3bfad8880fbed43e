/*
 * Gives ButterKnife a binder for DealerTradeManageFragment by building a
 * DealerTradeManageFragment_ViewBinding, which also serves as the returned Unbinder.
 */
package com.obverex.dlexchange.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DealerTradeManageFragment_ViewBinder implements ViewBinder<DealerTradeManageFragment> {
  @Override
  public Unbinder bind(Finder finder, DealerTradeManageFragment target, Object source) {
    return new DealerTradeManageFragment_ViewBinding<>(target, finder, source);
  }
}
