/*
 * Fills the thirteen TextView fields of a VehicleTrackingAdapter.ViewHolderSix from its inflated
 * row view, then clears them again on unbind. The constructor looks up every view by resource id
 * in one pass. The text passed with each id names the field in the error raised when that view is
 * missing or has another type. The constructor must run before unbind, and unbind can run only
 * once: it drops the holder reference first, so a second call finds null and throws.
 */
package com.obverex.dlexchange.activity.settlement.broker.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obverex.dlexchange.R;

// ButterKnife looks this class up by the holder's binary name plus "_ViewBinding".
public final class VehicleTrackingAdapter$ViewHolderSix_ViewBinding implements Unbinder {
  /**
   * This is the holder being bound. It becomes null once unbind has run, which is how a repeated
   * unbind is detected.
   */
  private VehicleTrackingAdapter.ViewHolderSix target;

  public VehicleTrackingAdapter$ViewHolderSix_ViewBinding(VehicleTrackingAdapter.ViewHolderSix target, View view) {
    this.target = target;

    // findRequiredViewAsType throws instead of returning null, so once the constructor finishes,
    // every field is non-null. The Kotlin side needs this because it declares these fields
    // lateinit.
    target.outNumTv = Utils.findRequiredViewAsType(view, R.id.vehicletracking_tv_title_value, "field 'outNumTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(view, R.id.vehicletracking_tv_name, "field 'nameTv'", TextView.class);
    target.typeTv = Utils.findRequiredViewAsType(view, R.id.vehicletracking_tv_type, "field 'typeTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(view, R.id.vehicletracking_tv_time, "field 'timeTv'", TextView.class);
    target.plateTv = Utils.findRequiredViewAsType(view, R.id.vehicletracking_tv_plate, "field 'plateTv'", TextView.class);
    target.numTv = Utils.findRequiredViewAsType(view, R.id.vehicletracking_tv_value_num, "field 'numTv'", TextView.class);
    target.pactTv = Utils.findRequiredViewAsType(view, R.id.vehicletracking_tv_value_pact, "field 'pactTv'", TextView.class);
    target.classTv = Utils.findRequiredViewAsType(view, R.id.vehicletracking_tv_value_class, "field 'classTv'", TextView.class);
    target.warehouseTv = Utils.findRequiredViewAsType(view, R.id.vehicletracking_tv_value_warehouse, "field 'warehouseTv'", TextView.class);
    target.company1Tv = Utils.findRequiredViewAsType(view, R.id.vehicletracking_tv_value_company1, "field 'company1Tv'", TextView.class);
    target.outTimeTv = Utils.findRequiredViewAsType(view, R.id.vehicletracking_tv_value_outtime, "field 'outTimeTv'", TextView.class);
    target.inTimeTv = Utils.findRequiredViewAsType(view, R.id.vehicletracking_tv_value_intime, "field 'inTimeTv'", TextView.class);
    target.detailTv = Utils.findRequiredViewAsType(view, R.id.vehicletracking_tv_detail, "field 'detailTv'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be nulled before the views are released.
    VehicleTrackingAdapter.ViewHolderSix target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Dropping the views lets the row hierarchy be collected. Any later read of these lateinit
    // properties from Kotlin throws UninitializedPropertyAccessException.
    target.outNumTv = null;
    target.nameTv = null;
    target.typeTv = null;
    target.timeTv = null;
    target.plateTv = null;
    target.numTv = null;
    target.pactTv = null;
    target.classTv = null;
    target.warehouseTv = null;
    target.company1Tv = null;
    target.outTimeTv = null;
    target.inTimeTv = null;
    target.detailTv = null;
  }
}
