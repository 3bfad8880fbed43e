/*
 * Connects a BuyQuotesDetailFragment to the views under a root view. The constructor fills
 * thirteen fragment fields by resource id, and only the commit view gets a debounced click
 * listener that calls the fragment's onViewClicked. unbind nulls all thirteen fields and removes
 * that one listener, throwing if it is called a second time.
 */
package com.obverex.dlexchange.activity.transactionFunction.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obverex.dlexchange.R;

public final class BuyQuotesDetailFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which is how a repeated unbind is detected.
   */
  private BuyQuotesDetailFragment target;

  private View commitTvView;

  /**
   * Every listed id must exist in source with the stated type, or construction throws
   * IllegalStateException at the first failing lookup.
   */
  public BuyQuotesDetailFragment_ViewBinding(final BuyQuotesDetailFragment target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.number1Tv = Utils.findRequiredViewAsType(source, R.id.number1_tv, "field 'number1Tv'", TextView.class);
    target.number2Tv = Utils.findRequiredViewAsType(source, R.id.number2_tv, "field 'number2Tv'", TextView.class);
    target.number3Tv = Utils.findRequiredViewAsType(source, R.id.number3_tv, "field 'number3Tv'", TextView.class);
    target.sellerNumTv = Utils.findRequiredViewAsType(source, R.id.seller_num_tv, "field 'sellerNumTv'", TextView.class);
    target.surplusNumTv = Utils.findRequiredViewAsType(source, R.id.surplus_num_tv, "field 'surplusNumTv'", TextView.class);
    target.daysTv = Utils.findRequiredViewAsType(source, R.id.days_tv, "field 'daysTv'", TextView.class);
    target.tips2Tv = Utils.findRequiredViewAsType(source, R.id.tips2_tv, "field 'tips2Tv'", TextView.class);
    target.weightTv = Utils.findRequiredViewAsType(source, R.id.weight_tv, "field 'weightTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.price2Tv = Utils.findRequiredViewAsType(source, R.id.price2_tv, "field 'price2Tv'", TextView.class);
    // This is the one clickable view. A tap arriving before the previous tap has been handled is
    // dropped, so a fast double tap calls onViewClicked once.
    view = Utils.findRequiredView(source, R.id.commit_tv, "field 'commitTv' and method 'onViewClicked'");
    target.commitTv = Utils.castView(view, R.id.commit_tv, "field 'commitTv'", TextView.class);
    commitTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The fl_kline field is bound to the act_region_detail_kline id, a name that does not follow
    // the field.
    target.fl_kline = Utils.findRequiredViewAsType(source, R.id.act_region_detail_kline, "field 'fl_kline'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    // Nulling this.target before clearing fields means a second call throws rather than repeating
    // the work.
    BuyQuotesDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.number1Tv = null;
    target.number2Tv = null;
    target.number3Tv = null;
    target.sellerNumTv = null;
    target.surplusNumTv = null;
    target.daysTv = null;
    target.tips2Tv = null;
    target.weightTv = null;
    target.priceTv = null;
    target.price2Tv = null;
    target.commitTv = null;
    target.fl_kline = null;

    // Detaching the listener drops its captured reference to the fragment.
    commitTvView.setOnClickListener(null);
    commitTvView = null;
  }
}
