/*
 * Looks up the fragment's views in the inflated root and stores them in its fields, sends clicks
 * on the more-layout view to the fragment's onViewClicked, and undoes both in unbind. The
 * constructor runs once with the root view as source. Each lookup throws, quoting the field
 * description, if the id is missing or the view has a different type. unbind must run once, after
 * the views are no longer used, so the fragment stops holding them.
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

public final class InnovativeBiddingHistoryFragment_ViewBinding implements Unbinder {
  private InnovativeBiddingHistoryFragment target;

  /**
   * Kept only so unbind can remove the click listener set below; that listener captures target, so
   * while it stays attached the view keeps the fragment reachable.
   */
  private View moreLayoutView;

  public InnovativeBiddingHistoryFragment_ViewBinding(final InnovativeBiddingHistoryFragment target,
      View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.number1Tv = Utils.findRequiredViewAsType(source, R.id.number1_tv, "field 'number1Tv'", TextView.class);
    target.number2Tv = Utils.findRequiredViewAsType(source, R.id.number2_tv, "field 'number2Tv'", TextView.class);
    target.number3Tv = Utils.findRequiredViewAsType(source, R.id.number3_tv, "field 'number3Tv'", TextView.class);
    target.sellerNumTv = Utils.findRequiredViewAsType(source, R.id.seller_num_tv, "field 'sellerNumTv'", TextView.class);
    // numTv is filled from the surplus_num_tv id, so here the field name and the id differ.
    target.numTv = Utils.findRequiredViewAsType(source, R.id.surplus_num_tv, "field 'numTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.recycler2View = Utils.findRequiredViewAsType(source, R.id.recycler2_view, "field 'recycler2View'", RecyclerView.class);
    // One lookup serves both the field and the click handler, which is why the description names
    // both.
    view = Utils.findRequiredView(source, R.id.more_layout, "field 'moreLayout' and method 'onViewClicked'");
    target.moreLayout = Utils.castView(view, R.id.more_layout, "field 'moreLayout'", LinearLayout.class);
    moreLayoutView = view;
    // The debouncing listener drops repeat clicks that arrive before the current one has been
    // handled, so one rapid double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.fl_kline = Utils.findRequiredViewAsType(source, R.id.act_region_detail_kline, "field 'fl_kline'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    InnovativeBiddingHistoryFragment target = this.target;
    // target is nulled first, so a second unbind call reaches this check and throws instead of
    // clearing fields twice.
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

    moreLayoutView.setOnClickListener(null);
    moreLayoutView = null;
  }
}
