/*
 * Creates the view binding for QrGenerateActivity by passing the finder, target and source to
 * QrGenerateActivity_ViewBinding.
 */
package com.obverex.dlexchange.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class QrGenerateActivity_ViewBinder implements ViewBinder<QrGenerateActivity> {
  @Override public Unbinder bind(Finder finder, QrGenerateActivity target, Object source) {
    return new QrGenerateActivity_ViewBinding<>(target, finder, source);
  }
}
