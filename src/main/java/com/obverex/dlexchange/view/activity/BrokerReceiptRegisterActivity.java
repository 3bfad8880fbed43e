/*
 * Builds one receipt record on a single DepotNumModel. A tap on a choice row asks the presenter
 * for a list, the presenter answers through one of the show callbacks, and the picker that opens
 * writes the chosen item's ids and names into that model. Some rows depend on earlier ones: names
 * and levels need a product, and depots need an area code from the three-level location picker.
 * Single photos upload as soon as they are picked. On confirm, save copies the typed fields into
 * the model, starts uploads for the multi-select photos and asks the presenter to save, with
 * isSaving linking later upload results back to that save.
 */
package com.obverex.dlexchange.view.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.obverex.commonlibrary.widget.NavigationBar;
import com.obverex.commonlibrary.widget.SingleEditItem;
import com.obverex.commonlibrary.widget.SingleItem;
import com.obverex.commonlibrary.widget.SingleSpinnerItem;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.contract.BrokerReceiptRegisterContract;
import com.obverex.dlexchange.model.CountryModel;
import com.obverex.dlexchange.model.DalInstrumentModel;
import com.obverex.dlexchange.model.DepotNumModel;
import com.obverex.dlexchange.model.HouseModel;
import com.obverex.dlexchange.model.ProductModel;
import com.obverex.dlexchange.model.ProvinceModel;
import com.obverex.dlexchange.model.TraderUserResponseModel;
import com.obverex.dlexchange.presenter.BrokerReceiptRegisterPresenter;
import com.obverex.dlexchange.utils.OptionsPickerUtils;
import com.obverex.dlexchange.view.base.BaseActivity;
import com.obverex.dlexchange.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.PhotoMultiSelectView;
import me.iwf.photopicker.PhotoPickerActivity;
import me.iwf.photopicker.entity.ImageMulti;
import me.iwf.photopicker.utils.PhotoPickerIntent;

import org.json.JSONException;

/**
 * 仓单登记 (broker): registers a receipt for a trader. Each choice row loads its options from the
 * presenter and opens a picker; photos are uploaded when picked (the note photos on submit), and
 * the receipt is saved once every upload has its address.
 */
