/*
 * Creates the view binding for QRCodeScanActivity by passing the finder, target and source to
 * QRCodeScanActivity_ViewBinding.
 */
package com.obverex.dlexchange.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class QRCodeScanActivity_ViewBinder implements ViewBinder<QRCodeScanActivity> {
  @Override public Unbinder bind(Finder finder, QRCodeScanActivity target, Object source) {
    return new QRCodeScanActivity_ViewBinding<>(target, finder, source);
  }
}
