/*
 * Shows a settlement's receipt and fees and collects the trader's application for it. The layout
 * rows are titled in initView. The detail and fee requests start in init, and the presenter's
 * setData and setFee fill the rows and keep the model that is later submitted. Picked
 * identity-card photos are held as file paths. On confirm, submit checks the required entries,
 * writes the form into that same model and passes it to the presenter together with the two photo
 * paths.
 */
package com.obverex.dlexchange.view.activity;

import android.app.DatePickerDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.obverex.commonlibrary.widget.NavigationBar;
import com.obverex.commonlibrary.widget.SingleEditItem;
import com.obverex.commonlibrary.widget.SingleItem;
import com.obverex.commonlibrary.widget.SingleSpinnerItem;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.contract.SettlementApplicationContract;
import com.obverex.dlexchange.model.DeliveryApplyModel;
import com.obverex.dlexchange.model.DepotNumModel;
import com.obverex.dlexchange.model.SettlementResponse;
import com.obverex.dlexchange.presenter.SettlementApplicationPresenter;
import com.obverex.dlexchange.view.base.BaseActivity;

import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import me.iwf.photopicker.PhotoPickerActivity;
import me.iwf.photopicker.utils.PhotoPickerIntent;

/**
 * 申请交收 (trader): the settlement of the "data" extra with its receipt, the service fees, and the
 * trader's application: volume, pick-up date, receiver, pick-up password, the pick-up manager's
 * identity card (both sides, uploaded on submit), the service wanted and, for an entrusted
 * service, the extra services. The presenter closes the screen with its result code on success.
 */
