/*
 * Binds CurrencyRechargeActivity's views to its fields. The copy text and the back button both
 * send their clicks to the single onViewClicked(View), passing the clicked view. The activity then
 * chooses the action by the view's id. unbind nulls every field and removes both listeners.
 */
package com.obverex.dlexchange.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.obverex.dlexchange.R;
import com.obverex.dlexchange.view.base.BaseActivity_ViewBinding;
import com.obverex.dlexchange.widget.CommonButton;
import com.obverex.dlexchange.widget.InputView;

public class CurrencyRechargeActivity_ViewBinding<T extends CurrencyRechargeActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Kept so that unbind can detach the copy view's listener.
   */
  private View tvCurrencyRechargeCopyView;

  /**
   * Kept so that unbind can detach the back button's listener.
   */
  private View btnGoogleGoBackView;

  public CurrencyRechargeActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    // One local variable is reused for both clickable views, and each view is stored in its own
    // field before the variable is reassigned.
    View view;
    target.inputViewGoogleCode = finder.findRequiredViewAsType(source, R.id.inputview_google_code, "field 'inputViewGoogleCode'", InputView.class);
    view = finder.findRequiredView(source, R.id.tv_currency_recharge_copy, "field 'tvCurrencyRechargeCopy' and method 'onViewClicked'");
    target.tvCurrencyRechargeCopy = finder.castView(view, R.id.tv_currency_recharge_copy, "field 'tvCurrencyRechargeCopy'", TextView.class);
    tvCurrencyRechargeCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 through lets the activity's switch on view id tell the copy click apart from
        // the back click.
        target.onViewClicked(p0);
      }
    });
    target.ivCurrencyRechargeQrCode = finder.findRequiredViewAsType(source, R.id.iv_currency_recharge_qrCode, "field 'ivCurrencyRechargeQrCode'", ImageView.class);
    view = finder.findRequiredView(source, R.id.btn_google_goBack, "field 'btnGoogleGoBack' and method 'onViewClicked'");
    target.btnGoogleGoBack = finder.castView(view, R.id.btn_google_goBack, "field 'btnGoogleGoBack'", CommonButton.class);
    btnGoogleGoBackView = view;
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

    target.inputViewGoogleCode = null;
    target.tvCurrencyRechargeCopy = null;
    target.ivCurrencyRechargeQrCode = null;
    target.btnGoogleGoBack = null;

    // Each stored view has its listener removed and its reference dropped, so neither the views
    // nor the activity stay reachable from this binding.
    tvCurrencyRechargeCopyView.setOnClickListener(null);
    tvCurrencyRechargeCopyView = null;
    btnGoogleGoBackView.setOnClickListener(null);
    btnGoogleGoBackView = null;
  }
}
