/*
 * Binds an OutDepotDialog's views to its fields: the constructor looks up three views by id under
 * the given root, stores them on the dialog, and routes clicks on the close image and the commit
 * text to the dialog's single onViewClicked handler. unbind reverses this once, clearing the three
 * fields and detaching both listeners.
 */
package com.obverex.dlexchange.activity.depotFunction.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obverex.dlexchange.R;

public final class OutDepotDialog_ViewBinding implements Unbinder {
  private OutDepotDialog target;

  /**
   * Holds the same View as target.closeIv so that unbind can still remove the listener after the
   * dialog's field has been cleared.
   */
  private View closeImgClick;

  private View commitTvClick;

  public OutDepotDialog_ViewBinding(final OutDepotDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if the id is absent under source, and the
    // message names the field and method given here.
    view = Utils.findRequiredView(source, R.id.close_img, "field 'closeIv' and method 'onViewClicked'");
    target.closeIv = Utils.castView(view, R.id.close_img, "field 'closeIv'", ImageView.class);
    closeImgClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.psdEdt = Utils.findRequiredViewAsType(source, R.id.code_edt, "field 'psdEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.commit_tv, "field 'commitTv' and method 'onViewClicked'");
    target.commitTv = Utils.castView(view, R.id.commit_tv, "field 'commitTv'", TextView.class);
    commitTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    OutDepotDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeIv = null;
    target.psdEdt = null;
    target.commitTv = null;

    closeImgClick.setOnClickListener(null);
    closeImgClick = null;
    commitTvClick.setOnClickListener(null);
    commitTvClick = null;
  }
}
