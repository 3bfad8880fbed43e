/*
 * Binds a search-result row's instrument-id text and add icon into the holder's fields, and unbind
 * clears them again.
 */
package com.obverex.dlexchange.view.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.obverex.dlexchange.R;

public class SearchInstrumentActivity$InstrumentHolder_ViewBinding<T extends SearchInstrumentActivity.InstrumentHolder> implements Unbinder {
  protected T target;

  public SearchInstrumentActivity$InstrumentHolder_ViewBinding(T target, Finder finder,
      Object source) {
    this.target = target;

    target.tvInstrumentId = finder.findRequiredViewAsType(source, R.id.tv_instrument_id, "field 'tvInstrumentId'", TextView.class);
    target.ivAdd = finder.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Because target is nulled at the end of the first call, a second unbind fails here instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvInstrumentId = null;
    target.ivAdd = null;

    this.target = null;
  }
}
