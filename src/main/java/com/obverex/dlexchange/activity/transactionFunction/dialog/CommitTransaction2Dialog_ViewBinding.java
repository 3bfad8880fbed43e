/*
 * Connects a CommitTransaction2Dialog to its layout. Thirteen TextViews are looked up by id and
 * stored as plain fields for the dialog to fill. cancel_layout and commit_tv also get click
 * listeners that forward to the dialog's single onViewClicked. Only those two clickable views are
 * remembered here, because unbind must reach them again to detach their listeners. unbind clears
 * every bound field on the dialog and may be called only once.
 */
package com.obverex.dlexchange.activity.transactionFunction.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obverex.dlexchange.R;

public final class CommitTransaction2Dialog_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value makes a repeated unbind throw.
   */
  private CommitTransaction2Dialog target;

  private View cancelLayoutView;

  private View commitTvView;

  public CommitTransaction2Dialog_ViewBinding(CommitTransaction2Dialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws during construction if the id is missing or the view is not a TextView,
    // so a layout mismatch fails when the dialog binds rather than on first use.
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
    // The layout must declare the id exactly as buy_pice_tv; renaming it on only one side breaks
    // this lookup.
    target.buyPriceTv = Utils.findRequiredViewAsType(source, R.id.buy_pice_tv, "field 'buyPriceTv'", TextView.class);
    target.buyNumTv = Utils.findRequiredViewAsType(source, R.id.buy_num_tv, "field 'buyNumTv'", TextView.class);
    target.totalPriceTv = Utils.findRequiredViewAsType(source, R.id.total_price_tv, "field 'totalPriceTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cancel_layout, "field 'cancelLayout' and method 'onViewClicked'");
    target.cancelLayout = Utils.castView(view, R.id.cancel_layout, "field 'cancelLayout'", LinearLayout.class);
    cancelLayoutView = view;
    // Both click targets share onViewClicked, so the dialog branches on the clicked view; the
    // debouncer lets only one debounced click through until the main thread re-enables it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Uses the captured constructor parameter, so the handler keeps a reference to the dialog
        // until it is detached in unbind.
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
    CommitTransaction2Dialog target = this.target;
    // The guard runs before anything else, so a second unbind throws before it touches fields that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the dialog holds no views, and any later call through these fields throws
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

    // Removing the listeners releases the anonymous handlers, each of which refers to the dialog.
    cancelLayoutView.setOnClickListener(null);
    cancelLayoutView = null;
    commitTvView.setOnClickListener(null);
    commitTvView = null;
  }
}
