/*
 * Finds the row views of a BrokerDepotViewHolder, stores them in the holder's fields and clears
 * them again on unbind. The constructor does every lookup, so the holder is usable as soon as this
 * object exists. The stored target lets unbind reach the same holder later, and clearing it marks
 * the binding as finished.
 */
package com.obverex.dlexchange.view.fragment;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.obverex.commonlibrary.widget.SingleItem;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.widget.CommonButton;

public class NewBrokerDepotListFragment$BrokerDepotViewHolder_ViewBinding<T extends NewBrokerDepotListFragment.BrokerDepotViewHolder> implements Unbinder {
  protected T target;

  public NewBrokerDepotListFragment$BrokerDepotViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required: an id missing from the row layout, or a view of another type, stops
    // binding with an exception whose message uses the field description passed here. The typed
    // lookups let one row layout mix TextView, SingleItem, RelativeLayout and CommonButton fields.
    target.tvOutboundNumber = finder.findRequiredViewAsType(source, R.id.tv_outbound_number, "field 'tvOutboundNumber'", TextView.class);
    target.tvReceiptState = finder.findRequiredViewAsType(source, R.id.tv_receipt_state, "field 'tvReceiptState'", TextView.class);
    target.tvProductName = finder.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", SingleItem.class);
    target.tvTotalVolume = finder.findRequiredViewAsType(source, R.id.tv_total_volume, "field 'tvTotalVolume'", SingleItem.class);
    target.tvSettlementStore = finder.findRequiredViewAsType(source, R.id.tv_settlement_store, "field 'tvSettlementStore'", SingleItem.class);
    target.tvWarehouseReceiptType = finder.findRequiredViewAsType(source, R.id.tv_warehouse_receipt_type, "field 'tvWarehouseReceiptType'", SingleItem.class);
    target.tvSampleLevel = finder.findRequiredViewAsType(source, R.id.tv_sample_level, "field 'tvSampleLevel'", SingleItem.class);
    target.tvBroker = finder.findRequiredViewAsType(source, R.id.tv_broker, "field 'tvBroker'", SingleItem.class);
    target.tvReceivingParty = finder.findRequiredViewAsType(source, R.id.tv_receiving_party, "field 'tvReceivingParty'", SingleItem.class);
    target.tvInstrumentName = finder.findRequiredViewAsType(source, R.id.tv_instrument_name, "field 'tvInstrumentName'", SingleItem.class);
    target.tvSurplusVolume = finder.findRequiredViewAsType(source, R.id.tv_surplus_volume, "field 'tvSurplusVolume'", SingleItem.class);
    target.tvStoreNumber = finder.findRequiredViewAsType(source, R.id.tv_store_number, "field 'tvStoreNumber'", SingleItem.class);
    target.tvYear = finder.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", SingleItem.class);
    target.tvOutStoreDate = finder.findRequiredViewAsType(source, R.id.tv_out_store_date, "field 'tvOutStoreDate'", SingleItem.class);
    target.rlButtons = finder.findRequiredViewAsType(source, R.id.rl_buttons, "field 'rlButtons'", RelativeLayout.class);
    target.btnDetail = finder.findRequiredViewAsType(source, R.id.btn_detail, "field 'btnDetail'", CommonButton.class);
    target.btnConfirm = finder.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", CommonButton.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call fails loudly instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing every field releases the row views held by the holder.
    target.tvOutboundNumber = null;
    target.tvReceiptState = null;
    target.tvProductName = null;
    target.tvTotalVolume = null;
    target.tvSettlementStore = null;
    target.tvWarehouseReceiptType = null;
    target.tvSampleLevel = null;
    target.tvBroker = null;
    target.tvReceivingParty = null;
    target.tvInstrumentName = null;
    target.tvSurplusVolume = null;
    target.tvStoreNumber = null;
    target.tvYear = null;
    target.tvOutStoreDate = null;
    target.rlButtons = null;
    target.btnDetail = null;
    target.btnConfirm = null;

    // Dropping the target last releases the holder and makes the check above catch any repeated
    // call.
    this.target = null;
  }
}
