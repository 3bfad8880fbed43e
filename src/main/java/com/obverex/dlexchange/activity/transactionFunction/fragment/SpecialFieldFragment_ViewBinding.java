/*
 * Binds the layout views of a SpecialFieldFragment to its fields, wires one click handler, and
 * later undoes both. The constructor looks up each of twelve views under the given source view and
 * stores it on the target, and unbind nulls those fields and detaches the listener so the view no
 * longer refers back to the fragment. Construction must come first, and unbind may run only once
 * per instance.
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

public final class SpecialFieldFragment_ViewBinding implements Unbinder {
  private SpecialFieldFragment target;

  /**
   * Kept so unbind can remove the click listener from the same view it was set on.
   */
  private View view7f080460;

  public SpecialFieldFragment_ViewBinding(final SpecialFieldFragment target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.number1Tv = Utils.findRequiredViewAsType(source, R.id.number1_tv, "field 'number1Tv'", TextView.class);
    target.number2Tv = Utils.findRequiredViewAsType(source, R.id.number2_tv, "field 'number2Tv'", TextView.class);
    target.number3Tv = Utils.findRequiredViewAsType(source, R.id.number3_tv, "field 'number3Tv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'numTv'", TextView.class);
    target.numLayout = Utils.findRequiredViewAsType(source, R.id.total_num_layout, "field 'numLayout'", LinearLayout.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recycler2_view, "field 'recyclerView2'", RecyclerView.class);
    // Fetched as a plain View first because the one instance is used twice: cast and stored on the
    // fragment, then given the click listener.
    view = Utils.findRequiredView(source, R.id.more_layout, "field 'moreLayout' and method 'onViewClicked'");
    target.moreLayout = Utils.castView(view, R.id.more_layout, "field 'moreLayout'", LinearLayout.class);
    view7f080460 = view;
    // The debouncing listener ignores clicks that come in before the re-enable posted after the
    // previous click has run, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.recyclerView3 = Utils.findRequiredViewAsType(source, R.id.recycler3_view, "field 'recyclerView3'", RecyclerView.class);
    target.fl_kline = Utils.findRequiredViewAsType(source, R.id.act_region_detail_kline, "field 'fl_kline'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    SpecialFieldFragment target = this.target;
    // A second call finds target already null and throws, since this.target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.number1Tv = null;
    target.number2Tv = null;
    target.number3Tv = null;
    target.timeTv = null;
    target.recyclerView = null;
    target.numTv = null;
    target.numLayout = null;
    target.recyclerView2 = null;
    target.moreLayout = null;
    target.recyclerView3 = null;
    target.fl_kline = null;

    // Removing the listener matters because the anonymous listener holds the fragment through the
    // captured target parameter.
    view7f080460.setOnClickListener(null);
    view7f080460 = null;
  }
}
