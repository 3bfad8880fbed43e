/*
 * Binds CurrencyWithdrawalActivity's layout views to its fields, including the spinner, both input
 * views, both text views and the root that anchors the popup. It routes the submit button's clicks
 * to onViewClicked. The required lookups fail at bind time if an id is missing or has the wrong
 * type. unbind nulls all seven fields and detaches the submit listener.
 */
package com.obverex.dlexchange.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.obverex.dlexchange.R;
import com.obverex.dlexchange.view.base.BaseActivity_ViewBinding;
import com.obverex.dlexchange.widget.CommonButton;
import com.obverex.dlexchange.widget.InputView;
import com.obverex.dlexchange.widget.spinnerview.SpinnerView;

public class CurrencyWithdrawalActivity_ViewBinding<T extends CurrencyWithdrawalActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Kept so that unbind can remove the submit button's click listener.
   */
  private View btnGoogleSubmitView;

  public CurrencyWithdrawalActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    // The root layout is needed later as the anchor view that the password popup is shown against.
    target.llWithdrawalRoot = finder.findRequiredViewAsType(source, R.id.ll_withdrawal_root, "field 'llWithdrawalRoot'", LinearLayout.class);
    target.svCurrencyWithdrawalTitle = finder.findRequiredViewAsType(source, R.id.sv_currency_withdrawal_title, "field 'svCurrencyWithdrawalTitle'", SpinnerView.class);
    target.svCurrencyWithdrawalAddress = finder.findRequiredViewAsType(source, R.id.sv_currency_withdrawal_address, "field 'svCurrencyWithdrawalAddress'", InputView.class);
    target.svCurrencyWithdrawalMoney = finder.findRequiredViewAsType(source, R.id.sv_currency_withdrawal_money, "field 'svCurrencyWithdrawalMoney'", InputView.class);
    // A single lookup gives both the typed button field and the view that receives the click
    // listener.
    View view = finder.findRequiredView(source, R.id.btn_google_withdrawCash, "field 'btnGoogleSubmit' and method 'onViewClicked'");
    target.btnGoogleSubmit = finder.castView(view, R.id.btn_google_withdrawCash, "field 'btnGoogleSubmit'", CommonButton.class);
    btnGoogleSubmitView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap is less likely to stack two
    // password popups.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvWithdrawalCash = finder.findRequiredViewAsType(source, R.id.tv_currency_withdrawal_cash, "field 'tvWithdrawalCash'", TextView.class);
    target.tvWithdrawalPoundage = finder.findRequiredViewAsType(source, R.id.tv_currency_withdrawal_poundage, "field 'tvWithdrawalPoundage'", TextView.class);
  }

  @Override
  public void unbind() {
    // Local reference to the activity, so the fields can still be nulled after super.unbind() has
    // run.
    T target = this.target;

    super.unbind();

    target.llWithdrawalRoot = null;
    target.svCurrencyWithdrawalTitle = null;
    target.svCurrencyWithdrawalAddress = null;
    target.svCurrencyWithdrawalMoney = null;
    target.btnGoogleSubmit = null;
    target.tvWithdrawalCash = null;
    target.tvWithdrawalPoundage = null;

    // Removing the listener drops the last link from the button back to this binding and the
    // activity.
    btnGoogleSubmitView.setOnClickListener(null);
    btnGoogleSubmitView = null;
  }
}
