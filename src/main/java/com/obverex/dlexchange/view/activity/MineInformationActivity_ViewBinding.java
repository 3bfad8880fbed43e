/*
 * Connects MineInformationActivity to its layout. The constructor looks up each required view by
 * resource id in source through the Finder, casts it to the expected widget type and stores it in
 * a field of target. For six clickable views it also installs a listener that forwards each click
 * to target.onClick. Those six views are kept in private fields here because unbind must later
 * detach their listeners. unbind nulls every target field and listener view, so it belongs after
 * the constructor, once, and the target's view fields read as null afterwards.
 */
package com.obverex.dlexchange.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.obverex.commonlibrary.widget.SingleItem;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.view.base.BaseActivity_ViewBinding;
import com.obverex.dlexchange.widget.CommonButton;
import com.obverex.dlexchange.widget.LineEditText;

/**
 * T lets a subclass of MineInformationActivity reuse this binding. Every view is written straight
 * into a field of target, so those fields cannot be private to the activity.
 */
public class MineInformationActivity_ViewBinding<T extends MineInformationActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Holds the tv_edit view only so unbind can clear its click listener; the five View fields below
   * do the same for their own views.
   */
  private View tvEditView;

  private View siAddressView;

  private View btnSubmitView;

  private View tvIdFrontView;

  private View tvIdBackView;

  private View tvUserPhotoView;

  /**
   * super binds the base activity's views first. Each lookup after it uses findRequiredView or
   * findRequiredViewAsType, which fail with the quoted description when the id is absent or the
   * widget has another type, so the layout must contain every id named here.
   */
  public MineInformationActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    // Views that are both a field and a click target are found once as a plain View and then cast,
    // so the field and the listener share one instance.
    view = finder.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onClick'");
    target.tvEdit = finder.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    tvEditView = view;
    // ButterKnife's debouncing listener ignores a click that follows another in the same moment,
    // so a double tap reaches target.onClick once. p0 is the clicked view, and onClick can tell
    // the sources apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Fields with no listener are found and cast in a single call, and no reference is kept here
    // because nothing needs detaching later.
    target.etNickName = finder.findRequiredViewAsType(source, R.id.et_nick_name, "field 'etNickName'", LineEditText.class);
    target.etUserName = finder.findRequiredViewAsType(source, R.id.et_real_name, "field 'etUserName'", LineEditText.class);
    target.rbGenderMale = finder.findRequiredViewAsType(source, R.id.rg_gender_male, "field 'rbGenderMale'", RadioButton.class);
    target.rbGenderFemale = finder.findRequiredViewAsType(source, R.id.rg_gender_female, "field 'rbGenderFemale'", RadioButton.class);
    // siAddress is a SingleItem from the common library, yet it gets the same plain click listener
    // as the other views.
    view = finder.findRequiredView(source, R.id.si_address, "field 'siAddress' and method 'onClick'");
    target.siAddress = finder.castView(view, R.id.si_address, "field 'siAddress'", SingleItem.class);
    siAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etAddressDetail = finder.findRequiredViewAsType(source, R.id.et_address_detail, "field 'etAddressDetail'", LineEditText.class);
    target.etEmail = finder.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", LineEditText.class);
    target.etPhoneNumber = finder.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'etPhoneNumber'", LineEditText.class);
    target.ivIDFront = finder.findRequiredViewAsType(source, R.id.iv_id_front, "field 'ivIDFront'", ImageView.class);
    target.ivIDBack = finder.findRequiredViewAsType(source, R.id.iv_id_back, "field 'ivIDBack'", ImageView.class);
    target.ivUserPhoto = finder.findRequiredViewAsType(source, R.id.iv_user_photo, "field 'ivUserPhoto'", ImageView.class);
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'", CommonButton.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The LinearLayout fields in this run are only assigned here; their visibility and content are
    // left to the activity.
    target.llSubmit = finder.findRequiredViewAsType(source, R.id.ll_submit, "field 'llSubmit'", LinearLayout.class);
    target.creditCode = finder.findRequiredViewAsType(source, R.id.et_unitized_social_credit_code, "field 'creditCode'", LineEditText.class);
    target.frName = finder.findRequiredViewAsType(source, R.id.et_corporation_representatives_name, "field 'frName'", LineEditText.class);
    target.lxrName = finder.findRequiredViewAsType(source, R.id.et_appointed_contact, "field 'lxrName'", LineEditText.class);
    target.lxrPhone = finder.findRequiredViewAsType(source, R.id.et_appointed_contact_mobilephone_number, "field 'lxrPhone'", LineEditText.class);
    target.etBusinessName = finder.findRequiredViewAsType(source, R.id.et_business_name, "field 'etBusinessName'", LineEditText.class);
    target.registeredCapital = finder.findRequiredViewAsType(source, R.id.et_registered_capital, "field 'registeredCapital'", LineEditText.class);
    target.etBusinessPhone = finder.findRequiredViewAsType(source, R.id.et_business_phone, "field 'etBusinessPhone'", LineEditText.class);
    target.llBusinessFund = finder.findRequiredViewAsType(source, R.id.ll_business_fund, "field 'llBusinessFund'", LinearLayout.class);
    target.llBusinessFRName = finder.findRequiredViewAsType(source, R.id.ll_business_fr_name, "field 'llBusinessFRName'", LinearLayout.class);
    target.llBusinessCode = finder.findRequiredViewAsType(source, R.id.ll_business_code, "field 'llBusinessCode'", LinearLayout.class);
    target.llBusinessLXRName = finder.findRequiredViewAsType(source, R.id.ll_business_lxr_name, "field 'llBusinessLXRName'", LinearLayout.class);
    target.llBusinesslxrPhone = finder.findRequiredViewAsType(source, R.id.ll_business_lxr_phone, "field 'llBusinesslxrPhone'", LinearLayout.class);
    target.llRealName = finder.findRequiredViewAsType(source, R.id.ll_real_name, "field 'llRealName'", LinearLayout.class);
    target.llNikeName = finder.findRequiredViewAsType(source, R.id.ll_nick_name, "field 'llNikeName'", LinearLayout.class);
    target.llBusinessName = finder.findRequiredViewAsType(source, R.id.ll_business_name, "field 'llBusinessName'", LinearLayout.class);
    target.llGender = finder.findRequiredViewAsType(source, R.id.ll_gender, "field 'llGender'", LinearLayout.class);
    target.llBusinessPhone = finder.findRequiredViewAsType(source, R.id.ll_business_phone, "field 'llBusinessPhone'", LinearLayout.class);
    target.llPersonPhone = finder.findRequiredViewAsType(source, R.id.ll_person_phone, "field 'llPersonPhone'", LinearLayout.class);
    target.llUserImg = finder.findRequiredViewAsType(source, R.id.ll_user_img, "field 'llUserImg'", LinearLayout.class);
    // tv_id_front, tv_id_back and tv_user_photo get a listener but no target field, so the
    // activity reaches them only through the View passed to onClick.
    view = finder.findRequiredView(source, R.id.tv_id_front, "method 'onClick'");
    tvIdFrontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_id_back, "method 'onClick'");
    tvIdBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_user_photo, "method 'onClick'");
    tvUserPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is captured before super.unbind() so the nulling below keeps its own reference,
    // whatever the base does with that field.
    T target = this.target;
    super.unbind();

    // Nulling each field drops the activity's references to the views; any of these fields read
    // after unbinding is null.
    target.tvEdit = null;
    target.etNickName = null;
    target.etUserName = null;
    target.rbGenderMale = null;
    target.rbGenderFemale = null;
    target.siAddress = null;
    target.etAddressDetail = null;
    target.etEmail = null;
    target.etPhoneNumber = null;
    target.ivIDFront = null;
    target.ivIDBack = null;
    target.ivUserPhoto = null;
    target.btnSubmit = null;
    target.llSubmit = null;
    target.creditCode = null;
    target.frName = null;
    target.lxrName = null;
    target.lxrPhone = null;
    target.etBusinessName = null;
    target.registeredCapital = null;
    target.etBusinessPhone = null;
    target.llBusinessFund = null;
    target.llBusinessFRName = null;
    target.llBusinessCode = null;
    target.llBusinessLXRName = null;
    target.llBusinesslxrPhone = null;
    target.llRealName = null;
    target.llNikeName = null;
    target.llBusinessName = null;
    target.llGender = null;
    target.llBusinessPhone = null;
    target.llPersonPhone = null;
    target.llUserImg = null;

    // Listeners are removed before the view references are dropped. Each anonymous listener
    // captured target and would otherwise keep forwarding clicks to an unbound activity.
    tvEditView.setOnClickListener(null);
    tvEditView = null;
    siAddressView.setOnClickListener(null);
    siAddressView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    tvIdFrontView.setOnClickListener(null);
    tvIdFrontView = null;
    tvIdBackView.setOnClickListener(null);
    tvIdBackView = null;
    tvUserPhotoView.setOnClickListener(null);
    tvUserPhotoView = null;
  }
}
