/*
 * Binds the views of one fragment layout to that fragment's fields and wires a single click
 * handler. The constructor looks up each view by resource id under the given root view and stores
 * it in a field of the target. It also attaches a debounced listener to the commit view, which
 * forwards taps to the target's onViewClicked. unbind undoes both steps by clearing every field
 * and detaching the listener, and it may run only once per binding.
 */
package com.obverex.dlexchange.activity.transactionFunction.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obverex.dlexchange.R;

public final class AgreementTransaction2Fragment_ViewBinding implements Unbinder {
  private AgreementTransaction2Fragment target;

  /**
   * Holds the commit view apart from target.commitTv, so unbind can still reach it to detach the
   * listener after the target reference has been dropped.
   */
  private View commitView;

  public AgreementTransaction2Fragment_ViewBinding(final AgreementTransaction2Fragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is not found under source or the view is not of the given
    // class; the quoted text names the field in that error.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.number1Tv = Utils.findRequiredViewAsType(source, R.id.number1_tv, "field 'number1Tv'", TextView.class);
    target.number2Tv = Utils.findRequiredViewAsType(source, R.id.number2_tv, "field 'number2Tv'", TextView.class);
    target.number3Tv = Utils.findRequiredViewAsType(source, R.id.number3_tv, "field 'number3Tv'", TextView.class);
    target.sellerNumTv = Utils.findRequiredViewAsType(source, R.id.seller_num_tv, "field 'sellerNumTv'", TextView.class);
    target.surplusNumTv = Utils.findRequiredViewAsType(source, R.id.surplus_num_tv, "field 'surplusNumTv'", TextView.class);
    target.daysTv = Utils.findRequiredViewAsType(source, R.id.days_tv, "field 'daysTv'", TextView.class);
    target.buyNumEdt = Utils.findRequiredViewAsType(source, R.id.buy_num_edt, "field 'buyNumEdt'", EditText.class);
    target.tipsTv = Utils.findRequiredViewAsType(source, R.id.tips_tv, "field 'tipsTv'", TextView.class);
    target.priceNumEdt = Utils.findRequiredViewAsType(source, R.id.price_num_edt, "field 'priceNumEdt'", EditText.class);
    // The view is found once as a plain View and then cast, so the same instance fills commitTv
    // and receives the listener.
    view = Utils.findRequiredView(source, R.id.commit_tv, "field 'commitTv' and method 'onViewClicked'");
    target.commitTv = Utils.castView(view, R.id.commit_tv, "field 'commitTv'", TextView.class);
    commitView = view;
    // The debouncing wrapper ignores a quick repeat tap, so a double tap does not call
    // onViewClicked twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
    target.fl_kline = Utils.findRequiredViewAsType(source, R.id.act_region_detail_kline, "field 'fl_kline'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    AgreementTransaction2Fragment target = this.target;
    // A second unbind fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.number1Tv = null;
    target.number2Tv = null;
    target.number3Tv = null;
    target.sellerNumTv = null;
    target.surplusNumTv = null;
    target.daysTv = null;
    target.buyNumEdt = null;
    target.tipsTv = null;
    target.priceNumEdt = null;
    target.commitTv = null;
    target.bottomLayout = null;
    target.fl_kline = null;

    // The anonymous listener captures the fragment, so removing it stops a view that outlives the
    // fragment from keeping the fragment alive.
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
