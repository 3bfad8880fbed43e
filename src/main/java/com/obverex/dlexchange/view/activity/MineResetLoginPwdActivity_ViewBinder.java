/*
 * Creates a MineResetLoginPwdActivity_ViewBinding for the given target and returns it as the
 * Unbinder used later to clear the bound views and click listeners.
 */
package com.obverex.dlexchange.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MineResetLoginPwdActivity_ViewBinder implements ViewBinder<MineResetLoginPwdActivity> {
  @Override
  public Unbinder bind(Finder finder, MineResetLoginPwdActivity target, Object source) {
    return new MineResetLoginPwdActivity_ViewBinding<>(target, finder, source);
  }
}
