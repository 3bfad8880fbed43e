/*
 * Binds a GoogleStubHolder to its views: bind creates the matching ViewBinding, whose constructor
 * does every lookup, and returns it so the binding can be undone.
 */
package com.obverex.dlexchange.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MineVerificationActivity$GoogleStubHolder_ViewBinder implements ViewBinder<MineVerificationActivity.GoogleStubHolder> {
  @Override
  public Unbinder bind(Finder finder, MineVerificationActivity.GoogleStubHolder target, Object source) {
    return new MineVerificationActivity$GoogleStubHolder_ViewBinding<>(target, finder, source);
  }
}
