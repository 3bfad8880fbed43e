/*
 * Attaches CashInOutActivity's four widgets and three click targets through Butter Knife, and
 * detaches them on unbind. After the base binding runs, the type and bank items are each found
 * once, cast to SingleItem, stored on the activity and given a debouncing listener that calls the
 * activity's onClick. The two edit items are bound as fields only. tv_confirm gets a listener but
 * no field. The three clicked views are kept here so unbind can null the activity fields first and
 * then remove each listener.
 */
package com.obverex.dlexchange.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.obverex.commonlibrary.widget.SingleEditItem;
import com.obverex.commonlibrary.widget.SingleItem;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.view.base.BaseActivity_ViewBinding;

public class CashInOutActivity_ViewBinding<T extends CashInOutActivity> extends BaseActivity_ViewBinding<T> {
  private View siInOutTypeView;
  private View siBankView;
  private View tvConfirmView;

  public CashInOutActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    // This lookup is required: a missing id or a wrong widget type throws, and the description
    // names the binding in the message.
    View view = finder.findRequiredView(source, R.id.si_in_out_type, "field 'siInOutType' and method 'onClick'");
    target.siInOutType = finder.castView(view, R.id.si_in_out_type, "field 'siInOutType'", SingleItem.class);
    siInOutTypeView = view;
    // A quick second tap is dropped until the main thread re-enables clicking, so one tap opens a
    // single picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.si_bank, "field 'siBank' and method 'onClick'");
    target.siBank = finder.castView(view, R.id.si_bank, "field 'siBank'", SingleItem.class);
    siBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The edit fields need no listener, so the one-step typed lookup is enough.
    target.seMoney = finder.findRequiredViewAsType(source, R.id.se_money, "field 'seMoney'", SingleEditItem.class);
    target.sePassword = finder.findRequiredViewAsType(source, R.id.se_password, "field 'sePassword'", SingleEditItem.class);
    // tv_confirm is bound for its click only. tvConfirmView is its only reference, kept for
    // unbind.
    view = finder.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is read before super.unbind in case the base clears this.target. Call unbind once,
    // because a second call would reach the nulled view fields.
    T target = this.target;
    super.unbind();

    target.siInOutType = null;
    target.siBank = null;
    target.seMoney = null;
    target.sePassword = null;

    // Listeners are removed because each anonymous listener captures target and would keep the
    // activity reachable from the view.
    siInOutTypeView.setOnClickListener(null);
    siInOutTypeView = null;
    siBankView.setOnClickListener(null);
    siBankView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
