/*
 * Fills the ten TextView fields of an order row holder from its item view and empties them again
 * on unbind. The constructor does every lookup at once and keeps the target, so unbind can null
 * the same fields. Unbind then drops the target, so a binding can be cleared only once.
 */
package com.obverex.dlexchange.view.fragment;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.obverex.dlexchange.R;

public class DealerHistoryOrderQueryListFragment$OrderQueryViewHolder_ViewBinding<T extends DealerHistoryOrderQueryListFragment.OrderQueryViewHolder> implements Unbinder {
  /**
   * Holder whose fields were set; it becomes null once unbind has run, which is how a second
   * unbind is detected.
   */
  protected T target;

  public DealerHistoryOrderQueryListFragment$OrderQueryViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws if the row layout has no view with this id or the view is not
    // a TextView; the quoted field name goes into that error message.
    target.tvOrderNumber = finder.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvInstrument = finder.findRequiredViewAsType(source, R.id.tv_instrument, "field 'tvInstrument'", TextView.class);
    target.tvYear = finder.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
    target.tvBroker = finder.findRequiredViewAsType(source, R.id.tv_broker, "field 'tvBroker'", TextView.class);
    target.tvHighestOrderPrice = finder.findRequiredViewAsType(source, R.id.tv_highest_order_price, "field 'tvHighestOrderPrice'", TextView.class);
    target.tvOrderVolume = finder.findRequiredViewAsType(source, R.id.tv_order_volume, "field 'tvOrderVolume'", TextView.class);
    target.tvLevel = finder.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.tvTradePrice = finder.findRequiredViewAsType(source, R.id.tv_trade_price, "field 'tvTradePrice'", TextView.class);
    target.tvOrderDate = finder.findRequiredViewAsType(source, R.id.tv_order_date, "field 'tvOrderDate'", TextView.class);
    target.tvTradeMarket = finder.findRequiredViewAsType(source, R.id.tv_trade_market, "field 'tvTradeMarket'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvOrderNumber = null;
    target.tvInstrument = null;
    target.tvYear = null;
    target.tvBroker = null;
    target.tvHighestOrderPrice = null;
    target.tvOrderVolume = null;
    target.tvLevel = null;
    target.tvTradePrice = null;
    target.tvOrderDate = null;
    target.tvTradeMarket = null;

    // Dropping the target here is what makes a repeated unbind fail the null check above.
    this.target = null;
  }
}
