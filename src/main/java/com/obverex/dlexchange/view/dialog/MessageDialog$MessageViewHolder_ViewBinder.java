/*
 * Lets ButterKnife bind a MessageViewHolder by building a
 * MessageDialog$MessageViewHolder_ViewBinding over the target and source, returned as its
 * Unbinder.
 */
package com.obverex.dlexchange.view.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MessageDialog$MessageViewHolder_ViewBinder implements ViewBinder<MessageDialog.MessageViewHolder> {
  @Override
  public Unbinder bind(Finder finder, MessageDialog.MessageViewHolder target, Object source) {
    return new MessageDialog$MessageViewHolder_ViewBinding<>(target, finder, source);
  }
}
