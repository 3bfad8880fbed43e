/*
 * Looks up the eight text views of one revoke-order row in source and stores them on the holder,
 * then undoes that on unbind. The constructor does every lookup at once, so a row layout missing
 * any of these ids fails when the holder is created, not when bindData first uses the field.
 * unbind is meant to be called once per binding.
 */
package com.obverex.dlexchange.view.activity;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.obverex.dlexchange.R;

public class DealerRevokeOrderQueryListActivity$RevokeOrderQueryListViewHolder_ViewBinding<T extends DealerRevokeOrderQueryListActivity.RevokeOrderQueryListViewHolder> implements Unbinder {
  protected T target;

  public DealerRevokeOrderQueryListActivity$RevokeOrderQueryListViewHolder_ViewBinding(T target,
      Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not a TextView;
    // the quoted field name goes into that error message.
    target.tvOrderNumber = finder.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvInstrument = finder.findRequiredViewAsType(source, R.id.tv_instrument, "field 'tvInstrument'", TextView.class);
    target.tvTradeMarket = finder.findRequiredViewAsType(source, R.id.tv_trade_market, "field 'tvTradeMarket'", TextView.class);
    target.tvListingPrice = finder.findRequiredViewAsType(source, R.id.tv_listing_price, "field 'tvListingPrice'", TextView.class);
    target.tvLevel = finder.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.tvVolume = finder.findRequiredViewAsType(source, R.id.tv_volume, "field 'tvVolume'", TextView.class);
    target.tvOrderPrice = finder.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvOrderPrice'", TextView.class);
    target.tvOrderDate = finder.findRequiredViewAsType(source, R.id.tv_order_date, "field 'tvOrderDate'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvOrderNumber = null;
    target.tvInstrument = null;
    target.tvTradeMarket = null;
    target.tvListingPrice = null;
    target.tvLevel = null;
    target.tvVolume = null;
    target.tvOrderPrice = null;
    target.tvOrderDate = null;

    // Dropping target last is what marks this binding as cleared for the check above.
    this.target = null;
  }
}
