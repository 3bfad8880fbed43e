/*
 * Wires the registration screen's views to its activity. The constructor looks up each required
 * view in the source, stores it in the target's fields, and attaches listeners. The mobile-phone
 * and name inputs get text watchers. The verification-code button, the birthday item and the
 * register button get debounced click listeners. registeredClick is shared by three views and
 * receives the clicked view, while textChanged is shared by two inputs and receives only the text
 * and offsets. The views that carry listeners are kept in fields so unbind can detach exactly the
 * listeners added here and then drop every reference.
 */
package com.obverex.dlexchange.view.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.obverex.commonlibrary.widget.SingleItem;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.view.base.BaseActivity_ViewBinding;
import com.obverex.dlexchange.widget.CommonButton;
import com.obverex.dlexchange.widget.LineEditText;

public class RegisterActivity_ViewBinding<T extends RegisterActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Kept so unbind can remove the watcher from this same view; paired with
   * view2131690177TextWatcher.
   */
  private View view2131690177;

  private TextWatcher view2131690177TextWatcher;

  private View view2131689861;

  private View view2131690178;

  private TextWatcher view2131690178TextWatcher;

  private View view2131690180;

  private View view2131690099;

  /**
   * The description strings passed to the finder only appear in the error raised when a required
   * view is missing or has the wrong type, so each one names the field or method that needed the
   * view.
   */
  public RegisterActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    target.tvMobilePhoneNumberLimition = finder.findRequiredViewAsType(source, R.id.lb_mpn_limition, "field 'tvMobilePhoneNumberLimition'", TextView.class);
    // Looked up once as a plain View so the same reference serves the typed field, the watcher
    // registration and the later removal in unbind.
    view = finder.findRequiredView(source, R.id.et_mobilephone_number, "field 'etMobilephoneNumber' and method 'textChanged'");
    target.etMobilephoneNumber = finder.castView(view, R.id.et_mobilephone_number, "field 'etMobilephoneNumber'", LineEditText.class);
    view2131690177 = view;
    // Only onTextChanged forwards; the before and after callbacks are empty, so textChanged sees
    // each edit exactly once with its start, replaced length and new length.
    view2131690177TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.textChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131690177TextWatcher);
    target.etVerificationCode = finder.findRequiredViewAsType(source, R.id.et_verificaiton_code, "field 'etVerificationCode'", LineEditText.class);
    view = finder.findRequiredView(source, R.id.btn_verification_code, "field 'btnVerificationCode' and method 'registeredClick'");
    target.btnVerificationCode = finder.castView(view, R.id.btn_verification_code, "field 'btnVerificationCode'", CommonButton.class);
    view2131689861 = view;
    // DebouncingOnClickListener ignores a click that follows another before the main thread has
    // reset its flag, so a rapid double tap reaches registeredClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.registeredClick(p0);
      }
    });
    target.etNickName = finder.findRequiredViewAsType(source, R.id.et_nick_name, "field 'etNickName'", LineEditText.class);
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName' and method 'textChanged'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'", LineEditText.class);
    view2131690178 = view;
    view2131690178TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.textChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131690178TextWatcher);
    target.rgGenderMale = finder.findRequiredViewAsType(source, R.id.rg_gender_male, "field 'rgGenderMale'", RadioButton.class);
    target.rgGenderFemale = finder.findRequiredViewAsType(source, R.id.rg_gender_female, "field 'rgGenderFemale'", RadioButton.class);
    target.etAddress = finder.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", LineEditText.class);
    view = finder.findRequiredView(source, R.id.tv_birthday, "field 'tvSelectBitrhday' and method 'registeredClick'");
    target.tvSelectBitrhday = finder.castView(view, R.id.tv_birthday, "field 'tvSelectBitrhday'", SingleItem.class);
    view2131690180 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.registeredClick(p0);
      }
    });
    target.etInviteCode = finder.findRequiredViewAsType(source, R.id.et_invite_code, "field 'etInviteCode'", LineEditText.class);
    // The register button has no field on the activity; it is bound only for its click listener,
    // which is why unbind clears no target field for it.
    view = finder.findRequiredView(source, R.id.btn_register, "method 'registeredClick'");
    view2131690099 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.registeredClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Read before super.unbind so the fields below can still be cleared on the activity whatever
    // the base unbind does to this.target.
    T target = this.target;

    super.unbind();

    // Target fields are cleared first; the listeners are then detached through this binding's own
    // view fields, which still point at the views.
    target.tvMobilePhoneNumberLimition = null;
    target.etMobilephoneNumber = null;
    target.etVerificationCode = null;
    target.btnVerificationCode = null;
    target.etNickName = null;
    target.etName = null;
    target.rgGenderMale = null;
    target.rgGenderFemale = null;
    target.etAddress = null;
    target.tvSelectBitrhday = null;
    target.etInviteCode = null;

    ((TextView) view2131690177).removeTextChangedListener(view2131690177TextWatcher);
    // Removal needs the same watcher instance that was added, so the field is only nulled after
    // removeTextChangedListener has used it.
    view2131690177TextWatcher = null;
    view2131690177 = null;
    // Clearing the click listener releases the anonymous listener, which holds the activity as its
    // target.
    view2131689861.setOnClickListener(null);
    view2131689861 = null;
    ((TextView) view2131690178).removeTextChangedListener(view2131690178TextWatcher);
    view2131690178TextWatcher = null;
    view2131690178 = null;
    view2131690180.setOnClickListener(null);
    view2131690180 = null;
    view2131690099.setOnClickListener(null);
    view2131690099 = null;
  }
}
