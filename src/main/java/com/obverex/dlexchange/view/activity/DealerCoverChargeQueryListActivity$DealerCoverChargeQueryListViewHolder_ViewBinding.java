/*
 * Fills every view field of a list-row holder from its item view by resource id, and sets them all
 * back to null on unbind. The constructor keeps the holder as target. unbind clears the fields and
 * then target itself, so a second unbind call throws instead of running twice.
 */
package com.obverex.dlexchange.view.activity;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.obverex.dlexchange.R;

public class DealerCoverChargeQueryListActivity$DealerCoverChargeQueryListViewHolder_ViewBinding<T extends DealerCoverChargeQueryListActivity.DealerCoverChargeQueryListViewHolder> implements Unbinder {
  /**
   * Non-null from construction until the first unbind, and its null value is what marks the
   * bindings as cleared.
   */
  protected T target;

  public DealerCoverChargeQueryListActivity$DealerCoverChargeQueryListViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout or the view is not the requested
    // type, and the quoted field name appears in that error message.
    target.tvOriginVoucherNumber = finder.findRequiredViewAsType(source, R.id.tv_origin_voucher_number, "field 'tvOriginVoucherNumber'", TextView.class);
    target.tvMoney = finder.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvBroker = finder.findRequiredViewAsType(source, R.id.tv_broker, "field 'tvBroker'", TextView.class);
    target.tvInstrument = finder.findRequiredViewAsType(source, R.id.tv_instrument, "field 'tvInstrument'", TextView.class);
    target.tvYear = finder.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
    target.tvVolume = finder.findRequiredViewAsType(source, R.id.tv_volume, "field 'tvVolume'", TextView.class);
    target.tvLevel = finder.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.tvBrokerService = finder.findRequiredViewAsType(source, R.id.tv_broker_service, "field 'tvBrokerService'", TextView.class);
    target.tvQualityService = finder.findRequiredViewAsType(source, R.id.tv_quality_service, "field 'tvQualityService'", TextView.class);
    target.tvApparatusTestService = finder.findRequiredViewAsType(source, R.id.tv_apparatus_test_service, "field 'tvApparatusTestService'", TextView.class);
    target.tvOutStorageService = finder.findRequiredViewAsType(source, R.id.tv_out_storage_service, "field 'tvOutStorageService'", TextView.class);
    target.tvLogisticsService = finder.findRequiredViewAsType(source, R.id.tv_logistics_service, "field 'tvLogisticsService'", TextView.class);
    // The only view that is not a TextView: the fee-breakdown container that bindData shows or
    // hides.
    target.llServiceContainer = finder.findRequiredViewAsType(source, R.id.ll_service_container, "field 'llServiceContainer'", LinearLayout.class);
    target.tvOrderDate = finder.findRequiredViewAsType(source, R.id.tv_order_date, "field 'tvOrderDate'", TextView.class);
    // Bound as a TextView although it acts as the expand/collapse toggle, so the layout view must
    // be a TextView or a subclass of it.
    target.btnControl = finder.findRequiredViewAsType(source, R.id.btn_control, "field 'btnControl'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a double unbind, because the first call sets this.target to null at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvOriginVoucherNumber = null;
    target.tvMoney = null;
    target.tvBroker = null;
    target.tvInstrument = null;
    target.tvYear = null;
    target.tvVolume = null;
    target.tvLevel = null;
    target.tvBrokerService = null;
    target.tvQualityService = null;
    target.tvApparatusTestService = null;
    target.tvOutStorageService = null;
    target.tvLogisticsService = null;
    target.llServiceContainer = null;
    target.tvOrderDate = null;
    target.btnControl = null;

    // Done last so the guard above trips on any later call.
    this.target = null;
  }
}
