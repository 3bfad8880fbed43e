/*
 * Shows one outbound truck from the intent and lets either a buyer broker or a buyer trader act on
 * it, chosen by the roleType extra. For a trader (BUYER_DEALER), the inspection section and the
 * reject button are hidden, no quality properties are fetched, and confirm calls dealerInStore.
 * For any other role, init fetches the product's quality properties as edit rows, the two photo
 * frames upload their pictures through the presenter, and confirm or reject sends a JSON model
 * built by buildModel. Both success callbacks set RESULT_OK and finish.
 */
package com.obverex.dlexchange.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.obverex.commonlibrary.widget.NavigationBar;
import com.obverex.commonlibrary.widget.SingleEditItem;
import com.obverex.commonlibrary.widget.SingleItem;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.contract.StorageFormContract;
import com.obverex.dlexchange.model.OuthouseRequestConfirmModel;
import com.obverex.dlexchange.model.ProductQualityPropertyModel;
import com.obverex.dlexchange.presenter.StorageFormPresenter;
import com.obverex.dlexchange.view.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.PhotoPickerActivity;
import me.iwf.photopicker.utils.PhotoPickerIntent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 入库 of one truck of a settlement. The buyer's broker inspects it (the product's quality values,
 * pound note and quality report, each photo uploaded when picked) and takes it in (storage "1")
 * or rejects it (storage "2"); the buyer trader only confirms the goods arrived. Success closes
 * the screen with RESULT_OK, so the vehicle list reloads.
 */
public class StorageFormActivity extends BaseActivity<StorageFormContract.Presenter> implements StorageFormContract.View {

    private static final String PRODUCT_ID = "productId";
    private static final String DATA = "data";
    private static final String ROLE_TYPE = "roleType";

    @BindView(R.id.si_storage_plate)
    SingleItem siStoragePlate;
    @BindView(R.id.si_storage_driver)
    SingleItem siStorageDriver;
    @BindView(R.id.si_storage_net_weight)
    SingleItem siStorageNetWeight;
    @BindView(R.id.ll_storage_inspection)
    LinearLayout llStorageInspection;
    @BindView(R.id.ll_storage_params)
    LinearLayout llStorageParams;
    @BindView(R.id.iv_storage_pound)
    ImageView ivStoragePound;
    @BindView(R.id.tv_storage_pound)
    TextView tvStoragePound;
    @BindView(R.id.iv_storage_quality_photo)
    ImageView ivStorageQualityPhoto;
    @BindView(R.id.tv_storage_quality_photo)
    TextView tvStorageQualityPhoto;
    @BindView(R.id.btn_storage_reject)
    TextView btnStorageReject;

    /**
     * Filled in initView from the intent; the confirm and reject paths read its IDs.
     */
    private OuthouseRequestConfirmModel mData;
    /**
     * Compared against StorageListActivity.BUYER_DEALER; any other value, null included, takes the
     * broker path.
     */
    private String mRoleType;
    /**
     * Edit rows for the quality properties; the list stays empty for a trader because no
     * properties are requested.
     */
    private final List<SingleEditItem> mPropertyItems = new ArrayList<>();

