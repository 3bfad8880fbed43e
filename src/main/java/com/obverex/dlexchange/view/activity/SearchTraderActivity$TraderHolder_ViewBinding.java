/*
 * Binds a trader row's text view and icon into the holder's fields, using the same ids as the
 * instrument row, and unbind clears them.
 */
package com.obverex.dlexchange.view.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.obverex.dlexchange.R;

public class SearchTraderActivity$TraderHolder_ViewBinding<T extends SearchTraderActivity.TraderHolder> implements Unbinder {
  protected T target;

  public SearchTraderActivity$TraderHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvInstrumentId = finder.findRequiredViewAsType(source, R.id.tv_instrument_id, "field 'tvInstrumentId'", TextView.class);
    target.ivAdd = finder.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Nulling target at the end of the first call makes a second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvInstrumentId = null;
    target.ivAdd = null;

    this.target = null;
  }
}
