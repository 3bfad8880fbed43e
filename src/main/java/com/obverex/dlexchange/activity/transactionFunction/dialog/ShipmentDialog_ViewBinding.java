/*
 * Connects a ShipmentDialog to its view. The weight label and weight input are stored on the
 * dialog, and the close image and commit text are stored and wired to the dialog's single
 * onViewClicked handler. Reads of weightEdt are only valid between construction and unbind, since
 * unbind sets every bound field back to null.
 */
package com.obverex.dlexchange.activity.transactionFunction.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obverex.dlexchange.R;

public final class ShipmentDialog_ViewBinding implements Unbinder {
  private ShipmentDialog target;

  /**
   * The close view uses the id close_img, unlike close_iv in the other dialogs' bindings, so the
   * layout must declare that exact id.
   */
  private View closeImgView;

  private View commitTvView;

  public ShipmentDialog_ViewBinding(ShipmentDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.close_img, "field 'closeImg' and method 'onViewClicked'");
    target.closeImg = Utils.castView(view, R.id.close_img, "field 'closeImg'", ImageView.class);
    closeImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.weightTv = Utils.findRequiredViewAsType(source, R.id.weight_tv, "field 'weightTv'", TextView.class);
    // Casts to EditText; a layout that declares another widget type at weight_edt makes this
    // throw.
    target.weightEdt = Utils.findRequiredViewAsType(source, R.id.weight_edt, "field 'weightEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.commit_tv, "field 'commitTv' and method 'onViewClicked'");
    target.commitTv = Utils.castView(view, R.id.commit_tv, "field 'commitTv'", TextView.class);
    commitTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ShipmentDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeImg = null;
    target.weightTv = null;
    target.weightEdt = null;
    target.commitTv = null;

    closeImgView.setOnClickListener(null);
    closeImgView = null;
    commitTvView.setOnClickListener(null);
    commitTvView = null;
  }
}
