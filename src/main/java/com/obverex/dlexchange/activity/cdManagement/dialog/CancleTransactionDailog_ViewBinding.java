/*
 * Binds CancleTransactionDailog's close image, code input, get-code text, commit text and tips
 * text to its fields. Clicks on the close, get-code and commit views all go to the single
 * onViewClicked method, which receives the clicked view and so can tell them apart. These three
 * clickable views are also stored here, so that unbind can strip their listeners after it clears
 * the dialog's fields.
 */
package com.obverex.dlexchange.activity.cdManagement.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obverex.dlexchange.R;

public final class CancleTransactionDailog_ViewBinding implements Unbinder {
  private CancleTransactionDailog target;

  private View closeImgView;

  private View getCodeTvView;

  private View commitTvView;

  public CancleTransactionDailog_ViewBinding(final CancleTransactionDailog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.close_img, "field 'closeImg' and method 'onViewClicked'");
    target.closeImg = Utils.castView(view, R.id.close_img, "field 'closeImg'", ImageView.class);
    closeImgView = view;
    // Debounced, so a fast double tap on close triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // codeEdt and tipsTv have no listeners bound. They are looked up and cast in one step, and
    // they are not stored in this binding.
    target.codeEdt = Utils.findRequiredViewAsType(source, R.id.code_edt, "field 'codeEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.get_code_tv, "field 'getCodeTv' and method 'onViewClicked'");
    target.getCodeTv = Utils.castView(view, R.id.get_code_tv, "field 'getCodeTv'", TextView.class);
    getCodeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit_tv, "field 'commitTv' and method 'onViewClicked'");
    target.commitTv = Utils.castView(view, R.id.commit_tv, "field 'commitTv'", TextView.class);
    commitTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tipsTv = Utils.findRequiredViewAsType(source, R.id.tips_tv, "field 'tipsTv'", TextView.class);
  }

  @Override
  public void unbind() {
    CancleTransactionDailog target = this.target;
    // unbind can succeed only once. A repeat call throws here, before any view is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeImg = null;
    target.codeEdt = null;
    target.getCodeTv = null;
    target.commitTv = null;
    target.tipsTv = null;

    // Each stored view loses its click listener, so a late click can no longer reach a dialog that
    // has been unbound.
    closeImgView.setOnClickListener(null);
    closeImgView = null;
    getCodeTvView.setOnClickListener(null);
    getCodeTvView = null;
    commitTvView.setOnClickListener(null);
    commitTvView = null;
  }
}
