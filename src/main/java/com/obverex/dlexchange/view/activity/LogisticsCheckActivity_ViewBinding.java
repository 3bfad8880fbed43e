/*
 * Binds the cancel and confirm buttons of LogisticsCheckActivity. Each button is looked up, cast
 * into the target's TextView field and given a debouncing listener that calls onViewClicked.
 * unbind calls the list base binding's unbind, then clears both target fields and removes the
 * listeners.
 */
package com.obverex.dlexchange.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.obverex.dlexchange.R;
import com.obverex.dlexchange.view.base.BaseListActivity_ViewBinding;

public class LogisticsCheckActivity_ViewBinding<T extends LogisticsCheckActivity> extends BaseListActivity_ViewBinding<T> {
  private View viewBtnCancel;
  private View viewBtnConform;

  public LogisticsCheckActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view = finder.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
    // castView fails if the view at btn_cancel is not a TextView, so the layout must keep that
    // type; the same holds for btn_conform.
    target.btnCancel = finder.castView(view, R.id.btn_cancel, "field 'btnCancel'", TextView.class);
    viewBtnCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_conform, "field 'btnConform' and method 'onViewClicked'");
    target.btnConform = finder.castView(view, R.id.btn_conform, "field 'btnConform'", TextView.class);
    viewBtnConform = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    // Cleared so that the activity no longer holds the buttons after unbinding.
    target.btnCancel = null;
    target.btnConform = null;

    // Removing the listeners drops their references to the target.
    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
    viewBtnConform.setOnClickListener(null);
    viewBtnConform = null;
  }
}
