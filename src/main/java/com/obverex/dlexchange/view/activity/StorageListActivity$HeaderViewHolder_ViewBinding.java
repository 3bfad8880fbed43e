/*
 * Assigns the fifteen view fields of the storage-list header holder from an inflated header
 * layout: one RelativeLayout, two TextViews and twelve SingleItem rows. It nulls those fields
 * again on unbind. The stored target is both the object written to and the marker that the
 * bindings are still live.
 */
package com.obverex.dlexchange.view.activity;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.obverex.commonlibrary.widget.SingleItem;
import com.obverex.dlexchange.R;

public class StorageListActivity$HeaderViewHolder_ViewBinding<T extends StorageListActivity.HeaderViewHolder> implements Unbinder {
  protected T target;

  public StorageListActivity$HeaderViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if its id is absent or has the wrong class, so the header layout must
    // define all fifteen ids. A missing one fails at construction, not later when handleIntent
    // writes to the field.
    target.rlButtons = finder.findRequiredViewAsType(source, R.id.rl_buttons, "field 'rlButtons'", RelativeLayout.class);
    target.tvOutboundNumber = finder.findRequiredViewAsType(source, R.id.tv_outbound_number, "field 'tvOutboundNumber'", TextView.class);
    target.tvReceiptState = finder.findRequiredViewAsType(source, R.id.tv_receipt_state, "field 'tvReceiptState'", TextView.class);
    // From here on the detail rows are SingleItem widgets, which the activity fills through
    // setSubTitle, not setText.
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
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws instead of running the nulling a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every field lets the holder stop referencing the header views; any later access to
    // these fields will hit null.
    target.rlButtons = null;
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

    // Clearing target is what makes a repeated unbind throw above.
    this.target = null;
  }
}
