/*
 * Connects the password-reset screen's views to its activity. Each view is looked up by id under a
 * root view, cast to the field's type and stored on the activity, and then given a listener that
 * calls back into the activity. The three clickable views call onViewClicked with the clicked
 * view, and the four text fields call onViewTextChanged on every edit. The binding keeps its own
 * references to each view and watcher so that unbind can null the activity's fields and detach
 * every listener; unbind works once and throws if called again.
 */
package com.obverex.dlexchange.activity.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obverex.dlexchange.R;

/**
 * The private view and watcher fields are only read by unbind, because removeTextChangedListener
 * needs the same watcher instance that was added.
 */
public final class ForgetPassWordActivity_ViewBinding implements Unbinder {
  private ForgetPassWordActivity target;

  private View backIvView;

  private TextWatcher phoneEdtTextWatcher;

  private View phoneEdtView;

  private TextWatcher codeEdtTextWatcher;

  private View codeEdtView;

  private View getCodeTvView;

  private TextWatcher psdEdtTextWatcher;

  private View psdEdtView;

  private TextWatcher confirmPsdEdtTextWatcher;

  private View confirmPsdEdtView;

  private View confirmTvView;

  public ForgetPassWordActivity_ViewBinding(ForgetPassWordActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // window; the content view must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPassWordActivity_ViewBinding(final ForgetPassWordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException that names this field and method if the id
    // is not under the root, so a layout without back_iv fails while binding rather than later.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    backIvView = view;
    // The debouncing listener drops clicks that arrive before the re-enable message it posts to
    // the view has run, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_edt, "field 'phoneEdt' and method 'onViewTextChanged'");
    target.phoneEdt = Utils.castView(view, R.id.phone_edt, "field 'phoneEdt'", EditText.class);
    phoneEdtView = view;
    // Only onTextChanged forwards; the other two callbacks do nothing. No view reference is
    // passed, so onViewTextChanged cannot tell from its arguments which of the four fields
    // changed.
    phoneEdtTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onViewTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(phoneEdtTextWatcher);
    view = Utils.findRequiredView(source, R.id.code_edt, "field 'codeEdt' and method 'onViewTextChanged'");
    target.codeEdt = Utils.castView(view, R.id.code_edt, "field 'codeEdt'", EditText.class);
    codeEdtView = view;
    codeEdtTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onViewTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(codeEdtTextWatcher);
    view = Utils.findRequiredView(source, R.id.get_code_tv, "field 'getCodeTv' and method 'onViewClicked'");
    target.getCodeTv = Utils.castView(view, R.id.get_code_tv, "field 'getCodeTv'", TextView.class);
    getCodeTvView = view;
    // Shares onViewClicked with the back and confirm views, so the activity must tell the three
    // apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.psd_edt, "field 'psdEdt' and method 'onViewTextChanged'");
    target.psdEdt = Utils.castView(view, R.id.psd_edt, "field 'psdEdt'", EditText.class);
    psdEdtView = view;
    psdEdtTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onViewTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(psdEdtTextWatcher);
    view = Utils.findRequiredView(source, R.id.confirm_psd_edt, "field 'confirmPsdEdt' and method 'onViewTextChanged'");
    target.confirmPsdEdt = Utils.castView(view, R.id.confirm_psd_edt, "field 'confirmPsdEdt'", EditText.class);
    confirmPsdEdtView = view;
    confirmPsdEdtTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onViewTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(confirmPsdEdtTextWatcher);
    view = Utils.findRequiredView(source, R.id.confirm_tv, "field 'confirmTv' and method 'onViewClicked'");
    target.confirmTv = Utils.castView(view, R.id.confirm_tv, "field 'confirmTv'", TextView.class);
    confirmTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads the target into a local and nulls the field first, so a second unbind sees null and
    // throws instead of clearing fields twice.
    ForgetPassWordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.phoneEdt = null;
    target.codeEdt = null;
    target.getCodeTv = null;
    target.psdEdt = null;
    target.confirmPsdEdt = null;
    target.confirmTv = null;

    // Each anonymous listener captures the activity, so detaching it and nulling the stored view
    // removes the binding's last link between the views and the activity.
    backIvView.setOnClickListener(null);
    backIvView = null;
    ((TextView) phoneEdtView).removeTextChangedListener(phoneEdtTextWatcher);
    phoneEdtTextWatcher = null;
    phoneEdtView = null;
    ((TextView) codeEdtView).removeTextChangedListener(codeEdtTextWatcher);
    codeEdtTextWatcher = null;
    codeEdtView = null;
    getCodeTvView.setOnClickListener(null);
    getCodeTvView = null;
    ((TextView) psdEdtView).removeTextChangedListener(psdEdtTextWatcher);
    psdEdtTextWatcher = null;
    psdEdtView = null;
    ((TextView) confirmPsdEdtView).removeTextChangedListener(confirmPsdEdtTextWatcher);
    confirmPsdEdtTextWatcher = null;
    confirmPsdEdtView = null;
    confirmTvView.setOnClickListener(null);
    confirmTvView = null;
  }
}
