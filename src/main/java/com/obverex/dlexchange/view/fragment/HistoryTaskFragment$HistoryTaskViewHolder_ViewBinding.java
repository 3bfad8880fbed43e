/*
 * Looks up the seven views of a history task row, stores them in the nested holder's fields, and
 * sets them all to null on unbind. Keeping target non-null only while bound lets unbind detect a
 * repeated call.
 */
package com.obverex.dlexchange.view.fragment;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.obverex.commonlibrary.widget.SingleItem;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.widget.CommonButton;

public class HistoryTaskFragment$HistoryTaskViewHolder_ViewBinding<T extends HistoryTaskFragment.HistoryTaskViewHolder> implements Unbinder {
  protected T target;

  public HistoryTaskFragment$HistoryTaskViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Lookups are required and typed, so a missing id or a view that is not the listed class fails
    // at bind time; five of the fields are SingleItem widgets rather than plain TextViews.
    target.tvOutboundNumber = finder.findRequiredViewAsType(source, R.id.tv_outbound_number, "field 'tvOutboundNumber'", TextView.class);
    target.tvProductName = finder.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", SingleItem.class);
    target.tvVolume = finder.findRequiredViewAsType(source, R.id.tv_volume, "field 'tvVolume'", SingleItem.class);
    target.tvZcTime = finder.findRequiredViewAsType(source, R.id.tv_zc_time, "field 'tvZcTime'", SingleItem.class);
    target.tvClientName = finder.findRequiredViewAsType(source, R.id.tv_client_name, "field 'tvClientName'", SingleItem.class);
    target.tvYear = finder.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", SingleItem.class);
    target.btnDetail = finder.findRequiredViewAsType(source, R.id.btn_detail, "field 'btnDetail'", CommonButton.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvOutboundNumber = null;
    target.tvProductName = null;
    target.tvVolume = null;
    target.tvZcTime = null;
    target.tvClientName = null;
    target.tvYear = null;
    target.btnDetail = null;

    this.target = null;
  }
}
