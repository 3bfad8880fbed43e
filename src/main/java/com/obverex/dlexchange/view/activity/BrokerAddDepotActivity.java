/*
 * Collects a depot's registration details from the bound form widgets, checks them in save(),
 * copies them into a HouseModel, and then starts image uploads and a save request through the
 * BrokerAddDepotContract presenter. Spinner listeners and picker callbacks store each chosen value
 * either as a view tag or as a subtitle, and save() reads those back later, so a field counts as
 * filled only once its picker has been used. The address picker first builds three index-aligned
 * lists from province.json and then shows a three-level picker on the main thread.
 * Certificate-type choices go through the presenter, and selectViewId records which of the two
 * fields asked. Presenter callbacks close the screen on success or re-enable the confirm button on
 * failure.
 */
package com.obverex.dlexchange.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.Gson;
import com.obverex.commonlibrary.utils.StringUtils;
import com.obverex.commonlibrary.utils.ToastUtils;
import com.obverex.commonlibrary.widget.SingleEditItem;
import com.obverex.commonlibrary.widget.SingleItem;
import com.obverex.commonlibrary.widget.SingleSpinnerItem;
import com.obverex.dlexchange.AppConstant;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.contract.BrokerAddDepotContract;
import com.obverex.dlexchange.model.HouseModel;
import com.obverex.dlexchange.bean.JsonBean;
import com.obverex.dlexchange.presenter.BrokerAddDepotPresenter;
import com.obverex.dlexchange.utils.FileUtils;
import com.obverex.dlexchange.utils.OptionsPickerUtils;
import com.obverex.dlexchange.view.UIHelper;
import com.obverex.dlexchange.view.base.BaseActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.iwf.photopicker.PhotoMultiSelectView;
import me.iwf.photopicker.entity.ImageMulti;

import org.json.JSONArray;

/**
 * <p>
 * 添加仓库界面
 */

