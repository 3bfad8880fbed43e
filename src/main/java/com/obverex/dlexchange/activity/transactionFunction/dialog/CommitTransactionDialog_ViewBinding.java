/*
 * Connects a CommitTransactionDialog to its layout. Eleven TextViews are found by id and stored on
 * the dialog; there is no market or weight view. cancel_layout and commit_tv also get click
 * listeners that forward to the dialog's single onViewClicked. Those two views are remembered so
 * that unbind can detach their listeners. unbind clears every field it set and allows only one
 * call.
 */
package com.obverex.dlexchange.activity.transactionFunction.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obverex.dlexchange.R;

public final class CommitTransactionDialog_ViewBinding implements Unbinder {
  /**
   * Valid from construction until unbind, which nulls it and uses null to spot a repeat call.
   */
  private CommitTransactionDialog target;

  private View cancelLayoutView;

  private View commitTvView;

  public CommitTransactionDialog_ViewBinding(CommitTransactionDialog target, View source) {
    this.target = target;

    View view;
    // A missing id or a view that is not a TextView throws here during construction, so the dialog
    // never binds partway without an error.
    target.orderNumTv = Utils.findRequiredViewAsType(source, R.id.order_num_tv, "field 'orderNumTv'", TextView.class);
    target.categoryTv = Utils.findRequiredViewAsType(source, R.id.category_tv, "field 'categoryTv'", TextView.class);
    target.varietyTv = Utils.findRequiredViewAsType(source, R.id.variety_tv, "field 'varietyTv'", TextView.class);
    target.yearTv = Utils.findRequiredViewAsType(source, R.id.year_tv, "field 'yearTv'", TextView.class);
    target.levelTv = Utils.findRequiredViewAsType(source, R.id.level_tv, "field 'levelTv'", TextView.class);
    target.dealerTv = Utils.findRequiredViewAsType(source, R.id.dealer_tv, "field 'dealerTv'", TextView.class);
    target.depotTv = Utils.findRequiredViewAsType(source, R.id.depot_tv, "field 'depotTv'", TextView.class);
    // The lookup depends on the layout id being spelled buy_pice_tv.
    target.buyPriceTv = Utils.findRequiredViewAsType(source, R.id.buy_pice_tv, "field 'buyPriceTv'", TextView.class);
    target.buyNumTv = Utils.findRequiredViewAsType(source, R.id.buy_num_tv, "field 'buyNumTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.totalPriceTv = Utils.findRequiredViewAsType(source, R.id.total_price_tv, "field 'totalPriceTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cancel_layout, "field 'cancelLayout' and method 'onViewClicked'");
    target.cancelLayout = Utils.castView(view, R.id.cancel_layout, "field 'cancelLayout'", LinearLayout.class);
    cancelLayoutView = view;
    // Both click targets route to one handler, so the dialog must branch on the view it receives;
    // the debouncer passes one debounced click until the main thread re-enables it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Uses the captured constructor parameter, so the view keeps the dialog reachable until
        // this listener is removed.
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
    CommitTransactionDialog target = this.target;
    // The check precedes all clearing, so calling unbind twice throws before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the dialog's view fields are null, and any later use of them throws
    // NullPointerException.
    target.orderNumTv = null;
    target.categoryTv = null;
    target.varietyTv = null;
    target.yearTv = null;
    target.levelTv = null;
    target.dealerTv = null;
    target.depotTv = null;
    target.buyPriceTv = null;
    target.buyNumTv = null;
    target.priceTv = null;
    target.totalPriceTv = null;
    target.cancelLayout = null;
    target.commitTv = null;

    // Removing the listeners frees the handlers that refer to the dialog.
    cancelLayoutView.setOnClickListener(null);
    cancelLayoutView = null;
    commitTvView.setOnClickListener(null);
    commitTvView = null;
  }
}
