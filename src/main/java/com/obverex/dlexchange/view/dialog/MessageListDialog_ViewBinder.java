/*
 * Butter Knife entry point for the dialog itself. bind returns a MessageListDialog_ViewBinding for
 * target and source, which does the view lookups.
 */
package com.obverex.dlexchange.view.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MessageListDialog_ViewBinder implements ViewBinder<MessageListDialog> {
  @Override
  public Unbinder bind(Finder finder, MessageListDialog target, Object source) {
    return new MessageListDialog_ViewBinding<>(target, finder, source);
  }
}
