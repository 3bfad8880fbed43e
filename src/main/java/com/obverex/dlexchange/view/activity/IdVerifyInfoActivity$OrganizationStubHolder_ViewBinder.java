/*
 * Factory that ButterKnife uses to bind an OrganizationStubHolder: bind passes the finder, the
 * holder and the source view to a new OrganizationStubHolder_ViewBinding and returns it as the
 * Unbinder.
 */
package com.obverex.dlexchange.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class IdVerifyInfoActivity$OrganizationStubHolder_ViewBinder implements ViewBinder<IdVerifyInfoActivity.OrganizationStubHolder> {
  @Override
  public Unbinder bind(Finder finder, IdVerifyInfoActivity.OrganizationStubHolder target, Object source) {
    return new IdVerifyInfoActivity$OrganizationStubHolder_ViewBinding<>(target, finder, source);
  }
}
