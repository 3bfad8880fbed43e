/*
 * Links ButterKnife's binder lookup to MessageListFragment.MessageViewHolder by returning a new
 * binding for the given holder and item view.
 */
package com.obverex.dlexchange.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MessageListFragment$MessageViewHolder_ViewBinder implements ViewBinder<MessageListFragment.MessageViewHolder> {
  @Override public Unbinder bind(Finder finder, MessageListFragment.MessageViewHolder target, Object source) {
    return new MessageListFragment$MessageViewHolder_ViewBinding<>(target, finder, source);
  }
}
