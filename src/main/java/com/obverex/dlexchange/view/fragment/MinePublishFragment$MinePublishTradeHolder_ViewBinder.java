/*
 * Binds a MinePublishTradeHolder by creating its ViewBinding over source; the returned Unbinder
 * clears its five TextView fields again.
 */
package com.obverex.dlexchange.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MinePublishFragment$MinePublishTradeHolder_ViewBinder implements ViewBinder<MinePublishFragment.MinePublishTradeHolder> {
  @Override
  public Unbinder bind(Finder finder, MinePublishFragment.MinePublishTradeHolder target, Object source) {
    return new MinePublishFragment$MinePublishTradeHolder_ViewBinding<>(target, finder, source);
  }
}
