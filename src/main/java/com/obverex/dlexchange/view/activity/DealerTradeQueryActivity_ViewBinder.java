/*
 * Gives ButterKnife a binding for the query menu. bind returns a new
 * DealerTradeQueryActivity_ViewBinding for target and source, kept as the Unbinder to release
 * later.
 */
package com.obverex.dlexchange.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DealerTradeQueryActivity_ViewBinder implements ViewBinder<DealerTradeQueryActivity> {
  @Override
  public Unbinder bind(Finder finder, DealerTradeQueryActivity target, Object source) {
    return new DealerTradeQueryActivity_ViewBinding<>(target, finder, source);
  }
}
