/*
 * Binds a PhoneStubHolder to its views: bind creates the matching ViewBinding, whose constructor
 * does every lookup, and returns it so the binding can be undone.
 */
package com.obverex.dlexchange.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MineVerificationActivity$PhoneStubHolder_ViewBinder implements ViewBinder<MineVerificationActivity.PhoneStubHolder> {
  @Override
  public Unbinder bind(Finder finder, MineVerificationActivity.PhoneStubHolder target, Object source) {
    return new MineVerificationActivity$PhoneStubHolder_ViewBinding<>(target, finder, source);
  }
}
