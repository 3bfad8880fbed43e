/*
 * Fills a ListViewHolder's tvData and vIndicator from the row view when constructed, and unbind
 * nulls both fields and forgets the holder, so a second unbind throws IllegalStateException.
 */
package com.obverex.dlexchange.view.dialog;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.obverex.dlexchange.R;

public class ListDialog$ListViewHolder_ViewBinding<T extends ListDialog.ListViewHolder> implements Unbinder {
  protected T target;

  public ListDialog$ListViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each required lookup throws if the id is absent from source, naming the quoted field in the
    // error message.
    target.tvData = finder.findRequiredViewAsType(source, R.id.tv_data, "field 'tvData'", TextView.class);
    target.vIndicator = finder.findRequiredView(source, R.id.v_indicator, "field 'vIndicator'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tvData = null;
    target.vIndicator = null;

    this.target = null;
  }
}
