/*
 * Creates the view binding for MineVerificationSendSMSActivity by passing the finder, target and
 * source to the binding's constructor, which does every lookup.
 */
package com.obverex.dlexchange.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MineVerificationSendSMSActivity_ViewBinder implements ViewBinder<MineVerificationSendSMSActivity> {
  @Override public Unbinder bind(Finder finder, MineVerificationSendSMSActivity target,
      Object source) {
    return new MineVerificationSendSMSActivity_ViewBinding<>(target, finder, source);
  }
}
