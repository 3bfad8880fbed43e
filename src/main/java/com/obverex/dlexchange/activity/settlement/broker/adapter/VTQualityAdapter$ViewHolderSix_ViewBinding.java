/*
 * Wires the three text views of a quality list row into a ViewHolderSix and later releases them.
 */
package com.obverex.dlexchange.activity.settlement.broker.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obverex.dlexchange.R;

public final class VTQualityAdapter$ViewHolderSix_ViewBinding implements Unbinder {
  private VTQualityAdapter.ViewHolderSix target;

  public VTQualityAdapter$ViewHolderSix_ViewBinding(VTQualityAdapter.ViewHolderSix target, View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or the view there is not a TextView; the
    // quoted field name goes into the error message.
    target.tvKey = Utils.findRequiredViewAsType(source, R.id.item_quality_tv_key, "field 'tvKey'", TextView.class);
    target.tvValueOut = Utils.findRequiredViewAsType(source, R.id.item_quality_tv_value_out, "field 'tvValueOut'", TextView.class);
    target.tvValueIn = Utils.findRequiredViewAsType(source, R.id.item_quality_tv_value_in, "field 'tvValueIn'", TextView.class);
  }

  @Override
  public void unbind() {
    VTQualityAdapter.ViewHolderSix target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvKey = null;
    target.tvValueOut = null;
    target.tvValueIn = null;
  }
}
