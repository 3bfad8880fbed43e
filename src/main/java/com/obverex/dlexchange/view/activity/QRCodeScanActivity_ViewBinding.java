/*
 * Links QRCodeScanActivity's scanner view and flashlight text to views in the source and routes
 * clicks on the text to onViewClicked. unbind clears both fields and removes the listener.
 */
package com.obverex.dlexchange.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.bingoogolapple.qrcode.core.QRCodeView;

import com.obverex.dlexchange.R;
import com.obverex.dlexchange.view.base.BaseActivity_ViewBinding;

public class QRCodeScanActivity_ViewBinding<T extends QRCodeScanActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Holds the flashlight text view so that unbind can drop its listener.
   */
  private View view2131690110;

  public QRCodeScanActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    // Fails with the quoted description if the view is missing or is not a QRCodeView.
    target.mQRCodeView = finder.findRequiredViewAsType(source, R.id.zxingview, "field 'mQRCodeView'", QRCodeView.class);
    View view;
    view = finder.findRequiredView(source, R.id.opean_light, "field 'mOpeanLight' and method 'onViewClicked'");
    target.mOpeanLight = finder.castView(view, R.id.opean_light, "field 'mOpeanLight'", TextView.class);
    view2131690110 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Read into a local before super.unbind() and then used to clear the fields.
    T target = this.target;
    super.unbind();

    target.mQRCodeView = null;
    target.mOpeanLight = null;

    view2131690110.setOnClickListener(null);
    view2131690110 = null;
  }
}
