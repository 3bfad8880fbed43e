/*
 * Looks up a dealer row's name text and root layout by id and stores them in the holder's fields,
 * throwing if either view is missing or has another type. unbind then clears both fields so the
 * holder no longer holds them.
 */
package com.obverex.dlexchange.activity.cdManagement.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obverex.dlexchange.R;

public final class SelectDealerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectDealerAdapter.ViewHolder target;

  public SelectDealerAdapter$ViewHolder_ViewBinding(SelectDealerAdapter.ViewHolder target, View source) {
    this.target = target;

    target.dealerNameTv = Utils.findRequiredViewAsType(source,
        R.id.dealer_name_tv, "field 'dealerNameTv'", TextView.class);
    target.rootView = Utils.findRequiredViewAsType(source,
        R.id.root_view, "field 'rootView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SelectDealerAdapter.ViewHolder target = this.target;
    // The target is cleared on the first call, so a second unbind throws instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dealerNameTv = null;
    target.rootView = null;
  }
}
