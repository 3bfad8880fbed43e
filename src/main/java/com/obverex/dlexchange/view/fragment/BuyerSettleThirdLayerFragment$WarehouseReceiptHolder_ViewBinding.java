/*
 * Fills a WarehouseReceiptHolder from its item view. It finds the five TextViews and the confirm
 * button, assigns them to the holder's fields, and routes button clicks to the holder's
 * onViewClicked. The button view and target are kept so that unbind can clear every field and
 * detach the listener. A second call to unbind throws.
 */
package com.obverex.dlexchange.view.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.obverex.dlexchange.R;
import com.obverex.dlexchange.widget.CommonButton;

public class BuyerSettleThirdLayerFragment$WarehouseReceiptHolder_ViewBinding<T extends BuyerSettleThirdLayerFragment.WarehouseReceiptHolder> implements Unbinder {
  protected T target;

  private View btnConfirmView;

  public BuyerSettleThirdLayerFragment$WarehouseReceiptHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or of the wrong class, and the quoted field name
    // appears in that message.
    target.tvVolume = finder.findRequiredViewAsType(source, R.id.tv_volume, "field 'tvVolume'", TextView.class);
    target.tvOriginalReceipt = finder.findRequiredViewAsType(source, R.id.tv_outbound_number, "field 'tvOriginalReceipt'", TextView.class);
    target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_receipt_state, "field 'tvTime'", TextView.class);
    target.tvProductName = finder.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvArea = finder.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnResetPwd' and method 'onViewClicked'");
    target.btnResetPwd = finder.castView(view, R.id.btn_confirm, "field 'btnResetPwd'", CommonButton.class);
    btnConfirmView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous click has been
    // processed, so repeated taps do not stack calls.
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
    // this.target is nulled at the end of unbind, so this check turns a repeated unbind into an
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvVolume = null;
    target.tvOriginalReceipt = null;
    target.tvTime = null;
    target.tvProductName = null;
    target.tvArea = null;
    target.btnResetPwd = null;

    // Detaching the listener releases its reference to target along with the view.
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;

    this.target = null;
  }
}
