/*
 * Connects ConfirmOfferActivity to its layout. The constructor looks up each required view by
 * resource id, stores it in the activity's fields, and attaches debounced click listeners that all
 * forward to the activity's single onViewClicked method. The four clickable views are also kept in
 * this object's private fields so that unbind can detach their listeners later. unbind may run at
 * most once; afterwards the activity's view fields are null again, and a second call throws.
 */
package com.obverex.dlexchange.activity.settlement.broker;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obverex.dlexchange.R;

/**
 * Holds the activity until unbind; a null target marks the binding as already cleared.
 */
public final class ConfirmOfferActivity_ViewBinding implements Unbinder {
  private ConfirmOfferActivity target;

  /**
   * Uses the window's decor view as the search root, so every id below must exist in the
   * activity's inflated window, and the content layout must already be set.
   */
  public ConfirmOfferActivity_ViewBinding(ConfirmOfferActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConfirmOfferActivity_ViewBinding(ConfirmOfferActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws instead of returning null when the id is absent, and the quoted
    // description names the field and method in the message; castView then fails if the view is
    // not an ImageView.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    // Kept so unbind can clear this listener, even though the activity also holds backIv.
    viewSource3 = view;
    // Every click, here and below, goes to the same onViewClicked, so the activity must tell the
    // views apart by the passed view's id; the debouncing wrapper drops taps that arrive in quick
    // succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOutorder = Utils.findRequiredViewAsType(source, R.id.act_confirmoffer_tv_outorder,
        "field 'tvOutorder'", TextView.class);
    target.tvOutDate = Utils.findRequiredViewAsType(source, R.id.act_confirmoffer_tv_out_date,
        "field 'tvOutDate'", TextView.class);
    target.tvAtegory = Utils.findRequiredViewAsType(source, R.id.act_confirmoffer_tv_ategory,
        "field 'tvAtegory'", TextView.class);
    target.tvType = Utils
        .findRequiredViewAsType(source, R.id.act_confirmoffer_tv_type, "field 'tvType'",
            TextView.class);
    target.tvYear = Utils
        .findRequiredViewAsType(source, R.id.act_confirmoffer_tv_year, "field 'tvYear'",
            TextView.class);
    target.tvNum = Utils
        .findRequiredViewAsType(source, R.id.act_confirmoffer_tv_money, "field 'tvNum'",
            TextView.class);
    target.tvSample = Utils.findRequiredViewAsType(source, R.id.act_confirmoffer_tv_sample,
        "field 'tvSample'", TextView.class);
    target.tvPurchase = Utils.findRequiredViewAsType(source, R.id.act_confirmoffer_tv_purchase,
        "field 'tvPurchase'", TextView.class);
    target.tvStorage = Utils.findRequiredViewAsType(source, R.id.act_confirmoffer_tv_storage,
        "field 'tvStorage'", TextView.class);
    target.tvWarehouse = Utils.findRequiredViewAsType(source, R.id.act_confirmoffer_tv_warehouse,
        "field 'tvWarehouse'", TextView.class);
    target.tvWarehouseNum = Utils.findRequiredViewAsType(source,
        R.id.act_confirmoffer_tv_warehouse_num,
        "field 'tvWarehouseNum'", TextView.class);
    target.tvWarehousePlace = Utils.findRequiredViewAsType(source,
        R.id.act_confirmoffer_tv_warehouse_place,
        "field 'tvWarehousePlace'", TextView.class);
    target.tvAgentMoney = Utils.findRequiredViewAsType(source,
        R.id.act_confirmoffer_tv_agent_money,
        "field 'tvAgentMoney'", TextView.class);
    // Both amount inputs must be EditText in the layout; any other widget type under these ids
    // makes binding throw at this point.
    target.etOutMoney = Utils.findRequiredViewAsType(source, R.id.act_confirmoffer_et_out_money,
        "field 'etOutMoney'", EditText.class);
    target.etLogisticsMoney = Utils
        .findRequiredViewAsType(source, R.id.act_confirmoffer_et_logistics_money,
            "field 'etLogisticsMoney'", EditText.class);
    target.tvTrandportType = Utils.findRequiredViewAsType(source,
        R.id.act_confirmoffer_tv_trandport_type,
        "field 'tvTrandportType'", TextView.class);
    target.tvHighMoney = Utils.findRequiredViewAsType(source, R.id.act_confirmoffer_tv_high_money,
        "field 'tvHighMoney'", TextView.class);
    // The refuse, agree and into views have no activity field, so only this binding's private
    // references let unbind reach them.
    view = Utils.findRequiredView(source, R.id.act_confirmoffer_btn_refuse, "method 'onViewClicked'");
    viewSource2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_confirmoffer_btn_agree, "method 'onViewClicked'");
    viewSource1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_confirmoffer_iv_into, "method 'onViewClicked'");
    viewSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  private View viewSource3;
  private View viewSource2;
  private View viewSource1;
  private View viewSource;

  @Override
  public void unbind() {
    ConfirmOfferActivity target = this.target;
    // A null target means unbind already ran; target is cleared before the fields, so any repeat
    // call hits this check.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulling the activity's fields drops its references to the views; activity code that reads
    // them after unbind sees null.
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
    target.tvAgentMoney = null;
    target.etOutMoney = null;
    target.etLogisticsMoney = null;
    target.tvTrandportType = null;
    target.tvHighMoney = null;

    // Removing the listeners breaks the link from each view to the anonymous listener that calls
    // into the activity. These fields are non-null here because the constructor either assigns all
    // four or throws.
    viewSource3.setOnClickListener(null);
    viewSource3 = null;
    viewSource2.setOnClickListener(null);
    viewSource2 = null;
    viewSource1.setOnClickListener(null);
    viewSource1 = null;
    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
