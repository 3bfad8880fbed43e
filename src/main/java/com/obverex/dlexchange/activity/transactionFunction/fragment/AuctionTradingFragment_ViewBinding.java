/*
 * Connects an AuctionTradingFragment to the views under a given root view. The constructor looks
 * up seventeen views by resource id and stores each in a field of the fragment. Four of those
 * views also get debounced click listeners that all forward to the fragment's single
 * onViewClicked. unbind undoes this by nulling the fragment's fields and detaching the listeners.
 * The constructor must run once, before a single unbind call.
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

public final class AuctionTradingFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled in. It is set to null by unbind, which is how a second
   * unbind call is detected.
   */
  private AuctionTradingFragment target;

  /**
   * Plain View references to the clickable views, kept so unbind can still remove their listeners
   * after the fragment's typed fields have been nulled.
   */
  private View moreLayoutView;

  private View commitTvView;

  private View kLine1TvView;

  private View kLine2TvView;

  /**
   * Every id looked up here must exist in source with a matching type, or the ButterKnife lookup
   * throws IllegalStateException naming the field. Lookups run top to bottom, so a failure partway
   * leaves the earlier fields already set.
   */
  public AuctionTradingFragment_ViewBinding(final AuctionTradingFragment target, View source) {
    this.target = target;

    View view;
    target.number1Tv = Utils.findRequiredViewAsType(source, R.id.number1_tv, "field 'number1Tv'", TextView.class);
    target.number2Tv = Utils.findRequiredViewAsType(source, R.id.number2_tv, "field 'number2Tv'", TextView.class);
    target.number3Tv = Utils.findRequiredViewAsType(source, R.id.number3_tv, "field 'number3Tv'", TextView.class);
    target.dayTv = Utils.findRequiredViewAsType(source, R.id.day_tv, "field 'dayTv'", TextView.class);
    target.layout1 = Utils.findRequiredViewAsType(source, R.id.layout_1, "field 'layout1'", LinearLayout.class);
    target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recycler_view_1, "field 'recyclerView1'", RecyclerView.class);
    // The view is fetched once as a plain View and then type-checked by castView. The same object
    // goes into both the fragment field and moreLayoutView.
    view = Utils.findRequiredView(source, R.id.more_layout, "field 'moreLayout' and method 'onViewClicked'");
    target.moreLayout = Utils.castView(view, R.id.more_layout, "field 'moreLayout'", LinearLayout.class);
    moreLayoutView = view;
    // A DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a quick double tap reaches onViewClicked once. All four listeners call the same
    // method, which must tell them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.priceNumLayout = Utils.findRequiredViewAsType(source, R.id.price_num_layout, "field 'priceNumLayout'", LinearLayout.class);
    target.priceNumEdt = Utils.findRequiredViewAsType(source, R.id.price_num_edt, "field 'priceNumEdt'", EditText.class);
    target.layout2 = Utils.findRequiredViewAsType(source, R.id.layout_2, "field 'layout2'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // The commit view follows the same route, so a rapid repeat tap does not reach onViewClicked
    // twice.
    view = Utils.findRequiredView(source, R.id.commit_tv, "field 'commitTv' and method 'onViewClicked'");
    target.commitTv = Utils.castView(view, R.id.commit_tv, "field 'commitTv'", TextView.class);
    commitTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
    target.kLayout = Utils.findRequiredViewAsType(source, R.id.k_layout, "field 'kLayout'", LinearLayout.class);
    // Both k-line views also forward to the shared onViewClicked handler.
    view = Utils.findRequiredView(source, R.id.k_line_1_tv, "field 'kLine1Tv' and method 'onViewClicked'");
    target.kLine1Tv = Utils.castView(view, R.id.k_line_1_tv, "field 'kLine1Tv'", TextView.class);
    kLine1TvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.k_line_2_tv, "field 'kLine2Tv' and method 'onViewClicked'");
    target.kLine2Tv = Utils.castView(view, R.id.k_line_2_tv, "field 'kLine2Tv'", TextView.class);
    kLine2TvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is a plain lookup with no listener, so unbind only nulls the field.
    target.fragmentLayout = Utils.findRequiredViewAsType(source, R.id.fragment_layout, "field 'fragmentLayout'", FrameLayout.class);
  }

  /**
   * The target is copied to a local and the field nulled before anything else, so a second call
   * throws instead of clearing twice.
   */
  @Override
  public void unbind() {
    AuctionTradingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.number1Tv = null;
    target.number2Tv = null;
    target.number3Tv = null;
    target.dayTv = null;
    target.layout1 = null;
    target.recyclerView1 = null;
    target.moreLayout = null;
    target.priceNumLayout = null;
    target.priceNumEdt = null;
    target.layout2 = null;
    target.recyclerView = null;
    target.commitTv = null;
    target.bottomLayout = null;
    target.kLayout = null;
    target.kLine1Tv = null;
    target.kLine2Tv = null;
    target.fragmentLayout = null;

    // The anonymous listeners capture the fragment through the final target parameter. Removing
    // them stops the views from keeping the fragment reachable after unbind.
    moreLayoutView.setOnClickListener(null);
    moreLayoutView = null;
    commitTvView.setOnClickListener(null);
    commitTvView = null;
    kLine1TvView.setOnClickListener(null);
    kLine1TvView = null;
    kLine2TvView.setOnClickListener(null);
    kLine2TvView = null;
  }
}
