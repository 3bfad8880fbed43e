/*
 * Connects the personal login fragment's views to the fragment. Three text fields forward every
 * edit to onViewTextChanged, five clickable views forward taps to onViewClicked, and the check
 * image is only stored. Each view is looked up by id under the given root, cast to the field's
 * type and assigned to the fragment. The binding keeps each listened-to view and its watcher so
 * that unbind can null all nine fragment fields and detach every listener; after one unbind a
 * second call throws.
 */
package com.obverex.dlexchange.activity.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obverex.dlexchange.R;

public final class PersonalLoginFragment_ViewBinding implements Unbinder {
  private PersonalLoginFragment target;

  /**
   * These stored views and watchers exist only for unbind, since removeTextChangedListener needs
   * the exact watcher instance that was added.
   */
  private TextWatcher phoneEdtTextWatcher;

  private View phoneEdtView;

  private TextWatcher psdEdtTextWatcher;

  private View psdEdtView;

  private TextWatcher codeEdtTextWatcher;

  private View codeEdtView;

  private View getCodeTvView;

  private View checkLayoutView;

  private View forgetPasTvView;

  private View loginTvView;

  private View registerTvView;

  /**
   * Only the two-argument constructor exists, so the caller must pass the fragment's inflated root
   * view, and every id must be found beneath it.
   */
  public PersonalLoginFragment_ViewBinding(final PersonalLoginFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.phone_edt, "field 'phoneEdt' and method 'onViewTextChanged'");
    target.phoneEdt = Utils.castView(view, R.id.phone_edt, "field 'phoneEdt'", EditText.class);
    phoneEdtView = view;
    // Only onTextChanged forwards, passing the text with its start, before and count values; no
    // view reference is passed, so the fragment must read its fields to know whether phone,
    // password or code changed.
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
    // All five click listeners call the same onViewClicked with the clicked view, so the fragment
    // must tell the sources apart from that view; each debouncing listener drops taps that arrive
    // before its posted re-enable message has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_layout, "field 'checkLayout' and method 'onViewClicked'");
    target.checkLayout = Utils.castView(view, R.id.check_layout, "field 'checkLayout'", LinearLayout.class);
    checkLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // check_img gets no listener and no stored view, so unbind only nulls the fragment field.
    target.checkImg = Utils.findRequiredViewAsType(source, R.id.check_img, "field 'checkImg'", ImageView.class);
    // The field and the error message use the name frogetPasTv, so a failed lookup reports that
    // name rather than the id's spelling.
    view = Utils.findRequiredView(source, R.id.forget_pas_tv, "field 'frogetPasTv' and method 'onViewClicked'");
    target.frogetPasTv = Utils.castView(view, R.id.forget_pas_tv, "field 'frogetPasTv'", TextView.class);
    forgetPasTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_tv, "field 'loginTv' and method 'onViewClicked'");
    target.loginTv = Utils.castView(view, R.id.login_tv, "field 'loginTv'", TextView.class);
    loginTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_tv, "field 'registerTv' and method 'onViewClicked'");
    target.registerTv = Utils.castView(view, R.id.register_tv, "field 'registerTv'", TextView.class);
    registerTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying to a local and nulling this.target first means a repeated unbind throws rather than
    // touching views that are already cleared.
    PersonalLoginFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All nine fragment fields are nulled, including checkImg, which has no listener to detach.
    target.phoneEdt = null;
    target.psdEdt = null;
    target.codeEdt = null;
    target.getCodeTv = null;
    target.checkLayout = null;
    target.checkImg = null;
    target.frogetPasTv = null;
    target.loginTv = null;
    target.registerTv = null;

    ((TextView) phoneEdtView).removeTextChangedListener(phoneEdtTextWatcher);
    phoneEdtTextWatcher = null;
    phoneEdtView = null;
    ((TextView) psdEdtView).removeTextChangedListener(psdEdtTextWatcher);
    psdEdtTextWatcher = null;
    psdEdtView = null;
    ((TextView) codeEdtView).removeTextChangedListener(codeEdtTextWatcher);
    codeEdtTextWatcher = null;
    codeEdtView = null;
    // Each click listener captures the fragment, so setting null releases that hold; the stored
    // view is then nulled so the binding keeps no views.
    getCodeTvView.setOnClickListener(null);
    getCodeTvView = null;
    checkLayoutView.setOnClickListener(null);
    checkLayoutView = null;
    forgetPasTvView.setOnClickListener(null);
    forgetPasTvView = null;
    loginTvView.setOnClickListener(null);
    loginTvView = null;
    registerTvView.setOnClickListener(null);
    registerTvView = null;
  }
}
