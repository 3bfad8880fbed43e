/*
 * Binds a ChangePassWordDialog's close icon, code input and commit text to its fields. Clicks on
 * the close icon and the commit text reach the dialog's onViewClicked through debouncing
 * listeners. unbind reverses all of this and may run once.
 */
package com.obverex.dlexchange.activity.settlement.barterer.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obverex.dlexchange.R;

public final class ChangePassWordDialog_ViewBinding implements Unbinder {
  private ChangePassWordDialog target;

  private View closeImgClickView;

  private View commitClickView;

  /**
   * Every id must exist under source with the expected type, or construction throws
   * IllegalStateException before the dialog gets any later fields.
   */
  public ChangePassWordDialog_ViewBinding(ChangePassWordDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.close_img, "field 'closeImg' and method 'onViewClicked'");
    target.closeImg = Utils.castView(view, R.id.close_img, "field 'closeImg'", ImageView.class);
    closeImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The EditText is bound only for reading and writing its text, so it gets no click listener.
    target.codeEdt = Utils.findRequiredViewAsType(source, R.id.code_edt, "field 'codeEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.commit_tv, "field 'commitTv' and method 'onViewClicked'");
    target.commitTv = Utils.castView(view, R.id.commit_tv, "field 'commitTv'", TextView.class);
    commitClickView = view;
    // Close and commit share one handler, which receives the clicked view to tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ChangePassWordDialog target = this.target;
    // Throws on a second unbind, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeImg = null;
    target.codeEdt = null;
    target.commitTv = null;

    // Detaching the listeners drops the references to the dialog that the anonymous listeners
    // hold.
    closeImgClickView.setOnClickListener(null);
    closeImgClickView = null;
    commitClickView.setOnClickListener(null);
    commitClickView = null;
  }
}
