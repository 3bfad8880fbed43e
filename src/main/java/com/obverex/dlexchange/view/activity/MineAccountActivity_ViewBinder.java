package com.obverex.dlexchange.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Entry point that builds the binding for MineAccountActivity. The returned Unbinder must be
 * kept and later called to release the views.
 */
public final class MineAccountActivity_ViewBinder implements ViewBinder<MineAccountActivity> {
  @Override
  public Unbinder bind(Finder finder, MineAccountActivity target, Object source) {
    // Each call builds a new binding that looks the views up in source.
    return new MineAccountActivity_ViewBinding<>(target, finder, source);
  }
}
