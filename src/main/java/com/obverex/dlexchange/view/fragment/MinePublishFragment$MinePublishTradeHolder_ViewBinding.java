/*
 * Fills the five TextView fields of a MinePublishTradeHolder from its item view by id, and clears
 * them on unbind. The binding holds target until unbind, which refuses to run twice.
 */
package com.obverex.dlexchange.view.fragment;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.obverex.dlexchange.R;

public class MinePublishFragment$MinePublishTradeHolder_ViewBinding<T extends MinePublishFragment.MinePublishTradeHolder> implements Unbinder {
  protected T target;

  /**
   * The Finder throws if any of the five ids is absent from the item layout or is not a TextView.
   */
  public MinePublishFragment$MinePublishTradeHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvOutboundNumber = finder.findRequiredViewAsType(source, R.id.tv_outbound_number, "field 'tvOutboundNumber'", TextView.class);
    target.tvReceiptState = finder.findRequiredViewAsType(source, R.id.tv_receipt_state, "field 'tvReceiptState'", TextView.class);
    target.tvContent = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvSubContent = finder.findRequiredViewAsType(source, R.id.tv_sub_content, "field 'tvSubContent'", TextView.class);
    target.tvProduct = finder.findRequiredViewAsType(source, R.id.tv_product, "field 'tvProduct'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means this binding was already cleared, so a repeated unbind fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvOutboundNumber = null;
    target.tvReceiptState = null;
    target.tvContent = null;
    target.tvSubContent = null;
    target.tvProduct = null;

    // Nulling target is what the check above uses to detect a second call.
    this.target = null;
  }
}
