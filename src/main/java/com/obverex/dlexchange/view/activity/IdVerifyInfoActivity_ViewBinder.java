/*
 * Creates the ButterKnife binding for IdVerifyInfoActivity: bind passes the activity, finder and
 * source to IdVerifyInfoActivity_ViewBinding, which does every lookup.
 */
package com.obverex.dlexchange.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class IdVerifyInfoActivity_ViewBinder implements ViewBinder<IdVerifyInfoActivity> {
  @Override
  public Unbinder bind(Finder finder, IdVerifyInfoActivity target, Object source) {
    return new IdVerifyInfoActivity_ViewBinding<>(target, finder, source);
  }
}
