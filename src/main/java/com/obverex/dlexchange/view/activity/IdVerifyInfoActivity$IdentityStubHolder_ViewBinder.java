/*
 * Factory that ButterKnife uses to bind an IdentityStubHolder: bind passes the finder, the holder
 * and the source view to a new IdentityStubHolder_ViewBinding and returns it as the Unbinder.
 */
package com.obverex.dlexchange.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class IdVerifyInfoActivity$IdentityStubHolder_ViewBinder implements ViewBinder<IdVerifyInfoActivity.IdentityStubHolder> {
  @Override
  public Unbinder bind(Finder finder, IdVerifyInfoActivity.IdentityStubHolder target, Object source) {
    return new IdVerifyInfoActivity$IdentityStubHolder_ViewBinding<>(target, finder, source);
  }
}
