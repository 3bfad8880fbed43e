/*
 * Links QrGenerateActivity's edit field, image and two buttons to views in the source. Generate
 * clicks go to onViewClicked, and recognition clicks go to onrecognition_qrClicked. unbind clears
 * all four fields and removes both listeners.
 */
package com.obverex.dlexchange.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.obverex.dlexchange.R;
import com.obverex.dlexchange.view.base.BaseActivity_ViewBinding;

public class QrGenerateActivity_ViewBinding<T extends QrGenerateActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Holds the generate button, and the next field holds the recognition button, so that unbind can
   * remove their listeners.
   */
  private View view2131689817;

  private View view2131689818;

  public QrGenerateActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    target.edQr = finder.findRequiredViewAsType(source, R.id.ed_qr, "field 'edQr'", EditText.class);
    View view;
    view = finder.findRequiredView(source, R.id.generate_qr, "field 'generateQr' and method 'onViewClicked'");
    target.generateQr = finder.castView(view, R.id.generate_qr, "field 'generateQr'", Button.class);
    view2131689817 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // ivQr has no listener, so it is looked up without being stored.
    target.ivQr = finder.findRequiredViewAsType(source, R.id.iv_qr, "field 'ivQr'", ImageView.class);
    view = finder.findRequiredView(source, R.id.recognition_qr, "field 'recognitionQr' and method 'onrecognition_qrClicked'");
    target.recognitionQr = finder.castView(view, R.id.recognition_qr, "field 'recognitionQr'", Button.class);
    view2131689818 = view;
    // Clicks that come too close together are dropped before they reach the target method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onrecognition_qrClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Read into a local before super.unbind() and then used to clear the four fields.
    T target = this.target;
    super.unbind();

    target.edQr = null;
    target.generateQr = null;
    target.ivQr = null;
    target.recognitionQr = null;

    view2131689817.setOnClickListener(null);
    view2131689817 = null;
    view2131689818.setOnClickListener(null);
    view2131689818 = null;
  }
}
