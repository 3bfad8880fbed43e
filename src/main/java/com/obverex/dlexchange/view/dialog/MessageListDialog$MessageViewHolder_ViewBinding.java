/*
 * Fills the two TextView fields of a MessageViewHolder from source by id, and clears them on
 * unbind. The constructor fails through findRequiredViewAsType if either view is missing or is not
 * a TextView. The field-name strings only label that error.
 */
package com.obverex.dlexchange.view.dialog;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.obverex.dlexchange.R;

public class MessageListDialog$MessageViewHolder_ViewBinding<T extends MessageListDialog.MessageViewHolder> implements Unbinder {
  protected T target;

  public MessageListDialog$MessageViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvMessage = finder.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    target.tvMessageDate = finder.findRequiredViewAsType(source, R.id.tv_message_date, "field 'tvMessageDate'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvMessage = null;
    target.tvMessageDate = null;

    this.target = null;
  }
}
