/*
 * Fills the six view fields of a recheck-list row holder from its item view, and clears them
 * again. The constructor keeps the target, then looks up each view by id, throwing
 * IllegalStateException if one is missing or has the wrong type. unbind nulls the six fields and
 * then the stored target.
 */
package com.obverex.dlexchange.view.fragment;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.obverex.dlexchange.R;

public class QualityRecheckReceiptInputListFragment$QualityReceiptInputViewHolder_ViewBinding<T extends QualityRecheckReceiptInputListFragment.QualityReceiptInputViewHolder> implements Unbinder {
  protected T target;

  public QualityRecheckReceiptInputListFragment$QualityReceiptInputViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvOutStoreNumber = finder.findRequiredViewAsType(source, R.id.tv_out_store_number, "field 'tvOutStoreNumber'", TextView.class);
    target.tvSecondContent = finder.findRequiredViewAsType(source, R.id.tv_second_content, "field 'tvSecondContent'", TextView.class);
    target.tvTransportType = finder.findRequiredViewAsType(source, R.id.tv_transport_type, "field 'tvTransportType'", TextView.class);
    target.tvOutStoreConfirmNumber = finder.findRequiredViewAsType(source, R.id.tv_out_store_confirm_number, "field 'tvOutStoreConfirmNumber'", TextView.class);
    target.tvOutStoreDate = finder.findRequiredViewAsType(source, R.id.tv_out_store_date, "field 'tvOutStoreDate'", TextView.class);
    target.btnInput = finder.findRequiredViewAsType(source, R.id.btn_input, "field 'btnInput'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a second call fails loudly here instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvOutStoreNumber = null;
    target.tvSecondContent = null;
    target.tvTransportType = null;
    target.tvOutStoreConfirmNumber = null;
    target.tvOutStoreDate = null;
    target.btnInput = null;

    this.target = null;
  }
}
