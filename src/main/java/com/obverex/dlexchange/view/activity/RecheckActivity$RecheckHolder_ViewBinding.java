/*
 * Looks up the five text views of one recheck list row in the given source and stores them in the
 * holder's fields. It keeps the holder so that unbind can set those fields back to null. Each
 * lookup is required and typed, so a missing or wrongly typed view fails at bind time rather than
 * later.
 */
package com.obverex.dlexchange.view.activity;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.obverex.dlexchange.R;

public class RecheckActivity$RecheckHolder_ViewBinding<T extends RecheckActivity.RecheckHolder> implements Unbinder {
  protected T target;

  public RecheckActivity$RecheckHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAddress = finder.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvPhone = finder.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvPrice = finder.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.rb = finder.findRequiredViewAsType(source, R.id.rb, "field 'rb'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.tvAddress = null;
    target.tvPhone = null;
    target.tvPrice = null;
    target.rb = null;

    this.target = null;
  }
}