public class SettlementApplicationActivity extends BaseActivity<SettlementApplicationContract.Presenter>
        implements SettlementApplicationContract.View {

    /**
     * Spinner positions: self pick-up is service type "1", entrusted service "2".
     */
    private static final String[] SERVICES = {"自提", "委托服务"};

    @BindView(R.id.tv_out_store_number)
    SingleItem tvOutStoreNumber;
    @BindView(R.id.si_original_warehouse_receipt_certificate_number)
    SingleItem siOriginalWarehouseReceiptCertificateNumber;
    @BindView(R.id.tv_contract_number)
    SingleItem tvContractNumber;
    @BindView(R.id.tv_apply_company_name)
    SingleItem tvApplyCompanyName;
    @BindView(R.id.tv_goods_type)
    SingleItem tvGoodsType;
    @BindView(R.id.tv_goods_product)
    SingleItem tvGoodsProduct;
    @BindView(R.id.tv_purchase_level)
    SingleItem tvPurchaseLevel;
    @BindView(R.id.tv_sample_level)
    SingleItem tvSampleLevel;
    @BindView(R.id.tv_year)
    SingleItem tvYear;
    @BindView(R.id.tv_store_name)
    SingleItem tvStoreName;
    @BindView(R.id.single_edit_wlfwf)
    SingleEditItem singleEditWlfwf;
    @BindView(R.id.tv_store_id)
    SingleItem tvStoreId;
    @BindView(R.id.tv_select_date)
    SingleItem tvSelectDate;
    @BindView(R.id.single_item_quality_organize)
    SingleItem singleQualityOrganize;
    @BindView(R.id.single_item_measuring_organize)
    SingleItem singleMeasuringOrganize;
    @BindView(R.id.tv_settlement_volume)
    SingleEditItem tvSettlementVolume;
    @BindView(R.id.tv_select_area)
    SingleItem tvSelectArea;
    @BindView(R.id.et_adress)
    SingleEditItem etAdress;
    @BindView(R.id.et_contacts)
    SingleEditItem etContacts;
    @BindView(R.id.et_mobilePhone)
    SingleEditItem etMobilePhone;
    @BindView(R.id.single_item_broker_service)
    SingleEditItem etBrokerService;
    @BindView(R.id.et_director_card)
    SingleEditItem etDirectorCard;
    @BindView(R.id.tv_idverify_front)
    TextView tvIdverifyFront;
    @BindView(R.id.iv_verify_upload_front)
    ImageView ivVerifyUploadFront;
    @BindView(R.id.fl_idverify_front)
    FrameLayout flIdverifyFront;
    @BindView(R.id.tv_idverify_back)
    TextView tvIdverifyBack;
    @BindView(R.id.iv_verify_upload_back)
    ImageView ivVerifyUploadBack;
    @BindView(R.id.fl_idverify_back)
    FrameLayout flIdverifyBack;
    @BindView(R.id.et_pickPwd)
    SingleEditItem etPickPwd;
    @BindView(R.id.rb_need)
    RadioButton rbNeed;
    @BindView(R.id.rb_no_need)
    RadioButton rbNoNeed;
    @BindView(R.id.rg_receipt_choice)
    RadioGroup rgReceiptChoice;
    @BindView(R.id.spinner_service_choose)
    SingleSpinnerItem spinnerServiceChoose;
    @BindView(R.id.cb_outbound_service)
    CheckBox cbOutboundService;
    @BindView(R.id.cb_broker_service)
    CheckBox cbBrokerService;
    @BindView(R.id.cb_logistic_service)
    CheckBox cbLogisticService;
    @BindView(R.id.cb_quality_service)
    CheckBox cbQualityService;
    @BindView(R.id.cb_measuring_service)
    CheckBox cbMeasuringService;
    @BindView(R.id.single_item_trans_way)
    SingleItem singleItemTransWay;
    @BindView(R.id.single_item_logistics_way)
    SingleItem singleItemLogisticsWay;
    @BindView(R.id.single_item_three_logistics_way)
    SingleItem singleItemThreeLogisticsWay;
    @BindView(R.id.single_item_trans_fee_accept)
    SingleEditItem singleItemTransFeeAccept;
    @BindView(R.id.ll_trans_container)
    LinearLayout llTransContainer;
    @BindView(R.id.ll_other_service)
    LinearLayout llOtherService;

    /**
     * Settlement passed in the "data" extra. It is only handed to the presenter for the detail and
     * fee requests.
     */
    private SettlementResponse mData;
    /**
     * Null until setData runs. submit edits this object in place and sends it, so it serves both
     * as the loaded detail and as the outgoing application.
     */
    private DeliveryApplyModel mDeliveryApply;
    /**
     * Local paths of the picked ID photos, front and back. Each stays null until a picture is
     * chosen, and submit refuses to send while either is null.
     */
    private String mIdFrontPath;
    private String mIdBackPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Nothing in this class assigns mPresenter. init, which runs later in onPostCreate, calls
        // it, so the presenter must be set by then.
        new SettlementApplicationPresenter(this);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_settlement_application;
    }

    @Override
    public void onCreateNavigationBar(NavigationBar navigationBar) {
        navigationBar.setCustomerTitle("申请交收");
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        tvOutStoreNumber.setTitle("出库通知书编号");
        siOriginalWarehouseReceiptCertificateNumber.setTitle("原始仓单号");
        tvContractNumber.setTitle("合同编号");
        tvApplyCompanyName.setTitle("申请单位");
        tvGoodsType.setTitle("品种");
        tvGoodsProduct.setTitle("品名");
        tvPurchaseLevel.setTitle("购销等级");
        tvSampleLevel.setTitle("样品等级");
        tvYear.setTitle("年份");
        tvStoreName.setTitle("仓库");
        tvStoreId.setTitle("仓库编号");
        tvSettlementVolume.setTitle("交收数量（吨）");
        tvSelectDate.setTitle("提货日期");
        tvSelectArea.setTitle("收货地区");
        etAdress.setTitle("详细地址");
        etContacts.setTitle("提货人");
        etMobilePhone.setTitle("联系电话");
        etDirectorCard.setTitle("提货人身份证号");
        etPickPwd.setTitle("提货密码");
        etBrokerService.setTitle("经纪服务费");
        singleEditWlfwf.setTitle("物流服务费");
        singleQualityOrganize.setTitle("质检机构");
        singleMeasuringOrganize.setTitle("计量机构");
        singleItemTransWay.setTitle("运输方式");
        singleItemLogisticsWay.setTitle("物流方式");
        singleItemThreeLogisticsWay.setTitle("第三方物流");
        singleItemTransFeeAccept.setTitle("可接受运费");
        spinnerServiceChoose.setTitle("服务类型");
        // The entry order matters: submit turns the selected position into the service type code.
        spinnerServiceChoose.setEntries(SERVICES);
        // Only an entrusted service asks for the transport and the extra services.
        spinnerServiceChoose.getSpinner().setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 1 is the entrusted service and shows the transport and extra-service
                // sections. Position 0, self pick-up, hides both.
                int visibility = position == 1 ? View.VISIBLE : View.GONE;
                llTransContainer.setVisibility(visibility);
                llOtherService.setVisibility(visibility);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // The extra is cast without a check. If it is missing, null is passed on to both presenter
        // calls.
        mData = (SettlementResponse) getParcelableParam("data");
        // The detail and fee requests are both started here. submit stays silent until setData has
        // stored mDeliveryApply.
        mPresenter.getSettlementDetail(mData);
        mPresenter.getFee(mData);
    }

    @Override
    public void setData(DeliveryApplyModel deliveryApplyModel, DepotNumModel depotNumModel) {
        // Kept so submit can fill in the trader's entries. Fields not on the form, such as the
        // IDs, go back unchanged.
        mDeliveryApply = deliveryApplyModel;
        tvOutStoreNumber.setSubTitle(deliveryApplyModel.outboundNotificationID);
        siOriginalWarehouseReceiptCertificateNumber.setSubTitle(deliveryApplyModel.originVoucherID);
        tvContractNumber.setSubTitle(depotNumModel.getContractID());
        tvApplyCompanyName.setSubTitle(deliveryApplyModel.clientName);
        tvGoodsType.setSubTitle(deliveryApplyModel.productName);
        tvGoodsProduct.setSubTitle(deliveryApplyModel.instrumentName);
        tvPurchaseLevel.setSubTitle(deliveryApplyModel.foodGraded);
        tvSampleLevel.setSubTitle(deliveryApplyModel.sampleLevel);
        tvYear.setSubTitle(deliveryApplyModel.particularYear);
        tvStoreName.setSubTitle(deliveryApplyModel.houseName);
        tvStoreId.setSubTitle(deliveryApplyModel.houseID);
        // The volume is prefilled as a double's text, e.g. 30 becomes "30.0", which submit parses
        // back to 30.0 if left unchanged.
        tvSettlementVolume.setEditText(String.valueOf(deliveryApplyModel.deliveryVolume));
    }

    /**
     * The fees are shown under the model's field names.
     */
    @Override
    public void setFee(Map<String, String> fee) {
        // Only these two keys are read. Any other entries in the map are ignored.
        singleEditWlfwf.setEditText(fee.get("logisticsServiceFee"));
        etBrokerService.setEditText(fee.get("brokerServiceFee"));
    }

    @OnClick({R.id.tv_select_date, R.id.single_item_quality_organize, R.id.single_item_measuring_organize,
            R.id.tv_select_area, R.id.tv_idverify_front, R.id.tv_idverify_back, R.id.single_item_trans_way,
            R.id.single_item_logistics_way, R.id.single_item_three_logistics_way, R.id.single_item_trans_fee_accept,
            R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_select_date:
                // The dialog opens on the current date.
                Calendar calendar = Calendar.getInstance();
                new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                        // DatePicker months are zero-based, hence month + 1: month 0 and day 5
                        // format as "-01-05" after the four-digit year. A fixed locale keeps the
                        // digits ASCII.
                        tvSelectDate.setSubTitle(String.format(Locale.CHINA, "%04d-%02d-%02d", year, month + 1, dayOfMonth));
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.tv_idverify_front:
                pickPhoto(true);
                break;
            case R.id.tv_idverify_back:
                pickPhoto(false);
                break;
            case R.id.btn_confirm:
                submit();
                break;
        }
    }

    /**
     * isFront picks which slot, front or back, the chosen picture fills. Only one photo may be
     * chosen, and the camera is offered.
     */
    private void pickPhoto(final boolean isFront) {
        PhotoPickerIntent intent = new PhotoPickerIntent(this);
        intent.setShowCamera(true);
        intent.setPhotoCount(1);
        intent.setImageSelect(new PhotoPickerActivity.CallbackHead() {
            @Override
            public void selectResults(Bitmap bitmap, List<String> paths) {
                // An empty result, such as a cancelled pick, leaves the earlier path and preview
                // in place.
                if (paths.size() > 0) {
                    if (isFront) {
                        mIdFrontPath = paths.get(0);
                        Glide.with(SettlementApplicationActivity.this).load(mIdFrontPath).into(ivVerifyUploadFront);
                    } else {
                        mIdBackPath = paths.get(0);
                        Glide.with(SettlementApplicationActivity.this).load(mIdBackPath).into(ivVerifyUploadBack);
                    }
                }
            }
        });
        // The choice is taken only from the callback set above. No activity result is read here.
        startActivity(intent);
    }

    private void submit() {
        // Before the detail has loaded there is no model to fill, so a tap on confirm does nothing
        // and shows no message.
        if (mDeliveryApply == null) {
            return;
        }
        // Only volume, receiver, phone and password are required. Address, ID number and pick-up
        // date may be left empty.
        if (tvSettlementVolume.getEditString().isEmpty() || etContacts.getEditString().isEmpty()
                || etMobilePhone.getEditString().isEmpty() || etPickPwd.getEditString().isEmpty()) {
            showToast("请填写交收数量、提货人、联系电话和提货密码");
            return;
        }
        // Both sides are required, because both paths go into the upload map below.
        if (mIdFrontPath == null || mIdBackPath == null) {
            showToast("请上传提货人身份证正反面");
            return;
        }
        try {
            // The volume is parsed before any other field is written, so a bad number returns with
            // the model untouched.
            mDeliveryApply.deliveryVolume = Double.parseDouble(tvSettlementVolume.getEditString());
        } catch (NumberFormatException e) {
            showToast("请填写正确的交收数量");
            return;
        }
        // The date is taken from the row's subtitle, so whatever the row shows is sent.
        mDeliveryApply.outBoundDate = tvSelectDate.getSubTitleString();
        mDeliveryApply.address = etAdress.getEditString();
        mDeliveryApply.contacts = etContacts.getEditString();
        mDeliveryApply.mobilePhone = etMobilePhone.getEditString();
        mDeliveryApply.managerIDCard = etDirectorCard.getEditString();
        mDeliveryApply.pickPwd = etPickPwd.getEditString();
        // "Y" only when rbNeed is checked. When neither radio button is checked, "N" is sent.
        mDeliveryApply.isNotInvoice = rbNeed.isChecked() ? "Y" : "N";
        // Position 0 gives "1" (self pick-up) and position 1 gives "2" (entrusted). With no
        // selection, Spinner reports -1, which gives "0".
        mDeliveryApply.serviceType = String.valueOf(spinnerServiceChoose.getSpinner().getSelectedItemPosition() + 1);
        // Each box maps to "Y" or "N" whether or not its section is visible for the chosen service
        // type.
        mDeliveryApply.isNotOutBoundService = cbOutboundService.isChecked() ? "Y" : "N";
        mDeliveryApply.isbrokerService = cbBrokerService.isChecked() ? "Y" : "N";
        mDeliveryApply.isNotLogisticsService = cbLogisticService.isChecked() ? "Y" : "N";
        mDeliveryApply.isNotQualityInspectionService = cbQualityService.isChecked() ? "Y" : "N";
        mDeliveryApply.isNotMeterTestService = cbMeasuringService.isChecked() ? "Y" : "N";
        // The presenter uploads in this order: the first picture becomes the reverse side, the
        // second the portrait side.
        Map<String, String> imageFlagMap = new LinkedHashMap<>();
        // A LinkedHashMap keeps insertion order, which the upload order above depends on. A
        // HashMap would not guarantee it.
        imageFlagMap.put("managerIDReversePhoto", mIdBackPath);
        imageFlagMap.put("managerIDProtraitPhoto", mIdFrontPath);
        // The model was already edited above. If the save fails and the user confirms again, the
        // current entries are written over it once more.
        mPresenter.saveSettlement(imageFlagMap, mDeliveryApply);
    }
}
