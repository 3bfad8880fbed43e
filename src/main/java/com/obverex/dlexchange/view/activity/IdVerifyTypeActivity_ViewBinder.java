/*
 * Creates the ButterKnife binding for IdVerifyTypeActivity: bind passes the activity, finder and
 * source to IdVerifyTypeActivity_ViewBinding, where all lookups and click wiring happen.
 */
package com.obverex.dlexchange.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class IdVerifyTypeActivity_ViewBinder implements ViewBinder<IdVerifyTypeActivity> {
  @Override
  public Unbinder bind(Finder finder, IdVerifyTypeActivity target, Object source) {
    return new IdVerifyTypeActivity_ViewBinding<>(target, finder, source);
  }
}
