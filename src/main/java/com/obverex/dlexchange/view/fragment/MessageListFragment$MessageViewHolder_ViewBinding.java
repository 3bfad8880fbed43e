/*
 * Sets the holder's message and date TextViews from the required views tv_message and
 * tv_message_date in the item view. unbind clears both fields and then drops the target reference,
 * so a second unbind finds no target and throws IllegalStateException.
 */
package com.obverex.dlexchange.view.fragment;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.obverex.dlexchange.R;

public class MessageListFragment$MessageViewHolder_ViewBinding<T extends MessageListFragment.MessageViewHolder> implements Unbinder {
  protected T target;

  public MessageListFragment$MessageViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvMessage = finder.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    target.tvMessageDate = finder.findRequiredViewAsType(source, R.id.tv_message_date, "field 'tvMessageDate'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvMessage = null;
    target.tvMessageDate = null;

    this.target = null;
  }
}
