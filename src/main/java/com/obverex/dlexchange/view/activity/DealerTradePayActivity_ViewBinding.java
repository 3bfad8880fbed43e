/*
 * Wires the pay screen's views and listeners. The constructor first lets the base binding handle
 * inherited fields. It then finds each required view and casts it into the activity field. For the
 * two radio buttons and the pay button it installs listeners that forward to the activity's
 * onCheckedChanged and onClick. unbind reverses this: it clears the fields and detaches the three
 * listeners from the views it kept.
 */
package com.obverex.dlexchange.view.activity;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.obverex.commonlibrary.widget.SingleEditItem;
import com.obverex.commonlibrary.widget.SingleItem;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.view.base.BaseActivity_ViewBinding;

public class DealerTradePayActivity_ViewBinding<T extends DealerTradePayActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * The three view fields hold the views that carry listeners, so unbind can detach them without
   * looking them up again.
   */
  private View view2131689883;

  private View view2131689882;

  private View view2131689885;

  public DealerTradePayActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    target.siStorageNumber = finder.findRequiredViewAsType(source, R.id.si_storage_number, "field 'siStorageNumber'", SingleItem.class);
    target.siPrice = finder.findRequiredViewAsType(source, R.id.si_price, "field 'siPrice'", SingleItem.class);
    target.siVolume = finder.findRequiredViewAsType(source, R.id.si_volume, "field 'siVolume'", SingleItem.class);
    target.siMarket = finder.findRequiredViewAsType(source, R.id.si_market, "field 'siMarket'", SingleItem.class);
    target.siPayLastDate = finder.findRequiredViewAsType(source, R.id.si_pay_last_date, "field 'siPayLastDate'", SingleItem.class);
    target.rgPay = finder.findRequiredViewAsType(source, R.id.rg_pay, "field 'rgPay'", RadioGroup.class);
    // Lookup and cast are split because the raw view is also needed for the listener; both steps
    // throw on a missing id or a wrong type.
    view = finder.findRequiredView(source, R.id.rb_delay_pay, "field 'rbDelayPay' and method 'onCheckedChanged'");
    target.rbDelayPay = finder.castView(view, R.id.rb_delay_pay, "field 'rbDelayPay'", RadioButton.class);
    view2131689883 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // Forwards the button and its new checked state unchanged. Both radio buttons share the
        // one activity handler, which tells them apart by id.
        target.onCheckedChanged(p0, p1);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_delay_pay_no, "field 'rbDelayPayNo' and method 'onCheckedChanged'");
    target.rbDelayPayNo = finder.castView(view, R.id.rb_delay_pay_no, "field 'rbDelayPayNo'", RadioButton.class);
    view2131689882 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    target.seInput = finder.findRequiredViewAsType(source, R.id.se_input, "field 'seInput'", SingleEditItem.class);
    view = finder.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onClick'");
    target.btnPay = finder.castView(view, R.id.btn_pay, "field 'btnPay'", TextView.class);
    view2131689885 = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap sends a single pay or
    // delayPay request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is read before super.unbind, so the fields below can still be cleared whatever the
    // base does with its own reference.
    T target = this.target;

    super.unbind();

    target.siStorageNumber = null;
    target.siPrice = null;
    target.siVolume = null;
    target.siMarket = null;
    target.siPayLastDate = null;
    target.rgPay = null;
    target.rbDelayPay = null;
    target.rbDelayPayNo = null;
    target.seInput = null;
    target.btnPay = null;

    ((CompoundButton) view2131689883).setOnCheckedChangeListener(null);
    view2131689883 = null;
    ((CompoundButton) view2131689882).setOnCheckedChangeListener(null);
    view2131689882 = null;
    view2131689885.setOnClickListener(null);
    view2131689885 = null;
  }
}
