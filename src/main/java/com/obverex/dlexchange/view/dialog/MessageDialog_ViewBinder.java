/*
 * Lets ButterKnife bind a MessageDialog by returning a new MessageDialog_ViewBinding for the
 * target and source, which serves as its Unbinder.
 */
package com.obverex.dlexchange.view.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MessageDialog_ViewBinder implements ViewBinder<MessageDialog> {
  @Override
  public Unbinder bind(Finder finder, MessageDialog target, Object source) {
    return new MessageDialog_ViewBinding<>(target, finder, source);
  }
}
