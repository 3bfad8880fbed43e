/*
 * Shows and edits the signed-in client's profile, switching between a business layout and a
 * personal layout by the "userTypeSingle" preference, where "1" means business. The presenter
 * loads the profile and hands it back through updateUserInformation, which fills every field and
 * remembers the remote photo paths. Picking a photo runs chooseImage, then ImageCallBack, then a
 * message to mHandler, then the presenter upload, and the result comes back through
 * fileUpLoadSuccess or fileUpLoadFail, which store or clear that path. save checks email and
 * phone, builds a ClientApplyModel from the fields, those paths and the chosen address, and passes
 * it to the presenter's verify and then save; saveSuccess closes the screen.
 */
package com.obverex.dlexchange.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.obverex.commonlibrary.utils.AppUtils;
import com.obverex.commonlibrary.utils.PreferencesUtils;
import com.obverex.commonlibrary.utils.StringUtils;
import com.obverex.commonlibrary.widget.NavigationBar;
import com.obverex.commonlibrary.widget.SingleItem;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.contract.MineInformationContract;
import com.obverex.dlexchange.model.ClientApplyModel;
import com.obverex.dlexchange.model.ProvinceModel;
import com.obverex.dlexchange.presenter.MineInformationPresenter;
import com.obverex.dlexchange.utils.OptionsPickerUtils;
import com.obverex.dlexchange.view.base.BaseActivity;
import com.obverex.dlexchange.widget.CommonButton;
import com.obverex.dlexchange.widget.LineEditText;
import com.obverex.dlexchange.widget.banner.loader.LoaderImage;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.List;

import me.iwf.photopicker.PhotoPickerActivity;
import me.iwf.photopicker.utils.PhotoPickerIntent;

public class MineInformationActivity extends BaseActivity<MineInformationContract.Presenter> implements MineInformationContract.View {
    @BindView(R.id.tv_edit)
    TextView tvEdit;

    @BindView(R.id.et_real_name)
    LineEditText etUserName;
    @BindView(R.id.et_nick_name)
    LineEditText etNickName;
    @BindView(R.id.rg_gender_male)
    RadioButton rbGenderMale;
    @BindView(R.id.rg_gender_female)
    RadioButton rbGenderFemale;
    @BindView(R.id.et_address_detail)
    LineEditText etAddressDetail;
    @BindView(R.id.et_email)
    LineEditText etEmail;
    @BindView(R.id.tv_phone_number)
    LineEditText etPhoneNumber;
    @BindView(R.id.iv_user_photo)
    ImageView ivUserPhoto;

    @BindView(R.id.iv_id_front)
    ImageView ivIDFront;
    @BindView(R.id.iv_id_back)
    ImageView ivIDBack;
    @BindView(R.id.btn_submit)
    CommonButton btnSubmit;

    @BindView(R.id.ll_business_code)
    LinearLayout llBusinessCode;
    @BindView(R.id.ll_business_fr_name)
    LinearLayout llBusinessFRName;
    @BindView(R.id.ll_business_fund)
    LinearLayout llBusinessFund;
    @BindView(R.id.ll_business_phone)
    LinearLayout llBusinessPhone;
    @BindView(R.id.ll_business_name)
    LinearLayout llBusinessName;
    @BindView(R.id.ll_business_lxr_name)
    LinearLayout llBusinessLXRName;
    @BindView(R.id.ll_business_lxr_phone)
    LinearLayout llBusinesslxrPhone;

    @BindView(R.id.ll_person_phone)
    LinearLayout llPersonPhone;
    @BindView(R.id.ll_nick_name)
    LinearLayout llNikeName;
    @BindView(R.id.ll_real_name)
    LinearLayout llRealName;
    @BindView(R.id.et_unitized_social_credit_code)
    LineEditText creditCode;
    @BindView(R.id.et_corporation_representatives_name)
    LineEditText frName;
    @BindView(R.id.et_appointed_contact)
    LineEditText lxrName;
    @BindView(R.id.et_appointed_contact_mobilephone_number)
    LineEditText lxrPhone;
    @BindView(R.id.et_registered_capital)
    LineEditText registeredCapital;
    @BindView(R.id.ll_gender)
    LinearLayout llGender;
    @BindView(R.id.si_address)
    SingleItem siAddress;
    @BindView(R.id.ll_user_img)
    LinearLayout llUserImg;
    @BindView(R.id.ll_submit)
    LinearLayout llSubmit;
    @BindView(R.id.et_business_name)
    LineEditText etBusinessName;
    @BindView(R.id.et_business_phone)
    LineEditText etBusinessPhone;

