/*
 * Binds the views of an InnovativeBiddingHistory2Fragment layout into its fields and releases
 * them. The constructor finds each typed view by id, throwing IllegalStateException on a missing
 * or mistyped view, and makes the more_layout LinearLayout clickable through a debouncing listener
 * that forwards to the fragment's onViewClicked. unbind may run once; it nulls the fields and then
 * removes that listener through moreLayoutView.
 */
package com.obverex.dlexchange.activity.transactionFunction.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obverex.dlexchange.R;

public final class InnovativeBiddingHistory2Fragment_ViewBinding implements Unbinder {
  private InnovativeBiddingHistory2Fragment target;

  /**
   * Held only so unbind can remove the listener from the more layout.
   */
  private View moreLayoutView;

  public InnovativeBiddingHistory2Fragment_ViewBinding(
      final InnovativeBiddingHistory2Fragment target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.number1Tv = Utils.findRequiredViewAsType(source, R.id.number1_tv, "field 'number1Tv'", TextView.class);
    target.number2Tv = Utils.findRequiredViewAsType(source, R.id.number2_tv, "field 'number2Tv'", TextView.class);
    target.number3Tv = Utils.findRequiredViewAsType(source, R.id.number3_tv, "field 'number3Tv'", TextView.class);
    target.sellerNumTv = Utils.findRequiredViewAsType(source, R.id.seller_num_tv, "field 'sellerNumTv'", TextView.class);
    // numTv is filled from surplus_num_tv, not from a num_tv id, so a layout change must keep that
    // id.
    target.numTv = Utils.findRequiredViewAsType(source, R.id.surplus_num_tv, "field 'numTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.recycler2View = Utils.findRequiredViewAsType(source, R.id.recycler2_view, "field 'recycler2View'", RecyclerView.class);
    // The whole LinearLayout is the click target, found untyped first so it can also be stored and
    // given the listener.
    view = Utils.findRequiredView(source, R.id.more_layout, "field 'moreLayout' and method 'onViewClicked'");
    target.moreLayout = Utils.castView(view, R.id.more_layout, "field 'moreLayout'", LinearLayout.class);
    moreLayoutView = view;
    // Clicks arriving while an earlier one is still being debounced are dropped before
    // onViewClicked runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.fl_kline = Utils.findRequiredViewAsType(source, R.id.act_region_detail_kline, "field 'fl_kline'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    InnovativeBiddingHistory2Fragment target = this.target;
    // A repeat call throws because the first unbind cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.number1Tv = null;
    target.number2Tv = null;
    target.number3Tv = null;
    target.sellerNumTv = null;
    target.numTv = null;
    target.recyclerView = null;
    target.recycler2View = null;
    target.moreLayout = null;
    target.fl_kline = null;

    // The listener is removed through the stored view because moreLayout on the fragment is
    // already null; this frees the captured fragment reference.
    moreLayoutView.setOnClickListener(null);
    moreLayoutView = null;
  }
}
