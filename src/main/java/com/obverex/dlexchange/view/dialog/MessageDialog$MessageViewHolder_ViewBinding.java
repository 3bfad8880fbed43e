/*
 * Fills a MessageViewHolder's tvMessage and tvMessageDate from the row view when constructed.
 * unbind nulls both and forgets the holder, so calling it twice throws IllegalStateException.
 */
package com.obverex.dlexchange.view.dialog;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.obverex.dlexchange.R;

public class MessageDialog$MessageViewHolder_ViewBinding<T extends MessageDialog.MessageViewHolder> implements Unbinder {
  protected T target;

  public MessageDialog$MessageViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each required lookup throws if the id is missing from source, naming the quoted field in the
    // error.
    target.tvMessage = finder.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    target.tvMessageDate = finder.findRequiredViewAsType(source, R.id.tv_message_date, "field 'tvMessageDate'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tvMessage = null;
    target.tvMessageDate = null;

    this.target = null;
  }
}
