/*
 * Assigns the four TextView fields of a vehicle row holder from its item view, and nulls them on
 * unbind. The target reference is cleared last, so a second unbind is rejected.
 */
package com.obverex.dlexchange.view.activity;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.obverex.dlexchange.R;

public class StorageListActivity$VehicleViewHolder_ViewBinding<T extends StorageListActivity.VehicleViewHolder> implements Unbinder {
  protected T target;

  public StorageListActivity$VehicleViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // A missing id or a non-TextView at any of these ids throws during holder creation.
    target.tvPlateNumber = finder.findRequiredViewAsType(source, R.id.tv_plate_number, "field 'tvPlateNumber'", TextView.class);
    target.tvVolume = finder.findRequiredViewAsType(source, R.id.tv_volume, "field 'tvVolume'", TextView.class);
    target.tvOutbound = finder.findRequiredViewAsType(source, R.id.tv_outbound, "field 'tvOutbound'", TextView.class);
    target.tvPlateDate = finder.findRequiredViewAsType(source, R.id.tv_plate_date, "field 'tvPlateDate'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against unbinding the same holder twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvPlateNumber = null;
    target.tvVolume = null;
    target.tvOutbound = null;
    target.tvPlateDate = null;

    this.target = null;
  }
}
