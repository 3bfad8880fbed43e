/*
 * Binds the request-success dialog's text and image views from the given root into the dialog's
 * fields, with no click handling. unbind clears both fields and may run only once.
 */
package com.obverex.dlexchange.activity.base.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obverex.dlexchange.R;

public final class RequestSuccessDialog_ViewBinding implements Unbinder {
  private RequestSuccessDialog target;

  public RequestSuccessDialog_ViewBinding(RequestSuccessDialog target, View source) {
    this.target = target;

    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    // As with the line above, a missing id or a wrong view type throws IllegalStateException with
    // the field's name in the message.
    target.tipsImg = Utils.findRequiredViewAsType(source, R.id.tips_img, "field 'tipsImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    RequestSuccessDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentTv = null;
    target.tipsImg = null;
  }
}
