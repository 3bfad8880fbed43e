/*
 * Binds MessageListDialog's RecyclerView and routes clicks on its tv_cancel view to onClick; the
 * cancel view is kept here only so unbind() can detach that listener.
 */
package com.obverex.dlexchange.view.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.obverex.dlexchange.R;

public class MessageListDialog_ViewBinding<T extends MessageListDialog> implements Unbinder {
  protected T target;

  private View viewTvCancel;

  public MessageListDialog_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.recyclerView = finder.findRequiredViewAsType(source, R.id.rv_message, "field 'recyclerView'", RecyclerView.class);
    // The quoted text names the method, so a missing tv_cancel view fails with an error pointing
    // at onClick.
    View view = finder.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind can run only once, and later calls throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;

    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;

    this.target = null;
  }
}
