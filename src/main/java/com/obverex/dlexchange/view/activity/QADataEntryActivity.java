/*
 * Collects a quality record in one of two forms, chosen by the character extra. For an apparatus
 * inspector it builds a fixed set of measuring-instrument rows and saves a MeasuringInstrument
 * through saveForMachineQA. Otherwise it asks the presenter for the product's quality properties,
 * which come back through showProperty as one row each, and it saves a JSON object with the picked
 * photo path through save. Every dynamic row is a SingleEditItem tagged with its model or JSON key
 * and kept in mItems, so the save methods read rows by tag, not by position. start opens the
 * screen for a result, using the request code of the list that launched it.
 */
package com.obverex.dlexchange.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.obverex.commonlibrary.utils.DateUtils;
import com.obverex.commonlibrary.widget.NavigationBar;
import com.obverex.commonlibrary.widget.SingleEditItem;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.contract.QADatantryContract;
import com.obverex.dlexchange.model.DepotNumModel;
import com.obverex.dlexchange.model.MeasuringInstrument;
import com.obverex.dlexchange.model.OuthouseRequestConfirmModel;
import com.obverex.dlexchange.presenter.QADatantryPresenter;
import com.obverex.dlexchange.view.base.BaseActivity;
import com.obverex.dlexchange.view.fragment.QualityRecheckReceiptInputListFragment;
import com.obverex.dlexchange.view.fragment.QualitySelfReceiptInputListFragment;

import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.PhotoPickerActivity;
import me.iwf.photopicker.utils.PhotoPickerIntent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 质检录入: a quality inspector (character "7") enters the quality values of a receipt (mode "0",
 * from the self receipt list) or of an outbound lot (mode "1", recheck) with the inspection
 * photo; an apparatus inspector (character "8") enters the measuring instrument of the delivery
 * instead. The presenter closes the screen after saving.
 */
public class QADataEntryActivity extends BaseActivity<QADatantryContract.Presenter> implements QADatantryContract.View {

    private static final String DATA = "data";
    private static final String MODE = "mode";
    private static final String CHARACTER = "character";
    /**
     * Mode "0" is the self receipt mode. Any other mode, including null, gets the recheck request
     * code in start. The mode is sent unchanged as outgoing.
     */
    private static final String MODE_SELF = "0";
    /**
     * Only this character value switches to the instrument form. Every other value, including
     * null, gets the quality property form.
     */
    private static final String CHARACTER_APPARATUS = "8";

    @BindView(R.id.ll_qa_properties)
    LinearLayout llQaProperties;
    @BindView(R.id.se_qa_inspector)
    SingleEditItem seQaInspector;
    @BindView(R.id.se_qa_remark)
    SingleEditItem seQaRemark;
    @BindView(R.id.iv_qa_photo)
    ImageView ivQaPhoto;
    @BindView(R.id.tv_qa_photo)
    TextView tvQaPhoto;

    /**
     * In quality mode this must be a DepotNumModel or an OuthouseRequestConfirmModel, because the
     * casts below assume one of the two.
     */
    private Parcelable mData;
    private String mMode;
    private boolean isApparatus;
    /**
     * Null until a photo is picked. In quality mode, confirm refuses to save while it is null.
     */
    private String mPhotoPath;
    /**
     * Rows in the order they were added. Each row's tag is its key when saving.
     */
    private final List<SingleEditItem> mItems = new ArrayList<>();

