/*
 * Assigns each of the nine TextView fields of an OrderHolder by id from the row view. The holder
 * stays in target until unbind, which nulls every field and then the reference itself.
 */
package com.obverex.dlexchange.view.base;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.obverex.dlexchange.R;

public class BaseTradeAdapter$OrderHolder_ViewBinding<T extends BaseTradeAdapter.OrderHolder> implements Unbinder {
  /**
   * Non-null from construction until the first unbind; null afterwards marks the bindings as
   * cleared.
   */
  protected T target;

  public BaseTradeAdapter$OrderHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout or the view is not a TextView,
    // so a layout change fails at binding time rather than on first use.
    target.tvInstrumentName = finder.findRequiredViewAsType(source, R.id.tv_instrument_name, "field 'tvInstrumentName'", TextView.class);
    target.tvPrice = finder.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvOrderVolume = finder.findRequiredViewAsType(source, R.id.tv_order_volume, "field 'tvOrderVolume'", TextView.class);
    target.tvTradeVolume = finder.findRequiredViewAsType(source, R.id.tv_trade_volume, "field 'tvTradeVolume'", TextView.class);
    target.tvDirection = finder.findRequiredViewAsType(source, R.id.tv_direction, "field 'tvDirection'", TextView.class);
    // tvTime is filled from the view with id tv_receipt_state, matching its BindView annotation in
    // BaseTradeAdapter.
    target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_receipt_state, "field 'tvTime'", TextView.class);
    target.tvAmount = finder.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvStateOrCurrency = finder.findRequiredViewAsType(source, R.id.tv_state_or_currency, "field 'tvStateOrCurrency'", TextView.class);
    target.tvRevoke = finder.findRequiredViewAsType(source, R.id.tv_revoke, "field 'tvRevoke'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws here, because the first call sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvInstrumentName = null;
    target.tvPrice = null;
    target.tvOrderVolume = null;
    target.tvTradeVolume = null;
    target.tvDirection = null;
    target.tvTime = null;
    target.tvAmount = null;
    target.tvStateOrCurrency = null;
    target.tvRevoke = null;

    this.target = null;
  }
}
