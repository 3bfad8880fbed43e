/*
 * Connects an AuctionTradingHistoryFragment to the views under a root view. The constructor
 * assigns fourteen fragment fields from resource ids and gives three of those views debounced
 * click listeners that call the fragment's onViewClicked. unbind clears the fields, then the
 * listeners, and refuses to run twice. The same object must be built before its unbind is called.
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

public final class AuctionTradingHistoryFragment_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which is the signal for the "already cleared" check.
   */
  private AuctionTradingHistoryFragment target;

  /**
   * A raw View handle, needed because unbind nulls the typed field before it detaches the
   * listener.
   */
  private View moreLayoutView;

  private View kLine1TvView;

  private View kLine2TvView;

  /**
   * Each lookup throws IllegalStateException, naming the field, if source lacks the id or the view
   * has another type.
   */
  public AuctionTradingHistoryFragment_ViewBinding(final AuctionTradingHistoryFragment target,
      View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.number1Tv = Utils.findRequiredViewAsType(source, R.id.number1_tv, "field 'number1Tv'", TextView.class);
    target.number2Tv = Utils.findRequiredViewAsType(source, R.id.number2_tv, "field 'number2Tv'", TextView.class);
    target.number3Tv = Utils.findRequiredViewAsType(source, R.id.number3_tv, "field 'number3Tv'", TextView.class);
    target.sellerNumTv = Utils.findRequiredViewAsType(source, R.id.seller_num_tv, "field 'sellerNumTv'", TextView.class);
    // numTv takes the view with id surplus_num_tv, not an id matching its own name.
    target.numTv = Utils.findRequiredViewAsType(source, R.id.surplus_num_tv, "field 'numTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.recycler2View = Utils.findRequiredViewAsType(source, R.id.recycler2_view, "field 'recycler2View'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.more_layout, "field 'moreLayout' and method 'onViewClicked'");
    target.moreLayout = Utils.castView(view, R.id.more_layout, "field 'moreLayout'", LinearLayout.class);
    moreLayoutView = view;
    // A tap arriving before the previous tap has been handled is ignored. The handler is shared
    // with the two k-line views and receives the tapped view so it can branch on it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.kLayout = Utils.findRequiredViewAsType(source, R.id.k_layout, "field 'kLayout'", LinearLayout.class);
    // kLine1Tv and kLine2Tv follow the same find, cast and listen pattern as moreLayout.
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
    // These two container lookups have no listeners, so unbind only nulls their fields.
    target.fragmentLayout = Utils.findRequiredViewAsType(source, R.id.fragment_layout, "field 'fragmentLayout'", FrameLayout.class);
    target.recyclerLayout = Utils.findRequiredViewAsType(source, R.id.recycler_layout, "field 'recyclerLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The local copy lets this.target be nulled at once, so a repeated call hits the throw.
    AuctionTradingHistoryFragment target = this.target;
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
    target.kLayout = null;
    target.kLine1Tv = null;
    target.kLine2Tv = null;
    target.fragmentLayout = null;
    target.recyclerLayout = null;

    // Clearing the listeners releases the fragment that each anonymous listener captured.
    moreLayoutView.setOnClickListener(null);
    moreLayoutView = null;
    kLine1TvView.setOnClickListener(null);
    kLine1TvView = null;
    kLine2TvView.setOnClickListener(null);
    kLine2TvView = null;
  }
}
