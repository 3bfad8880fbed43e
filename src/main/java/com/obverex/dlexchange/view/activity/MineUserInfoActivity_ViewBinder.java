/*
 * Implements ButterKnife's `ViewBinder` for `MineUserInfoActivity`: each `bind` call creates a new
 * `MineUserInfoActivity_ViewBinding`, which serves as the `Unbinder`.
 */
package com.obverex.dlexchange.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MineUserInfoActivity_ViewBinder implements ViewBinder<MineUserInfoActivity> {
  @Override
  public Unbinder bind(Finder finder, MineUserInfoActivity target, Object source) {
    return new MineUserInfoActivity_ViewBinding<>(target, finder, source);
  }
}
