/*
 * Fills the view fields of a DepotViewHolder from a row layout and later sets them back to null.
 * The constructor looks up each field by resource id through the Finder, and unbind clears the
 * same set of fields and then drops its reference to the holder, so a binding can be cleared once
 * only.
 */
package com.obverex.dlexchange.view.fragment;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.obverex.commonlibrary.widget.SingleItem;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.widget.CommonButton;

// Generated code from Butter Knife. Do not modify!
public class BrokerDepotListFragment$DepotViewHolder_ViewBinding<T extends BrokerDepotListFragment.DepotViewHolder> implements Unbinder {
  /**
   * Holder being bound; unbind sets it to null, which marks the binding as cleared.
   */
  protected T target;

  public BrokerDepotListFragment$DepotViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent from source or the view is not of the
    // requested class; the quoted field string names the field in that failure message.
    target.tvOutboundNumber = finder.findRequiredViewAsType(source, R.id.tv_outbound_number, "field 'tvOutboundNumber'", TextView.class);
    target.tvReceiptState = finder.findRequiredViewAsType(source, R.id.tv_receipt_state, "field 'tvReceiptState'", TextView.class);
    // These rows expect the SingleItem widget rather than a plain TextView, so the layout must
    // declare them with that class.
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
    // Both buttons use the CommonButton widget; the fragment's adapters attach click handling to
    // btnConfirm after binding.
    target.btnDetail = finder.findRequiredViewAsType(source, R.id.btn_detail, "field 'btnDetail'", CommonButton.class);
    target.btnConfirm = finder.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", CommonButton.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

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
    target.btnDetail = null;
    target.btnConfirm = null;

    // Dropping the reference lets the holder be collected and arms the check above.
    this.target = null;
  }
}
