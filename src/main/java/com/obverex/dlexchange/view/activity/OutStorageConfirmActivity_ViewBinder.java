/*
 * Lets ButterKnife create the OutStorageConfirmActivity binding for an activity and returns it as
 * the Unbinder that later releases those bindings.
 */
package com.obverex.dlexchange.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OutStorageConfirmActivity_ViewBinder
    implements ViewBinder<OutStorageConfirmActivity> {
  @Override
  public Unbinder bind(Finder finder, OutStorageConfirmActivity target, Object source) {
    return new OutStorageConfirmActivity_ViewBinding<>(target, finder, source);
  }
}
