/*
 * Binds a NotificationViewHolder to its row view. The constructor looks up five TextViews and the
 * confirm button in source, stores them in the holder's fields, and wires the button to the
 * holder's onViewClicked. The binding keeps the target and the button view so that unbind can
 * later null those fields and remove the listener. It can be unbound once only.
 */
package com.obverex.dlexchange.view.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.obverex.dlexchange.R;
import com.obverex.dlexchange.widget.CommonButton;

public class BuyerSettleThirdLayerFragment$NotificationViewHolder_ViewBinding<T extends BuyerSettleThirdLayerFragment.NotificationViewHolder> implements Unbinder {
  protected T target;

  private View btnConfirmView;

  public BuyerSettleThirdLayerFragment$NotificationViewHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.tvOriginalReceipt = finder.findRequiredViewAsType(source, R.id.tv_outbound_number, "field 'tvOriginalReceipt'", TextView.class);
    target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_receipt_state, "field 'tvTime'", TextView.class);
    target.tvProductName = finder.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvVolume = finder.findRequiredViewAsType(source, R.id.tv_volume, "field 'tvVolume'", TextView.class);
    target.tvArea = finder.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnResetPwd' and method 'onViewClicked'");
    target.btnResetPwd = finder.castView(view, R.id.btn_confirm, "field 'btnResetPwd'", CommonButton.class);
    btnConfirmView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvOriginalReceipt = null;
    target.tvTime = null;
    target.tvProductName = null;
    target.tvVolume = null;
    target.tvArea = null;
    target.btnResetPwd = null;

    // Removing the listener drops the anonymous class that still refers to target.
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;

    this.target = null;
  }
}
