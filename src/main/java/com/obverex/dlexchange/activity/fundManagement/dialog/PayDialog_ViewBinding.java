/*
 * Binds the pay dialog's views to fields of a PayDialog and routes four of them to its single
 * click handler. The constructor finds each view by id under the given root and stores it on the
 * target. It also keeps the clickable views so that unbind can detach their listeners after
 * nulling every field. Unbind may run only once per instance.
 */
package com.obverex.dlexchange.activity.fundManagement.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obverex.dlexchange.R;

public final class PayDialog_ViewBinding implements Unbinder {
  private PayDialog target;

  /**
   * Clickable views are kept here as well as on the target, so unbind can still clear their
   * listeners after the target's fields are nulled.
   */
  private View closeIvClickView;

  private View payWeiXiClickView;

  private View payALiClickView;

  private View commitClickView;

  public PayDialog_ViewBinding(PayDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id; the string only names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.close_iv, "field 'closeIv' and method 'onViewClicked'");
    target.closeIv = Utils.castView(view, R.id.close_iv, "field 'closeIv'", ImageView.class);
    closeIvClickView = view;
    // All four listeners call the same onViewClicked, so the target must tell the views apart by
    // the one passed in, such as by its id; the debouncing base drops rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // moneyTv takes no clicks, so it is found and type-checked in one step and no view is kept for
    // it.
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'moneyTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pay_wei_xi_iv, "field 'payWeiXiIv' and method 'onViewClicked'");
    target.payWeiXiIv = Utils.castView(view, R.id.pay_wei_xi_iv, "field 'payWeiXiIv'", ImageView.class);
    payWeiXiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_a_li_iv, "field 'payALiIv' and method 'onViewClicked'");
    target.payALiIv = Utils.castView(view, R.id.pay_a_li_iv, "field 'payALiIv'", ImageView.class);
    payALiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit_tv, "field 'commitTv' and method 'onViewClicked'");
    target.commitTv = Utils.castView(view, R.id.commit_tv, "field 'commitTv'", TextView.class);
    commitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PayDialog target = this.target;
    // target is nulled before clearing, so a second unbind fails here instead of touching cleared
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeIv = null;
    target.moneyTv = null;
    target.payWeiXiIv = null;
    target.payALiIv = null;
    target.commitTv = null;

    closeIvClickView.setOnClickListener(null);
    closeIvClickView = null;
    payWeiXiClickView.setOnClickListener(null);
    payWeiXiClickView = null;
    payALiClickView.setOnClickListener(null);
    payALiClickView = null;
    commitClickView.setOnClickListener(null);
    commitClickView = null;
  }
}
