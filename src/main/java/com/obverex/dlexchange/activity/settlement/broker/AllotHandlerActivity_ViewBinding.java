/*
 * Binds AllotHandlerActivity's back button, a column of read-only text views, one RecyclerView and
 * a refuse/agree button pair under a root view. The three buttons forward through ButterKnife
 * debouncing listeners to onViewClicked. unbind nulls the activity's fields, then detaches the
 * three listeners and forgets the stored views, and it may run only once.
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

public final class AllotHandlerActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its being null is what makes a repeat unbind throw.
   */
  private AllotHandlerActivity target;

  /**
   * Stored solely so unbind can remove the back button's listener.
   */
  private View view2131230930;

  private View view2131230829;

  private View view2131230833;

  /**
   * Searches the window's decor view, so call it only after the activity's content view is set.
   */
  public AllotHandlerActivity_ViewBinding(AllotHandlerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or wrong view class stops construction with ButterKnife's IllegalStateException,
   * leaving the fields bound so far assigned and the listeners so far attached.
   */
  public AllotHandlerActivity_ViewBinding(final AllotHandlerActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    view2131230930 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These text views only receive fields; nothing here listens to them, so unbind just nulls
    // them.
    target.tvOutorder = Utils.findRequiredViewAsType(source, R.id.act_allothandler_tv_outorder, "field 'tvOutorder'", TextView.class);
    target.tvOutDate = Utils.findRequiredViewAsType(source, R.id.act_allothandler_tv_out_date, "field 'tvOutDate'", TextView.class);
    target.tvAtegory = Utils.findRequiredViewAsType(source, R.id.act_allothandler_tv_ategory, "field 'tvAtegory'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.act_allothandler_tv_type, "field 'tvType'", TextView.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.act_allothandler_tv_year, "field 'tvYear'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.act_allothandler_tv_money, "field 'tvNum'", TextView.class);
    target.tvSample = Utils.findRequiredViewAsType(source, R.id.act_allothandler_tv_sample, "field 'tvSample'", TextView.class);
    target.tvPurchase = Utils.findRequiredViewAsType(source, R.id.act_allothandler_tv_purchase, "field 'tvPurchase'", TextView.class);
    target.tvStorage = Utils.findRequiredViewAsType(source, R.id.act_allothandler_tv_storage, "field 'tvStorage'", TextView.class);
    target.tvWarehouse = Utils.findRequiredViewAsType(source, R.id.act_allothandler_tv_warehouse, "field 'tvWarehouse'", TextView.class);
    target.tvWarehouseNum = Utils.findRequiredViewAsType(source, R.id.act_allothandler_tv_warehouse_num, "field 'tvWarehouseNum'", TextView.class);
    target.tvWarehousePlace = Utils.findRequiredViewAsType(source, R.id.act_allothandler_tv_warehouse_place, "field 'tvWarehousePlace'", TextView.class);
    target.tvSell = Utils.findRequiredViewAsType(source, R.id.act_allothandler_tv_sell, "field 'tvSell'", TextView.class);
    target.tvReceiving = Utils.findRequiredViewAsType(source, R.id.act_allothandler_tv_receiving, "field 'tvReceiving'", TextView.class);
    target.tvReceivingPlace = Utils.findRequiredViewAsType(source, R.id.act_allothandler_tv_receiving_place, "field 'tvReceivingPlace'", TextView.class);
    target.tvResidue = Utils.findRequiredViewAsType(source, R.id.act_allothandler_tv_residue, "field 'tvResidue'", TextView.class);
    // The RecyclerView is bound as a plain field; this binding sets neither its adapter nor its
    // layout manager.
    target.rvHandler = Utils.findRequiredViewAsType(source, R.id.act_allothandler_rv_handler, "field 'rvHandler'", RecyclerView.class);
    // Refuse and agree have no activity field and share onViewClicked with the back button, so
    // that method must distinguish the three clicked views.
    view = Utils.findRequiredView(source, R.id.act_allothandler_btn_refuse, "method 'onViewClicked'");
    view2131230829 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_allothandler_btn_agree, "method 'onViewClicked'");
    view2131230833 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AllotHandlerActivity target = this.target;
    // Throws on a second call, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so activity code that runs later must not
    // use them.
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
    target.rvHandler = null;

    // Detaching the three listeners drops their captured reference to the activity.
    view2131230930.setOnClickListener(null);
    view2131230930 = null;
    view2131230829.setOnClickListener(null);
    view2131230829 = null;
    view2131230833.setOnClickListener(null);
    view2131230833 = null;
  }
}
