/*
 * Fills a LogisticsCheckHolder's five text views by id and clears them again on unbind. It keeps
 * the holder as target so unbind can reach it.
 */
package com.obverex.dlexchange.view.activity;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.obverex.dlexchange.R;

public class LogisticsCheckActivity$LogisticsCheckHolder_ViewBinding<T extends LogisticsCheckActivity.LogisticsCheckHolder> implements Unbinder {
  protected T target;

  public LogisticsCheckActivity$LogisticsCheckHolder_ViewBinding(T target, Finder finder,
      Object source) {
    this.target = target;

    // Each lookup must find a TextView with the given id in the item layout, or it fails naming
    // the field.
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAddress = finder.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvPhone = finder.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvPrice = finder.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.rb = finder.findRequiredViewAsType(source, R.id.rb, "field 'rb'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because target is set to null at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.tvAddress = null;
    target.tvPhone = null;
    target.tvPrice = null;
    target.rb = null;

    this.target = null;
  }
}
