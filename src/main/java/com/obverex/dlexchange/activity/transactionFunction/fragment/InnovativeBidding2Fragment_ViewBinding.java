/*
 * Binds the views of an InnovativeBidding2Fragment layout into its fields and releases them. The
 * constructor finds each typed view by id, throwing IllegalStateException if one is absent or of
 * the wrong class, and gives the commit_tv TextView a debouncing click listener that forwards to
 * the fragment's onViewClicked. unbind may run once; it nulls those fields, then detaches the
 * listener through commitView.
 */
package com.obverex.dlexchange.activity.transactionFunction.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obverex.dlexchange.R;

public final class InnovativeBidding2Fragment_ViewBinding implements Unbinder {
  private InnovativeBidding2Fragment target;

  /**
   * Held only so unbind can clear the commit view's click listener.
   */
  private View commitView;

  public InnovativeBidding2Fragment_ViewBinding(final InnovativeBidding2Fragment target,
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
    target.numTv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'numTv'", TextView.class);
    // Found untyped first so one View serves the typed field, the stored reference and the
    // listener.
    view = Utils.findRequiredView(source, R.id.commit_tv, "field 'commitTv' and method 'onViewClicked'");
    target.commitTv = Utils.castView(view, R.id.commit_tv, "field 'commitTv'", TextView.class);
    commitView = view;
    // Clicks arriving while an earlier click is still being debounced are dropped before reaching
    // the fragment.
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
    InnovativeBidding2Fragment target = this.target;
    // The first unbind set target to null, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.number1Tv = null;
    target.number3Tv = null;
    target.timeTv = null;
    target.recyclerView = null;
    target.priceTv = null;
    target.userTv = null;
    target.tipsNumTv = null;
    target.price2Tv = null;
    target.numTv = null;
    target.commitTv = null;
    target.fl_kline = null;

    // The listener is cleared through commitView because the fragment's commitTv field was nulled
    // just above; this also frees the listener's captured fragment reference.
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
