/*
 * Binds the out-task activity's text fields, add-row layout and car list, and sends clicks on the
 * back arrow, the add row and the agree button to the activity's single onViewClicked. Views are
 * found by id under one root, cast to their declared types and stored on the activity. The three
 * clickable views are also kept here so unbind can remove their listeners. unbind clears all of
 * them and may run only once.
 */
package com.obverex.dlexchange.activity.settlement.broker;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obverex.dlexchange.R;

public final class OutTaskActivity_ViewBinding implements Unbinder {
  private OutTaskActivity target;

  private View backIvView;

  /**
   * Together with backIvView and agreeView, these are the only views whose listeners unbind must
   * detach.
   */
  private View llAddView;

  private View agreeView;

  public OutTaskActivity_ViewBinding(OutTaskActivity target) {
    // The decor view is the lookup root, so the content view must be set before this binder is
    // built, or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public OutTaskActivity_ViewBinding(final OutTaskActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    backIvView = view;
    // Debounced: a repeat click that arrives before the main thread re-enables clicks is dropped,
    // and the activity receives the tapped view to tell the three sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOutorder = Utils.findRequiredViewAsType(source, R.id.act_outtask_tv_outorder, "field 'tvOutorder'", TextView.class);
    target.tvOutDate = Utils.findRequiredViewAsType(source, R.id.act_outtask_tv_out_date, "field 'tvOutDate'", TextView.class);
    target.tvAtegory = Utils.findRequiredViewAsType(source, R.id.act_outtask_tv_ategory, "field 'tvAtegory'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.act_outtask_tv_type, "field 'tvType'", TextView.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.act_outtask_tv_year, "field 'tvYear'", TextView.class);
    // Field name and id differ here: tvNum is bound to the act_outtask_tv_money id.
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.act_outtask_tv_money, "field 'tvNum'", TextView.class);
    target.tvSample = Utils.findRequiredViewAsType(source, R.id.act_outtask_tv_sample, "field 'tvSample'", TextView.class);
    target.tvPurchase = Utils.findRequiredViewAsType(source, R.id.act_outtask_tv_purchase, "field 'tvPurchase'", TextView.class);
    target.tvStorage = Utils.findRequiredViewAsType(source, R.id.act_outtask_tv_storage, "field 'tvStorage'", TextView.class);
    target.tvWarehouse = Utils.findRequiredViewAsType(source, R.id.act_outtask_tv_warehouse, "field 'tvWarehouse'", TextView.class);
    target.tvWarehouseNum = Utils.findRequiredViewAsType(source, R.id.act_outtask_tv_warehouse_num, "field 'tvWarehouseNum'", TextView.class);
    target.tvWarehousePlace = Utils.findRequiredViewAsType(source, R.id.act_outtask_tv_warehouse_place, "field 'tvWarehousePlace'", TextView.class);
    target.tvSell = Utils.findRequiredViewAsType(source, R.id.act_outtask_tv_sell, "field 'tvSell'", TextView.class);
    target.tvReceiving = Utils.findRequiredViewAsType(source, R.id.act_outtask_tv_receiving, "field 'tvReceiving'", TextView.class);
    target.tvReceivingPlace = Utils.findRequiredViewAsType(source, R.id.act_outtask_tv_receiving_place, "field 'tvReceivingPlace'", TextView.class);
    target.tvResidue = Utils.findRequiredViewAsType(source, R.id.act_outtask_tv_residue, "field 'tvResidue'", TextView.class);
    // The add row is cast to LinearLayout for the llAdd field and also receives a click listener.
    view = Utils.findRequiredView(source, R.id.act_outtask_ll_add, "field 'llAdd' and method 'onViewClicked'");
    target.llAdd = Utils.castView(view, R.id.act_outtask_ll_add, "field 'llAdd'", LinearLayout.class);
    llAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvCar = Utils.findRequiredViewAsType(source, R.id.act_outtask_rv_car, "field 'rvCar'", RecyclerView.class);
    // The agree button gets a listener but no field on the activity, so agreeView is the only
    // reference to it here, kept for unbind.
    view = Utils.findRequiredView(source, R.id.act_outtask_btn_agree, "method 'onViewClicked'");
    agreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OutTaskActivity target = this.target;
    // Throws if unbind runs twice, since the first call nulls this.target.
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
    target.tvResidue = null;
    target.llAdd = null;
    // rvCar is only nulled here; its adapter and items are not touched.
    target.rvCar = null;

    // Detaching each listener drops the view's hold on the anonymous listener that captured the
    // activity.
    backIvView.setOnClickListener(null);
    backIvView = null;
    llAddView.setOnClickListener(null);
    llAddView = null;
    agreeView.setOnClickListener(null);
    agreeView = null;
  }
}
