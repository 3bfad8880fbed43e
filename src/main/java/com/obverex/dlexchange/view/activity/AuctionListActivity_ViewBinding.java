/*
 * Adds the three header TextViews of AuctionListActivity to the base list binding. Each is found
 * by id as a required view when the binding is built and is nulled again on unbind.
 */
package com.obverex.dlexchange.view.activity;

import android.widget.TextView;

import butterknife.internal.Finder;

import com.obverex.dlexchange.R;
import com.obverex.dlexchange.view.base.BaseListActivity_ViewBinding;

public class AuctionListActivity_ViewBinding<T extends AuctionListActivity> extends BaseListActivity_ViewBinding<T> {
  public AuctionListActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.tvTitlePrice = finder.findRequiredViewAsType(source, R.id.tv_title_price, "field 'tvTitlePrice'", TextView.class);
    target.tvTitleVolume = finder.findRequiredViewAsType(source, R.id.tv_title_volume, "field 'tvTitleVolume'", TextView.class);
    target.tvTitleState = finder.findRequiredViewAsType(source, R.id.tv_title_state, "field 'tvTitleState'", TextView.class);
  }

  @Override
  public void unbind() {
    // Saved before super.unbind runs, so the header fields can still be cleared on the same target
    // afterwards.
    T target = this.target;

    super.unbind();

    target.tvTitlePrice = null;
    target.tvTitleVolume = null;
    target.tvTitleState = null;
  }
}
