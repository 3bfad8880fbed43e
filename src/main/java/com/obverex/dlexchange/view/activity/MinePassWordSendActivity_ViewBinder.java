/*
 * Creates a MinePassWordSendActivity_ViewBinding for the given target and returns it as the
 * Unbinder the caller uses to release the bound views.
 */
package com.obverex.dlexchange.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MinePassWordSendActivity_ViewBinder implements ViewBinder<MinePassWordSendActivity> {
  @Override
  public Unbinder bind(Finder finder, MinePassWordSendActivity target, Object source) {
    return new MinePassWordSendActivity_ViewBinding<>(target, finder, source);
  }
}
