package com.obverex.dlexchange.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Entry point Butter Knife uses to bind an IdVerifyUploadActivity.
 */
public final class IdVerifyUploadActivity_ViewBinder implements ViewBinder<IdVerifyUploadActivity> {
  @Override
  public Unbinder bind(Finder finder, IdVerifyUploadActivity target, Object source) {
    return new IdVerifyUploadActivity_ViewBinding<>(target, finder, source);
  }
}
