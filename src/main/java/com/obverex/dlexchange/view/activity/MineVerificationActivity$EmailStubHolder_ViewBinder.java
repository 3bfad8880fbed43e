/*
 * Binds an EmailStubHolder to its views: bind creates the matching ViewBinding, whose constructor
 * does every lookup, and returns it so the binding can be undone.
 */
package com.obverex.dlexchange.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MineVerificationActivity$EmailStubHolder_ViewBinder implements ViewBinder<MineVerificationActivity.EmailStubHolder> {
  @Override
  public Unbinder bind(Finder finder, MineVerificationActivity.EmailStubHolder target, Object source) {
    return new MineVerificationActivity$EmailStubHolder_ViewBinding<>(target, finder, source);
  }
}
