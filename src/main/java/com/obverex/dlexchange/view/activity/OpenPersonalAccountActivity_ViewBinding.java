/*
 * Binds the views of the personal-account opening screen to fields of the target activity and
 * wires its click handling. The constructor looks up each required view through the Finder, checks
 * its type and stores it on the target. Nine clickable views also get a debouncing listener that
 * forwards to target.registeredClick, and those views are kept in this binding's own fields.
 * unbind reverses the work: it clears every view field on the target, then detaches each listener
 * and drops the kept references.
 */
package com.obverex.dlexchange.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.obverex.commonlibrary.widget.SingleItem;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.view.base.BaseActivity_ViewBinding;
import com.obverex.dlexchange.widget.LineEditText;

/**
 * Assigning straight to target.etUserName and the rest means those activity fields cannot be
 * private, since this class writes them from outside the activity.
 */
public class OpenPersonalAccountActivity_ViewBinding<T extends OpenPersonalAccountActivity>
    extends BaseActivity_ViewBinding<T> {
  /**
   * Only views that received a click listener are kept here, so unbind can remove those listeners;
   * views bound just to a field need no such cleanup.
   */
  private View siAddressView;
  private View siBankOfDepositView;
  private View siBrokerAreaView;
  private View siBrokerView;
  private View btnRegisterView;
  private View tvIdFrontView;
  private View tvIdBackView;
  private View tvIdInHandView;
  private View tvUserPhotoView;

  public OpenPersonalAccountActivity_ViewBinding(final T target, Finder finder,
                                                 Object source) {
    // The base binding runs first, so the views shared through the base activity are bound before
    // this screen's own views.
    super(target, finder, source);
    // If the id is missing or the view has the wrong class, the lookup fails, and the quoted
    // description names the field in the error.
    target.etUserName = finder.findRequiredViewAsType(
        source, R.id.et_user_name, "field 'etUserName'", LineEditText.class);
    target.etNickName = finder.findRequiredViewAsType(
        source, R.id.et_nick_name, "field 'etNickName'", LineEditText.class);
    target.etRealName = finder.findRequiredViewAsType(
        source, R.id.et_real_name, "field 'etRealName'", LineEditText.class);
    target.rbGenderMale = finder.findRequiredViewAsType(
        source, R.id.rg_gender_male, "field 'rbGenderMale'", RadioButton.class);
    target.rbGenderFemale = finder.findRequiredViewAsType(
        source, R.id.rg_gender_female, "field 'rbGenderFemale'", RadioButton.class);
    target.etMobilePhone = finder.findRequiredViewAsType(
        source, R.id.et_mobilePhone, "field 'etMobilePhone'", LineEditText.class);
    // One lookup serves both the field and the click handler, so the description names both in
    // case the view is missing.
    View view = finder.findRequiredView(source, R.id.si_address, "field 'siAddress' and method 'registeredClick'");
    // The type check is a separate step here because the untyped view is still needed for the
    // listener below.
    target.siAddress = finder.castView(view, R.id.si_address, "field 'siAddress'", SingleItem.class);
    siAddressView = view;
    // The debouncing listener drops a second click that arrives right after the first, so a double
    // tap does not call registeredClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls this same method, so the clicked view p0 is the only thing
        // that tells the sources apart.
        target.registeredClick(p0);
      }
    });
    target.etAddressDetail = finder.findRequiredViewAsType(
        source, R.id.et_address_detail, "field 'etAddressDetail'", LineEditText.class);
    target.etIDNumber = finder.findRequiredViewAsType(
        source, R.id.et_id_number, "field 'etIDNumber'", LineEditText.class);
    target.etPayPassword = finder.findRequiredViewAsType(
        source, R.id.et_pay_password, "field 'etPayPassword'", LineEditText.class);
    target.etPayPassword2 = finder.findRequiredViewAsType(
        source, R.id.et_pay_password2, "field 'etPayPassword2'", LineEditText.class);
    // The local view variable is reused for each clickable view; its reference is copied into a
    // field before being overwritten.
    view = finder.findRequiredView(source, R.id.si_bank_of_deposit, "field 'siBankOfDeposit' and method 'registeredClick'");
    target.siBankOfDeposit = finder.castView(view, R.id.si_bank_of_deposit, "field 'siBankOfDeposit'", SingleItem.class);
    siBankOfDepositView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.registeredClick(p0);
      }
    });
    target.etBankAccount = finder.findRequiredViewAsType(
        source, R.id.et_bank_account, "field 'etBankAccount'", LineEditText.class);
    target.etBankAccountAddress = finder.findRequiredViewAsType(
        source, R.id.et_bank_account_address, "field 'etBankAccountAddress'", LineEditText.class);
    target.etBankAccountName = finder.findRequiredViewAsType(
        source, R.id.et_bank_account_name, "field 'etBankAccountName'", LineEditText.class);
    view = finder.findRequiredView(source, R.id.si_broker_area, "field 'siBrokerArea' and method 'registeredClick'");
    target.siBrokerArea = finder.castView(view, R.id.si_broker_area, "field 'siBrokerArea'", SingleItem.class);
    siBrokerAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.registeredClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.si_broker, "field 'siBroker' and method 'registeredClick'");
    target.siBroker = finder.castView(view, R.id.si_broker, "field 'siBroker'", SingleItem.class);
    siBrokerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.registeredClick(p0);
      }
    });
    // The invite code and the four image views below are field-only bindings with no click
    // handler.
    target.etInviteCode = finder.findRequiredViewAsType(
        source, R.id.et_invite_code, "field 'etInviteCode'", LineEditText.class);
    target.ivIDFront = finder.findRequiredViewAsType(
        source, R.id.iv_id_front, "field 'ivIDFront'", ImageView.class);
    target.ivIDBack = finder.findRequiredViewAsType(
        source, R.id.iv_id_back, "field 'ivIDBack'", ImageView.class);
    target.ivIDInHand = finder.findRequiredViewAsType(
        source, R.id.iv_id_in_hand, "field 'ivIDInHand'", ImageView.class);
    target.ivUserPhoto = finder.findRequiredViewAsType(
        source, R.id.iv_user_photo, "field 'ivUserPhoto'", ImageView.class);
    // The register button has no field on the activity; the view is kept only so its listener can
    // be removed in unbind.
    view = finder.findRequiredView(source, R.id.btn_register, "method 'registeredClick'");
    btnRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.registeredClick(p0);
      }
    });
    // The four photo text views follow the same click-only pattern as the register button.
    view = finder.findRequiredView(source, R.id.tv_id_front, "method 'registeredClick'");
    tvIdFrontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.registeredClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_id_back, "method 'registeredClick'");
    tvIdBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.registeredClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_id_in_hand, "method 'registeredClick'");
    tvIdInHandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.registeredClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_user_photo, "method 'registeredClick'");
    tvUserPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.registeredClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local before super.unbind(), so the fields below can still be
    // cleared even if the superclass drops its own reference.
    T target = this.target;
    super.unbind();

    // Clearing these fields stops the activity from holding views from a layout that is no longer
    // bound.
    target.etUserName = null;
    target.etNickName = null;
    target.etRealName = null;
    target.rbGenderMale = null;
    target.rbGenderFemale = null;
    target.etMobilePhone = null;
    target.siAddress = null;
    target.etAddressDetail = null;
    target.etIDNumber = null;
    target.etPayPassword = null;
    target.etPayPassword2 = null;
    target.siBankOfDeposit = null;
    target.etBankAccount = null;
    target.etBankAccountAddress = null;
    target.etBankAccountName = null;
    target.siBrokerArea = null;
    target.siBroker = null;
    target.etInviteCode = null;
    target.ivIDFront = null;
    target.ivIDBack = null;
    target.ivIDInHand = null;
    target.ivUserPhoto = null;

    // Each anonymous listener captures the final target parameter, so removing it breaks the link
    // from the view back to the activity.
    siAddressView.setOnClickListener(null);
    siAddressView = null;
    siBankOfDepositView.setOnClickListener(null);
    siBankOfDepositView = null;
    siBrokerAreaView.setOnClickListener(null);
    siBrokerAreaView = null;
    siBrokerView.setOnClickListener(null);
    siBrokerView = null;
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
    tvIdFrontView.setOnClickListener(null);
    tvIdFrontView = null;
    tvIdBackView.setOnClickListener(null);
    tvIdBackView = null;
    tvIdInHandView.setOnClickListener(null);
    tvIdInHandView = null;
    tvUserPhotoView.setOnClickListener(null);
    tvUserPhotoView = null;
  }
}
