/*
 * Factory that ButterKnife uses to bind a PassportStubHolder: bind passes the finder, the holder
 * and the source view to a new PassportStubHolder_ViewBinding and returns it as the Unbinder.
 */
package com.obverex.dlexchange.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class IdVerifyInfoActivity$PassportStubHolder_ViewBinder implements ViewBinder<IdVerifyInfoActivity.PassportStubHolder> {
  @Override
  public Unbinder bind(Finder finder, IdVerifyInfoActivity.PassportStubHolder target, Object source) {
    return new IdVerifyInfoActivity$PassportStubHolder_ViewBinding<>(target, finder, source);
  }
}
