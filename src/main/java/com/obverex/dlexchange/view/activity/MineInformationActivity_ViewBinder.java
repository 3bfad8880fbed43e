/*
 * Implements ButterKnife's ViewBinder for MineInformationActivity and returns a new
 * MineInformationActivity_ViewBinding, built from the target, finder and source, as the Unbinder.
 */
package com.obverex.dlexchange.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

@SuppressWarnings("unchecked")
public final class MineInformationActivity_ViewBinder implements ViewBinder<MineInformationActivity> {
  @Override
  public Unbinder bind(Finder finder, MineInformationActivity target, Object source) {
    return new MineInformationActivity_ViewBinding<>(target, finder, source);
  }
}
