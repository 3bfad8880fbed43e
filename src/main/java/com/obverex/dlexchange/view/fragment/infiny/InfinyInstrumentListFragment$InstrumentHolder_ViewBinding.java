/*
 * Fills an InstrumentHolder's five view fields by id from the given source and clears them again
 * on unbind; the target reference doubles as the still-bound flag.
 */
package com.obverex.dlexchange.view.fragment.infiny;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.obverex.dlexchange.R;

public class InfinyInstrumentListFragment$InstrumentHolder_ViewBinding<T extends InfinyInstrumentListFragment.InstrumentHolder> implements Unbinder {
  protected T target;

  /**
   * findRequiredViewAsType fails when an id is absent from the row layout or has another view
   * type, so the layout must keep these five ids with these types.
   */
  public InfinyInstrumentListFragment$InstrumentHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvInstrumentId = finder.findRequiredViewAsType(source, R.id.tv_instrument_id, "field 'tvInstrumentId'", TextView.class);
    target.tvLastPrice = finder.findRequiredViewAsType(source, R.id.tv_last_price, "field 'tvLastPrice'", TextView.class);
    target.tvUpperLower = finder.findRequiredViewAsType(source, R.id.tv_upper_lower, "field 'tvUpperLower'", TextView.class);
    target.tvVolumeOrTurnover = finder.findRequiredViewAsType(source, R.id.tv_volume_or_turnover, "field 'tvVolumeOrTurnover'", TextView.class);
    target.llOptional = finder.findRequiredViewAsType(source, R.id.ll_optional, "field 'llOptional'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvInstrumentId = null;
    target.tvLastPrice = null;
    target.tvUpperLower = null;
    target.tvVolumeOrTurnover = null;
    target.llOptional = null;

    this.target = null;
  }
}