    /**
     * Copy of the "userTypeSingle" preference taken in onCreate; "1" selects the business layout
     * and title, and any other value, null included, selects the personal one.
     */
    String userType;

    /**
     * Gates field editing, the submit row, photo picking and the address picker; changed only
     * through enableEditMode.
     */
    protected boolean mIsEditMode = false;

    private List<ProvinceModel> mProvinceModelsAddress;

    /**
     * Indexes of the last province, city and district chosen in the address picker, used to look
     * up their names in mProvinceModelsAddress.
     */
    private int mAddressProvincePosition = 0;
    private int mAddressCityPosition = 0;
    private int mAddressDistrictPostion = 0;
    /**
     * Address names sent on save; they start empty and are set from the loaded profile or from the
     * picker.
     */
    private String mAddressProvince = "";
    private String mAddressCity = "";
    private String mAddressDistrict = "";
    /**
     * Server paths of uploaded photos; empty means none, and save only sends non-empty ones.
     */
    private String mRemotePhotoPathIDFront = "";
    private String mRemotePhotoPathIDBack = "";
    private String mRemotePhotoPathUserPhoto = "";

    // 照片类型
    public final int UPLOAD_PHOTO_TYPE_ID_FRONT = 0;
    /**
     * These codes travel as the picker's photoType extra and as the message arg1, and
     * getImageViewByPhotoType maps them back to the preview views.
     */
    public final int UPLOAD_PHOTO_TYPE_ID_BACK = 1;
    public final int UPLOAD_PHOTO_TYPE_ID_USER_PHOTO = 3;

