/*
 * Butter Knife entry point for MessageViewHolder. bind creates a
 * MessageListDialog$MessageViewHolder_ViewBinding that finds the holder's views in source and
 * returns the Unbinder that clears them.
 */
package com.obverex.dlexchange.view.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MessageListDialog$MessageViewHolder_ViewBinder implements ViewBinder<MessageListDialog.MessageViewHolder> {
  @Override
  public Unbinder bind(Finder finder, MessageListDialog.MessageViewHolder target, Object source) {
    return new MessageListDialog$MessageViewHolder_ViewBinding<>(target, finder, source);
  }
}
