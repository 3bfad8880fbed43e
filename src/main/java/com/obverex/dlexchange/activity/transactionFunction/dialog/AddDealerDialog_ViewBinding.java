/*
 * Connects an AddDealerDialog to the views under a source view. The constructor looks up each
 * required view by id and stores it in the dialog's fields. It also attaches click and text
 * listeners that forward events to the dialog. All three click targets call the same
 * onViewClicked, so the dialog must tell them apart by the view it is passed. unbind undoes this
 * work and may run only once.
 */
package com.obverex.dlexchange.activity.transactionFunction.dialog;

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

public final class AddDealerDialog_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, which uses null to detect that the bindings were
   * already cleared.
   */
  private AddDealerDialog target;

  private View closeIvView;

  private View accountEdtView;

  /**
   * Kept so unbind can remove this exact watcher instance, since removal matches by instance.
   */
  private TextWatcher accountEdtWatcher;

  private View commitTvView;

  private View searchIvView;

  public AddDealerDialog_ViewBinding(AddDealerDialog target, View source) {
    this.target = target;

    View view;
    // Throws at construction if the layout has no close_iv; the quoted text names the field and
    // the method in that error.
    view = Utils.findRequiredView(source, R.id.close_iv, "field 'closeIv' and method 'onViewClicked'");
    target.closeIv = Utils.castView(view, R.id.close_iv, "field 'closeIv'", ImageView.class);
    closeIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the captured constructor parameter, not the field, so this listener would still
        // reach the dialog after unbind if it were left attached.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_edt, "field 'accountEdt' and method 'onTextChanged'");
    target.accountEdt = Utils.castView(view, R.id.account_edt, "field 'accountEdt'", EditText.class);
    accountEdtView = view;
    // Only afterTextChanged forwards, handing over the Editable once each edit has been applied;
    // the other two callbacks do nothing.
    accountEdtWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.onTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(accountEdtWatcher);
    // nameTv gets no listener, so no View field is kept for it.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.commit_tv, "field 'commitTv' and method 'onViewClicked'");
    target.commitTv = Utils.castView(view, R.id.commit_tv, "field 'commitTv'", TextView.class);
    commitTvView = view;
    // Clicks pass through ButterKnife's debouncer, which drops further debounced clicks until the
    // main thread re-enables it, so a quick double tap on commit reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_iv, "field 'searchIv' and method 'onViewClicked'");
    target.searchIv = Utils.castView(view, R.id.search_iv, "field 'searchIv'", ImageView.class);
    searchIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddDealerDialog target = this.target;
    // The check comes first, so a second call throws here instead of dereferencing the view fields
    // that are nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeIv = null;
    target.accountEdt = null;
    target.nameTv = null;
    target.commitTv = null;
    target.searchIv = null;

    // Detaching listeners stops the views from holding the anonymous handlers, each of which
    // refers to the dialog.
    closeIvView.setOnClickListener(null);
    closeIvView = null;
    ((TextView) accountEdtView).removeTextChangedListener(accountEdtWatcher);
    accountEdtWatcher = null;
    accountEdtView = null;
    commitTvView.setOnClickListener(null);
    commitTvView = null;
    searchIvView.setOnClickListener(null);
    searchIvView = null;
  }
}