    /**
     * The what code of the message that asks mHandler to upload a picked image; the local path
     * goes under MSG_TAG_PATH in its data bundle.
     */
    private final int MSG_UPLOAD_IMG = 0;
    private final String MSG_TAG_PATH = "path";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate so the value is already set for any base setup that calls
        // back into this class, such as onCreateNavigationBar.
        userType = PreferencesUtils.getString(this, "userTypeSingle");
        super.onCreate(savedInstanceState);
        // The presenter is not kept here, yet mPresenter is used two lines later, so building it
        // must attach it to this view.
        new MineInformationPresenter(this);
        init();
        mPresenter.start();
    }

    /**
     * Needs the bound views, so it runs after super.onCreate; shows only the rows for the current
     * user type and then starts in read-only mode.
     */
    protected void init() {
        if ("1".equals(userType)) {
            llBusinessFund.setVisibility(View.VISIBLE);
            llBusinessFRName.setVisibility(View.VISIBLE);
            llBusinessCode.setVisibility(View.VISIBLE);
            llBusinessLXRName.setVisibility(View.VISIBLE);
            llBusinesslxrPhone.setVisibility(View.VISIBLE);
            llBusinessName.setVisibility(View.VISIBLE);
            llBusinessPhone.setVisibility(View.VISIBLE);
            llRealName.setVisibility(View.GONE);
            llNikeName.setVisibility(View.GONE);
            llGender.setVisibility(View.GONE);
            llPersonPhone.setVisibility(View.GONE);
            ivUserPhoto.setVisibility(View.GONE);
            llUserImg.setVisibility(View.GONE);
            // Business users never see the edit toggle, and it is made non-clickable below, so
            // this screen does not enter edit mode for them.
            tvEdit.setVisibility(View.GONE);
        } else {
            llBusinessFund.setVisibility(View.GONE);
            llBusinessFRName.setVisibility(View.GONE);
            llBusinessCode.setVisibility(View.GONE);
            llBusinessLXRName.setVisibility(View.GONE);
            llBusinesslxrPhone.setVisibility(View.GONE);
            llBusinessName.setVisibility(View.GONE);
            llBusinessPhone.setVisibility(View.GONE);
            llRealName.setVisibility(View.VISIBLE);
            llNikeName.setVisibility(View.VISIBLE);
            llGender.setVisibility(View.VISIBLE);
            llPersonPhone.setVisibility(View.VISIBLE);
            ivUserPhoto.setVisibility(View.VISIBLE);
            llUserImg.setVisibility(View.VISIBLE);
        }

        // Lets the registered capital be typed as a decimal, which save parses as a BigDecimal.
        registeredCapital.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        etUserName.setIsShowUnderline(false);
        etNickName.setIsShowUnderline(false);
        etAddressDetail.setIsShowUnderline(false);
        etEmail.setIsShowUnderline(false);
        siAddress.alignSubtitleToLeft();
        etPhoneNumber.setIsShowUnderline(false);

        // Every screen opens read-only, with the submit row hidden, until the edit toggle is
        // pressed.
        enableEditMode(false);

        if ("1".equals(userType)) {
            tvEdit.setClickable(false);
        }
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_mine_information;
    }

    @Override
    public void onCreateNavigationBar(NavigationBar navigationBar) {
        if ("1".equals(userType)) {
            navigationBar.setCustomerTitle("企业资料");
        } else {
            navigationBar.setCustomerTitle(getResources().getString(R.string.mine_information));
        }
    }

    /**
     * Starts this screen with a plain intent that carries no extras; the data comes from the
     * presenter.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, MineInformationActivity.class);
        context.startActivity(starter);
    }

    @Override
    public void saveSuccess(String email) {
        // Closes the screen 200 ms after a successful save by posting to the content view, rather
        // than finishing at once.
        getWindow().getDecorView().findViewById(android.R.id.content).postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        },200);

    }

    /**
     * Clears the stored remote path for the failed photo type, so save will not send it, and
     * clears its preview; an unknown type matches no case, gets a null view and changes nothing.
     */
    @Override
    public void fileUpLoadFail(int uploadPhotoType) {
        switch (uploadPhotoType) {
            // 身份证正面
            case UPLOAD_PHOTO_TYPE_ID_FRONT:
                mRemotePhotoPathIDFront = "";
                break;
            // 身份证反面
            case UPLOAD_PHOTO_TYPE_ID_BACK:
                mRemotePhotoPathIDBack = "";
                break;
            // 个人照片
            case UPLOAD_PHOTO_TYPE_ID_USER_PHOTO:
                mRemotePhotoPathUserPhoto = "";
                break;
        }
        ImageView iv = getImageViewByPhotoType(uploadPhotoType);
        if (iv != null) {
            iv.setImageBitmap(null);
        }
    }

    @Override
    public void fileUpLoadSuccess(int uploadPhotoType, String path) {
        switch (uploadPhotoType) {
            // 身份证正面
            case UPLOAD_PHOTO_TYPE_ID_FRONT:
                mRemotePhotoPathIDFront = path;
                break;
            // 身份证反面
            case UPLOAD_PHOTO_TYPE_ID_BACK:
                mRemotePhotoPathIDBack = path;
                break;
            // 个人照片
            case UPLOAD_PHOTO_TYPE_ID_USER_PHOTO:
                mRemotePhotoPathUserPhoto = path;
                break;
            default:
                break;
        }
        getImageViewByPhotoType(uploadPhotoType);
    }

    /**
     * Sets the toggle label, the mode flag, the enabled state of every text field of both user
     * types, the hints (the edit hint only while editable) and whether the submit row shows.
     */
    protected void enableEditMode(boolean editMode) {
        tvEdit.setText(editMode ? getString(R.string.cancel_edit) : getString(R.string.edit_information));
        mIsEditMode = editMode;
        String hintText;
        if (mIsEditMode) {
            hintText = getString(R.string.edit);
        } else {
            hintText = "";
        }
        etUserName.setEnabled(mIsEditMode);
        etNickName.setEnabled(mIsEditMode);

        etAddressDetail.setEnabled(mIsEditMode);
        etEmail.setEnabled(mIsEditMode);
        etPhoneNumber.setEnabled(mIsEditMode);

        etUserName.setHint(hintText);
        etNickName.setHint(hintText);
        etAddressDetail.setHint(hintText);
        etEmail.setHint(hintText);
        etPhoneNumber.setHint(hintText);
        // Submit is reachable only in edit mode.
        llSubmit.setVisibility(mIsEditMode ? View.VISIBLE : View.GONE);

        //企业用户
        creditCode.setEnabled(mIsEditMode);
        creditCode.setHint(hintText);
        frName.setEnabled(mIsEditMode);
        frName.setHint(hintText);
        lxrName.setEnabled(mIsEditMode);
        lxrName.setHint(hintText);
        lxrPhone.setEnabled(mIsEditMode);
        lxrPhone.setHint(hintText);
        registeredCapital.setEnabled(mIsEditMode);
        registeredCapital.setHint(hintText);

        etBusinessName.setEnabled(mIsEditMode);
        etBusinessName.setHint(hintText);
        etBusinessPhone.setEnabled(mIsEditMode);
        etBusinessPhone.setHint(hintText);
    }

    @OnClick({R.id.btn_submit, R.id.tv_edit, R.id.tv_user_photo, R.id.si_address, R.id.tv_id_front, R.id.tv_id_back})
    public void onClick(View view) {
        switch (view.getId()) {
            // The photo and address actions below act only in edit mode, so in read-only mode a
            // tap on them does nothing.
            case R.id.btn_submit:
                save();
                break;
            case R.id.tv_edit:
                // Each tap flips the mode, so a second tap cancels editing; text already typed
                // stays in the fields.
                enableEditMode(!mIsEditMode);
                break;
            case R.id.tv_user_photo:
                if (mIsEditMode) {
                    chooseImage(ivUserPhoto, UPLOAD_PHOTO_TYPE_ID_USER_PHOTO);
                }
                break;
            case R.id.si_address:
                if (mIsEditMode) {
                    // The presenter fetches the area tree and answers through showAddressArea,
                    // which opens the picker.
                    mPresenter.getAreaData();
                }
                break;

            case R.id.tv_id_front:
                if (mIsEditMode) {
                    chooseImage(ivIDFront, UPLOAD_PHOTO_TYPE_ID_FRONT);
                }
                break;
            case R.id.tv_id_back:
                if (mIsEditMode) {
                    chooseImage(ivIDBack, UPLOAD_PHOTO_TYPE_ID_BACK);
                }
                break;
        }
    }

    /**
     * Checks email and phone first and stops with a toast on the first failure, then fills the
     * model for the current user type and leaves the last checks to the presenter's verify.
     */
    public void save() {
        ClientApplyModel clientApplyModel = new ClientApplyModel();
        if (mRemotePhotoPathIDFront != null && !"".equals(mRemotePhotoPathIDFront)) {
            clientApplyModel.setIdFrontPhoto(mRemotePhotoPathIDFront);
        }

        if (mRemotePhotoPathIDBack != null && !"".equals(mRemotePhotoPathIDBack)) {
            clientApplyModel.setIdBackPhoto(mRemotePhotoPathIDBack);
        }

        if (mRemotePhotoPathUserPhoto != null && !"".equals(mRemotePhotoPathUserPhoto)) {
            clientApplyModel.setHeadPhoto(mRemotePhotoPathUserPhoto);
        }

        String email = etEmail.getText().toString().trim();

        if (StringUtils.isNullOrEmpty(email)) {
            showToast("请输入邮箱！");
            return;
        } else {
            if (!AppUtils.isMatch(email, "^([\\w-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([\\w-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$")) {
                showToast("请输入正确的邮箱！");
                return;
            }
        }
        String phone = etPhoneNumber.getText().toString().trim();

        if (StringUtils.isNullOrEmpty(phone)) {
            showToast("请输入电话号码！");
            return;
        } else if (!AppUtils.isMatch(phone, "^1[3456789]\\d{9}$")) {
            showToast("请输入正确的电话号码！");
            return;
        }
        // This reads the preference again instead of the userType field, so it follows the stored
        // value at the time of saving.
        String userType = PreferencesUtils.getString(this, "userTypeSingle");
        if ("1".equals(userType)) {

            clientApplyModel.setClientName(etBusinessName.getText().toString().trim());
            clientApplyModel.setBusinessLicense(creditCode.getText().toString());
            clientApplyModel.setLegalPersonName(frName.getText().toString());
            clientApplyModel.setBusinessContact(lxrName.getText().toString());
            clientApplyModel.setContactMobilePhone(lxrPhone.getText().toString());
            // The capital text has to be a decimal such as "12.5" for BigDecimal to parse it.
            clientApplyModel.setRegisterCapital(new BigDecimal(registeredCapital.getText().toString()));
            clientApplyModel.setBusinessPhone(etBusinessPhone.getText().toString());
        } else {
            clientApplyModel.setRealName(etUserName.getText().toString().trim());
            clientApplyModel.setClientName(etNickName.getText().toString().trim());
            // The female button gives "0" and anything else gives "1"; updateUserInformation reads
            // these codes the same way.
            clientApplyModel.setGender(rbGenderFemale.isChecked() ? "0" : "1");
            clientApplyModel.setMobilePhone(phone);
        }
        clientApplyModel.setProvince(mAddressProvince);
        clientApplyModel.setCity(mAddressCity);
        clientApplyModel.setArea(mAddressDistrict);
        clientApplyModel.setAddress(etAddressDetail.getText().toString().trim());
        clientApplyModel.setEmail(email);

        // Nothing is sent unless the presenter's verify accepts the model.
        boolean verify = mPresenter.verify(clientApplyModel);
        if (verify) {
            mPresenter.save(clientApplyModel);
        }
    }

    @Override
    public void updateUserInformation(ClientApplyModel clientApplyModel) {
        // Skips when there is no model or the views are not bound.
        if (clientApplyModel != null && null != etUserName) {
            // These replace any paths from earlier uploads; a null stays null, and save then
            // leaves that photo out.
            mRemotePhotoPathIDFront = clientApplyModel.getIdFrontPhoto();
            mRemotePhotoPathIDBack = clientApplyModel.getIdBackPhoto();
            mRemotePhotoPathUserPhoto = clientApplyModel.getHeadPhoto();

            if (mRemotePhotoPathUserPhoto != null && !"".equals(mRemotePhotoPathUserPhoto)) {
                LoaderImage.loadImage(MineInformationActivity.this, mRemotePhotoPathUserPhoto, ivUserPhoto);
            }
            if (mRemotePhotoPathIDFront != null && !"".equals(mRemotePhotoPathIDFront)) {
                LoaderImage.loadImage(MineInformationActivity.this, mRemotePhotoPathIDFront, ivIDFront);
            }
            if (mRemotePhotoPathIDBack != null && !"".equals(mRemotePhotoPathIDBack)) {
                LoaderImage.loadImage(MineInformationActivity.this, mRemotePhotoPathIDBack, ivIDBack);
            }
            //个人用户
            etUserName.setText(clientApplyModel.getRealName());
            etNickName.setText(clientApplyModel.getClientName());
            // Only "0" checks female; any other gender value, null included, checks male.
            if ("0".equals(clientApplyModel.getGender())) {
                rbGenderMale.setChecked(false);
                rbGenderFemale.setChecked(true);
            } else {
                rbGenderMale.setChecked(true);
                rbGenderFemale.setChecked(false);
            }
            // Null parts become "" so the joined subtitle never shows "null"; the same values are
            // sent back on save.
            mAddressProvince = clientApplyModel.getProvince() == null ? "" : clientApplyModel.getProvince();
            mAddressCity = clientApplyModel.getCity() == null ? "" : clientApplyModel.getCity();
            mAddressDistrict = clientApplyModel.getArea() == null ? "" : clientApplyModel.getArea();
            siAddress.setSubTitle(mAddressProvince + mAddressCity + mAddressDistrict);
            etAddressDetail.setText(clientApplyModel.getAddress());
            // The fields of both user types are filled whatever the type, and the hidden ones are
            // simply not shown; clientName fills both the nick name and the business name.
            etEmail.setText(clientApplyModel.contactMailbox);
            etPhoneNumber.setText(clientApplyModel.getMobilePhone());
            //企业用户
            creditCode.setText(clientApplyModel.taxRegisterNo);
            frName.setText(clientApplyModel.getLegalPersonName());
            lxrName.setText(clientApplyModel.getBusinessContact());
            lxrPhone.setText(clientApplyModel.getContactMobilePhone());
            registeredCapital.setText(clientApplyModel.getRegisterCapital() == null ? "" : String.valueOf(clientApplyModel.getRegisterCapital()));

            etBusinessName.setText(clientApplyModel.getClientName());
            etBusinessPhone.setText(clientApplyModel.businessPhone);
        }
    }

    @Override
    public void showAddressArea(List<ProvinceModel> provinceModels) {
        mProvinceModelsAddress = provinceModels;
        // The listener indexes three levels deep, so every chosen province needs a city list and
        // every chosen city a district list.
        OptionsPickerUtils.showCityPicker(this, mProvinceModelsAddress, new OptionsPickerView.OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {

                mAddressProvincePosition = options1;
                mAddressCityPosition = options2;
                mAddressDistrictPostion = options3;

                mAddressProvince = mProvinceModelsAddress.get(mAddressProvincePosition).name;
                mAddressCity = mProvinceModelsAddress.get(mAddressProvincePosition).children.get(mAddressCityPosition).name;
                mAddressDistrict = mProvinceModelsAddress.get(mAddressProvincePosition).children.get(mAddressCityPosition).children.get(mAddressDistrictPostion).name;

                StringBuilder sb = new StringBuilder();
                // The names are joined with no separator; for example province "A", city "B" and
                // district "C" give "ABC".
                sb.append(mAddressProvince).append(mAddressCity).append(mAddressDistrict);

                siAddress.setSubTitle(sb);
            }
        });
    }

    /**
     * 选择并上传图片
     */
    private void chooseImage(ImageView view, int photoType) {
        // Opens the photo picker with the camera on and a limit of one photo; the result arrives
        // through ImageCallBack, not through onActivityResult.
        PhotoPickerIntent intent = new PhotoPickerIntent(this);
        intent.setShowCamera(true);
        intent.setPhotoCount(1);
        intent.setImageSelect(new ImageCallBack(view));
        intent.putExtra("photoType", photoType);

        startActivity(intent);
    }

    /**
     * Receives the picked photo for one preview view, which it holds only weakly.
     */
    private class ImageCallBack implements PhotoPickerActivity.CallbackHead {

        private WeakReference<View> weakReference;

        public ImageCallBack(View view) {
            this.weakReference = new WeakReference<>(view);
        }

        @Override
        public void selectResults(Bitmap bitmap, List<String> imageName) {

            // A null bitmap means nothing was picked, and then nothing happens.
            if (bitmap != null) {
                ((ImageView) weakReference.get()).setImageBitmap(bitmap);
                // 图片本地路径
                weakReference.get().setTag(imageName.get(0));
                // Entry 0 of imageName is the local file path, which is kept as the view tag and
                // put in the message; entry 1 is parsed as the int photo type.
                Message msg=new Message();
                msg.what=MSG_UPLOAD_IMG;
                msg.arg1 = Integer.parseInt(imageName.get(1));
                Bundle bundle = new Bundle();
                bundle.putString(MSG_TAG_PATH, imageName.get(0));
                msg.setData(bundle);
                // The upload is started through mHandler after a 6 ms delay rather than straight
                // from the callback.
                mHandler.sendMessageDelayed(msg,6);
            }
        }

    }

    /**
     * Maps photo types 0, 1 and 3 to their preview views; any other value gives null, so callers
     * check for null.
     */
    public ImageView getImageViewByPhotoType(int photoType){
        ImageView iv = null;
        switch (photoType) {
            case UPLOAD_PHOTO_TYPE_ID_FRONT:
                iv = ivIDFront;
                break;
            case UPLOAD_PHOTO_TYPE_ID_BACK:
                iv = ivIDBack;
                break;
            case UPLOAD_PHOTO_TYPE_ID_USER_PHOTO:
                iv = ivUserPhoto;
                break;
            default:
                break;
        }
        return iv;
    }

    /**
     * Made with the no-argument constructor while the activity is built, so it runs on that
     * thread's looper; it passes an upload message's type and local path to the presenter.
     */
    Handler mHandler= new Handler() {
        @Override
        public void handleMessage(Message msg) {
            String path=msg.getData().getString(MSG_TAG_PATH);
            // An empty path is dropped; only MSG_UPLOAD_IMG messages start an upload.
            if(!"".equals(path)){
                switch (msg.what){
                    case MSG_UPLOAD_IMG:
                        mPresenter.startUpLoadFile(msg.arg1,path);
                        break;
                    default:
                        break;
                }
                super.handleMessage(msg);
            }
        }
    };
}
