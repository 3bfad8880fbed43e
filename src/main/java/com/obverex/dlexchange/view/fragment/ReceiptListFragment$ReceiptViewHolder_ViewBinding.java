/*
 * Fills the five view fields of a receipt row holder from its layout and clears them again on
 * unbind. The constructor looks up each field by resource id with findRequiredViewAsType, so a
 * missing or wrongly typed view fails at bind time, not later in bindData.
 */
package com.obverex.dlexchange.view.fragment;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.obverex.dlexchange.R;
import com.obverex.dlexchange.widget.CommonButton;

public class ReceiptListFragment$ReceiptViewHolder_ViewBinding<T extends ReceiptListFragment.ReceiptViewHolder> implements Unbinder {
  protected T target;

  public ReceiptListFragment$ReceiptViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvOriginalWarehouseNumber = finder.findRequiredViewAsType(source, R.id.tv_original_warehouse_number, "field 'tvOriginalWarehouseNumber'", TextView.class);
    target.tvTraderType = finder.findRequiredViewAsType(source, R.id.tv_trader_type, "field 'tvTraderType'", TextView.class);
    target.tvDate = finder.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.btnDelayDelivery = finder.findRequiredViewAsType(source, R.id.btn_delay_delivery, "field 'btnDelayDelivery'", CommonButton.class);
    target.rlButtons = finder.findRequiredViewAsType(source, R.id.rl_buttons, "field 'rlButtons'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind sets this.target to null as its last step, so a second call on the same binding stops
    // here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvOriginalWarehouseNumber = null;
    target.tvTraderType = null;
    target.tvDate = null;
    target.btnDelayDelivery = null;
    target.rlButtons = null;

    this.target = null;
  }
}
