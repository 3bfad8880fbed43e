/*
 * Binds eighteen views of an auction fragment's layout to its fields and routes taps on four of
 * them to one handler. The constructor looks up each view by id. For the more, commit and two
 * line-tab views, it also keeps the raw view and attaches a debounced listener that calls the
 * target's onViewClicked. unbind clears all eighteen fields, then detaches and drops the four
 * listeners. It may be called only once.
 */
package com.obverex.dlexchange.activity.transactionFunction.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obverex.dlexchange.R;

public final class AuctionTrading2Fragment_ViewBinding implements Unbinder {
  private AuctionTrading2Fragment target;

  /**
   * These four fields keep the clickable views apart from the fragment's own fields, so unbind can
   * still remove their listeners after target is null.
   */
  private View moreLayoutView;

  private View commitView;

  private View kLine1View;

  private View kLine2View;

  public AuctionTrading2Fragment_ViewBinding(final AuctionTrading2Fragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing under source or the view has another class, so all
    // eighteen ids must be in the layout.
    target.number1Tv = Utils.findRequiredViewAsType(source, R.id.number1_tv, "field 'number1Tv'", TextView.class);
    target.number2Tv = Utils.findRequiredViewAsType(source, R.id.number2_tv, "field 'number2Tv'", TextView.class);
    target.number3Tv = Utils.findRequiredViewAsType(source, R.id.number3_tv, "field 'number3Tv'", TextView.class);
    // timeTv is filled from the id day_tv, not from an id matching its name.
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.day_tv, "field 'timeTv'", TextView.class);
    // The view is found once as a plain View and then cast, so the same instance fills the field
    // and gets the listener.
    view = Utils.findRequiredView(source, R.id.more_layout, "field 'moreLayout' and method 'onViewClicked'");
    target.moreLayout = Utils.castView(view, R.id.more_layout, "field 'moreLayout'", LinearLayout.class);
    moreLayoutView = view;
    // All four listeners call the same onViewClicked, so the fragment must tell the taps apart by
    // the view passed in. The debouncing ignores a quick repeat tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.numTv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'numTv'", TextView.class);
    target.priceNumLayout = Utils.findRequiredViewAsType(source, R.id.price_num_layout, "field 'priceNumLayout'", LinearLayout.class);
    target.priceNumEdt = Utils.findRequiredViewAsType(source, R.id.price_num_edt, "field 'priceNumEdt'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.commit_tv, "field 'commitTv' and method 'onViewClicked'");
    target.commitTv = Utils.castView(view, R.id.commit_tv, "field 'commitTv'", TextView.class);
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
    target.afterLayout = Utils.findRequiredViewAsType(source, R.id.after_layout, "field 'afterLayout'", LinearLayout.class);
    // recyclerView3 and recycler2View come from the different ids recycler_view_3 and
    // recycler2_view, so they are two separate lists.
    target.recyclerView3 = Utils.findRequiredViewAsType(source, R.id.recycler_view_3, "field 'recyclerView3'", RecyclerView.class);
    target.recycler2View = Utils.findRequiredViewAsType(source, R.id.recycler2_view, "field 'recycler2View'", RecyclerView.class);
    target.kLayout = Utils.findRequiredViewAsType(source, R.id.k_layout, "field 'kLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.k_line_1_tv, "field 'kLine1Tv' and method 'onViewClicked'");
    target.kLine1Tv = Utils.castView(view, R.id.k_line_1_tv, "field 'kLine1Tv'", TextView.class);
    kLine1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.k_line_2_tv, "field 'kLine2Tv' and method 'onViewClicked'");
    target.kLine2Tv = Utils.castView(view, R.id.k_line_2_tv, "field 'kLine2Tv'", TextView.class);
    kLine2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // fragmentLayout takes the FrameLayout with id fragment_layout.
    target.fragmentLayout = Utils.findRequiredViewAsType(source, R.id.fragment_layout, "field 'fragmentLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    AuctionTrading2Fragment target = this.target;
    // A second unbind throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.number1Tv = null;
    target.number2Tv = null;
    target.number3Tv = null;
    target.timeTv = null;
    target.moreLayout = null;
    target.numTv = null;
    target.priceNumLayout = null;
    target.priceNumEdt = null;
    target.recyclerView = null;
    target.commitTv = null;
    target.bottomLayout = null;
    target.afterLayout = null;
    target.recyclerView3 = null;
    target.recycler2View = null;
    target.kLayout = null;
    target.kLine1Tv = null;
    target.kLine2Tv = null;
    target.fragmentLayout = null;

    // Each listener captures the fragment, so it is removed before its view reference is dropped;
    // otherwise a surviving view would keep the fragment reachable.
    moreLayoutView.setOnClickListener(null);
    moreLayoutView = null;
    commitView.setOnClickListener(null);
    commitView = null;
    kLine1View.setOnClickListener(null);
    kLine1View = null;
    kLine2View.setOnClickListener(null);
    kLine2View = null;
  }
}
