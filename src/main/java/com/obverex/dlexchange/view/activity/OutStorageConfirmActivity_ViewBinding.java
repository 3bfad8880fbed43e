/*
 * Binds the views of the out-storage confirm screen to the fields of its target activity, and
 * binds the confirm button to target.onClick. The constructor looks up each view by id as a
 * required view of the expected type, so a layout that lacks one of them, or holds the wrong type,
 * fails at bind time with the quoted field name. unbind must come after the constructor. It calls
 * the base unbind, clears every field so the activity no longer holds the views, and removes the
 * button's click listener.
 */
package com.obverex.dlexchange.view.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.obverex.commonlibrary.widget.SingleEditItem;
import com.obverex.commonlibrary.widget.SingleItem;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.view.base.BaseActivity_ViewBinding;

/**
 * T lets a subclass of OutStorageConfirmActivity reuse this binding.
 */
public class OutStorageConfirmActivity_ViewBinding<T extends OutStorageConfirmActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Kept only so unbind can remove the listener set on it.
   */
  private View viewBtnOutStorageConfirm;

  public OutStorageConfirmActivity_ViewBinding(final T target, Finder finder, Object source) {
    // The base class binding runs before the fields below are bound.
    super(target, finder, source);

    // Each lookup names its field in the description, so a failed find reports which field is
    // missing.
    target.siOriginalVoucherNumber = finder.findRequiredViewAsType(source, R.id.si_original_voucher_number, "field 'siOriginalVoucherNumber'", SingleItem.class);
    target.siContractNumber = finder.findRequiredViewAsType(source, R.id.si_contract_number, "field 'siContractNumber'", SingleItem.class);
    target.siOutStoreNumber = finder.findRequiredViewAsType(source, R.id.si_out_store_number, "field 'siOutStoreNumber'", SingleItem.class);
    target.siApplyCompanyName = finder.findRequiredViewAsType(source, R.id.si_apply_company_name, "field 'siApplyCompanyName'", SingleItem.class);
    target.siOutStoreDate = finder.findRequiredViewAsType(source, R.id.si_out_store_date, "field 'siOutStoreDate'", SingleItem.class);
    target.siProductClass = finder.findRequiredViewAsType(source, R.id.si_product_class, "field 'siProductClass'", SingleItem.class);
    target.siProduct = finder.findRequiredViewAsType(source, R.id.si_product, "field 'siProduct'", SingleItem.class);
    target.siYear = finder.findRequiredViewAsType(source, R.id.si_year, "field 'siYear'", SingleItem.class);
    target.siLevel = finder.findRequiredViewAsType(source, R.id.si_level, "field 'siLevel'", SingleItem.class);
    target.siSampleLevel = finder.findRequiredViewAsType(source, R.id.si_sample_level, "field 'siSampleLevel'", SingleItem.class);
    target.siVolume = finder.findRequiredViewAsType(source, R.id.si_volume, "field 'siVolume'", SingleItem.class);
    target.siStorageName = finder.findRequiredViewAsType(source, R.id.si_storage_name, "field 'siStorageName'", SingleItem.class);
    target.siStorageId = finder.findRequiredViewAsType(source, R.id.si_storage_id, "field 'siStorageId'", SingleItem.class);
    target.siShippingAddress = finder.findRequiredViewAsType(source, R.id.si_shipping_address, "field 'siShippingAddress'", SingleItem.class);
    target.siShippingAddressDetail = finder.findRequiredViewAsType(source, R.id.si_shipping_address_detail, "field 'siShippingAddressDetail'", SingleItem.class);
    target.siBrokerName = finder.findRequiredViewAsType(source, R.id.si_broker_name, "field 'siBrokerName'", SingleItem.class);
    target.siBrokerIdCardNumber = finder.findRequiredViewAsType(source, R.id.si_broker_id_card_number, "field 'siBrokerIdCardNumber'", SingleItem.class);
    target.siBrokerPhone = finder.findRequiredViewAsType(source, R.id.si_broker_phone, "field 'siBrokerPhone'", SingleItem.class);
    target.siOperatorName = finder.findRequiredViewAsType(source, R.id.si_operator_name, "field 'siOperatorName'", SingleItem.class);
    target.siOperatorIdCardNumber = finder.findRequiredViewAsType(source, R.id.si_operator_id_card_number, "field 'siOperatorIdCardNumber'", SingleItem.class);
    target.siOperatorPhone = finder.findRequiredViewAsType(source, R.id.si_operator_phone, "field 'siOperatorPhone'", SingleItem.class);
    // The four photo views are plain ImageViews, unlike the SingleItem rows above.
    target.ivSellerBrokerIdCardFrontPhoto = finder.findRequiredViewAsType(source, R.id.iv_seller_broker_id_card_front_photo, "field 'ivSellerBrokerIdCardFrontPhoto'", ImageView.class);
    target.ivSellerBrokerIdCardBackPhoto = finder.findRequiredViewAsType(source, R.id.iv_seller_broker_id_card_back_photo, "field 'ivSellerBrokerIdCardBackPhoto'", ImageView.class);
    target.ivOperatorIdCardFrontPhoto = finder.findRequiredViewAsType(source, R.id.iv_operator_id_card_front_photo, "field 'ivOperatorIdCardFrontPhoto'", ImageView.class);
    target.ivOperatorIdCardBackPhoto = finder.findRequiredViewAsType(source, R.id.iv_operator_id_card_back_photo, "field 'ivOperatorIdCardBackPhoto'", ImageView.class);
    // The password row is the only SingleEditItem bound here.
    target.seOutStoragePasswordConfirm = finder.findRequiredViewAsType(source, R.id.se_out_storage_password_confirm, "field 'seOutStoragePasswordConfirm'", SingleEditItem.class);
    // The button is not stored on the target. It is found only to attach the listener, and its
    // description names the method the listener calls.
    View view = finder.findRequiredView(source, R.id.btn_out_storage_confirm, "method 'onClick'");
    viewBtnOutStorageConfirm = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a fast double tap on confirm calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is read before super.unbind, which may clear the stored reference. The local copy
    // stays usable for the clearing below.
    T target = this.target;
    super.unbind();

    // With each field cleared, the views can be collected once nothing else holds them. Reading
    // these fields after unbind gives null.
    target.siOriginalVoucherNumber = null;
    target.siContractNumber = null;
    target.siOutStoreNumber = null;
    target.siApplyCompanyName = null;
    target.siOutStoreDate = null;
    target.siProductClass = null;
    target.siProduct = null;
    target.siYear = null;
    target.siLevel = null;
    target.siSampleLevel = null;
    target.siVolume = null;
    target.siStorageName = null;
    target.siStorageId = null;
    target.siShippingAddress = null;
    target.siShippingAddressDetail = null;
    target.siBrokerName = null;
    target.siBrokerIdCardNumber = null;
    target.siBrokerPhone = null;
    target.siOperatorName = null;
    target.siOperatorIdCardNumber = null;
    target.siOperatorPhone = null;
    target.ivSellerBrokerIdCardFrontPhoto = null;
    target.ivSellerBrokerIdCardBackPhoto = null;
    target.ivOperatorIdCardFrontPhoto = null;
    target.ivOperatorIdCardBackPhoto = null;
    target.seOutStoragePasswordConfirm = null;

    // Removing the listener ends the button's link to the target before the reference itself is
    // dropped.
    viewBtnOutStorageConfirm.setOnClickListener(null);
    viewBtnOutStorageConfirm = null;
  }
}
