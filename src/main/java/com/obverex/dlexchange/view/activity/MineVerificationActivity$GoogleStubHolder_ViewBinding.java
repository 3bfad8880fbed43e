/*
 * Wires a GoogleStubHolder to its inflated layout by looking up six views and storing them in the
 * holder: the QR image, the secret text, the code input, the submit button, the browser tip text
 * and the refresh image. The submit button and the refresh image both send clicks through
 * debouncing listeners to the same onViewClicked, which tells them apart by view id. unbind clears
 * all six fields and both listeners, and it throws if it has already run.
 */
package com.obverex.dlexchange.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.obverex.dlexchange.R;
import com.obverex.dlexchange.widget.CommonButton;
import com.obverex.dlexchange.widget.InputView;

public class MineVerificationActivity$GoogleStubHolder_ViewBinding<T extends MineVerificationActivity.GoogleStubHolder> implements Unbinder {
  protected T target;

  /**
   * The submit button, kept so that unbind can remove its listener.
   */
  private View view2131690685;

  /**
   * The refresh image, stored in the field tvRef, kept for the same reason.
   */
  private View view2131690683;

  public MineVerificationActivity$GoogleStubHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is absent from the inflated layout, so a layout that
    // lacks any of these views fails at bind time rather than on first use.
    target.ivMineGoogleQrImage = finder.findRequiredViewAsType(source, R.id.iv_mine_google_qrimag, "field 'ivMineGoogleQrImage'", ImageView.class);
    target.tvMineGoogleQrCode = finder.findRequiredViewAsType(source, R.id.tv_mine_google_qrcode, "field 'tvMineGoogleQrCode'", TextView.class);
    target.inputViewMineGoogleVfCode = finder.findRequiredViewAsType(source, R.id.inputview_mine_google_vfcode, "field 'inputViewMineGoogleVfCode'", InputView.class);
    view = finder.findRequiredView(source, R.id.btn_mine_google_submit, "field 'btnMineGoogleSubmit' and method 'onViewClicked'");
    target.btnMineGoogleSubmit = finder.castView(view, R.id.btn_mine_google_submit, "field 'btnMineGoogleSubmit'", CommonButton.class);
    view2131690685 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMineGoogleOpenBrowser = finder.findRequiredViewAsType(source, R.id.tv_mine_google_opean_browser, "field 'tvMineGoogleOpenBrowser'", TextView.class);
    // Views with a click handler are found as a plain View first, so one reference serves both the
    // typed field and the listener.
    view = finder.findRequiredView(source, R.id.iv_ref, "field 'tvRef' and method 'onViewClicked'");
    target.tvRef = finder.castView(view, R.id.iv_ref, "field 'tvRef'", ImageView.class);
    view2131690683 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivMineGoogleQrImage = null;
    target.tvMineGoogleQrCode = null;
    target.inputViewMineGoogleVfCode = null;
    target.btnMineGoogleSubmit = null;
    target.tvMineGoogleOpenBrowser = null;
    target.tvRef = null;

    view2131690685.setOnClickListener(null);
    view2131690685 = null;
    view2131690683.setOnClickListener(null);
    view2131690683 = null;

    this.target = null;
  }
}
