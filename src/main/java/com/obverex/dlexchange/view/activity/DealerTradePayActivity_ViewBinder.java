/*
 * Gives ButterKnife a binding for the pay screen. bind wraps target and source in a new
 * DealerTradePayActivity_ViewBinding, whose unbind later releases them.
 */
package com.obverex.dlexchange.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DealerTradePayActivity_ViewBinder implements ViewBinder<DealerTradePayActivity> {
  @Override
  public Unbinder bind(Finder finder, DealerTradePayActivity target, Object source) {
    return new DealerTradePayActivity_ViewBinding<>(target, finder, source);
  }
}