public class BrokerAddDepotActivity extends BaseActivity<BrokerAddDepotContract.Presenter> implements
        BrokerAddDepotContract.View {
    @BindView(R.id.tv_depot_name)
    SingleEditItem tvDepotName;
    /**
     * The listener in initView sets the tag to "1" for the first spinner entry and "2" for any
     * other entry; save() reads this tag as the house type.
     */
    @BindView(R.id.si_depot_type)
    SingleSpinnerItem siDepotType;
    /**
     * The tag holds the certificate type ID set in showCRCertificateType; save() treats a null tag
     * as a missing required field.
     */
    @BindView(R.id.si_select_frdb_zjlx)
    SingleItem siSelectFrdbZjlx;
    @BindView(R.id.si_select_qylxr_type)
    SingleItem siSelectQylxrType;
    @BindView(R.id.tv_frdb_idverify_front)
    TextView tvFrdbIdverifyFront;
    /**
     * The chosen image's path is read from the R.id.upload_img_url tag, and a null tag blocks
     * submission in upLoadBaseImage.
     */
    @BindView(R.id.iv_frdb_verify_upload_front)
    ImageView ivFrdbVerifyUploadFront;
    /**
     * Frame tags set in initView name the upload field for each image; upLoadBaseImage pairs that
     * name with the path stored on the matching ImageView.
     */
    @BindView(R.id.fl_frdb_idverify_front)
    FrameLayout flFrdbIdverifyFront;
    @BindView(R.id.tv_frdb_idverify_back)
    TextView tvFrdbIdverifyBack;
    @BindView(R.id.iv_frdb_verify_upload_back)
    ImageView ivFrdbVerifyUploadBack;
    @BindView(R.id.fl_frdb_idverify_back)
    FrameLayout flFrdbIdverifyBack;
    @BindView(R.id.tv_qylxr_idverify_front)
    TextView tvQylxrIdverifyFront;
    @BindView(R.id.iv_qylxr_verify_upload_front)
    ImageView ivQylxrVerifyUploadFront;
    @BindView(R.id.fl_qylxr_idverify_front)
    FrameLayout flQylxrIdverifyFront;
    @BindView(R.id.tv_qylxr_idverify_back)
    TextView tvQylxrIdverifyBack;
    @BindView(R.id.iv_qylxr_verify_upload_back)
    ImageView ivQylxrVerifyUploadBack;
    @BindView(R.id.fl_qylxr_idverify_back)
    FrameLayout flQylxrIdverifyBack;
    /**
     * Only the subtitle is checked for emptiness; the value submitted for the bank is
     * bankOfDepositID.
     */
    @BindView(R.id.si_select_bank)
    SingleItem siBank;
    @BindView(R.id.si_adress)
    SingleItem singleItemAddrss;
    @BindView(R.id.si_out_way)
    SingleItem siOutWay;
    /**
     * The subtitle shows the text chosen from R.array.isBigTruck, and save() turns it into the
     * truck flag.
     */
    @BindView(R.id.si_big_truck2)
    SingleItem siBigTruck2;
    @BindView(R.id.btn_confirm)
    TextView btnConfirm;
    @BindView(R.id.tv_title_select)
    TextView tvTitleSelect;

    /**
     * The spinner listener tags "0" for the first entry and "1" otherwise, but save() takes the
     * truck flag from siBigTruck2's subtitle.
     */
    @BindView(R.id.si_big_truck)
    SingleSpinnerItem siBigTruck;
    @BindView(R.id.tv_edit_tyshxydm)
    SingleEditItem tvEditTyshxydm;
    @BindView(R.id.tv_edit_frdb)
    SingleEditItem tvEditFrdb;
    @BindView(R.id.tv_edit_frdb_phone)
    SingleEditItem tvEditFrdbPhone;
    @BindView(R.id.tv_edit_frdb_id)
    SingleEditItem tvEditFrdbId;
    @BindView(R.id.tv_edit_qylxr_name)
    SingleEditItem tvEditQylxrName;
    @BindView(R.id.tv_edit_qylxr_phone)
    SingleEditItem tvEditQylxrPhone;
    @BindView(R.id.tv_edit_qylxr_id)
    SingleEditItem tvEditQylxrId;
    @BindView(R.id.tv_edit_bank_id)
    SingleEditItem tvEditBankId;
    @BindView(R.id.tv_edit_qyzh_name)
    SingleEditItem tvEditQyzhName;
    @BindView(R.id.tv_edit_bank_address)
    SingleEditItem tvEditBankAddress;
    @BindView(R.id.tv_edit_more_address)
    SingleEditItem tvEditMoreAddress;
    @BindView(R.id.tv_edit_house_id)
    SingleEditItem tvEditHouseId;
    @BindView(R.id.tv_edit_out_way)
    SingleEditItem tvEditOutWay;
    /**
     * Holds up to six extra photos; upLoadOtherImage uploads each one, and onActivityResult
     * forwards picker results to this view.
     */
    @BindView(R.id.select_view)
    PhotoMultiSelectView selectView;

    //证照
    @BindView(R.id.fl_lssczz)
    FrameLayout flLssczz;
    @BindView(R.id.iv_lssczz)
    ImageView ivLssczz;
    @BindView(R.id.tv_lssczz)
    TextView tvLssczz;
    @BindView(R.id.fl_yyzz)
    FrameLayout flYyzz;
    @BindView(R.id.iv_yyzz)
    ImageView ivYyzz;
    @BindView(R.id.tv_yyzz)
    TextView tvYyzz;
    @BindView(R.id.tv_edit_pwd)
    SingleEditItem tvEditPwd;
    @BindView(R.id.tv_edit_pwd_confirm)
    SingleEditItem tvEditPwdConfirm;
    /**
     * Stores the 1-based position of the picked bank in R.array.bank_list, so picking the third
     * entry stores 3; it stays -1 until a bank is chosen.
     */
    private int bankOfDepositID = -1;

    /**
     * Each save() builds a new model, and it is kept in this field so imageUpLoadSuccess can
     * submit the same model.
     */
    private HouseModel mHouseModel;

    /**
     * Three parallel lists for the address picker: options2Items.get(p) holds province p's cities,
     * and options3Items.get(p).get(c) holds the districts of city c in that province.
     */
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * Set from the last confirmed address picker selection and copied into the model; null if no
     * selection has been confirmed.
     */
    private String province;
    private String city;
    private String district;

    /**
     * Launches this screen from the given Context without extras.
     */
    public static void start(Context mContext) {
        Intent intent = new Intent(mContext, BrokerAddDepotActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_broker_add_depot;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // These tags are the field names passed to realUpload together with each image path.
        flFrdbIdverifyBack.setTag("corporateIdentityNegativePhoto");
        flFrdbIdverifyFront.setTag("corporateIdentityPhoto");
        flQylxrIdverifyFront.setTag("ContactIDPhoto");
        flQylxrIdverifyBack.setTag("ContactIDNegativePhoto");
        flLssczz.setTag("grainStorageQualification");
        flYyzz.setTag("businessLicense");
        // Caps the extra photo selection at six images.
        selectView.setMultiSize(6);
        siDepotType.getSpinner().setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 maps to house type "1", and every other position maps to "2"; for
                // example, picking the second entry tags "2".
                if (position == 0) {
                    siDepotType.setTag("1");
                } else {
                    siDepotType.setTag("2");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        siBigTruck.getSpinner().setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 tags "0", and every other position tags "1".
                if (position == 0) {
                    siBigTruck.setTag("0");
                } else {
                    siBigTruck.setTag("1");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // The constructed presenter is not stored here; later calls go through the inherited
        // mPresenter.
        new BrokerAddDepotPresenter(this);
    }



    /**
     * Dispatches each clickable form element by view id to a picker, an image chooser, the address
     * loader or save().
     */
    @OnClick({R.id.fl_frdb_idverify_front, R.id.fl_frdb_idverify_back, R.id.fl_qylxr_idverify_front, R.id.fl_qylxr_idverify_back, R.id.si_select_bank, R.id.si_out_way, R.id.btn_confirm, R.id.fl_lssczz, R.id.fl_yyzz,R.id.si_adress, R.id.si_big_truck2, R.id.si_select_frdb_zjlx, R.id.si_select_qylxr_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.si_select_frdb_zjlx:
                // Records which certificate field asked, because showCRCertificateType is a single
                // shared callback that must know where to write the result.
                selectViewId = R.id.si_select_frdb_zjlx;
                mPresenter.getCRCertificateTypeData();
                break;
            case R.id.fl_frdb_idverify_front:
                // The ImageView passed in is the one whose R.id.upload_img_url tag upLoadBaseImage
                // reads later.
                UIHelper.chooseSingleImage(BrokerAddDepotActivity.this, ivFrdbVerifyUploadFront);
                break;
            case R.id.fl_frdb_idverify_back:
                UIHelper.chooseSingleImage(BrokerAddDepotActivity.this, ivFrdbVerifyUploadBack);
                break;
            case R.id.si_select_qylxr_type:
                selectViewId = R.id.si_select_qylxr_type;
                mPresenter.getCRCertificateTypeData();
                break;
            case R.id.fl_qylxr_idverify_front:
                UIHelper.chooseSingleImage(BrokerAddDepotActivity.this, ivQylxrVerifyUploadFront);
                break;
            case R.id.fl_qylxr_idverify_back:
                UIHelper.chooseSingleImage(BrokerAddDepotActivity.this, ivQylxrVerifyUploadBack);
                break;
            case R.id.si_select_bank:
                String[] listBank = getResources().getStringArray(R.array.bank_list);
                final List<String> banklists = new ArrayList<>();
                for (String bankName : listBank) {
                    banklists.add(bankName);
                }
                OptionsPickerUtils.show1ListPicker(this, banklists, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // Converts the 0-based picker position to the 1-based bank ID that is
                        // submitted, so the first bank gives 1.
                        bankOfDepositID = options1 + 1;
                        siBank.setSubTitle(banklists.get(options1));
                    }
                });
                break;
            case R.id.fl_lssczz:
                UIHelper.chooseSingleImage(BrokerAddDepotActivity.this, ivLssczz);
                break;
            case R.id.fl_yyzz:
                UIHelper.chooseSingleImage(BrokerAddDepotActivity.this, ivYyzz);
                break;
            case R.id.si_adress:
                // initJsonData runs in doOnSubscribe, before the single item is emitted, and
                // showPickerView runs after observeOn on the main thread, so the lists are filled
                // before the picker reads them; the emitted string itself is unused.
                Observable.just("success")
                        .subscribeOn(Schedulers.io())
                        .doOnSubscribe(new Consumer<Disposable>() {
                            @Override
                            public void accept(Disposable disposable) throws Exception {
                                initJsonData();
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext(new Consumer<String>() {
                            @Override
                            public void accept(String s) throws Exception {
                                showPickerView();
                            }
                        })
                        .subscribe(new Consumer<String>() {
                            @Override
                            public void accept(String s) throws Exception {
                            }
                        });
                break;
            case R.id.si_out_way:
                // The chosen name becomes the subtitle, and save() turns it back into a status
                // code with getStatusByName.
                final List<String> list = AppConstant.CommonWayType.getNameList();
                OptionsPickerUtils.show1ListPicker(this, AppConstant.CommonWayType.getNameList(), new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        siOutWay.setSubTitle(list.get(options1));
                    }
                });
                break;
            case R.id.si_big_truck2:
                // The subtitle keeps the array text; save() maps "是" to "0" and "否" to "1".
                final List<String> trucklist = Arrays.asList(getResources().getStringArray(R.array.isBigTruck));
                OptionsPickerUtils.show1ListPicker(this, trucklist, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        siBigTruck2.setSubTitle(trucklist.get(options1));
                    }
                });
                break;
            case R.id.btn_confirm:
                save();
                break;
            default:
                break;
        }
    }

    //解析json配置三级列表
    private void initJsonData() {
        //获取json文件数据
        String JsonData = getJson();
        //解析数据进约定集合里
        ArrayList<JsonBean> jsonBean = parseData(JsonData);
        // For each province index i, the city names go to options2Items and the district lists go
        // to options3Items in the same order, which keeps all three lists aligned for the linked
        // picker.
        options1Items = jsonBean;
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）
            // A province with two cities, for example, gets two names in CityList and two district
            // lists in Province_AreaList, index for index.
            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市
                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表
                //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                if (jsonBean.get(i).getCityList().get(c).getArea() == null
                        || jsonBean.get(i).getCityList().get(c).getArea().size() == 0) {
                    City_AreaList.add("");
                } else {
                    City_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                }
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }
            /**
             * 添加城市数据
             */
            options2Items.add(CityList);
            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);
        }
    }

    /**
     * Parses a JSON array text one element at a time into JsonBean with Gson. Any exception, such
     * as a malformed or null input or an element that is not an object, is printed and ends
     * parsing there, so the method returns the beans read so far, possibly none.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }

    private void showPickerView() {// 弹出选择器
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items.get(options1).getPickerViewText()
                        + options2Items.get(options1).get(options2)
                        + options3Items.get(options1).get(options2).get(options3);
                ToastUtils.showToast(tx);
                singleItemAddrss.setSubTitle(tx);
                // These three fields keep the parts separately for the model, while the subtitle
                // holds the joined text that save() validates.
                province = options1Items.get(options1).getPickerViewText();
                city = options2Items.get(options1).get(options2);
                district = options3Items.get(options1).get(options2).get(options3);

            }
        })

                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();
        // The linked columns look up sublists by the selected province and city indices, which
        // relies on the alignment built in initJsonData.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    public String getJson() {
        // The returned text goes straight to parseData, which turns unparsable content into an
        // empty or partial list.
        String jsonStr = FileUtils.readFileContent(FileUtils.buildFile(getApplicationContext(), "province.json"));
        return jsonStr;
    }
    /**
     * 存储仓库信息
     */
    private void save() {
        mHouseModel = new HouseModel();
        // data gathers every required value in form order; any null or empty entry aborts with one
        // generic toast before the passwords are checked.
        List<String> data = new ArrayList<>();
        String depotType = null;
        String frdbZjlx = null;
        String qylxrType = null;
        String depotName , tyshxydm, frdb, frdbPhone, frdbTd, qylxrName, qylxrPhone, qylxrId, bank, bankId, qyzhName,
                bankAddress, address, moreAddress, houseId, outWay, isBigTruck, pwd, pwdConfirm;
        // A null tag means no selection was reported, so depotType stays null and fails the
        // emptiness check.
        if (siDepotType.getTag() != null) {
            depotType = siDepotType.getTag().toString();
        }
        data.add(depotType);
        depotName = tvDepotName.getEditString();
        data.add(depotName);
        tyshxydm = tvEditTyshxydm.getEditString();
        data.add(tyshxydm);
        frdb = tvEditFrdb.getEditString();
        data.add(frdb);
        frdbPhone = tvEditFrdbPhone.getEditString();
        data.add(frdbPhone);
        if (siSelectFrdbZjlx.getTag() != null) {
            frdbZjlx = siSelectFrdbZjlx.getTag().toString();
        }
        data.add(frdbZjlx);
        frdbTd = tvEditFrdbId.getEditString();
        data.add(frdbTd);
        qylxrName = tvEditQylxrName.getEditString();
        data.add(qylxrName);
        qylxrPhone = tvEditQylxrPhone.getEditString();
        data.add(qylxrPhone);
        if (siSelectQylxrType.getTag() != null) {
            qylxrType = siSelectQylxrType.getTag().toString();
        }
        data.add(qylxrType);
        qylxrId = tvEditQylxrId.getEditString();
        data.add(qylxrId);
        bank = siBank.getSubTitleString();
        data.add(bank);
        bankId = tvEditBankId.getEditString();
        data.add(bankId);
        qyzhName = tvEditQyzhName.getEditString();
        data.add(qyzhName);
        bankAddress = tvEditBankAddress.getEditString();
        data.add(bankAddress);
        address = singleItemAddrss.getSubTitleString();
        data.add(address);
        moreAddress = tvEditMoreAddress.getEditString();
        data.add(moreAddress);
        houseId = tvEditHouseId.getEditString();
        data.add(houseId);
        // Converts the displayed way name back to its status code, which is then validated like
        // the other entries.
        outWay = AppConstant.CommonWayType.getStatusByName(siOutWay.getSubTitleString());
        data.add(outWay);
        isBigTruck = siBigTruck2.getSubTitleString();
        // Maps the "是" label to "0" and "否" to "1"; any other non-empty subtitle text is kept
        // unchanged and passes the check.
        if (isBigTruck.equals("是")) {
            isBigTruck = "0";
        } else if(isBigTruck.equals("否")) {
            isBigTruck  = "1";
        }
        data.add(isBigTruck);
        // Only pwd is trimmed, so a confirmation with surrounding spaces fails the equality test;
        // the model stores pwdConfirm.
        pwd = tvEditPwd.getEditString().trim();
        pwdConfirm = tvEditPwdConfirm.getEditString();
        for (int i = 0; i < data.size(); i++) {
            String s = data.get(i);
            if (StringUtils.isNullOrEmpty(s)) {
                showToast("请检查填写信息，必要信息不能为空");
                return;
            }
        }
        if (StringUtils.isNullOrEmpty(pwd)) {
            showToast("请输入密码");
            return;
        }
        if (StringUtils.isNullOrEmpty(pwdConfirm)) {
            showToast("请输入确认密码");
            return;
        }
        if (!pwdConfirm.equals(pwd)) {
            showToast("两次密码不一致");
            return;
        }
        mHouseModel.setHouseType(depotType);
        mHouseModel.setHouseName(depotName);
        mHouseModel.setSocialCreditCode(tyshxydm);
        mHouseModel.legalPerson = frdb;
        mHouseModel.phone = frdbPhone;
        mHouseModel.setCorporateDocumentType(frdbZjlx);
        mHouseModel.setCorporateIDNumber(frdbTd);
        mHouseModel.bizContactor = qylxrName;
        mHouseModel.bizPhone = qylxrPhone;
        mHouseModel.contactDocumentType = qylxrType;
        mHouseModel.contactIDNumber = qylxrId;
        // Submits the 1-based bank ID rather than the bank name shown in siBank.
        mHouseModel.bankAccount = String.valueOf(bankOfDepositID);
        mHouseModel.bankAccountNumber = bankId;
        mHouseModel.bankAccountAddress = bankAddress;
        mHouseModel.businessAccountName = qyzhName;
        // Concatenates the picker address and the detail text with no separator between them.
        mHouseModel.addr = address + moreAddress;
        mHouseModel.numberOfWarehouses = houseId;
        mHouseModel.commonWayOut = outWay;
        mHouseModel.isTrucking = isBigTruck;
        mHouseModel.password = pwdConfirm;
        mHouseModel.province = province;
        mHouseModel.city = city;
        mHouseModel.district = district;
        // All model fields are set before any upload starts, so every later saveHouse call sends a
        // complete model.
        upLoadBaseImage();
    }


    private void upLoadBaseImage() {
        // All six certificate images must carry an upload path tag; if any one is missing,
        // submission stops before any upload begins.
        if (ivFrdbVerifyUploadFront.getTag(R.id.upload_img_url) == null  || ivFrdbVerifyUploadBack.getTag(R.id.upload_img_url) == null  || ivQylxrVerifyUploadFront.getTag(R.id.upload_img_url) == null
                || ivQylxrVerifyUploadBack.getTag(R.id.upload_img_url) == null  || ivLssczz.getTag(R.id.upload_img_url) == null  || ivYyzz.getTag(R.id.upload_img_url) == null) {
            showToast("请上传必要的证件照片");
            return;
        }
        String tag, path;
        // Each upload pairs the frame's field-name tag from initView with the ImageView's path,
        // and uploads start one after another without waiting for earlier ones to finish.
        if (ivFrdbVerifyUploadFront.getTag(R.id.upload_img_url) != null) {
            tag = flFrdbIdverifyFront.getTag().toString();
            path = ivFrdbVerifyUploadFront.getTag(R.id.upload_img_url).toString();
            realUpload(tag, path);
        }else {
            showToast("法人代表证件照片");
            return;
        }
        if (ivFrdbVerifyUploadBack.getTag(R.id.upload_img_url) != null) {
            tag = flFrdbIdverifyBack.getTag().toString();
            path = ivFrdbVerifyUploadBack.getTag(R.id.upload_img_url).toString();
            realUpload(tag, path);
        }else {
            showToast("法人代表证件照片");
            return;
        }
        if (ivQylxrVerifyUploadFront.getTag(R.id.upload_img_url) != null) {
            tag = flQylxrIdverifyFront.getTag().toString();
            path = ivQylxrVerifyUploadFront.getTag(R.id.upload_img_url).toString();
            realUpload(tag, path);
        }else {
            showToast("企业联系人照片不能为空");
            return;
        }
        if (ivQylxrVerifyUploadBack.getTag(R.id.upload_img_url) != null) {
            tag = flQylxrIdverifyBack.getTag().toString();
            path = ivQylxrVerifyUploadBack.getTag(R.id.upload_img_url).toString();
            realUpload(tag, path);
        }else {
            showToast("企业联系人照片不能为空");
            return;
        }
        if (ivLssczz.getTag(R.id.upload_img_url) != null) {
            path = ivLssczz.getTag(R.id.upload_img_url).toString();
            tag = flLssczz.getTag().toString();
            realUpload(tag, path);
        } else {
            showToast("粮食收储资质照片不能为空");
            return;
        }
        if (ivYyzz.getTag(R.id.upload_img_url) != null) {
            tag = flYyzz.getTag().toString();
            path = ivYyzz.getTag(R.id.upload_img_url).toString();
            realUpload(tag, path);
        }else {
            showToast("营业执照不能为空");
            return;
        }

        // Extra photos are queued after the six required ones, and then saveHouse is requested
        // with the model built in save().
        upLoadOtherImage();
        mPresenter.saveHouse(mHouseModel);
    }

    private void upLoadOtherImage() {
        // Each extra photo that has a path is uploaded under the tag selectPath plus its list
        // index, so the third photo is sent as selectPath2; an empty list uploads nothing.
        List<ImageMulti> multis = selectView.getPhotos();
        int size = multis.size();
        if (multis != null && size > 0) {
            for (int i = 0; i < size; i++) {
                ImageMulti imageMulti = multis.get(i);
                if (imageMulti.getImagePath() != null) {
                    realUpload("selectPath" + i, imageMulti.getImagePath());
                }
            }
        }
    }

    private void realUpload(String tag, String path) {
        // Shows the loading dialog and disables confirm; saveHouseFailed re-enables the button,
        // while saveHouseSucceed closes the screen.
        showLoadingDialog();
        btnConfirm.setClickable(false);
        mPresenter.upLoadImage(tag, path);
    }

    @Override
    public void imageUpLoadSuccess() {
        // Presenter callback after an image upload; it requests saveHouse again with the current
        // model.
        mPresenter.saveHouse(mHouseModel);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to selectView so that photos chosen for the multi-select list reach it.
        selectView.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void saveHouseSucceed() {
        // Closes the screen once the presenter reports that the house was saved.
        finish();
    }

    @Override
    public void saveHouseFailed() {
        // Re-enables confirm so the user can correct the form and submit again.
        btnConfirm.setClickable(true);
    }
    // 证件选择需要用到的变量
    int selectViewId;

    /**
     * 选择证件类型
     *
     * @param certificateTypeLists
     */
    @Override
    public void showCRCertificateType(final List<String> certificateTypeLists) {
        // Serves both certificate fields: selectViewId, set in onViewClicked before the presenter
        // request, decides which item receives the chosen name and the ID from
        // getCertificateTypeIDByIndex, and any other value ignores the choice.
        OptionsPickerUtils.show1ListPicker(this, certificateTypeLists, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if (selectViewId == R.id.si_select_frdb_zjlx) {
                    siSelectFrdbZjlx.setSubTitle(certificateTypeLists.get(options1));
                    // The tag keeps the ID that save() submits, while the subtitle shows the
                    // readable name.
                    siSelectFrdbZjlx.setTag(mPresenter.getCertificateTypeIDByIndex(options1));
                } else if (selectViewId == R.id.si_select_qylxr_type) {
                    siSelectQylxrType.setSubTitle(certificateTypeLists.get(options1));
                    siSelectQylxrType.setTag(mPresenter.getCertificateTypeIDByIndex(options1));
                }

            }
        });
    }
}
