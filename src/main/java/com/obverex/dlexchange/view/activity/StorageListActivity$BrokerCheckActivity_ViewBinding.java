/*
 * Binds the cancel and confirm buttons of the provider-selection screen on top of whatever the
 * base list binding attaches. Both clicks go to the screen's single onViewClicked handler, which
 * tells them apart by view id. The raw views are kept in fields so that unbind can detach their
 * listeners after the base class has run its own clearing.
 */
package com.obverex.dlexchange.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.obverex.dlexchange.R;
import com.obverex.dlexchange.view.base.BaseListActivity_ViewBinding;

public class StorageListActivity$BrokerCheckActivity_ViewBinding<T extends StorageListActivity.BrokerCheckActivity> extends BaseListActivity_ViewBinding<T> {
  /**
   * These raw views are kept only so unbind can remove their click listeners; the typed fields on
   * the target are nulled separately.
   */
  private View viewBtnCancel;
  private View viewBtnConform;

  public StorageListActivity$BrokerCheckActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    view = finder.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = finder.castView(view, R.id.btn_cancel, "field 'btnCancel'", TextView.class);
    viewBtnCancel = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap on a
    // button reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_conform, "field 'btnConform' and method 'onViewClicked'");
    target.btnConform = finder.castView(view, R.id.btn_conform, "field 'btnConform'", TextView.class);
    viewBtnConform = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local before super.unbind, so the button fields can still be
    // reached after the base binding has done its clearing.
    T target = this.target;
    super.unbind();

    target.btnCancel = null;
    target.btnConform = null;

    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
    viewBtnConform.setOnClickListener(null);
    viewBtnConform = null;
  }
}
