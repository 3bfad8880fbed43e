/*
 * Fills a TradeRevokeHolder's nine TextView fields from the row view when constructed, and nulls
 * them again in unbind. Every lookup is required, so the row layout must contain all nine ids with
 * TextView-compatible types, or construction fails with the named field in the message.
 */
package com.obverex.dlexchange.view.fragment;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.obverex.dlexchange.R;

public class OrderRevokeFragment$TradeRevokeHolder_ViewBinding<T extends OrderRevokeFragment.TradeRevokeHolder>
    implements Unbinder {
  protected T target;

  public OrderRevokeFragment$TradeRevokeHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvInstrumentName = finder.findRequiredViewAsType(source, R.id.tv_instrument_name, "field 'tvInstrumentName'", TextView.class);
    target.tvPrice = finder.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvOrderVolume = finder.findRequiredViewAsType(source, R.id.tv_order_volume, "field 'tvOrderVolume'", TextView.class);
    target.tvTradeVolume = finder.findRequiredViewAsType(source, R.id.tv_trade_volume, "field 'tvTradeVolume'", TextView.class);
    target.tvDirection = finder.findRequiredViewAsType(source, R.id.tv_direction, "field 'tvDirection'", TextView.class);
    // The time field is bound to the view with id tv_receipt_state.
    target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_receipt_state, "field 'tvTime'", TextView.class);
    target.tvAmount = finder.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvStateOrCurrency = finder.findRequiredViewAsType(source, R.id.tv_state_or_currency, "field 'tvStateOrCurrency'", TextView.class);
    // The revoke control is looked up by id tv_revoke and typed as a TextView, matching the holder
    // field.
    target.btRevoke = finder.findRequiredViewAsType(source, R.id.tv_revoke, "field 'btRevoke'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so calling it twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvInstrumentName = null;
    target.tvPrice = null;
    target.tvOrderVolume = null;
    target.tvTradeVolume = null;
    target.tvDirection = null;
    target.tvTime = null;
    target.tvAmount = null;
    target.tvStateOrCurrency = null;
    target.btRevoke = null;

    this.target = null;
  }
}
