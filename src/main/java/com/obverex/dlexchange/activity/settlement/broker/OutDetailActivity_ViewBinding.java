/*
 * Binds the views of an out-detail layout to fields of an OutDetailActivity and sends back-button
 * clicks to its onViewClicked. The constructor finds each view by resource id and fails if one is
 * missing. It keeps the clickable view so unbind can detach its listener. unbind clears every
 * field and the listener, and may run only once per binding.
 */
package com.obverex.dlexchange.activity.settlement.broker;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obverex.dlexchange.R;

public final class OutDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views; it is set to null by unbind, which is how a second unbind
   * call is detected.
   */
  private OutDetailActivity target;

  /**
   * The only view here with a click listener, kept so unbind can remove that listener.
   */
  private View view7f0801fe;

  /**
   * Uses the activity window's decor view as the search root, so the activity's content view must
   * already be set when this runs.
   */
  public OutDetailActivity_ViewBinding(OutDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in order, and a missing or wrongly typed view throws from ButterKnife's Utils with
   * the quoted field text in the message. The activity is then left with only the fields bound
   * before the failure.
   */
  public OutDetailActivity_ViewBinding(final OutDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    view7f0801fe = view;
    // DebouncingOnClickListener drops clicks that arrive while an earlier one is still being
    // handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvOutorder = Utils.findRequiredViewAsType(source, R.id.act_outdetail_tv_outorder, "field 'tvOutorder'", TextView.class);
    target.tvOutDate = Utils.findRequiredViewAsType(source, R.id.act_outdetail_tv_out_date, "field 'tvOutDate'", TextView.class);
    target.tvAtegory = Utils.findRequiredViewAsType(source, R.id.act_outdetail_tv_ategory, "field 'tvAtegory'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.act_outdetail_tv_type, "field 'tvType'", TextView.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.act_outdetail_tv_year, "field 'tvYear'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.act_outdetail_tv_money, "field 'tvNum'", TextView.class);
    target.tvSample = Utils.findRequiredViewAsType(source, R.id.act_outdetail_tv_sample, "field 'tvSample'", TextView.class);
    target.tvPurchase = Utils.findRequiredViewAsType(source, R.id.act_outdetail_tv_purchase, "field 'tvPurchase'", TextView.class);
    target.tvStorage = Utils.findRequiredViewAsType(source, R.id.act_outdetail_tv_storage, "field 'tvStorage'", TextView.class);
    target.tvWarehouse = Utils.findRequiredViewAsType(source, R.id.act_outdetail_tv_warehouse, "field 'tvWarehouse'", TextView.class);
    target.tvWarehouseNum = Utils.findRequiredViewAsType(source, R.id.act_outdetail_tv_warehouse_num, "field 'tvWarehouseNum'", TextView.class);
    target.tvWarehousePlace = Utils.findRequiredViewAsType(source, R.id.act_outdetail_tv_warehouse_place, "field 'tvWarehousePlace'", TextView.class);
    target.tvSell = Utils.findRequiredViewAsType(source, R.id.act_outdetail_tv_sell, "field 'tvSell'", TextView.class);
    target.tvReceiving = Utils.findRequiredViewAsType(source, R.id.act_outdetail_tv_receiving, "field 'tvReceiving'", TextView.class);
    target.tvReceivingPlace = Utils.findRequiredViewAsType(source, R.id.act_outdetail_tv_receiving_place, "field 'tvReceivingPlace'", TextView.class);
    target.rvCar = Utils.findRequiredViewAsType(source, R.id.act_outdetail_rv_car, "field 'rvCar'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local and the field is nulled before any clearing, so a repeated
    // unbind throws instead of working on an activity already cleared.
    OutDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.tvOutorder = null;
    target.tvOutDate = null;
    target.tvAtegory = null;
    target.tvType = null;
    target.tvYear = null;
    target.tvNum = null;
    target.tvSample = null;
    target.tvPurchase = null;
    target.tvStorage = null;
    target.tvWarehouse = null;
    target.tvWarehouseNum = null;
    target.tvWarehousePlace = null;
    target.tvSell = null;
    target.tvReceiving = null;
    target.tvReceivingPlace = null;
    target.rvCar = null;

    // The anonymous listener holds the final target, so detaching it stops the back view from
    // keeping the activity reachable after unbind.
    view7f0801fe.setOnClickListener(null);
    view7f0801fe = null;
  }
}
