/*
 * Binds ConfirmQuotationActivity's layout: a back icon, a column of text views for order,
 * warehouse and money figures, an into icon, and refuse and agree buttons. All four clickable
 * views forward to the one onViewClicked method, which receives the view that was clicked. The
 * text views get fields only and no listeners. unbind clears all 21 fields and then detaches the
 * four click listeners through the View references kept for that purpose, and it throws if called
 * a second time.
 */
package com.obverex.dlexchange.activity.settlement.barterer;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obverex.dlexchange.R;

public final class ConfirmQuotationActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind.
   */
  private ConfirmQuotationActivity target;

  /**
   * This and the next three View references exist only so unbind can detach click listeners; the
   * refuse and agree buttons have no activity field, so these are the only handles to them.
   */
  private View backIvView;

  private View intoIvView;

  private View refuseButtonView;

  private View agreeButtonView;

  /**
   * Searches the whole window's decor view, so the content view must already be set or the first
   * required lookup throws.
   */
  public ConfirmQuotationActivity_ViewBinding(ConfirmQuotationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConfirmQuotationActivity_ViewBinding(final ConfirmQuotationActivity target, View source) {
    this.target = target;

    View view;
    // If back_iv is missing, the description string goes into the exception message, naming both
    // the field and the handler that depend on it.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Each text view is looked up and cast in one step; a missing id or a view that is not a
    // TextView throws and aborts the constructor, leaving the fields after it unset.
    target.tvOutorder = Utils.findRequiredViewAsType(source, R.id.act_settlementapply_tv_outorder, "field 'tvOutorder'", TextView.class);
    target.tvOutDate = Utils.findRequiredViewAsType(source, R.id.act_settlementapply_tv_out_date, "field 'tvOutDate'", TextView.class);
    target.tvAtegory = Utils.findRequiredViewAsType(source, R.id.act_settlementapply_tv_ategory, "field 'tvAtegory'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.act_settlementapply_tv_type, "field 'tvType'", TextView.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.act_settlementapply_tv_year, "field 'tvYear'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.act_settlementapply_tv_apply_num, "field 'tvNum'", TextView.class);
    target.totalNum = Utils.findRequiredViewAsType(source, R.id.act_settlementapply_tv_total_num, "field 'totalNum'", TextView.class);
    target.tvSample = Utils.findRequiredViewAsType(source, R.id.act_settlementapply_tv_sample, "field 'tvSample'", TextView.class);
    target.tvPurchase = Utils.findRequiredViewAsType(source, R.id.act_settlementapply_tv_purchase, "field 'tvPurchase'", TextView.class);
    target.tvStorage = Utils.findRequiredViewAsType(source, R.id.act_settlementapply_tv_storage, "field 'tvStorage'", TextView.class);
    target.tvWarehouse = Utils.findRequiredViewAsType(source, R.id.act_settlementapply_tv_warehouse, "field 'tvWarehouse'", TextView.class);
    target.tvWarehouseNum = Utils.findRequiredViewAsType(source, R.id.act_settlementapply_tv_warehouse_num, "field 'tvWarehouseNum'", TextView.class);
    target.tvWarehousePlace = Utils.findRequiredViewAsType(source, R.id.act_settlementapply_tv_warehouse_place, "field 'tvWarehousePlace'", TextView.class);
    // The into icon is both a field and a click source, so it is found once, cast, stored for
    // unbind and then given a listener.
    view = Utils.findRequiredView(source, R.id.act_settlementapply_iv_into, "field 'ivInto' and method 'onViewClicked'");
    target.ivInto = Utils.castView(view, R.id.act_settlementapply_iv_into, "field 'ivInto'", ImageView.class);
    intoIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvAgentMoney = Utils.findRequiredViewAsType(source, R.id.act_settlementapply_tv_agent_money, "field 'tvAgentMoney'", TextView.class);
    target.tvOutMoney = Utils.findRequiredViewAsType(source, R.id.act_settlementapply_tv_out_money, "field 'tvOutMoney'", TextView.class);
    target.tvLogisticsMoney = Utils.findRequiredViewAsType(source, R.id.act_settlementapply_tv_logistics_money, "field 'tvLogisticsMoney'", TextView.class);
    target.tvTrandportType = Utils.findRequiredViewAsType(source, R.id.act_settlementapply_tv_trandport_type, "field 'tvTrandportType'", TextView.class);
    target.tvHighMoney = Utils.findRequiredViewAsType(source, R.id.act_settlementapply_tv_high_money, "field 'tvHighMoney'", TextView.class);
    target.tvAllMoney = Utils.findRequiredViewAsType(source, R.id.act_settlementapply_tv_all, "field 'tvAllMoney'", TextView.class);
    // The refuse button has no field and is bound only for its click, so the description names
    // just the method.
    view = Utils.findRequiredView(source, R.id.act_settlementapply_btn_refuse, "method 'onViewClicked'");
    refuseButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Agree also goes to onViewClicked; the handler tells it apart from refuse by the view it
    // receives.
    view = Utils.findRequiredView(source, R.id.act_settlementapply_btn_agree, "method 'onViewClicked'");
    agreeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ConfirmQuotationActivity target = this.target;
    // Reading into a local and nulling this.target at once makes a repeat call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields removes the activity's references to its views; code that reads them
    // after unbind gets null.
    target.backIv = null;
    target.tvOutorder = null;
    target.tvOutDate = null;
    target.tvAtegory = null;
    target.tvType = null;
    target.tvYear = null;
    target.tvNum = null;
    target.totalNum = null;
    target.tvSample = null;
    target.tvPurchase = null;
    target.tvStorage = null;
    target.tvWarehouse = null;
    target.tvWarehouseNum = null;
    target.tvWarehousePlace = null;
    target.ivInto = null;
    target.tvAgentMoney = null;
    target.tvOutMoney = null;
    target.tvLogisticsMoney = null;
    target.tvTrandportType = null;
    target.tvHighMoney = null;
    target.tvAllMoney = null;

    // Listener removal reaches all four clickable views, including the two buttons the activity
    // itself has no field for.
    backIvView.setOnClickListener(null);
    backIvView = null;
    intoIvView.setOnClickListener(null);
    intoIvView = null;
    refuseButtonView.setOnClickListener(null);
    refuseButtonView = null;
    agreeButtonView.setOnClickListener(null);
    agreeButtonView = null;
  }
}
