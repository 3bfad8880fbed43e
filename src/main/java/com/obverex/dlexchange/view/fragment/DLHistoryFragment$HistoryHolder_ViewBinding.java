/*
 * Fills a HistoryHolder's date text, description text and image from its row view, failing if any
 * id is absent or of the wrong type. unbind nulls those three fields and works once only; a second
 * call throws IllegalStateException.
 */
package com.obverex.dlexchange.view.fragment;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.obverex.dlexchange.R;

public class DLHistoryFragment$HistoryHolder_ViewBinding<T extends DLHistoryFragment.HistoryHolder> implements Unbinder {
  protected T target;

  public DLHistoryFragment$HistoryHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvDate = finder.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvDescribe = finder.findRequiredViewAsType(source, R.id.tv_describe, "field 'tvDescribe'", TextView.class);
    target.img = finder.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvDate = null;
    target.tvDescribe = null;
    target.img = null;

    this.target = null;
  }
}
