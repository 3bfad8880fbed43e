/*
 * Shows a read-only detail screen for one settlement. start packs a SettlementResponse into the
 * intent, handleIntent reads it back and passes it to the presenter, and setData fills the bound
 * rows and images from a DeliveryApplyModel and a DepotNumModel. Quality-parameter rows are built
 * at run time inside llProductParamsContainer. Each non-empty image URL is loaded with Glide and
 * also stored as a view tag under R.id.upload_img_url. onViewClicked reads that tag to open a
 * large image, and uses the stored mDepotNumModel to open the outbound notification document.
 */
package com.obverex.dlexchange.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.obverex.commonlibrary.utils.StringUtils;
import com.obverex.commonlibrary.widget.SingleItem;
import com.obverex.dlexchange.AppConstant;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.contract.SettlementDetailContract;
import com.obverex.dlexchange.datarepository.DeliverType;
import com.obverex.dlexchange.model.DeliveryApplyModel;
import com.obverex.dlexchange.model.DepotNumModel;
import com.obverex.dlexchange.model.ProductQualityPropertyModel;
import com.obverex.dlexchange.model.SettlementResponse;
import com.obverex.dlexchange.presenter.SettlementDetailPresenter;
import com.obverex.dlexchange.view.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.utils.DisplayUtil;

