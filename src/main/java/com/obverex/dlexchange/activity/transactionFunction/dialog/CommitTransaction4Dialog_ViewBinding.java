/*
 * Connects a CommitTransaction4Dialog to the views under a source view. Thirteen TextViews are
 * located by id and stored on the dialog, which fills them in itself. cancel_layout and commit_tv
 * also receive click listeners that delegate to onViewClicked. The binding keeps those two views
 * so that unbind can remove the listeners it added. unbind may run only once, and it clears
 * everything the constructor assigned.
 */
package com.obverex.dlexchange.activity.transactionFunction.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obverex.dlexchange.R;

public final class CommitTransaction4Dialog_ViewBinding implements Unbinder {
  /**
   * Stays non-null between construction and unbind; unbind uses null to reject a second call.
   */
  private CommitTransaction4Dialog target;

  private View cancelLayoutView;

  private View commitTvView;

  public CommitTransaction4Dialog_ViewBinding(CommitTransaction4Dialog target, View source) {
    this.target = target;

    View view;
    // A missing id or a view that is not a TextView throws during construction, naming the field
    // from the quoted text.
    target.orderNumTv = Utils.findRequiredViewAsType(source, R.id.order_num_tv, "field 'orderNumTv'", TextView.class);
    target.marketTv = Utils.findRequiredViewAsType(source, R.id.market_tv, "field 'marketTv'", TextView.class);
    target.categoryTv = Utils.findRequiredViewAsType(source, R.id.category_tv, "field 'categoryTv'", TextView.class);
    target.varietyTv = Utils.findRequiredViewAsType(source, R.id.variety_tv, "field 'varietyTv'", TextView.class);
    target.yearTv = Utils.findRequiredViewAsType(source, R.id.year_tv, "field 'yearTv'", TextView.class);
    target.levelTv = Utils.findRequiredViewAsType(source, R.id.level_tv, "field 'levelTv'", TextView.class);
    target.dealerTv = Utils.findRequiredViewAsType(source, R.id.dealer_tv, "field 'dealerTv'", TextView.class);
    target.depotTv = Utils.findRequiredViewAsType(source, R.id.depot_tv, "field 'depotTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.weightTv = Utils.findRequiredViewAsType(source, R.id.weight_tv, "field 'weightTv'", TextView.class);
    // This id is spelled buy_pice_tv in the layout; the lookup fails if only one of the two
    // spellings is changed.
    target.buyPriceTv = Utils.findRequiredViewAsType(source, R.id.buy_pice_tv, "field 'buyPriceTv'", TextView.class);
    target.buyNumTv = Utils.findRequiredViewAsType(source, R.id.buy_num_tv, "field 'buyNumTv'", TextView.class);
    target.totalPriceTv = Utils.findRequiredViewAsType(source, R.id.total_price_tv, "field 'totalPriceTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cancel_layout, "field 'cancelLayout' and method 'onViewClicked'");
    target.cancelLayout = Utils.castView(view, R.id.cancel_layout, "field 'cancelLayout'", LinearLayout.class);
    cancelLayoutView = view;
    // Both listeners call the same onViewClicked, so the dialog must branch on the view it is
    // given; the debouncer lets one debounced click through until the main thread re-enables it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Refers to the captured constructor argument, so the dialog stays reachable from the view
        // until unbind detaches this listener.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit_tv, "field 'commitTv' and method 'onViewClicked'");
    target.commitTv = Utils.castView(view, R.id.commit_tv, "field 'commitTv'", TextView.class);
    commitTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommitTransaction4Dialog target = this.target;
    // Runs before any clearing, so a repeated unbind throws rather than dereferencing the nulled
    // click views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Leaves the dialog with null view fields, so code that reads them after unbind throws
    // NullPointerException.
    target.orderNumTv = null;
    target.marketTv = null;
    target.categoryTv = null;
    target.varietyTv = null;
    target.yearTv = null;
    target.levelTv = null;
    target.dealerTv = null;
    target.depotTv = null;
    target.priceTv = null;
    target.weightTv = null;
    target.buyPriceTv = null;
    target.buyNumTv = null;
    target.totalPriceTv = null;
    target.cancelLayout = null;
    target.commitTv = null;

    // Removes the handlers so the views no longer refer back to the dialog.
    cancelLayoutView.setOnClickListener(null);
    cancelLayoutView = null;
    commitTvView.setOnClickListener(null);
    commitTvView = null;
  }
}