    public static void start(Activity activity, String productId, OuthouseRequestConfirmModel data, String roleType) {
        Intent starter = new Intent(activity, StorageFormActivity.class);
        starter.putExtra(PRODUCT_ID, productId);
        starter.putExtra(DATA, data);
        starter.putExtra(ROLE_TYPE, roleType);
        // Uses StorageListActivity's request code so that list's onActivityResult sees this form's
        // result.
        activity.startActivityForResult(starter, StorageListActivity.REQUEST_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new StorageFormPresenter(this);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_storage_form;
    }

    @Override
    public void onCreateNavigationBar(NavigationBar navigationBar) {
        navigationBar.setCustomerTitle("入库");
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // mData and mRoleType are read here because the subtitles need them and init relies on
        // mRoleType, so initView must run before init.
        mData = (OuthouseRequestConfirmModel) getParcelableParam(DATA);
        mRoleType = getStringParam(ROLE_TYPE);
        siStoragePlate.setTitle("车牌号");
        siStoragePlate.setSubTitle(mData.plateNumber);
        siStorageDriver.setTitle("司机");
        siStorageDriver.setSubTitle(mData.outhouseDriver + " " + mData.driverPhone);
        siStorageNetWeight.setTitle("出库净重");
        // The ton sign is appended to the net weight, so 30 shows as 30吨.
        siStorageNetWeight.setSubTitle(mData.grainTotalNet + "吨");
        if (StorageListActivity.BUYER_DEALER.equals(mRoleType)) {
            llStorageInspection.setVisibility(View.GONE);
            btnStorageReject.setVisibility(View.GONE);
        }
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // A trader has no inspection section, so the quality properties are not loaded.
        if (!StorageListActivity.BUYER_DEALER.equals(mRoleType)) {
            mPresenter.getProductQualityProperty(getStringParam(PRODUCT_ID));
        }
    }

    @Override
    public void setProductQualityProperty(List<ProductQualityPropertyModel> list) {
        // Clearing first lets a repeated callback replace the rows rather than doubling them.
        llStorageParams.removeAllViews();
        mPropertyItems.clear();
        for (ProductQualityPropertyModel property : list) {
            SingleEditItem item = new SingleEditItem(this);
            item.setTitle(property.text);
            item.setTag(property.key);
            llStorageParams.addView(item);
            mPropertyItems.add(item);
        }
    }

    @OnClick({R.id.fl_storage_pound, R.id.fl_storage_quality_photo, R.id.btn_storage_reject, R.id.btn_storage_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_storage_pound:
                pickPhoto("poundSinglePhoto", ivStoragePound, tvStoragePound);
                break;
            case R.id.fl_storage_quality_photo:
                pickPhoto("qualityInspectionPhoto", ivStorageQualityPhoto, tvStorageQualityPhoto);
                break;
            case R.id.btn_storage_reject:
                // Reject sends the inbound review with storage "2". The reject button is hidden
                // for a trader, so only a broker reaches this branch.
                mPresenter.brokerReject(buildModel("2"));
                break;
            case R.id.btn_storage_confirm:
                if (StorageListActivity.BUYER_DEALER.equals(mRoleType)) {
                    // A trader only confirms arrival: the affirm ID is sent with "1", with no
                    // model and no photos.
                    mPresenter.dealerInStore(mData.outhouseAffirmID, "1");
                } else {
                    // The broker path passes the role, the model with storage "1", and null as the
                    // third argument.
                    mPresenter.brokerWarehousing(mRoleType, buildModel("1"), null);
                }
                break;
        }
    }

    private void pickPhoto(final String key, final ImageView imageView, final TextView hintView) {
        PhotoPickerIntent intent = new PhotoPickerIntent(this);
        intent.setShowCamera(true);
        intent.setPhotoCount(1);
        intent.setImageSelect(new PhotoPickerActivity.CallbackHead() {
            @Override
            public void selectResults(Bitmap bitmap, List<String> paths) {
                // Only the first path is used; an empty result leaves the frame unchanged.
                if (paths.size() > 0) {
                    Glide.with(StorageFormActivity.this).load(paths.get(0)).into(imageView);
                    hintView.setVisibility(View.GONE);
                    // The presenter keeps the uploaded address under the key for the submit.
                    mPresenter.upLoadImage(key, paths.get(0));
                }
            }
        });
        startActivity(intent);
    }

    /**
     * operating "2" is the inbound review; storage "1" takes the truck in, "2" rejects it.
     */
    private JSONObject buildModel(String storage) {
        JSONObject model = new JSONObject();
        try {
            model.put("outhouseRequestID", mData.outhouseRequestID);
            model.put("outhouseAffirmID", mData.outhouseAffirmID);
            model.put("operating", "2");
            model.put("storage", storage);
            model.put("AppID", "2");
            JSONObject productRank = new JSONObject();
            // Each row's text goes under its tag key; for a trader the list is empty and
            // inProductRank is an empty object.
            for (SingleEditItem item : mPropertyItems) {
                productRank.put((String) item.getTag(), item.getEditString());
            }
            model.put("inProductRank", productRank);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return model;
    }

    @Override
    public void doAfterWarehousing() {
        // Both success callbacks end the same way, so the list sees RESULT_OK after either path.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void dealerInStoreSuccess() {
        setResult(RESULT_OK);
        finish();
    }
}
