/*
 * Fills the instrument row holder's five view fields from source by id, and unbind clears them
 * along with its own reference to the holder.
 */
package com.obverex.dlexchange.view.fragment;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.obverex.dlexchange.R;

public class BlankFragment$BlankInstrumentHolder_ViewBinding<T extends BlankFragment.BlankInstrumentHolder> implements Unbinder {
  protected T target;

  public BlankFragment$BlankInstrumentHolder_ViewBinding(T target, Finder finder, Object source) {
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
    // Because the target is cleared at the end of unbind, a second unbind throws instead of
    // silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvInstrumentId = null;
    target.tvLastPrice = null;
    target.tvUpperLower = null;
    target.tvVolumeOrTurnover = null;
    target.llOptional = null;

    this.target = null;
  }
}
