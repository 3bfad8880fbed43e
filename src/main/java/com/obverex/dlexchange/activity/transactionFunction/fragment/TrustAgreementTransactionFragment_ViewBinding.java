/*
 * Binds a TrustAgreementTransactionFragment to twelve views found under the source view and sends
 * clicks on the commit view to onViewClicked. Only that view gets a listener, so it alone is kept
 * in this binder. unbind nulls all twelve fields on the fragment and then detaches the listener.
 * unbind can run once, and a second call throws IllegalStateException.
 */
package com.obverex.dlexchange.activity.transactionFunction.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obverex.dlexchange.R;

public final class TrustAgreementTransactionFragment_ViewBinding implements Unbinder {
  private TrustAgreementTransactionFragment target;

  /**
   * The commit view, held so unbind can clear its click listener.
   */
  private View view7f080289;

  public TrustAgreementTransactionFragment_ViewBinding(
      final TrustAgreementTransactionFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException if the id is missing from source or the
    // view has another type, naming the field in the message.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.number1Tv = Utils.findRequiredViewAsType(source, R.id.number1_tv, "field 'number1Tv'", TextView.class);
    target.number2Tv = Utils.findRequiredViewAsType(source, R.id.number2_tv, "field 'number2Tv'", TextView.class);
    target.number3Tv = Utils.findRequiredViewAsType(source, R.id.number3_tv, "field 'number3Tv'", TextView.class);
    target.sellerNumTv = Utils.findRequiredViewAsType(source, R.id.seller_num_tv, "field 'sellerNumTv'", TextView.class);
    target.surplusNumTv = Utils.findRequiredViewAsType(source, R.id.surplus_num_tv, "field 'surplusNumTv'", TextView.class);
    target.daysTv = Utils.findRequiredViewAsType(source, R.id.days_tv, "field 'daysTv'", TextView.class);
    target.highPriceTv = Utils.findRequiredViewAsType(source, R.id.high_price_tv, "field 'highPriceTv'", TextView.class);
    target.trustNumTv = Utils.findRequiredViewAsType(source, R.id.trust_num_tv, "field 'trustNumTv'", TextView.class);
    target.priceNumEdt = Utils.findRequiredViewAsType(source, R.id.price_num_edt, "field 'priceNumEdt'", EditText.class);
    // The view is taken untyped first so the same instance can be both stored as commitTv and
    // given the listener.
    view = Utils.findRequiredView(source, R.id.commit_tv, "field 'commitTv' and method 'onViewClicked'");
    target.commitTv = Utils.castView(view, R.id.commit_tv, "field 'commitTv'", TextView.class);
    view7f080289 = view;
    // Debounced, so a rapid second tap that lands before the previous click's re-enable runs is
    // ignored and onViewClicked runs once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.fl_kline = Utils.findRequiredViewAsType(source, R.id.act_region_detail_kline, "field 'fl_kline'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    TrustAgreementTransactionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.number1Tv = null;
    target.number2Tv = null;
    target.number3Tv = null;
    target.sellerNumTv = null;
    target.surplusNumTv = null;
    target.daysTv = null;
    target.highPriceTv = null;
    target.trustNumTv = null;
    target.priceNumEdt = null;
    target.commitTv = null;
    target.fl_kline = null;

    // Needed because the listener refers to the fragment through the captured target, and clearing
    // it means the view no longer references the fragment.
    view7f080289.setOnClickListener(null);
    view7f080289 = null;
  }
}
