/*
 * Collects the details of one outbound truck and sends them, with the photo map, to the presenter.
 * init reads the lot from the intent extras and asks the presenter for the product's quality
 * properties. setProductQualityProperty turns each property into an edit row tagged with its key.
 * Tapping one of the four photo frames opens a single-photo picker; its callback shows the
 * picture, records the path in mPhotoMap under that frame's key and starts the upload. submit
 * checks the required fields, builds the JSON model from the rows and hands it, with mPhotoMap, to
 * brokerConfirmation.
 */
package com.obverex.dlexchange.view.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.obverex.commonlibrary.utils.DateUtils;
import com.obverex.commonlibrary.widget.NavigationBar;
import com.obverex.commonlibrary.widget.SingleEditItem;
import com.obverex.commonlibrary.widget.SingleItem;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.contract.SettlementFormContract;
import com.obverex.dlexchange.model.OuthouseRequestConfirmModel;
import com.obverex.dlexchange.model.ProductQualityPropertyModel;
import com.obverex.dlexchange.presenter.SettlementFormPresenter;
import com.obverex.dlexchange.view.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.iwf.photopicker.PhotoPickerActivity;
import me.iwf.photopicker.utils.PhotoPickerIntent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 出库车辆信息 (seller broker): the truck, its weights, the product's quality values and four
 * photos of one outbound lot. Each photo is uploaded when picked, under the key the confirmation
 * sends it with; "保存" keeps the form (operating "1"), "出库" sends the outbound (operating "3").
 * Success closes the screen with RESULT_OK, so the vehicle list reloads.
 */
public class SettlementFormActivity extends BaseActivity<SettlementFormContract.Presenter> implements SettlementFormContract.View {

    private static final String DATA = "data";

    @BindView(R.id.single_edit_number_plate)
    SingleEditItem singleEditNumberPlate;
    @BindView(R.id.single_edit_driver_name)
    SingleEditItem singleEditDriverName;
    @BindView(R.id.single_edit_phone_number)
    SingleEditItem singleEditPhoneNumber;
    @BindView(R.id.single_edit_driver_license)
    SingleEditItem singleEditDriverLicense;
    @BindView(R.id.tv_drive_license)
    TextView tvDriveLicense;
    @BindView(R.id.iv_drive_license_front)
    ImageView ivDriveLicenseFront;
    @BindView(R.id.fl_drive_license)
    FrameLayout flDriveLicense;
    @BindView(R.id.tv_driving_license)
    TextView tvDrivingLicense;
    @BindView(R.id.iv_driving_license)
    ImageView ivDrivingLicense;
    @BindView(R.id.fl_driving_license)
    FrameLayout flDrivingLicense;
    @BindView(R.id.fl_pound_single)
    FrameLayout flPoundSingle;
    @BindView(R.id.fl_quality_photo)
    FrameLayout flQualityPhoto;
    @BindView(R.id.single_edit_empty_volume)
    SingleEditItem singleEditEmptyVolume;
    @BindView(R.id.single_edit_full_volume)
    SingleEditItem singleEditFullVolume;
    @BindView(R.id.single_edit_pure_volume)
    SingleEditItem singleEditPureVolume;
    @BindView(R.id.single_item_date)
    SingleItem singleItemDate;
    @BindView(R.id.ll_product_params_container)
    LinearLayout llProductParamsContainer;
    @BindView(R.id.tv_pound_single)
    TextView tvPoundSingle;
    @BindView(R.id.iv_pound_single_front)
    ImageView ivPoundSingleFront;
    @BindView(R.id.tv_quality_photo)
    TextView tvQualityPhoto;
    @BindView(R.id.iv_quality_photo)
    ImageView ivQualityPhoto;
    @BindView(R.id.single_edit_deliver_fee)
    SingleEditItem singleEditDeliverFee;