    /**
     * The request code follows the mode: "0" uses the self list's code, and anything else uses the
     * recheck list's code.
     */
    public static void start(Activity activity, Parcelable data, String mode, String character) {
        Intent starter = new Intent(activity, QADataEntryActivity.class);
        starter.putExtra(DATA, data);
        starter.putExtra(MODE, mode);
        starter.putExtra(CHARACTER, character);
        activity.startActivityForResult(starter, MODE_SELF.equals(mode)
                ? QualitySelfReceiptInputListFragment.REQUEST_CODE : QualityRecheckReceiptInputListFragment.REQUEST_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new QADatantryPresenter(this);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_qa_data_entry;
    }

    @Override
    public void onCreateNavigationBar(NavigationBar navigationBar) {
        navigationBar.setCustomerTitle("质检录入");
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        seQaInspector.setTitle("质检人员");
        seQaRemark.setTitle("备注");
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        mData = getParcelableParam(DATA);
        mMode = getStringParam(MODE);
        isApparatus = CHARACTER_APPARATUS.equals(getStringParam(CHARACTER));
        if (isApparatus) {
            // The measuring instrument's own fields, named by their model keys.
            String[][] fields = {{"modelNumber", "型号"}, {"weighbridge", "单位"}, {"specificationForm", "规格形式"},
                    {"rangeSize", "量程"}, {"length", "长度"}, {"breadth", "宽度"}, {"quality", "质量"},
                    {"accuracyClass", "准确度等级"}};
            // Each pair is a key, then a title. A key must match a case in
            // saveMeasuringInstrument, or that row's value is dropped.
            for (String[] field : fields) {
                addItem(field[0], field[1]);
            }
        } else {
            // The product id comes from whichever model type mData is. The properties arrive later
            // through showProperty.
            mPresenter.getProductProperty(mData instanceof DepotNumModel
                    ? ((DepotNumModel) mData).getProductID() : ((OuthouseRequestConfirmModel) mData).productID);
        }
    }

    /**
     * One row per quality property, keyed by the property's name.
     */
    @Override
    public void showProperty(List<String> propertys) {
        for (String property : propertys) {
            addItem(property, property);
        }
    }

    /**
     * Tag and title differ only for the instrument rows. The tag is what the save methods read.
     */
    private void addItem(String key, String title) {
        SingleEditItem item = new SingleEditItem(this);
        item.setTitle(title);
        item.setTag(key);
        llQaProperties.addView(item);
        mItems.add(item);
    }

    @OnClick({R.id.fl_qa_photo, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_qa_photo:
                PhotoPickerIntent intent = new PhotoPickerIntent(this);
                // Allows one photo, with the camera offered. The result comes back through the
                // callback set on the intent, so a plain startActivity is enough.
                intent.setShowCamera(true);
                intent.setPhotoCount(1);
                intent.setImageSelect(new PhotoPickerActivity.CallbackHead() {
                    @Override
                    public void selectResults(Bitmap bitmap, List<String> paths) {
                        // An empty result keeps any earlier photo. Otherwise the first path
                        // replaces it and the placeholder text is hidden.
                        if (paths.size() > 0) {
                            mPhotoPath = paths.get(0);
                            Glide.with(QADataEntryActivity.this).load(mPhotoPath).into(ivQaPhoto);
                            tvQaPhoto.setVisibility(View.GONE);
                        }
                    }
                });
                startActivity(intent);
                break;
            case R.id.btn_confirm:
                // Instrument mode saves without a photo; only quality mode requires one.
                if (isApparatus) {
                    saveMeasuringInstrument();
                } else if (mPhotoPath == null) {
                    showToast("请上传质检照片");
                } else {
                    saveProductRank();
                }
                break;
        }
    }

    private void saveProductRank() {
        JSONObject params = new JSONObject();
        try {
            // The id fields depend on the source. A receipt sends its original voucher, product
            // and instrument ids; an outbound lot sends its affirm id and product id.
            if (mData instanceof DepotNumModel) {
                DepotNumModel receipt = (DepotNumModel) mData;
                params.put("originVoucherID", receipt.getOriginVoucherID());
                params.put("productID", receipt.getProductID());
                params.put("instrumentID", receipt.getInstrumentID());
            } else {
                OuthouseRequestConfirmModel lot = (OuthouseRequestConfirmModel) mData;
                params.put("outhouseAffirmID", lot.outhouseAffirmID);
                params.put("productID", lot.productID);
            }
            // The mode string goes in unchanged under outgoing, so "0" marks a self entry.
            params.put("outgoing", mMode);
            // Today's date, formatted as year-month-day with dashes.
            params.put("qualityDate", DateUtils.getNowDateFormat("yyyy-MM-dd"));
            params.put("qualityInspector", seQaInspector.getEditString());
            params.put("remark", seQaRemark.getEditString());
            // Property rows go in last, keyed by tag. JSONObject.put replaces an existing key, so
            // a property named remark would overwrite the remark put above.
            for (SingleEditItem item : mItems) {
                params.put((String) item.getTag(), item.getEditString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mPresenter.save(params, mPhotoPath);
    }

    private void saveMeasuringInstrument() {
        MeasuringInstrument model = new MeasuringInstrument();
        // Only a receipt source carries a delivery apply id. For an outbound lot the id is not set
        // here.
        if (mData instanceof DepotNumModel) {
            model.setDeliveryApplyID(((DepotNumModel) mData).deliveryApplyID);
        }
        model.setQualityDate(DateUtils.getNowDateFormat("yyyy-MM-dd"));
        model.setQualityInspector(seQaInspector.getEditString());
        model.setRemark(seQaRemark.getEditString());
        for (SingleEditItem item : mItems) {
            String value = item.getEditString();
            // A tag with no matching case is skipped. All eight keys built in init have a case.
            switch ((String) item.getTag()) {
                case "modelNumber":
                    model.setModelNumber(value);
                    break;
                case "weighbridge":
                    model.setWeighbridge(value);
                    break;
                case "specificationForm":
                    model.setSpecificationForm(value);
                    break;
                case "rangeSize":
                    model.setRangeSize(value);
                    break;
                case "length":
                    model.setLength(value);
                    break;
                case "breadth":
                    model.setBreadth(value);
                    break;
                case "quality":
                    model.setQuality(value);
                    break;
                case "accuracyClass":
                    model.setAccuracyClass(value);
                    break;
            }
        }
        mPresenter.saveForMachineQA(model);
    }
}
