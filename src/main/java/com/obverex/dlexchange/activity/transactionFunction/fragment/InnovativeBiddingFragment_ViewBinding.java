/*
 * Binds the views of an InnovativeBiddingFragment layout into its fields and releases them. The
 * constructor finds each typed view by id, throwing IllegalStateException on a missing or mistyped
 * view, and attaches a debouncing listener to the commit_tv TextView that forwards clicks to the
 * fragment's onViewClicked. unbind may run once; it nulls the fields and then detaches that
 * listener through commitView.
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

public final class InnovativeBiddingFragment_ViewBinding implements Unbinder {
  private InnovativeBiddingFragment target;

  /**
   * Held only so unbind can remove the commit view's click listener after the typed field has been
   * nulled.
   */
  private View commitView;

  public InnovativeBiddingFragment_ViewBinding(final InnovativeBiddingFragment target,
      View source) {
    this.target = target;

    View view;
    target.number1Tv = Utils.findRequiredViewAsType(source, R.id.number1_tv, "field 'number1Tv'", TextView.class);
    target.number3Tv = Utils.findRequiredViewAsType(source, R.id.number3_tv, "field 'number3Tv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.userTv = Utils.findRequiredViewAsType(source, R.id.user_tv, "field 'userTv'", TextView.class);
    target.tipsNumTv = Utils.findRequiredViewAsType(source, R.id.tips_num_tv, "field 'tipsNumTv'", TextView.class);
    target.price2Tv = Utils.findRequiredViewAsType(source, R.id.price2_tv, "field 'price2Tv'", TextView.class);
    // Found untyped first so the same View can fill the typed field, be stored and receive the
    // listener.
    view = Utils.findRequiredView(source, R.id.commit_tv, "field 'commitTv' and method 'onViewClicked'");
    target.commitTv = Utils.castView(view, R.id.commit_tv, "field 'commitTv'", TextView.class);
    commitView = view;
    // Repeated clicks arriving while an earlier one is still being debounced are dropped; the
    // clicked view is passed to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
    target.fl_kline = Utils.findRequiredViewAsType(source, R.id.act_region_detail_kline, "field 'fl_kline'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    InnovativeBiddingFragment target = this.target;
    // The first unbind set target to null, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling drops the fragment's references to the views; code reading these fields after unbind
    // sees null.
    target.number1Tv = null;
    target.number3Tv = null;
    target.timeTv = null;
    target.recyclerView = null;
    target.priceTv = null;
    target.userTv = null;
    target.tipsNumTv = null;
    target.price2Tv = null;
    target.commitTv = null;
    target.bottomLayout = null;
    target.fl_kline = null;

    // Removing the listener frees the anonymous class and the fragment it captures from the commit
    // view.
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
