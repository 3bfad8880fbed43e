/*
 * Connects a CommitTransaction5Dialog to its layout. Eleven TextViews are looked up by id and
 * assigned to the dialog; price_tv and weight_tv are not among them. cancel_layout and commit_tv
 * additionally get click listeners that call the dialog's onViewClicked. Those two views are kept
 * in fields so that unbind can detach the listeners. unbind nulls everything it bound and throws
 * if it is called again.
 */
package com.obverex.dlexchange.activity.transactionFunction.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obverex.dlexchange.R;

public final class CommitTransaction5Dialog_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private CommitTransaction5Dialog target;

  private View cancelLayoutView;

  private View commitTvView;

  public CommitTransaction5Dialog_ViewBinding(CommitTransaction5Dialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws during construction if its id is missing or the view has the wrong type,
    // so layout mistakes show up when the dialog binds.
    target.orderNumTv = Utils.findRequiredViewAsType(source, R.id.order_num_tv, "field 'orderNumTv'", TextView.class);
    target.marketTv = Utils.findRequiredViewAsType(source, R.id.market_tv, "field 'marketTv'", TextView.class);
    target.categoryTv = Utils.findRequiredViewAsType(source, R.id.category_tv, "field 'categoryTv'", TextView.class);
    target.varietyTv = Utils.findRequiredViewAsType(source, R.id.variety_tv, "field 'varietyTv'", TextView.class);
    target.yearTv = Utils.findRequiredViewAsType(source, R.id.year_tv, "field 'yearTv'", TextView.class);
    target.levelTv = Utils.findRequiredViewAsType(source, R.id.level_tv, "field 'levelTv'", TextView.class);
    target.dealerTv = Utils.findRequiredViewAsType(source, R.id.dealer_tv, "field 'dealerTv'", TextView.class);
    target.depotTv = Utils.findRequiredViewAsType(source, R.id.depot_tv, "field 'depotTv'", TextView.class);
    // The layout has to provide the id spelled buy_pice_tv for this lookup to succeed.
    target.buyPriceTv = Utils.findRequiredViewAsType(source, R.id.buy_pice_tv, "field 'buyPriceTv'", TextView.class);
    target.buyNumTv = Utils.findRequiredViewAsType(source, R.id.buy_num_tv, "field 'buyNumTv'", TextView.class);
    target.totalPriceTv = Utils.findRequiredViewAsType(source, R.id.total_price_tv, "field 'totalPriceTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cancel_layout, "field 'cancelLayout' and method 'onViewClicked'");
    target.cancelLayout = Utils.castView(view, R.id.cancel_layout, "field 'cancelLayout'", LinearLayout.class);
    cancelLayoutView = view;
    // Clicks pass through the debouncer, which drops further debounced clicks until the main
    // thread re-enables it, so a double tap on commit triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The dialog gets the clicked view and must tell cancel from commit by it.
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
    CommitTransaction5Dialog target = this.target;
    // Because this guard comes first, a second call fails cleanly instead of hitting the null
    // click-view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the eleven text fields and the two click views on the dialog.
    target.orderNumTv = null;
    target.marketTv = null;
    target.categoryTv = null;
    target.varietyTv = null;
    target.yearTv = null;
    target.levelTv = null;
    target.dealerTv = null;
    target.depotTv = null;
    target.buyPriceTv = null;
    target.buyNumTv = null;
    target.totalPriceTv = null;
    target.cancelLayout = null;
    target.commitTv = null;

    // Detaching releases the anonymous handlers, which hold the dialog.
    cancelLayoutView.setOnClickListener(null);
    cancelLayoutView = null;
    commitTvView.setOnClickListener(null);
    commitTvView = null;
  }
}
