/*
 * Screen on which a user checks a delivery application and confirms the release of goods from
 * storage. start launches it for a result from a fragment, passing a SettlementResponse. onCreate
 * reads that response back and asks the presenter for details, and setData then fills the
 * read-only rows and loads the ID photos with Glide. The confirm button compares the entered
 * password with the application's pickPwd on the device, then asks for a final confirmation before
 * handing the application id and password to the presenter. Until setData has run,
 * mDeliveryApplyModel is null, so every confirm attempt ends at the wrong-password dialog.
 */
package com.obverex.dlexchange.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.obverex.commonlibrary.app.CueDialog;
import com.obverex.commonlibrary.app.CustomDialog;
import com.obverex.commonlibrary.widget.SingleEditItem;
import com.obverex.commonlibrary.widget.SingleItem;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.contract.OutStorageConfirmContract;
import com.obverex.dlexchange.model.DeliveryApplyModel;
import com.obverex.dlexchange.model.DepotNumModel;
import com.obverex.dlexchange.model.SettlementResponse;
import com.obverex.dlexchange.presenter.OutStorageConfirmPresenter;
import com.obverex.dlexchange.view.base.BaseActivity;

public class OutStorageConfirmActivity extends BaseActivity<OutStorageConfirmContract.Presenter>
  implements OutStorageConfirmContract.View, View.OnClickListener {

  /**
   * This extra key is written by start and read in both onCreate and onClick.
   */
  public static final String DATA = "data";
  /**
   * The calling fragment matches this code in its result callback to recognise this screen.
   */
  public static final int REQUEST_CODE = 100;

  @BindView(R.id.si_original_voucher_number)
  SingleItem siOriginalVoucherNumber;
  @BindView(R.id.si_contract_number)
  SingleItem siContractNumber;
  @BindView(R.id.si_out_store_number)
  SingleItem siOutStoreNumber;
  @BindView(R.id.si_apply_company_name)
  SingleItem siApplyCompanyName;
  @BindView(R.id.si_out_store_date)
  SingleItem siOutStoreDate;
  @BindView(R.id.si_product_class)
  SingleItem siProductClass;
  @BindView(R.id.si_product)
  SingleItem siProduct;
  @BindView(R.id.si_year)
  SingleItem siYear;
  @BindView(R.id.si_level)
  SingleItem siLevel;
  @BindView(R.id.si_sample_level)
  SingleItem siSampleLevel;
  @BindView(R.id.si_volume)
  SingleItem siVolume;
  @BindView(R.id.si_storage_name)
  SingleItem siStorageName;
  @BindView(R.id.si_storage_id)
  SingleItem siStorageId;
  @BindView(R.id.si_shipping_address)
  SingleItem siShippingAddress;
  @BindView(R.id.si_shipping_address_detail)
  SingleItem siShippingAddressDetail;
  @BindView(R.id.si_broker_name)
  SingleItem siBrokerName;
  @BindView(R.id.si_broker_id_card_number)
  SingleItem siBrokerIdCardNumber;
  @BindView(R.id.si_broker_phone)
  SingleItem siBrokerPhone;
  @BindView(R.id.si_operator_name)
  SingleItem siOperatorName;
  @BindView(R.id.si_operator_id_card_number)
  SingleItem siOperatorIdCardNumber;
  @BindView(R.id.si_operator_phone)
  SingleItem siOperatorPhone;
  @BindView(R.id.iv_seller_broker_id_card_front_photo)
  ImageView ivSellerBrokerIdCardFrontPhoto;
  @BindView(R.id.iv_seller_broker_id_card_back_photo)
  ImageView ivSellerBrokerIdCardBackPhoto;
  @BindView(R.id.iv_operator_id_card_front_photo)
  ImageView ivOperatorIdCardFrontPhoto;
  @BindView(R.id.iv_operator_id_card_back_photo)
  ImageView ivOperatorIdCardBackPhoto;
  @BindView(R.id.se_out_storage_password_confirm)
  SingleEditItem seOutStoragePasswordConfirm;

  private DeliveryApplyModel mDeliveryApplyModel;
  private DepotNumModel mDepotNumModel;

  /**
   * The activity is launched through the fragment, so Android delivers the result to that
   * fragment; the fragment must be attached, or getActivity() returns null.
   */
  public static void start(Fragment fragment, SettlementResponse model) {
    Intent intent = new Intent(fragment.getActivity(), OutStorageConfirmActivity.class);
    intent.putExtra(DATA, model);
    fragment.startActivityForResult(intent, REQUEST_CODE);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // This reads back the SettlementResponse that start stored under DATA.
    SettlementResponse response = (SettlementResponse) getParcelableParam(DATA);
    // The new presenter is not stored here; the next line relies on mPresenter already being set
    // when it runs.
    new OutStorageConfirmPresenter(this);
    mPresenter.getDetail(response);
  }

  @Override
  public int getContentViewResId() {
    return R.layout.activity_out_storage_confirm;
  }

  @Override
  public void setData(final DeliveryApplyModel deliveryApplyModel, DepotNumModel depotNumModel) {
    // The application model is kept so onClick can check the password against its pickPwd.
    mDeliveryApplyModel = deliveryApplyModel;
    mDepotNumModel = depotNumModel;
    siOriginalVoucherNumber.setCount(depotNumModel.getOriginVoucherID());
    siContractNumber.setCount(depotNumModel.getContractID());
    siOutStoreNumber.setCount(depotNumModel.getTransVoucherID());
    siApplyCompanyName.setCount(depotNumModel.getClientName());
    siOutStoreDate.setCount(deliveryApplyModel.outBoundDate);
    siProductClass.setCount(depotNumModel.getProductName());
    siProduct.setCount(depotNumModel.getInstrumentName());
    siYear.setCount(depotNumModel.getParticularYear());
    siLevel.setCount(depotNumModel.getFoodGraded());
    siSampleLevel.setCount(depotNumModel.getSampleLevel());
    // The volume is not a string, so it is converted first; for example, 12.5 is shown as "12.5".
    siVolume.setCount(String.valueOf(depotNumModel.getVolume()));
    siStorageName.setCount(depotNumModel.getHouseName());
    siStorageId.setCount(depotNumModel.getHouseID());
    // The address parts are joined with single spaces, for example "P C A". A null part is
    // appended as the text "null", because StringBuilder writes null that way.
    StringBuilder builder = new StringBuilder();
    builder.append(deliveryApplyModel.province)
      .append(" ")
      .append(deliveryApplyModel.city)
      .append(" ")
      .append(deliveryApplyModel.area);
    siShippingAddress.setSubTitle(builder);
    siShippingAddressDetail.setSubTitle(deliveryApplyModel.address);

    // Any exception in the broker block, such as a null brokerInformation, is printed and skips
    // the rest of that block. Rows set before the failure keep their values, and the operator
    // block still runs.
    try {
      siBrokerName.setCount(depotNumModel.brokerInformation.name);
      siBrokerPhone.setCount(depotNumModel.brokerInformation.mobilePhone);
      siBrokerIdCardNumber.setCount(depotNumModel.brokerInformation.idCode);
      // Glide.with(this) ties the image load to this activity's lifecycle, and the placeholder is
      // shown until the photo arrives or if it fails.
      Glide.with(this)
        .load(depotNumModel.brokerInformation.idFrontPhoto)
        .placeholder(R.drawable.default_image)
        .into(ivSellerBrokerIdCardFrontPhoto);
      Glide.with(this)
        .load(depotNumModel.brokerInformation.idBackPhoto)
        .placeholder(R.drawable.default_image)
        .into(ivSellerBrokerIdCardBackPhoto);
    } catch (Exception e) {
      e.printStackTrace();
    }

    // This block is guarded on its own, so a failure in the operator data does not undo the broker
    // rows above.
    try {
      siOperatorName.setCount(deliveryApplyModel.contacts);
      siOperatorPhone.setCount(deliveryApplyModel.mobilePhone);
      siOperatorIdCardNumber.setCount(deliveryApplyModel.managerIDCard);
      Glide.with(this)
        .load(deliveryApplyModel.managerIDProtraitPhoto)
        .placeholder(R.drawable.default_image)
        .into(ivOperatorIdCardFrontPhoto);
      Glide.with(this)
        .load(deliveryApplyModel.managerIDReversePhoto)
        .placeholder(R.drawable.default_image)
        .into(ivOperatorIdCardBackPhoto);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * The annotation binds this method to the confirm button only, even though it also serves as the
   * View.OnClickListener implementation.
   */
  @OnClick(R.id.btn_out_storage_confirm)
  @Override
  public void onClick(View v) {
    final String password = seOutStoragePasswordConfirm.getEditString();
    // An empty or null entry shows a prompt toast and stops before any comparison.
    if (TextUtils.isEmpty(password)) {
      showToast("请输入确认密码");
      return;
    }
    // The check is an exact, case-sensitive string match done on the device. If the details have
    // not loaded yet, the model is null and the user sees the mismatch dialog.
    if (mDeliveryApplyModel == null || !mDeliveryApplyModel.pickPwd.equals(password)) {
      new CueDialog.Builder(this).setTitle("出库确认").setMessage("对方提供的密码有误，为保障您的货物安全，请您重新核对后再出库。").build().show();
      return;
    }

    // The response is read from the intent again and held in a final local so the positive-button
    // listener can use its deliveryApplyID.
    final SettlementResponse response = (SettlementResponse) getParcelableParam(DATA);
    new CustomDialog.Builder(this).setTitle("出库确认")
      .setContent("确认出库吗？")
      .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          dialog.dismiss();
        }
      })
      .setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          // Unlike the cancel handler, this one does not dismiss the dialog itself; the dialog is
          // passed to the presenter along with the application id and the verified password.
          mPresenter.outStorageConfirm(dialog, response.deliveryApplyID, password);
        }
      })
      .create()
      .show();
  }
}
