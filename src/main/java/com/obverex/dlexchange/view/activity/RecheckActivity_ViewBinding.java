/*
 * Extends the base list binding to find the cancel and confirm views of a RecheckActivity, store
 * them in its fields and route both clicks to onViewClicked. The two views are also kept in
 * private fields so that unbind can detach their listeners.
 */
package com.obverex.dlexchange.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.obverex.dlexchange.R;
import com.obverex.dlexchange.view.base.BaseListActivity_ViewBinding;

public class RecheckActivity_ViewBinding<T extends RecheckActivity> extends BaseListActivity_ViewBinding<T> {
  private View view2131689957;

  private View view2131689958;

  public RecheckActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    view = finder.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = finder.castView(view, R.id.btn_cancel, "field 'btnCancel'", TextView.class);
    view2131689957 = view;
    // The debouncing listener ignores further clicks that arrive right after one it has just
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_conform, "field 'btnConform' and method 'onViewClicked'");
    target.btnConform = finder.castView(view, R.id.btn_conform, "field 'btnConform'", TextView.class);
    view2131689958 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is held in a local before super.unbind() runs, so the two fields are cleared on
    // it whatever the superclass does to this.target.
    T target = this.target;
    super.unbind();

    target.btnCancel = null;
    target.btnConform = null;

    view2131689957.setOnClickListener(null);
    view2131689957 = null;
    view2131689958.setOnClickListener(null);
    view2131689958 = null;
  }
}