public class SettlementDetailActivity extends BaseActivity<SettlementDetailContract.Presenter>
        implements SettlementDetailContract.View {

    /**
     * Kept from setData so that onViewClicked can use it after the screen has been filled; it
     * stays null until setData runs.
     */
    DeliveryApplyModel mDeliveryApplyModel;
    private DepotNumModel mDepotNumModel;
    private static final String DATA = "data";

    /**
     * The response travels as an intent extra under DATA, so SettlementResponse must be Parcelable
     * for handleIntent to read it back with getParcelableParam.
     */
    public static void start(Context context, SettlementResponse response) {
        Intent intent = new Intent(context, SettlementDetailActivity.class);
        intent.putExtra(DATA, response);
        context.startActivity(intent);
    }

    @BindView(R.id.si_view)
    SingleItem siView;
    @BindView(R.id.si_contract_number)
    SingleItem siContractNumber;
    @BindView(R.id.si_out_store_number)
    SingleItem siOutStoreNumber;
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
    @BindView(R.id.si_surplus_volume)
    SingleItem siSurplusVolume;
    @BindView(R.id.si_consignor)
    SingleItem siConsignor;
    @BindView(R.id.si_buyer_dealer_id)
    SingleItem siBuyerDealerId;
    @BindView(R.id.si_apply_company_name)
    SingleItem siApplyCompanyName;
    @BindView(R.id.si_seller_dealer_id)
    SingleItem siSellerDealerId;
    @BindView(R.id.si_broker)
    SingleItem siBroker;
    @BindView(R.id.si_bid_price)
    SingleItem siBidPrice;
    @BindView(R.id.si_store)
    SingleItem siStore;
    @BindView(R.id.si_address)
    SingleItem siAddress;
    @BindView(R.id.si_store_number)
    SingleItem siStoreNumber;
    @BindView(R.id.si_out_store_ability)
    SingleItem siOutStoreAbility;
    @BindView(R.id.si_out_store_type)
    SingleItem siOutStoreType;
    @BindView(R.id.si_big_truck)
    SingleItem siBigTruck;
    @BindView(R.id.si_railway)
    SingleItem siRailway;
    @BindView(R.id.si_store_id)
    SingleItem siStoreId;
    @BindView(R.id.si_storage_type)
    SingleItem siStorageType;
    @BindView(R.id.iv_seller_broker_id_card_front_photo)
    ImageView ivSellerBrokerIdCardFrontPhoto;
    @BindView(R.id.iv_seller_broker_id_card_back_photo)
    ImageView ivSellerBrokerIdCardBackPhoto;
    @BindView(R.id.ll_product_params_container)
    LinearLayout llProductParamsContainer;
    @BindView(R.id.iv_quality_photo)
    ImageView ivQualityPhoto;
    @BindView(R.id.iv_warehouse_receipt_certificate_photo)
    ImageView ivWarehouseReceiptCertificatePhoto;
    @BindView(R.id.si_out_store_date)
    SingleItem siOutStoreDate;
    @BindView(R.id.si_logistics_way)
    SingleItem siLogisticsWay;
    @BindView(R.id.si_three_logistics)
    SingleItem siThreeLogistics;
    @BindView(R.id.si_translate_way)
    SingleItem siTranslateWay;
    @BindView(R.id.si_seller_broker_name)
    SingleItem siSellerBrokerName;
    @BindView(R.id.si_seller_broker_id)
    SingleItem siSellerBrokerID;
    @BindView(R.id.si_seller_broker_phone)
    SingleItem siSellerBrokerPhone;
    @BindView(R.id.si_seller_broker_department)
    SingleItem siSellerBrokerDepartment;
    @BindView(R.id.iv_photo_1)
    ImageView ivPhone1;
    @BindView(R.id.iv_photo_2)
    ImageView ivPhoto2;
    @BindView(R.id.iv_photo_3)
    ImageView ivPhoto3;
    @BindView(R.id.iv_photo_4)
    ImageView ivPhoto4;
    @BindView(R.id.iv_photo_5)
    ImageView ivPhoto5;
    @BindView(R.id.iv_photo_6)
    ImageView ivPhoto6;
    @BindView(R.id.iv_chuku_photo)
    ImageView ivChukuPhoto;

    List<ImageView> otherViews = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is given this activity as its contract view; setData is the contract
        // method through which the loaded detail models arrive.
        new SettlementDetailPresenter(this);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_settlement_detail;
    }

    @Override
    public void handleIntent(boolean isSavedInstanceStateEmpty) {
        super.handleIntent(isSavedInstanceStateEmpty);
        // The cast assumes the extra was put by start; without it data is null and is still passed
        // on to getDetail.
        SettlementResponse data = (SettlementResponse) getParcelableParam(DATA);
        mPresenter.getDetail(data);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The order matters: setData puts notePhoto entry i into otherViews.get(i), so entry 0
        // goes to iv_photo_1 and entry 5 to iv_photo_6.
        otherViews.add(ivPhone1);
        otherViews.add(ivPhoto2);
        otherViews.add(ivPhoto3);
        otherViews.add(ivPhoto4);
        otherViews.add(ivPhoto5);
        otherViews.add(ivPhoto6);
    }

    @Override
    public void setData(DeliveryApplyModel deliveryApplyModel, DepotNumModel depotNumModel) {
        mDeliveryApplyModel = deliveryApplyModel;
        mDepotNumModel = depotNumModel;
        // The view row is clickable only when there is a path to open, which keeps the si_view
        // branch of onViewClicked from opening an empty document.
        if (StringUtils.isNullOrEmpty(depotNumModel.outboundNotificationPath)) {
            siView.setCount("暂无");
            siView.setClickable(false);
        } else {
            siView.setCount("查看");
            siView.setClickable(true);
        }

        // Only the exact string "1" picks the first label; null or any other value picks the
        // second, and calling equals on the literal avoids a NullPointerException when
        // logisticsType is null.
        siLogisticsWay.setCount("1".equals(deliveryApplyModel.logisticsType) ? "大粮物流" : "第三方物流");
        siThreeLogistics.setCount(StringUtils.nullToDefault(deliveryApplyModel.logisticsAccountName));
        siTranslateWay.setCount(DeliverType.getDeliverTypeByFlag(deliveryApplyModel.transportationType).getName());
        siContractNumber.setCount(depotNumModel.getContractID());
        siOutStoreNumber.setCount(depotNumModel.getTransVoucherID());
        siOutStoreDate.setCount(deliveryApplyModel.outBoundDate);
        siProductClass.setCount(depotNumModel.getProductName());
        siProduct.setCount(depotNumModel.getInstrumentName());
        siYear.setCount(depotNumModel.getParticularYear());
        siLevel.setCount(depotNumModel.getFoodGraded());
        siSampleLevel.setCount(depotNumModel.getSampleLevel());
        // The numeric getters are turned into text with String.valueOf, so a value of 0 shows as
        // "0" rather than as an empty row.
        siVolume.setCount(String.valueOf(depotNumModel.getVolume()));
        siSurplusVolume.setCount(String.valueOf(depotNumModel.getNumberOfUndelivered()));
        siConsignor.setCount(depotNumModel.getSaleClientName());
        siSellerDealerId.setCount(depotNumModel.getSaleClientID());
        siApplyCompanyName.setCount(depotNumModel.getClientName());
        siBuyerDealerId.setCount(depotNumModel.getClientID());
        // A null broker name shows the same placeholder text that siView uses when no notification
        // path exists.
        siBroker.setCount(depotNumModel.getBrokerName() == null ? "暂无" : depotNumModel.getBrokerName());
        siBidPrice.setCount(String.valueOf(depotNumModel.getBuyingPrice()));
        // brokerInformation is null for a depot without broker; its rows then keep their layout
        // defaults, while the outbound notice image below is still loaded.
        try {
            if (depotNumModel.brokerInformation != null) {
                siSellerBrokerName.setCount(depotNumModel.brokerInformation.name);
                siSellerBrokerID.setCount(depotNumModel.brokerInformation.id);
                siSellerBrokerPhone.setCount(depotNumModel.brokerInformation.mobilePhone);
                siSellerBrokerDepartment.setCount(depotNumModel.brokerInformation.districtName);
                // Glide shows default_image while loading. The URL is tagged only when non-empty,
                // so an untagged photo does nothing when clicked.
                Glide.with(this).load(depotNumModel.brokerInformation.idFrontPhoto).placeholder(R.drawable.default_image).into(ivSellerBrokerIdCardFrontPhoto);
                if (!StringUtils.isNullOrEmpty(depotNumModel.brokerInformation.idFrontPhoto))
                    ivSellerBrokerIdCardFrontPhoto.setTag(R.id.upload_img_url, depotNumModel.brokerInformation.idFrontPhoto);
                Glide.with(this).load(depotNumModel.brokerInformation.idBackPhoto).placeholder(R.drawable.default_image).into(ivSellerBrokerIdCardBackPhoto);
                if (!StringUtils.isNullOrEmpty(depotNumModel.brokerInformation.idBackPhoto))
                    ivSellerBrokerIdCardBackPhoto.setTag(R.id.upload_img_url, depotNumModel.brokerInformation.idBackPhoto);
            }
            // This load sits inside the same try as the broker block, so an exception thrown there
            // skips the outbound notice image as well.
            Glide.with(this).load(depotNumModel.outboundNotice).placeholder(R.drawable.default_image).into(ivChukuPhoto);
            if (!StringUtils.isNullOrEmpty(depotNumModel.outboundNotice)) {
                ivChukuPhoto.setTag(R.id.upload_img_url, depotNumModel.outboundNotice);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        siStore.setCount(depotNumModel.getHouseName());
        siAddress.setCount(depotNumModel.getHouseAddr());
        siStoreNumber.setCount(depotNumModel.getWarehouseNumber());
        siStoreId.setCount(depotNumModel.getHouseID());
        siOutStoreAbility.setCount(depotNumModel.getEveryMaxVolume());
        siOutStoreType.setCount(AppConstant.CommonWayType.getNameByStatus(depotNumModel.getCommonWayOut()));
        try {
            // A null getIsTrucking() throws on equals and lands in the catch, so null shows the
            // same result as any value other than "1".
            siBigTruck.setCount(depotNumModel.getIsTrucking().equals("1") ? "是" : "否");
        } catch (Exception e) {
            siBigTruck.setCount("否");
        }
        try {
            // The same null handling applies here: a null getIsTraining() falls to the catch and
            // shows the non-"1" label.
            siRailway.setCount(depotNumModel.getIsTraining().equals("1") ? "是" : "否");
        } catch (Exception e) {
            siRailway.setCount("否");
        }
        siStorageType.setCount(depotNumModel.getIsBrokerApply());
        //品质参数
        List<String> foodsParamsList = depotNumModel.productRankList;
        if (foodsParamsList != null) {
            List<ProductQualityPropertyModel> productQualityPropertyList = AppConstant.getProductQualityProperty();
            // The dp-to-pixel conversions are done once, before the loop, and reused for the
            // padding of every row that is added.
            int spacing20 = DisplayUtil.dip2px(this, 20);
            int spacing8 = DisplayUtil.dip2px(this, 8);
            // Rows follow the order of productRankList. Each key adds at most one row, because the
            // break stops at the first matching property, and a key with no match in the property
            // table adds no row.
            for (String keyParse : foodsParamsList) {
                for (ProductQualityPropertyModel productQuality : productQualityPropertyList) {
                    if (keyParse.equals(productQuality.key)) {
                        SingleItem singleItem = new SingleItem(this);
                        singleItem.setBackground(getResources().getDrawable(R.drawable.selector_rv_item_split_line_bg));
                        singleItem.setPadding(spacing20, spacing8, spacing20, spacing8);
                        singleItem.setTitleColor(getResources().getColor(R.color.mainTextColor));
                        singleItem.setSubTitleColor(getResources().getColor(R.color.mainAssistantTextColor));
                        singleItem.setTitle(productQuality.text);
                        // "--" stays in place only when productRank is null; otherwise it is
                        // overwritten by the value mapped to the key.
                        singleItem.setCount("--");
                        if (null != depotNumModel.productRank) {
                            singleItem.setCount(depotNumModel.productRank.get(keyParse));
                            // lustreSmell is shown as a label instead of its raw value. For
                            // example, "0" gives the first label, while "1", or a missing entry,
                            // gives the second.
                            if (keyParse.equals("lustreSmell")) {
                                singleItem.setCount("0".equals(depotNumModel.productRank.get(keyParse)) ? "不正常" : "正常");
                            }
                        }
                        llProductParamsContainer.addView(singleItem);
                        break;
                    }
                }
            }
        }

        // This follows the same rule as the broker photos: the image loads with a placeholder, and
        // the tag that makes it clickable is set only for a non-empty path.
        Glide.with(this).load(depotNumModel.getFilePath()).placeholder(R.drawable.default_image).into(ivQualityPhoto);
        if (!StringUtils.isNullOrEmpty(depotNumModel.getFilePath()))
            ivQualityPhoto.setTag(R.id.upload_img_url, depotNumModel.getFilePath());
        Glide.with(this).load(depotNumModel.getInventoryFilePath()).placeholder(R.drawable.default_image).into(ivWarehouseReceiptCertificatePhoto);
        if (!StringUtils.isNullOrEmpty(depotNumModel.getInventoryFilePath()))
            ivWarehouseReceiptCertificatePhoto.setTag(R.id.upload_img_url, depotNumModel.getInventoryFilePath());

        List<String> imageUrls = depotNumModel.notePhoto;
        if (imageUrls != null) {
            try {
                // At most six note photos are shown. A seventh index makes otherViews.get throw,
                // and the catch ends the loop with the first six already loaded.
                if (imageUrls.size() > 0) {
                    for (int i = 0; i < imageUrls.size(); i++) {
                        Glide.with(this).load(imageUrls.get(i)).placeholder(R.drawable.default_image).into(otherViews.get(i));
                        // Unlike the other images, these tags are set without an empty check, but
                        // onViewClicked still ignores any URL that does not contain "http".
                        otherViews.get(i).setTag(R.id.upload_img_url, imageUrls.get(i));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @OnClick({R.id.iv_quality_photo, R.id.iv_seller_broker_id_card_front_photo,
            R.id.iv_seller_broker_id_card_back_photo, R.id.iv_photo_1,
            R.id.iv_photo_2, R.id.iv_photo_3, R.id.iv_photo_4, R.id.iv_photo_5,
            R.id.iv_photo_6, R.id.iv_warehouse_receipt_certificate_photo,
            R.id.iv_chuku_photo,R.id.si_view})
    public void onViewClicked(View view) {
        // imageUrl stays null for views that never received a tag, for example when a photo URL
        // was empty or the broker block was skipped.
        String imageUrl = null;
        if (view.getTag(R.id.upload_img_url) != null) {
            imageUrl = (String) view.getTag(R.id.upload_img_url);
        }
        switch (view.getId()) {
            case R.id.iv_quality_photo:
            case R.id.iv_seller_broker_id_card_front_photo:
            case R.id.iv_seller_broker_id_card_back_photo:
            case R.id.iv_photo_1:
            case R.id.iv_photo_2:
            case R.id.iv_photo_3:
            case R.id.iv_photo_4:
            case R.id.iv_photo_5:
            case R.id.iv_photo_6:
            case R.id.iv_warehouse_receipt_certificate_photo:
            case R.id.iv_chuku_photo:
                // A URL must contain "http" to open, which also matches "https", so an empty tag
                // or a value without it leaves the click with no effect.
                if (imageUrl != null && imageUrl.contains("http"))
                    ShowLargeImageActivity.start(this, imageUrl);
                break;
            case R.id.si_view:
                // The document opens only after setData has run, since both stored models are
                // assigned together there.
                if (mDeliveryApplyModel != null) {
                    ShowDocumentActivity.start(this, mDepotNumModel.outboundNotificationPath, null);
                }
                break;
        }
    }
}
