/*
 * Fills and later clears the twenty view fields of a DepotViewHolder. The constructor looks up
 * each view by id under source through the Finder, checks it against the field's declared class,
 * and writes it into the holder. unbind nulls the same fields and then drops the target, so
 * construction and unbind form a one-shot pair and a second unbind throws.
 */
package com.obverex.dlexchange.view.fragment;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.obverex.commonlibrary.widget.SingleItem;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.widget.CommonButton;

public class TraderDepotListFragment$DepotViewHolder_ViewBinding<T extends TraderDepotListFragment.DepotViewHolder> implements Unbinder {
  protected T target;

  /**
   * source is the view tree searched for each id, here the item view the holder passes to
   * ButterKnife.bind, and target receives the found views.
   */
  public TraderDepotListFragment$DepotViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, when the id is absent from source or
    // the view is not of the given class, so rv_item_depot_application must provide every one of
    // these ids with a matching widget type.
    target.btnConfirm = finder.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", CommonButton.class);
    target.tvProductName = finder.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", SingleItem.class);
    target.tvTotalVolume = finder.findRequiredViewAsType(source, R.id.tv_total_volume, "field 'tvTotalVolume'", SingleItem.class);
    target.tvYear = finder.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", SingleItem.class);
    target.btnDetail = finder.findRequiredViewAsType(source, R.id.btn_detail, "field 'btnDetail'", CommonButton.class);
    target.rlButtons = finder.findRequiredViewAsType(source, R.id.rl_buttons, "field 'rlButtons'", RelativeLayout.class);
    target.llVehicleInformationContainer = finder.findRequiredViewAsType(source, R.id.ll_vehicle_information_container, "field 'llVehicleInformationContainer'", LinearLayout.class);
    target.llItemContent = finder.findRequiredViewAsType(source, R.id.ll_item_content, "field 'llItemContent'", LinearLayout.class);
    target.tvSurplusVolume = finder.findRequiredViewAsType(source, R.id.tv_surplus_volume, "field 'tvSurplusVolume'", SingleItem.class);
    target.tvSettlementStore = finder.findRequiredViewAsType(source, R.id.tv_settlement_store, "field 'tvSettlementStore'", SingleItem.class);
    // These two ids are bound as plain TextView to match the field types declared in
    // DepotViewHolder, which is why the adapter fills them with setText instead of setSubTitle.
    target.tvOutboundNumber = finder.findRequiredViewAsType(source, R.id.tv_outbound_number, "field 'tvOutboundNumber'", TextView.class);
    target.tvReceiptState = finder.findRequiredViewAsType(source, R.id.tv_receipt_state, "field 'tvReceiptState'", TextView.class);
    target.tvWarehouseReceiptType = finder.findRequiredViewAsType(source, R.id.tv_warehouse_receipt_type, "field 'tvWarehouseReceiptType'", SingleItem.class);
    target.tvSampleLevel = finder.findRequiredViewAsType(source, R.id.tv_sample_level, "field 'tvSampleLevel'", SingleItem.class);
    target.tvBroker = finder.findRequiredViewAsType(source, R.id.tv_broker, "field 'tvBroker'", SingleItem.class);
    target.tvInstrumentName = finder.findRequiredViewAsType(source, R.id.tv_instrument_name, "field 'tvInstrumentName'", SingleItem.class);
    target.tvStoreNumber = finder.findRequiredViewAsType(source, R.id.tv_store_number, "field 'tvStoreNumber'", SingleItem.class);
    target.tvOutStoreDate = finder.findRequiredViewAsType(source, R.id.tv_out_store_date, "field 'tvOutStoreDate'", SingleItem.class);
    target.tvReceivingParty = finder.findRequiredViewAsType(source, R.id.tv_receiving_party, "field 'tvReceivingParty'", SingleItem.class);
    target.btnDelayDelivery = finder.findRequiredViewAsType(source, R.id.btn_delay_delivery, "field 'btnDelayDelivery'", CommonButton.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The null check works because unbind clears this.target at the end: after one unbind the next
    // call finds null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each field assigned in the constructor is nulled here, so the holder keeps no reference to
    // the views after unbinding; a field added above must also be added to this list.
    target.btnConfirm = null;
    target.tvProductName = null;
    target.tvTotalVolume = null;
    target.tvYear = null;
    target.btnDetail = null;
    target.rlButtons = null;
    target.llVehicleInformationContainer = null;
    target.llItemContent = null;
    target.tvSurplusVolume = null;
    target.tvSettlementStore = null;
    target.tvOutboundNumber = null;
    target.tvReceiptState = null;
    target.tvWarehouseReceiptType = null;
    target.tvSampleLevel = null;
    target.tvBroker = null;
    target.tvInstrumentName = null;
    target.tvStoreNumber = null;
    target.tvOutStoreDate = null;
    target.tvReceivingParty = null;
    target.btnDelayDelivery = null;

    this.target = null;
  }
}