public class BrokerReceiptRegisterActivity extends BaseActivity<BrokerReceiptRegisterContract.Presenter>
        implements BrokerReceiptRegisterContract.View {

    @BindView(R.id.ll_content)
    LinearLayout linearLayout;
    @BindView(R.id.se_transfer_receipt_id)
    SingleEditItem seTransferReceiptID;
    @BindView(R.id.se_contract_id)
    SingleEditItem seContractID;
    @BindView(R.id.se_subject_id)
    SingleEditItem seSubjectID;
    @BindView(R.id.single_item_seller_trader)
    SingleItem siSellerTrader;
    @BindView(R.id.single_item_seller_trader_id)
    SingleItem siSellerTraderId;
    @BindView(R.id.single_item_buyer_trader)
    SingleItem singleItemBuyTrader;
    @BindView(R.id.single_item_variety_name)
    SingleItem singleItemVarietyName;
    @BindView(R.id.single_item_product_name)
    SingleItem singleItemProductName;
    @BindView(R.id.single_item_level)
    SingleItem singleItemLevel;
    @BindView(R.id.single_item_useage)
    SingleItem singleItemUseage;
    @BindView(R.id.single_item_country)
    SingleItem singleItemCountry;
    @BindView(R.id.single_item_choose_area)
    SingleItem singleItemChooseArea;
    @BindView(R.id.single_item_depot)
    SingleItem singleItemDepot;
    @BindView(R.id.single_edit_volume)
    SingleEditItem singleEditVolume;
    @BindView(R.id.single_item_wrap_variety)
    SingleItem singleItemWrapVariety;
    @BindView(R.id.single_edit_own_year)
    SingleEditItem singleEditOwnYear;
    @BindView(R.id.single_edit_day_number)
    SingleEditItem singleEditDayNumber;
    @BindView(R.id.single_spinner_delay_able)
    SingleSpinnerItem singleSpinnerDelayAble;
    @BindView(R.id.single_edit_delay_days)
    SingleEditItem singleEditDelayDays;
    @BindView(R.id.single_edit_delay_max_days)
    SingleEditItem singleEditDelayMaxDays;
    @BindView(R.id.single_edit_delay_cost)
    SingleEditItem singleEditDelayCost;
    @BindView(R.id.single_edit_delay_times)
    SingleEditItem singleEditDelayTimes;
    @BindView(R.id.ll_delay_choice)
    LinearLayout llDelayChoice;
    @BindView(R.id.tv_origin_receipt)
    TextView tvOriginReceipt;
    @BindView(R.id.iv_origin_receipt)
    ImageView ivOriginReceipt;
    @BindView(R.id.iv_chuku_tzs)
    ImageView ivChukuTZH;
    @BindView(R.id.tv_quality_photo)
    TextView tvQualityPhoto;
    @BindView(R.id.iv_quality_photo)
    ImageView ivQualityPhoto;
    @BindView(R.id.single_item_warehouse_number)
    SingleItem singleItemWarehouseNumber;
    @BindView(R.id.single_item_warehouse_address)
    SingleItem singleItemWarehouseAddress;
    @BindView(R.id.single_item_quality_organize)
    SingleItem siQualityOrganize;
    @BindView(R.id.single_item_buy_unit_price)
    SingleEditItem singleItemBuyUnitPrice;
    @BindView(R.id.single_item_amount_of_subject)
    SingleEditItem singleItemAmountOfSubject;
    @BindView(R.id.ll_product_params_container)
    LinearLayout llProductParamsContainer;
    @BindView(R.id.tv_product_params_title)
    TextView tvProductParamsTitle;
    @BindView(R.id.select_view)
    PhotoMultiSelectView selectView;
    @BindView(R.id.single_edit_wlfwf)
    SingleEditItem singleEditWlfwf;
    @BindView(R.id.single_edit_zcfwf)
    SingleEditItem singleEditZcfwf;
    @BindView(R.id.tv_title_select)
    TextView tvTitleSelect;
    @BindView(R.id.btn_confirm)
    TextView btnConfirm;

    /**
     * The one record that every picker and save writes into. It is never replaced, so choices made
     * before a failed save stay in it and are sent again on retry.
     */
    private final DepotNumModel mDepotNum = new DepotNumModel();
    /**
     * Each list holds the data last delivered for its picker. Picker callbacks index into it with
     * the chosen position, which lines up because the names shown were built from the same list in
     * the same order.
     */
    private List<TraderUserResponseModel> mMembers;
    private List<ProductModel> mProducts;
    private List<DalInstrumentModel> mInstruments;
    private List<String> mProperties;
    private List<CountryModel> mCountries;
    private List<ProvinceModel> mProvinces;
    private List<HouseModel> mHouses;
    /**
     * The row whose picker waits for the member list: seller or buyer.
     */
    private SingleItem mMemberTarget;
    /**
     * True from the moment save starts its uploads until saveFail. While it is true, every
     * finished upload triggers another save request. Nothing resets it on success, because that
     * path finishes the screen.
     */
    private boolean isSaving;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new BrokerReceiptRegisterPresenter(this);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_broker_receipt_register;
    }

    @Override
    public void onCreateNavigationBar(NavigationBar navigationBar) {
        navigationBar.setCustomerTitle("仓单登记");
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        seTransferReceiptID.setTitle("转让仓单号");
        seContractID.setTitle("合同编号");
        seSubjectID.setTitle("标的编号");
        siSellerTrader.setTitle("卖方交易商");
        siSellerTraderId.setTitle("卖方交易商编码");
        singleItemBuyTrader.setTitle("买方交易商");
        singleItemProductName.setTitle("品种");
        singleItemVarietyName.setTitle("品名");
        singleItemLevel.setTitle("等级");
        singleItemUseage.setTitle("用途");
        singleItemCountry.setTitle("产地");
        singleItemChooseArea.setTitle("仓库所在地");
        singleItemDepot.setTitle("仓库");
        singleItemWarehouseNumber.setTitle("仓房号");
        singleItemWarehouseAddress.setTitle("仓库地址");
        siQualityOrganize.setTitle("质检机构");
        singleEditVolume.setTitle("数量（吨）");
        singleItemWrapVariety.setTitle("包装方式");
        singleEditOwnYear.setTitle("年份");
        singleEditDayNumber.setTitle("最晚出库天数");
        singleSpinnerDelayAble.setTitle("是否允许延期");
        // The order matters: save sends the selected position, so 否 becomes "0" and 是 becomes "1".
        singleSpinnerDelayAble.setEntries(new String[]{"否", "是"});
        singleEditDelayDays.setTitle("延期天数");
        singleEditDelayMaxDays.setTitle("最大延期天数");
        singleEditDelayCost.setTitle("延期费用");
        singleEditDelayTimes.setTitle("延期次数");
        singleItemBuyUnitPrice.setTitle("买入单价");
        singleItemAmountOfSubject.setTitle("标的金额");
        singleEditWlfwf.setTitle("物流服务费");
        singleEditZcfwf.setTitle("注册服务费");
        selectView.setMultiSize(6);
    }

    @OnClick({R.id.single_item_seller_trader, R.id.single_item_seller_trader_id, R.id.single_item_buyer_trader,
            R.id.single_item_variety_name, R.id.single_item_product_name, R.id.single_item_level,
            R.id.single_item_country, R.id.single_item_choose_area, R.id.single_item_depot,
            R.id.single_item_wrap_variety, R.id.tv_origin_receipt, R.id.tv_quality_photo,
            R.id.single_item_warehouse_number, R.id.single_item_quality_organize, R.id.btn_confirm,
            R.id.fl_chuku_photo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.single_item_seller_trader:
            // The seller name row and the seller code row both open the seller picker, since
            // picking a member fills both rows.
            case R.id.single_item_seller_trader_id:
                // Remembered because showMember arrives later and must know which side the chosen
                // member fills.
                mMemberTarget = siSellerTrader;
                mPresenter.findByMember();
                break;
            case R.id.single_item_buyer_trader:
                mMemberTarget = singleItemBuyTrader;
                mPresenter.findByMember();
                break;
            case R.id.single_item_product_name:
                mPresenter.findByProduct();
                break;
            case R.id.single_item_variety_name:
                // Names are loaded per product, so without a product id no request is sent.
                if (mDepotNum.getProductID() == null) {
                    showToast("请先选择品种");
                    return;
                }
                try {
                    mPresenter.findByInstrument(mDepotNum.getProductID());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.single_item_level:
                if (mDepotNum.getProductID() == null) {
                    showToast("请先选择品种");
                    return;
                }
                // Levels are also loaded per product; the list arrives in showProperty.
                mPresenter.getInstrumentProperty(mDepotNum.getProductID());
                break;
            case R.id.single_item_country:
                mPresenter.getCountryList();
                break;
            case R.id.single_item_choose_area:
                mPresenter.getAllProvinceDetail();
                break;
            case R.id.single_item_depot:
            // Both rows open the same house list, loaded for the chosen area code. Picking a house
            // also fills the warehouse number row.
            case R.id.single_item_warehouse_number:
                if (mDepotNum.getArea() == null) {
                    showToast("请先选择仓库所在地");
                    return;
                }
                mPresenter.findByHouse(mDepotNum.getArea());
                break;
            case R.id.single_item_wrap_variety:
                final List<String> wrapNames = new ArrayList<>();
                // Names are listed in WrapType declaration order, so the picked index also indexes
                // values(). For example, picking index 1 shows 包装 and stores flag "1".
                for (WrapType type : WrapType.values()) {
                    wrapNames.add(type.getName());
                }
                OptionsPickerUtils.show1ListPicker(this, wrapNames, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        singleItemWrapVariety.setSubTitle(wrapNames.get(options1));
                        mDepotNum.setIsPackage(WrapType.values()[options1].getFlag());
                    }
                });
                break;
            case R.id.tv_origin_receipt:
                // Each photo has its own upload key. Picking again under the same key starts a new
                // upload for that slot.
                pickPhoto("original_warehouse_receipt", ivOriginReceipt, tvOriginReceipt);
                break;
            case R.id.tv_quality_photo:
                pickPhoto("quality_inspection", ivQualityPhoto, tvQualityPhoto);
                break;
            case R.id.fl_chuku_photo:
                // The outbound notice has no hint text to hide, so null is passed.
                pickPhoto("outboundNotice", ivChukuTZH, null);
                break;
            case R.id.btn_confirm:
                save();
                break;
        }
    }

    /**
     * Opens the picker for one photo with the camera offered. The chosen path is previewed with
     * Glide and its upload starts at once, before any confirm. An empty result changes nothing.
     */
    private void pickPhoto(final String key, final ImageView imageView, final TextView hintView) {
        PhotoPickerIntent intent = new PhotoPickerIntent(this);
        intent.setShowCamera(true);
        intent.setPhotoCount(1);
        intent.setImageSelect(new PhotoPickerActivity.CallbackHead() {
            @Override
            public void selectResults(Bitmap bitmap, List<String> paths) {
                if (paths.size() > 0) {
                    Glide.with(BrokerReceiptRegisterActivity.this).load(paths.get(0)).into(imageView);
                    if (hintView != null) {
                        hintView.setVisibility(View.GONE);
                    }
                    // If a save is already pending, this upload's success also triggers a save
                    // through fileUpLoadSuccess; otherwise the photo is only uploaded.
                    mPresenter.startUpLoadFile(key, paths.get(0));
                }
            }
        });
        startActivity(intent);
    }

    /**
     * Shared by the list pickers. It writes the chosen name into the row's subtitle, then hands
     * the index to the listener, which reads the matching model from its same-order list. An empty
     * list shows a toast instead of an empty picker.
     */
    private void showPicker(final SingleItem item, final List<String> names, final OnPickedListener listener) {
        if (names.isEmpty()) {
            showToast("暂无数据");
            return;
        }
        OptionsPickerUtils.show1ListPicker(this, names, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                item.setSubTitle(names.get(options1));
                listener.onPicked(options1);
            }
        });
    }

    private interface OnPickedListener {
        void onPicked(int position);
    }

    /**
     * Note photos are uploaded first; the save runs again after each upload and goes out once
     * every upload has its address.
     */
    private void save() {
        // Seller, product name, depot and volume are the only required fields. Buyer, level,
        // origin and packaging may stay unset.
        if (mDepotNum.getSaleClientID() == null || mDepotNum.getInstrumentID() == null
                || mDepotNum.getHouseID() == null || singleEditVolume.getEditString().isEmpty()) {
            showToast("请选择卖方交易商、品名、仓库并填写数量");
            return;
        }
        mDepotNum.setTransVoucherID(seTransferReceiptID.getEditString());
        mDepotNum.setContractID(seContractID.getEditString());
        mDepotNum.setSubjectID(seSubjectID.getEditString());
        try {
            // For example, "12.5" becomes 12.5, while "abc" stops the save with a toast. By then
            // the three ids above are already copied into the model.
            mDepotNum.setVolume(Double.parseDouble(singleEditVolume.getEditString()));
        } catch (NumberFormatException e) {
            showToast("请填写正确的数量");
            return;
        }
        mDepotNum.setParticularYear(singleEditOwnYear.getEditString());
        mDepotNum.setCutOffDay(singleEditDayNumber.getEditString());
        // Sends the spinner position as text: "0" for 否 and "1" for 是.
        mDepotNum.setAllowDelay(String.valueOf(singleSpinnerDelayAble.getSpinner().getSelectedItemPosition()));
        // The delay fields are copied as typed even when delay is not allowed, and they are not
        // checked as numbers.
        mDepotNum.setAllowDelayTime(singleEditDelayDays.getEditString());
        mDepotNum.setAllowDelayMax(singleEditDelayMaxDays.getEditString());
        mDepotNum.setAllowDelayFee(singleEditDelayCost.getEditString());
        mDepotNum.setDelayPayTimes(singleEditDelayTimes.getEditString());
        mDepotNum.logisticsServiceFee = singleEditWlfwf.getEditString();
        mDepotNum.registrationServiceFee = singleEditZcfwf.getEditString();
        String price = singleItemBuyUnitPrice.getEditString();
        // The price is optional. An empty box leaves any earlier price in the model, and only text
        // that fails to parse stops the save.
        if (!price.isEmpty()) {
            try {
                mDepotNum.setBuyingPrice(Double.parseDouble(price));
            } catch (NumberFormatException e) {
                showToast("请填写正确的买入单价");
                return;
            }
        }
        // Set before the uploads start, so that every upload result from here on triggers a save.
        isSaving = true;
        List<ImageMulti> photos = selectView.getPhotos();
        for (int i = 0; i < photos.size(); i++) {
            // Slots without a path are skipped, but the keys keep the list index. With paths only
            // at positions 0 and 2, the keys are selectPath0 and selectPath2.
            if (photos.get(i).getImagePath() != null) {
                mPresenter.startUpLoadFile("selectPath" + i, photos.get(i).getImagePath());
            }
        }
        // Asked at once here, then again after each finished upload. With two photos the presenter
        // can be asked up to three times.
        mPresenter.saveReceipt(mDepotNum, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so the multi-select view receives the photos picked for it. The single photos
        // come back through pickPhoto's callback instead.
        selectView.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showMember(List<TraderUserResponseModel> data) {
        // A null list is treated as empty, which makes showPicker show its no-data toast.
        mMembers = data != null ? data : new ArrayList<TraderUserResponseModel>();
        List<String> names = new ArrayList<>();
        for (TraderUserResponseModel member : mMembers) {
            names.add(member.userName);
        }
        // Captured when the list arrives, so the callback fills the side that was tapped even if
        // mMemberTarget changes while the picker is open.
        final SingleItem target = mMemberTarget;
        showPicker(target, names, new OnPickedListener() {
            @Override
            public void onPicked(int position) {
                TraderUserResponseModel member = mMembers.get(position);
                // Only the seller side also fills the code row. The buyer's name shows in its own
                // row through showPicker.
                if (target == siSellerTrader) {
                    siSellerTraderId.setSubTitle(member.traderID);
                    mDepotNum.setSaleClientID(member.traderID);
                    mDepotNum.setSaleClientName(member.userName);
                } else {
                    mDepotNum.setClientID(member.traderID);
                    mDepotNum.setClientName(member.userName);
                }
            }
        });
    }

    @Override
    public void showHouse(List<HouseModel> data) {
        mHouses = data != null ? data : new ArrayList<HouseModel>();
        List<String> names = new ArrayList<>();
        for (HouseModel house : mHouses) {
            names.add(house.houseName);
        }
        showPicker(singleItemDepot, names, new OnPickedListener() {
            @Override
            public void onPicked(int position) {
                HouseModel house = mHouses.get(position);
                mDepotNum.setHouseID(house.houseID);
                mDepotNum.setHouseName(house.houseName);
                mDepotNum.setHouseAddr(house.addr);
                mDepotNum.setWarehouseNumber(house.numberOfWarehouses);
                // The address and warehouse number come from the chosen house, so these rows are
                // filled here rather than picked.
                singleItemWarehouseAddress.setSubTitle(house.addr);
                singleItemWarehouseNumber.setSubTitle(house.numberOfWarehouses);
            }
        });
    }

    @Override
    public void showArea(List<ProvinceModel> data) {
        // Unlike the other lists, emptiness is checked here because this picker is the city picker
        // rather than showPicker.
        if (data == null || data.isEmpty()) {
            showToast("暂无数据");
            return;
        }
        mProvinces = data;
        OptionsPickerUtils.showCityPicker(this, mProvinces, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // The three indexes walk province, then city, then area. Picking (0, 1, 2) takes
                // the first province, its second city and that city's third area, and the row
                // shows the three names joined.
                ProvinceModel province = mProvinces.get(options1);
                mDepotNum.setProvince(province.code);
                mDepotNum.setCity(province.children.get(option2).code);
                // The area code is what the depot rows send to findByHouse. Picking a new area
                // does not clear a house chosen earlier.
                mDepotNum.setArea(province.children.get(option2).children.get(options3).code);
                singleItemChooseArea.setSubTitle(province.name + province.children.get(option2).name
                        + province.children.get(option2).children.get(options3).name);
            }
        });
    }

    @Override
    public void showInstrument(List<DalInstrumentModel> data) {
        mInstruments = data != null ? data : new ArrayList<DalInstrumentModel>();
        List<String> names = new ArrayList<>();
        for (DalInstrumentModel instrument : mInstruments) {
            names.add(instrument.instrumentName);
        }
        showPicker(singleItemVarietyName, names, new OnPickedListener() {
            @Override
            public void onPicked(int position) {
                // The id and name come from the same entry; the row's subtitle was already set by
                // showPicker.
                mDepotNum.setInstrumentID(mInstruments.get(position).instrumentID);
                mDepotNum.setInstrumentName(mInstruments.get(position).instrumentName);
            }
        });
    }

    @Override
    public void showProduct(List<ProductModel> data) {
        mProducts = data != null ? data : new ArrayList<ProductModel>();
        List<String> names = new ArrayList<>();
        for (ProductModel product : mProducts) {
            names.add(product.productName);
        }
        showPicker(singleItemProductName, names, new OnPickedListener() {
            @Override
            public void onPicked(int position) {
                // Changing the product does not clear a name or level already chosen for the
                // previous product.
                mDepotNum.setProductID(mProducts.get(position).productID);
                mDepotNum.setProductName(mProducts.get(position).productName);
            }
        });
    }

    @Override
    public void showProperty(List<String> data) {
        // Levels are plain strings, so the delivered list is shown and stored as it is.
        mProperties = data;
        showPicker(singleItemLevel, mProperties, new OnPickedListener() {
            @Override
            public void onPicked(int position) {
                mDepotNum.setSampleLevel(mProperties.get(position));
            }
        });
    }

    @Override
    public void setCountryList(List<CountryModel> data) {
        mCountries = data;
        List<String> names = new ArrayList<>();
        for (CountryModel country : mCountries) {
            names.add(country.countryCN);
        }
        showPicker(singleItemCountry, names, new OnPickedListener() {
            @Override
            public void onPicked(int position) {
                // The Chinese country name itself is stored, not an id.
                mDepotNum.country = mCountries.get(position).countryCN;
            }
        });
    }

    @Override
    public void saveSuccess() {
        showToast("登记成功", Toast.Type.TIP);
        // The screen closes after success, and isSaving stays true until then.
        finish();
    }

    @Override
    public void saveFail() {
        // Clears the pending save so that later uploads, such as a re-picked photo, do not send
        // it; the user must press confirm again.
        isSaving = false;
    }

    /**
     * A finished upload lets a pending save go out.
     */
    @Override
    public void fileUpLoadSuccess() {
        // Before the first confirm this does nothing, so photos picked early are only uploaded.
        if (isSaving) {
            mPresenter.saveReceipt(mDepotNum, null);
        }
    }

    /**
     * 包装方式: the flag is the receipt's isPackage value.
     */
    public enum WrapType {
        /**
         * The declaration order is what the packaging picker's index maps back to.
         */
        BULK("散装", "0"),
        PACKAGE("包装", "1");

        private String name;
        private String flag;

        WrapType(String name, String flag) {
            this.name = name;
            this.flag = flag;
        }

        public String getName() {
            return name;
        }

        public String getFlag() {
            return flag;
        }

        /**
         * An unknown flag is shown as it is.
         */
        public static String getNameByFlag(String flag) {
            for (WrapType type : values()) {
                // For example, "1" gives 包装, "2" matches nothing and comes back as "2", and null
                // also comes back as null.
                if (type.getFlag().equals(flag)) {
                    return type.getName();
                }
            }
            return flag;
        }
    }
}
