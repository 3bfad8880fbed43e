/*
 * Links PhotoActivity's ivPhoto and btnClose fields to views in the source and sends close-button
 * clicks to onViewClicked. unbind clears both fields and removes that listener.
 */
package com.obverex.dlexchange.view.activity;

import android.view.View;
import android.widget.Button;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.github.chrisbanes.photoview.PhotoView;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.view.base.BaseActivity_ViewBinding;

public class PhotoActivity_ViewBinding<T extends PhotoActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Holds the close button so that unbind can remove its listener.
   */
  private View view2131690104;

  public PhotoActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    target.ivPhoto = finder.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", PhotoView.class);
    View view;
    view = finder.findRequiredView(source, R.id.btn_close, "field 'btnClose' and method 'onViewClicked'");
    target.btnClose = finder.castView(view, R.id.btn_close, "field 'btnClose'", Button.class);
    view2131690104 = view;
    // Clicks that come too close together are dropped; the view is not passed on because
    // onViewClicked takes no argument.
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

    target.ivPhoto = null;
    target.btnClose = null;

    view2131690104.setOnClickListener(null);
    view2131690104 = null;
  }
}
