/*
 * Connects InTaskActivity to its layout. The constructor fills the activity's view fields from
 * required lookups by id and attaches debounced click listeners to the back arrow and the agree
 * button, both forwarding to onViewClicked. The two clickable views are kept in this object so
 * unbind can detach their listeners. unbind also nulls the activity's view fields and may run only
 * once.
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

public final class InTaskActivity_ViewBinding implements Unbinder {
  private InTaskActivity target;

  /**
   * The window's decor view is the search root, so every id must be reachable from the activity's
   * content.
   */
  public InTaskActivity_ViewBinding(InTaskActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InTaskActivity_ViewBinding(InTaskActivity target, View source) {
    this.target = target;

    View view;
    // Throws with this description in the message if back_iv is absent; castView throws if the
    // view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    viewSource1 = view;
    // Both listeners share onViewClicked, so the activity must tell back from agree by view id;
    // the debouncing wrapper drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOutorder = Utils.findRequiredViewAsType(source, R.id.act_intask_tv_outorder,
        "field 'tvOutorder'", TextView.class);
    target.tvOutDate = Utils.findRequiredViewAsType(source, R.id.act_intask_tv_out_date,
        "field 'tvOutDate'", TextView.class);
    target.tvAtegory = Utils.findRequiredViewAsType(source, R.id.act_intask_tv_ategory,
        "field 'tvAtegory'", TextView.class);
    target.tvType = Utils
        .findRequiredViewAsType(source, R.id.act_intask_tv_type, "field 'tvType'", TextView.class);
    target.tvYear = Utils
        .findRequiredViewAsType(source, R.id.act_intask_tv_year, "field 'tvYear'", TextView.class);
    target.tvNum = Utils
        .findRequiredViewAsType(source, R.id.act_intask_tv_money, "field 'tvNum'", TextView.class);
    target.tvSample = Utils.findRequiredViewAsType(source, R.id.act_intask_tv_sample,
        "field 'tvSample'", TextView.class);
    target.tvPurchase = Utils.findRequiredViewAsType(source, R.id.act_intask_tv_purchase,
        "field 'tvPurchase'", TextView.class);
    target.tvStorage = Utils.findRequiredViewAsType(source, R.id.act_intask_tv_storage,
        "field 'tvStorage'", TextView.class);
    target.tvWarehouse = Utils.findRequiredViewAsType(source, R.id.act_intask_tv_warehouse,
        "field 'tvWarehouse'", TextView.class);
    target.tvWarehouseNum = Utils
        .findRequiredViewAsType(source, R.id.act_intask_tv_warehouse_num, "field 'tvWarehouseNum'", TextView.class);
    target.tvWarehousePlace = Utils
        .findRequiredViewAsType(source, R.id.act_intask_tv_warehouse_place, "field 'tvWarehousePlace'", TextView.class);
    target.tvSell = Utils
        .findRequiredViewAsType(source, R.id.act_intask_tv_sell, "field 'tvSell'", TextView.class);
    target.tvReceiving = Utils
        .findRequiredViewAsType(source, R.id.act_intask_tv_receiving, "field 'tvReceiving'", TextView.class);
    target.tvReceivingPlace = Utils
        .findRequiredViewAsType(source, R.id.act_intask_tv_receiving_place, "field 'tvReceivingPlace'", TextView.class);
    target.tvResidue = Utils
        .findRequiredViewAsType(source, R.id.act_intask_tv_residue, "field 'tvResidue'", TextView.class);
    // rvCar must be a RecyclerView in the layout; any other widget type under this id makes
    // binding throw.
    target.rvCar = Utils
        .findRequiredViewAsType(source, R.id.act_intask_rv_car, "field 'rvCar'", RecyclerView.class);
    // The agree button has no activity field, so viewSource is the only reference that lets unbind
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.act_intask_btn_agree, "method 'onViewClicked'");
    viewSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Both are set before the constructor returns, so they are non-null whenever unbind can be
   * called.
   */
  private View viewSource1;
  private View viewSource;

  @Override
  public void unbind() {
    InTaskActivity target = this.target;
    // Null means the bindings were already cleared; target is set to null first, so repeat calls
    // reach this check.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // After this, the activity's view fields are null, so code that reads them after unbind must
    // expect null.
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
    target.rvCar = null;

    // Removing the listeners drops the views' references to the anonymous objects that call into
    // the activity.
    viewSource1.setOnClickListener(null);
    viewSource1 = null;
    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
