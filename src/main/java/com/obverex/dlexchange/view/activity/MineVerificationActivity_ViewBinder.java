/*
 * Binds a MineVerificationActivity by creating its ViewBinding, which finds the three stubs, and
 * returns that binding as the Unbinder.
 */
package com.obverex.dlexchange.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MineVerificationActivity_ViewBinder implements ViewBinder<MineVerificationActivity> {
  @Override
  public Unbinder bind(Finder finder, MineVerificationActivity target, Object source) {
    return new MineVerificationActivity_ViewBinding<>(target, finder, source);
  }
}
