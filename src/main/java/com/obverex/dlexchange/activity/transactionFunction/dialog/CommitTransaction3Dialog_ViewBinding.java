/*
 * Connects a CommitTransaction3Dialog to its layout. The constructor finds thirteen TextViews by
 * id and assigns them to the dialog's fields for display. cancel_layout and commit_tv are also
 * given click listeners that route to the dialog's one onViewClicked method. Those two views are
 * remembered here so that unbind can detach their listeners later. unbind then nulls every field
 * it set and refuses a second call.
 */
package com.obverex.dlexchange.activity.transactionFunction.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obverex.dlexchange.R;

public final class CommitTransaction3Dialog_ViewBinding implements Unbinder {
  /**
   * Holds the dialog only while bound; unbind sets it to null and treats a null value as a repeat
   * call.
   */
  private CommitTransaction3Dialog target;

  private View cancelLayoutView;

  private View commitTvView;

  public CommitTransaction3Dialog_ViewBinding(CommitTransaction3Dialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not a TextView, so a layout
    // that lacks any of these ids fails as soon as the dialog binds.
    target.orderNumTv = Utils.findRequiredViewAsType(source, R.id.order_num_tv, "field 'orderNumTv'", TextView.class);
    target.marketTv = Utils.findRequiredViewAsType(source, R.id.market_tv, "field 'marketTv'", TextView.class);
    target.categoryTv = Utils.findRequiredViewAsType(source, R.id.category_tv, "field 'categoryTv'", TextView.class);
    target.varietyTv = Utils.findRequiredViewAsType(source, R.id.variety_tv, "field 'varietyTv'", TextView.class);
    target.yearTv = Utils.findRequiredViewAsType(source, R.id.year_tv, "field 'yearTv'", TextView.class);
    target.levelTv = Utils.findRequiredViewAsType(source, R.id.level_tv, "field 'levelTv'", TextView.class);
    target.dealerTv = Utils.findRequiredViewAsType(source, R.id.dealer_tv, "field 'dealerTv'", TextView.class);
    target.depotTv = Utils.findRequiredViewAsType(source, R.id.depot_tv, "field 'depotTv'", TextView.class);
    // The layout id is spelled buy_pice_tv; this lookup and the layout must keep the same
    // spelling.
    target.buyPriceTv = Utils.findRequiredViewAsType(source, R.id.buy_pice_tv, "field 'buyPriceTv'", TextView.class);
    target.buyNumTv = Utils.findRequiredViewAsType(source, R.id.buy_num_tv, "field 'buyNumTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.weightTv = Utils.findRequiredViewAsType(source, R.id.weight_tv, "field 'weightTv'", TextView.class);
    target.totalPriceTv = Utils.findRequiredViewAsType(source, R.id.total_price_tv, "field 'totalPriceTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cancel_layout, "field 'cancelLayout' and method 'onViewClicked'");
    target.cancelLayout = Utils.castView(view, R.id.cancel_layout, "field 'cancelLayout'", LinearLayout.class);
    cancelLayoutView = view;
    // Clicks go through ButterKnife's debouncer, which ignores further debounced clicks until the
    // main thread re-enables it, so repeated taps on cancel or commit collapse into one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The dialog receives the clicked view and must distinguish cancel from commit by it,
        // because both views route here.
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
    CommitTransaction3Dialog target = this.target;
    // Checked first, so calling unbind twice throws instead of failing on the view fields that
    // were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears each field the constructor set, so the dialog keeps no references to the views after
    // teardown.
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
    target.priceTv = null;
    target.weightTv = null;
    target.totalPriceTv = null;
    target.cancelLayout = null;
    target.commitTv = null;

    // Detaching the listeners drops the anonymous handlers, which capture the dialog.
    cancelLayoutView.setOnClickListener(null);
    cancelLayoutView = null;
    commitTvView.setOnClickListener(null);
    commitTvView = null;
  }
}