    /**
     * The lot from the intent; its request ID and affirm ID go into every submit.
     */
    private OuthouseRequestConfirmModel mData;
    /**
     * One edit row per quality property, each tagged with its property key; the list is rebuilt on
     * each setProductQualityProperty call.
     */
    private final List<SingleEditItem> mPropertyItems = new ArrayList<>();
    /**
     * Maps a photo key to the local path of the picked file. A later pick for the same frame
     * replaces the earlier path, and a frame that is never picked has no entry.
     */
    private final Map<String, String> mPhotoMap = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new SettlementFormPresenter(this);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_settlement_form;
    }

    @Override
    public void onCreateNavigationBar(NavigationBar navigationBar) {
        navigationBar.setCustomerTitle("车辆信息");
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        singleItemDate.setTitle("出库日期");
        // Defaults to today in yyyy-MM-dd form; submit sends this subtitle as outhouseDate.
        singleItemDate.setSubTitle(DateUtils.getNowDateFormat("yyyy-MM-dd"));
        singleEditNumberPlate.setTitle("车牌号");
        singleEditDriverName.setTitle("司机姓名");
        singleEditPhoneNumber.setTitle("联系电话");
        singleEditDriverLicense.setTitle("驾驶证号");
        singleEditEmptyVolume.setTitle("空车重（吨）");
        singleEditFullVolume.setTitle("毛重（吨）");
        singleEditPureVolume.setTitle("净重（吨）");
        singleEditDeliverFee.setTitle("运费（元）");
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        mData = (OuthouseRequestConfirmModel) getParcelableParam(DATA);
        // The product ID comes from a plain string extra named productId, separate from the
        // parcelable lot.
        mPresenter.getProductQualityProperty(getStringParam("productId"));
    }

    @Override
    public void setProductQualityProperty(List<ProductQualityPropertyModel> list) {
        // The container and the list are cleared first, so a repeated callback replaces the rows
        // instead of adding a second set. An empty list leaves no rows, and submit then sends an
        // empty outProductRank.
        llProductParamsContainer.removeAllViews();
        mPropertyItems.clear();
        for (ProductQualityPropertyModel property : list) {
            SingleEditItem item = new SingleEditItem(this);
            item.setTitle(property.text);
            // The tag carries the property key that submit uses as the JSON name for this row's
            // value.
            item.setTag(property.key);
            llProductParamsContainer.addView(item);
            mPropertyItems.add(item);
        }
    }

    @OnClick({R.id.fl_drive_license, R.id.fl_driving_license, R.id.fl_pound_single, R.id.fl_quality_photo,
            R.id.btn_confirm, R.id.btn_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_drive_license:
                // Each frame passes the key its photo is stored and uploaded under, plus the image
                // view and hint view that the callback updates.
                pickPhoto("driverIdFrontPhoto", ivDriveLicenseFront, tvDriveLicense);
                break;
            case R.id.fl_driving_license:
                pickPhoto("drivingLicensePhoto", ivDrivingLicense, tvDrivingLicense);
                break;
            case R.id.fl_pound_single:
                pickPhoto("poundSinglePhoto", ivPoundSingleFront, tvPoundSingle);
                break;
            case R.id.fl_quality_photo:
                pickPhoto("qualityInspectionPhoto", ivQualityPhoto, tvQualityPhoto);
                break;
            case R.id.btn_save:
                submit("1");
                break;
            case R.id.btn_confirm:
                submit("3");
                break;
        }
    }

    /**
     * The callback captures the key and both views. Only the first path is used because the picker
     * is limited to one photo, and an empty result changes nothing.
     */
    private void pickPhoto(final String key, final ImageView imageView, final TextView hintView) {
        PhotoPickerIntent intent = new PhotoPickerIntent(this);
        intent.setShowCamera(true);
        intent.setPhotoCount(1);
        intent.setImageSelect(new PhotoPickerActivity.CallbackHead() {
            @Override
            public void selectResults(Bitmap bitmap, List<String> paths) {
                if (paths.size() > 0) {
                    Glide.with(SettlementFormActivity.this).load(paths.get(0)).into(imageView);
                    hintView.setVisibility(View.GONE);
                    mPhotoMap.put(key, paths.get(0));
                    mPresenter.startUpLoadFile(key, paths.get(0));
                }
            }
        });
        // Started with startActivity rather than for a result; the picture comes back through the
        // callback set above.
        startActivity(intent);
    }

    private void submit(String operating) {
        // Plate, driver name and net weight must not be empty. For example, a filled plate, an
        // empty name and a net weight of 30 stop here with the toast and send nothing. Phone,
        // license, the other weights and the fee may go out as empty strings.
        if (singleEditNumberPlate.getEditString().isEmpty() || singleEditDriverName.getEditString().isEmpty()
                || singleEditPureVolume.getEditString().isEmpty()) {
            showToast("请填写车牌号、司机姓名和净重");
            return;
        }
        JSONObject model = new JSONObject();
        try {
            model.put("outhouseRequestID", mData.outhouseRequestID);
            model.put("outhouseAffirmID", mData.outhouseAffirmID);
            model.put("operating", operating);
            model.put("AppID", "2");
            model.put("outhouseDate", singleItemDate.getSubTitleString());
            model.put("plateNumber", singleEditNumberPlate.getEditString());
            model.put("outhouseDriver", singleEditDriverName.getEditString());
            model.put("driverPhone", singleEditPhoneNumber.getEditString());
            model.put("driverCard", singleEditDriverLicense.getEditString());
            model.put("emptyCarWeighing", singleEditEmptyVolume.getEditString());
            model.put("grossWeight", singleEditFullVolume.getEditString());
            model.put("grainTotalNet", singleEditPureVolume.getEditString());
            model.put("logisticsServiceFee", singleEditDeliverFee.getEditString());
            JSONObject productRank = new JSONObject();
            // Each value goes in as the typed text under its row's key; if two rows share a key,
            // the later row's value is the one kept.
            for (SingleEditItem item : mPropertyItems) {
                productRank.put((String) item.getTag(), item.getEditString());
            }
            model.put("outProductRank", productRank);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // mPhotoMap is passed as it stands, so any photo that was never picked is simply absent
        // from it.
        mPresenter.brokerConfirmation(model, mPhotoMap);
    }

    /**
     * The picked photo is already shown; the presenter keeps the uploaded address for the submit.
     */
    @Override
    public void fileUpLoadSuccess() {
    }

    @Override
    public void operatSuccess() {
        // RESULT_OK tells the caller that the save or outbound went through.
        setResult(RESULT_OK);
        finish();
    }
}
