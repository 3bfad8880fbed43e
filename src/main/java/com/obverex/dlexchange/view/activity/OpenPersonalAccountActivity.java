/*
 * Runs the personal account opening form. It collects typed fields, picker choices for address,
 * bank, broker area and broker, and four uploaded photos, then builds a ClientApplyModel for the
 * presenter to verify and register. Clicks ask the presenter for area or broker data, and the
 * contract's show methods receive that data and open pickers that write the chosen names and
 * indices into fields. A chosen photo goes through ImageCallBack and mHandler to
 * presenter.startUpLoadFile, and the upload callbacks store the remote path under its photo type.
 * register reads all of this state at submit time, and the broker list can only be requested after
 * a broker area is chosen.
 */
package com.obverex.dlexchange.view.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.obverex.commonlibrary.utils.statusbar.StatusBarCompat;
import com.obverex.commonlibrary.widget.SingleItem;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.common.SendSMSCountDownTimer;
import com.obverex.dlexchange.contract.OpenPersonalAccountContract;
import com.obverex.dlexchange.datarepository.user.UserRepository;
import com.obverex.dlexchange.model.ClientApplyModel;
import com.obverex.dlexchange.model.CountryModel;
import com.obverex.dlexchange.model.MemberBroker;
import com.obverex.dlexchange.model.ProvinceModel;
import com.obverex.dlexchange.presenter.OpenPersonalAccountPresenter;
import com.obverex.dlexchange.utils.OptionsPickerUtils;
import com.obverex.dlexchange.view.base.BaseActivity;
import com.obverex.dlexchange.view.listener.OnAgreedListener;
import com.obverex.dlexchange.view.popupwindow.AgreementPopupWindow;
import com.obverex.dlexchange.widget.LineEditText;
import com.obverex.dlexchange.widget.Toast;
import com.obverex.dlexchange.widget.banner.loader.LoaderImage;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.PhotoPickerActivity;
import me.iwf.photopicker.utils.PhotoPickerIntent;

/**
 * Acts as the contract's View for the registration presenter and as a listener for the SMS
 * countdown timer; the countdown callbacks are empty here.
 */
public class OpenPersonalAccountActivity extends BaseActivity<OpenPersonalAccountContract.Presenter> implements
        OpenPersonalAccountContract.View, SendSMSCountDownTimer.CountDownListener {

    @BindView(R.id.et_user_name)
    LineEditText etUserName;
    @BindView(R.id.et_nick_name)
    LineEditText etNickName;
    @BindView(R.id.et_real_name)
    LineEditText etRealName;
    @BindView(R.id.et_mobilePhone)
    LineEditText etMobilePhone;
    @BindView(R.id.et_address_detail)
    LineEditText etAddressDetail;
    @BindView(R.id.et_id_number)
    LineEditText etIDNumber;
    @BindView(R.id.et_pay_password)
    LineEditText etPayPassword;
    @BindView(R.id.et_pay_password2)
    LineEditText etPayPassword2;
    @BindView(R.id.et_bank_account)
    LineEditText etBankAccount;
    @BindView(R.id.et_bank_account_name)
    LineEditText etBankAccountName;
    @BindView(R.id.et_bank_account_address)
    LineEditText etBankAccountAddress;
    @BindView(R.id.et_invite_code)
    LineEditText etInviteCode;
    @BindView(R.id.si_address)
    SingleItem siAddress;
    @BindView(R.id.si_bank_of_deposit)
    SingleItem siBankOfDeposit;
    @BindView(R.id.si_broker_area)
    SingleItem siBrokerArea;
    @BindView(R.id.si_broker)
    SingleItem siBroker;
    @BindView(R.id.rg_gender_female)
    RadioButton rbGenderFemale;
    @BindView(R.id.rg_gender_male)
    RadioButton rbGenderMale;
    @BindView(R.id.iv_id_front)
    ImageView ivIDFront;
    @BindView(R.id.iv_id_back)
    ImageView ivIDBack;
    @BindView(R.id.iv_id_in_hand)
    ImageView ivIDInHand;
    @BindView(R.id.iv_user_photo)
    ImageView ivUserPhoto;

    /**
     * Photo type codes travel as message arg1 to the presenter and come back in the upload
     * callbacks, where they pick which remote path field and which ImageView to update. They are
     * final fields with constant initializers, so they can be used as switch case labels.
     */
    public final int UPLOAD_PHOTO_TYPE_ID_FRONT = 0;
    public final int UPLOAD_PHOTO_TYPE_ID_BACK = 1;
    public final int UPLOAD_PHOTO_TYPE_ID_IN_HAND = 2;
    public final int UPLOAD_PHOTO_TYPE_ID_USER_PHOTO = 3;

    protected ClientApplyModel mClientApplyModel;

    /**
     * Stays -1 until a bank is picked, in which case register sends "-1" as the bank ID.
     */
    protected int bankOfDepositID = -1;
    private SendSMSCountDownTimer mSendSMSCountDownTimer;

    /**
     * Kept so the picker listeners can turn the selected indices back into names.
     */
    private List<ProvinceModel> mProvinceModelsAddress;
    private List<ProvinceModel> mProvinceModelsBroker;
    /**
     * Picker indices of the chosen address; of these, only the district index is sent, as the
     * district ID.
     */
    private int mAddressProvincePosition = 0;
    private int mAddressCityPosition = 0;
    private int mAddressDistrictPostion = 0;
    private String mAddressProvince = "";
    private String mAddressCity = "";
    private String mAddressDistrict = "";

    /**
     * Broker area selection; the three names stay empty until picked, and the broker button checks
     * them.
     */
    private int mBrokerProvincePosition = 0;
    private int mBrokerCityPosition = 0;
    private int mBrokerDistrictPostion = 0;
    private String mBrokerAreaProvince = "";
    private String mBrokerAreaCity = "";
    private String mBrokerAreaDistrict = "";
    /**
     * Index into brokerIDList of the chosen broker, or -1 when none is chosen or the list was
     * reloaded.
     */
    private int mBrokerIndex = -1;

    /**
     * Parallel to the names shown in the broker picker, so a picker index maps straight to a
     * broker ID.
     */
    private ArrayList<String> brokerIDList = new ArrayList<>();

    protected final int MAX_MOBILEPHONE_NUMBER_LIMITION = 11;

    /**
     * Remote paths of uploaded photos; empty until an upload succeeds and reset to empty when one
     * fails.
     */
    private String mRemotePhotoPathIDFront = "";
    private String mRemotePhotoPathIDBack = "";
    private String mRemotePhotoPathIDInHand = "";
    private String mRemotePhotoPathUserPhoto = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarCompat.translucentStatusBar(this, true);
        // The new presenter is not stored here; start() is reached through mPresenter on the next
        // line, so mPresenter must already be set when it runs.
        new OpenPersonalAccountPresenter(this);
        mPresenter.start();
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_open_personal_account;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        // All input fields are drawn without their underline.
        etUserName.setIsShowUnderline(false);
        etNickName.setIsShowUnderline(false);
        etRealName.setIsShowUnderline(false);
        etMobilePhone.setIsShowUnderline(false);
        etAddressDetail.setIsShowUnderline(false);
        etIDNumber.setIsShowUnderline(false);
        etPayPassword.setIsShowUnderline(false);
        etPayPassword2.setIsShowUnderline(false);
        etBankAccount.setIsShowUnderline(false);
        etBankAccountName.setIsShowUnderline(false);
        etBankAccountAddress.setIsShowUnderline(false);
        etInviteCode.setIsShowUnderline(false);

        // Picker rows show their chosen value aligned to the left.
        siAddress.alignSubtitleToLeft();
        siBankOfDeposit.alignSubtitleToLeft();
        siBrokerArea.alignSubtitleToLeft();
        siBroker.alignSubtitleToLeft();

        // The user name field is filled in advance with the locally stored client ID.
        etUserName.setText(UserRepository.getInstance().getLocalClientID());
    }

    @OnClick({R.id.tv_user_photo, R.id.si_address, R.id.tv_id_front, R.id.tv_id_back,
            R.id.si_bank_of_deposit, R.id.si_broker_area, R.id.si_broker, R.id.btn_register, R.id.tv_id_in_hand})
    public void registeredClick(View view) {
        switch (view.getId()) {
            case R.id.tv_user_photo:
                chooseImage(ivUserPhoto, UPLOAD_PHOTO_TYPE_ID_USER_PHOTO);
                break;
            case R.id.si_address:
                // show picker
                mPresenter.getAreaData();
                break;
            case R.id.tv_id_front:
                chooseImage(ivIDFront, UPLOAD_PHOTO_TYPE_ID_FRONT);
                break;
            case R.id.tv_id_back:
                chooseImage(ivIDBack, UPLOAD_PHOTO_TYPE_ID_BACK);
                break;
            case R.id.si_bank_of_deposit:
                // show bank of deposit list picker
                String[] list = getResources().getStringArray(R.array.bank_list);
                final List<String> banklists = new ArrayList<>();
                for (String bankName : list) {
                    banklists.add(bankName);
                }
                OptionsPickerUtils.show1ListPicker(this, banklists,
                        new OptionsPickerView.OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                                bankOfDepositID = options1 + 1;// Bank IDs start at 1.
                                siBankOfDeposit.setSubTitle(banklists.get(options1));
                            }
                        }

                );
                break;
            case R.id.si_broker_area:
                // show broker area picker
                mPresenter.getBrokerAreaData();
                break;
            case R.id.si_broker:
                // show broker list picker
                if ("".equals(mBrokerAreaProvince) || "".equals(mBrokerAreaCity) || "".equals(mBrokerAreaDistrict)) {
                    showToast(getString(R.string.select_broker_area_first));
                } else {
                    mPresenter.getBrokerList(mBrokerAreaProvince, mBrokerAreaCity, mBrokerAreaDistrict);
                }
                break;
            case R.id.btn_register:
                register();
                break;
            case R.id.tv_id_in_hand:
                chooseImage(ivIDInHand, UPLOAD_PHOTO_TYPE_ID_IN_HAND);
                break;
        }
    }

    /**
     * Used for immediate call back the EditText change event.
     */
    public void textChanged(CharSequence s, int start, int before, int count) {
        updateMobilePhoneNumberLimition();
    }

    protected void updateMobilePhoneNumberLimition() {
    }

    @Override
    public void registerSuccess(String email) {
        // Waits 200 ms, then returns the email to the caller under LOGIN_PAGE_RESULT and closes
        // the screen.
        getWindow().getDecorView().findViewById(android.R.id.content).postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent();
                intent.putExtra("email", email);
                setResult(LoginActivity.LOGIN_PAGE_RESULT, intent);
                finish();
            }
        }, 200);
    }

    @Override
    public void setCountryData(List<CountryModel> data) {
    }

    protected void sendVerificaitonCode() {
    }

    protected void register() {
        // The two payment passwords are compared after trimming, so surrounding spaces do not
        // count as a difference.
        if (!etPayPassword.getEditableText().toString().trim()
                .equals(etPayPassword2.getEditableText().toString().trim())) {
            showToast(getString(R.string.different_password), Toast.Type.TIP);
        } else {
            // A fresh model is built on each submit from the current field values and picker
            // state.
            final ClientApplyModel clientApplyModel = new ClientApplyModel();
            clientApplyModel.setClientID(etUserName.getEditableText().toString().trim());
            clientApplyModel.setClientName(etNickName.getEditableText().toString().trim());
            clientApplyModel.setRealName(etRealName.getEditableText().toString().trim());
            // The district ID is the district's position within its city's list, not a value from
            // the area data; picking the third district gives "2".
            clientApplyModel.setDistrictID(String.valueOf(mAddressDistrictPostion));
            clientApplyModel.setDistrictName(mAddressDistrict);
            clientApplyModel.setProvince(mAddressProvince);
            clientApplyModel.setCity(mAddressCity);
            clientApplyModel.setArea(mAddressDistrict);
            clientApplyModel.setAddress(etAddressDetail.getEditableText().toString().trim());
            // Male maps to "1" and anything else to "0", which matches how updateUserInformation
            // reads gender back.
            clientApplyModel.setGender(rbGenderMale.isChecked() ? "1" : "0");
            clientApplyModel.setBusinessPhone(etMobilePhone.getEditableText().toString().trim());
            clientApplyModel.setIdentificationType("1");
            clientApplyModel.setIdentificationID(etIDNumber.getEditableText().toString().trim());
            clientApplyModel.setPassword(etPayPassword.getEditableText().toString().trim());
            clientApplyModel.setBankID(String.valueOf(bankOfDepositID));// Bank account
            clientApplyModel.setBankAccountID(etBankAccount.getEditableText().toString().trim());
            clientApplyModel.subAccountName = etBankAccountName.getEditableText().toString().trim();
            clientApplyModel.bankAddress = etBankAccountAddress.getEditableText().toString().trim();
            // The broker is optional here: its ID and name are set only when a broker was picked
            // from the current list.
            if (mBrokerIndex != -1) {
                clientApplyModel.setBrokerID(brokerIDList.get(mBrokerIndex));
                clientApplyModel.setBrokerName(siBroker.getSubTitleString().trim());
            }
            clientApplyModel.setInvitationCode(etInviteCode.getEditableText().toString().trim());
            // Add image parameters
            clientApplyModel.setIdFrontPhoto(mRemotePhotoPathIDFront);
            clientApplyModel.setIdBackPhoto(mRemotePhotoPathIDBack);
            clientApplyModel.setIdInhandPhoto(mRemotePhotoPathIDInHand);
            clientApplyModel.setHeadPhoto(mRemotePhotoPathUserPhoto);
            // Only a model that passes verify reaches the agreement popup; otherwise this method
            // does nothing more.
            boolean verify = mPresenter.verify(clientApplyModel);

            if (verify) {
                // The model is kept in a field so the agree listener can read it; registration
                // happens only when the user agrees.
                mClientApplyModel = clientApplyModel;
                AgreementPopupWindow agreementPopupWindowPersonal = new AgreementPopupWindow(
                        OpenPersonalAccountActivity.this);
                agreementPopupWindowPersonal.setAgreementType(2);//2:personal agreement
                agreementPopupWindowPersonal.setAgreedListener(new OnAgreedListener() {
                    @Override
                    public void onAgreed() {
                        mPresenter.register(mClientApplyModel);
                    }
                });
                agreementPopupWindowPersonal.show();
            }
        }
    }

    @Override
    public void onChange(SpannableString tip) {

    }

    @Override
    public void onReset(SpannableString tip) {

    }

    @Override
    public void showAddressArea(List<ProvinceModel> provinceModels) {
        // The list is stored before the picker opens so that the listener resolves names against
        // the same data. Indices (1, 0, 2) select the second province, its first city and that
        // city's third district. The three names are joined with no separator for the row
        // subtitle.
        mProvinceModelsAddress = provinceModels;
        OptionsPickerUtils.showCityPicker(OpenPersonalAccountActivity.this, mProvinceModelsAddress,
                new OptionsPickerView.OnOptionsSelectListener() {
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        mAddressProvincePosition = options1;
                        mAddressCityPosition = option2;
                        mAddressDistrictPostion = options3;
                        mAddressProvince = mProvinceModelsAddress.get(mAddressProvincePosition).name;
                        mAddressCity = mProvinceModelsAddress.get(mAddressProvincePosition).children
                                .get(mAddressCityPosition).name;
                        mAddressDistrict = mProvinceModelsAddress.get(mAddressProvincePosition).children
                                .get(mAddressCityPosition).children.get(mAddressDistrictPostion).name;
                        StringBuilder sb = new StringBuilder();
                        sb.append(mAddressProvince).append(mAddressCity).append(mAddressDistrict);
                        siAddress.setSubTitle(sb);
                    }
                }
        );
    }

    @Override
    public void showBrokerArea(List<ProvinceModel> provinceModels) {
        // Works like the address picker, but the names chosen here are the filter that the broker
        // button passes to getBrokerList.
        mProvinceModelsBroker = provinceModels;
        OptionsPickerUtils.showCityPicker(OpenPersonalAccountActivity.this, provinceModels,
                new OptionsPickerView.OnOptionsSelectListener() {

                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        mBrokerProvincePosition = options1;
                        mBrokerCityPosition = option2;
                        mBrokerDistrictPostion = options3;
                        mBrokerAreaProvince = mProvinceModelsBroker.get(mBrokerProvincePosition).name;
                        mBrokerAreaCity = mProvinceModelsBroker.get(mBrokerProvincePosition).children
                                .get(mBrokerCityPosition).name;
                        mBrokerAreaDistrict = mProvinceModelsBroker.get(mBrokerProvincePosition).children
                                .get(mBrokerCityPosition).children.get(mBrokerDistrictPostion).name;
                        StringBuilder sb = new StringBuilder();
                        sb.append(mBrokerAreaProvince).append(mBrokerAreaCity).append(mBrokerAreaDistrict);
                        siBrokerArea.setSubTitle(sb);
                    }
                }
        );
    }

    @Override
    public void showBrokerList(List<MemberBroker> memberBrokers) {
        // An empty result only shows a toast and leaves any earlier broker list and selection in
        // place.
        if (memberBrokers.size() == 0) {
            showToast(getString(R.string.no_broker_in_area));
        } else {
            // The old IDs, index and subtitle are cleared before the refill, so that a stale index
            // cannot point into the new list.
            brokerIDList.clear();
            mBrokerIndex = -1;
            siBroker.setSubTitle("");
            final ArrayList<String> brokerList = new ArrayList<>();
            // Names and IDs are added in the same order, so a position in one list matches the
            // other.
            for (MemberBroker broker : memberBrokers) {
                brokerList.add(broker.getBrokerName());
                brokerIDList.add(broker.getBrokerID());
            }
            OptionsPickerUtils.show1ListPicker(this, brokerList,
                    new OptionsPickerView.OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3, View v) {
                            // Reloading the list clears the previous selection, so this index always
                            // points into the current list.
                            mBrokerIndex = options1;
                            siBroker.setSubTitle(brokerList.get(options1));
                        }
                    });
        }
    }

    /**
     * Opens the photo picker for a single image with the camera allowed. The photo type goes along
     * as an extra, and the callback keeps a reference to the target ImageView for the local
     * preview.
     */
    private void chooseImage(ImageView ivPortrait, int photoType) {
        PhotoPickerIntent intent = new PhotoPickerIntent(this);
        intent.setShowCamera(true);
        intent.setPhotoCount(1);
        intent.setImageSelect(new ImageCallBack(ivPortrait));
        intent.putExtra("photoType", photoType);
        startActivity(intent);
    }

    /**
     * On failure, the stored remote path for that type is cleared along with its preview, so an
     * earlier upload is not sent.
     */
    @Override
    public void fileUpLoadFail(int uploadPhototype) {
        // Reset the image path
        switch (uploadPhototype) {
            case UPLOAD_PHOTO_TYPE_ID_FRONT:
                mRemotePhotoPathIDFront = "";
                break;
            case UPLOAD_PHOTO_TYPE_ID_BACK:
                mRemotePhotoPathIDBack = "";
                break;
            case UPLOAD_PHOTO_TYPE_ID_IN_HAND:
                mRemotePhotoPathIDInHand = "";
                break;
            case UPLOAD_PHOTO_TYPE_ID_USER_PHOTO:
                mRemotePhotoPathUserPhoto = "";
                break;
        }
        ImageView imageView = getImageViewByPhotoType(uploadPhototype);
        if (imageView != null) {
            imageView.setImageBitmap(null);
        }
    }

    /**
     * The remote path is stored first. For the ID front and back only, the watermark suffix is
     * appended to that stored value and the image is reloaded from it, so the path sent by
     * register carries the suffix. The other two types keep the local preview set by
     * ImageCallBack.
     */
    @Override
    public void fileUpLoadSuccess(int uploadPhototype, String path) {
        // Save image path
        switch (uploadPhototype) {
            case UPLOAD_PHOTO_TYPE_ID_FRONT:
                mRemotePhotoPathIDFront = path;
                break;
            case UPLOAD_PHOTO_TYPE_ID_BACK:
                mRemotePhotoPathIDBack = path;
                break;
            case UPLOAD_PHOTO_TYPE_ID_IN_HAND:
                mRemotePhotoPathIDInHand = path;
                break;
            case UPLOAD_PHOTO_TYPE_ID_USER_PHOTO:
                mRemotePhotoPathUserPhoto = path;
                break;
        }
        ImageView imageView = getImageViewByPhotoType(uploadPhototype);
        if (imageView != null
                && uploadPhototype == UPLOAD_PHOTO_TYPE_ID_FRONT) {
            mRemotePhotoPathIDFront += LoaderImage.getWatermarkExt();
            LoaderImage.loadImage(this, mRemotePhotoPathIDFront, imageView);
        } else if (imageView != null
                && uploadPhototype == UPLOAD_PHOTO_TYPE_ID_BACK) {
            mRemotePhotoPathIDBack += LoaderImage.getWatermarkExt();
            LoaderImage.loadImage(this, mRemotePhotoPathIDBack, imageView);
        }
    }

    @Override
    public void updateUserInformation(ClientApplyModel clientApplyModel) {
        // Fills the form from a returned model. Gender "0" selects female, and any other value,
        // null included, selects male.
        etNickName.setText(clientApplyModel.getClientName());
        etRealName.setText(clientApplyModel.getRealName());
        if ("0".equals(clientApplyModel.getGender())) {
            rbGenderMale.setChecked(false);
            rbGenderFemale.setChecked(true);
        } else {
            rbGenderMale.setChecked(true);
            rbGenderFemale.setChecked(false);
        }
        etAddressDetail.setText(clientApplyModel.getAddress());

    }

    /**
     * Receives the picker result for one ImageView, held weakly so that the callback does not keep
     * the view alive.
     */
    private class ImageCallBack implements PhotoPickerActivity.CallbackHead {
        private WeakReference<View> weakReference;

        public ImageCallBack(View view) {
            weakReference = new WeakReference<>(view);
        }

        @Override
        public void selectResults(Bitmap bitmap, List<String> selectedPhotos) {
            // A null bitmap means nothing was chosen, so nothing is previewed or uploaded.
            if (bitmap != null) {
                // The second entry is read as the photo type. Type 0 (ID front) gets no local
                // preview and is shown only after upload success. The first entry, the local path,
                // is stored as the view's tag.
                if (Integer.parseInt(selectedPhotos.get(1)) != 0) {
                    ((ImageView) weakReference.get()).setImageBitmap(bitmap);
                    weakReference.get().setTag(selectedPhotos.get(0));
                }

                // The upload request goes through mHandler: what marks an upload, arg1 carries the
                // photo type, and the bundle carries the local path, delivered after 6 ms.
                Message msg = new Message();
                msg.what = MSG_UPLOAD_IMG;
                msg.arg1 = Integer.parseInt(selectedPhotos.get(1));//upload photo type
                Bundle bundle = new Bundle();
                bundle.putString(MSG_TAG_PATH, selectedPhotos.get(0));
                msg.setData(bundle);

                mHandler.sendMessageDelayed(msg, 6);
            }
        }
    }

    private final int MSG_UPLOAD_IMG = 0;
    private final String MSG_TAG_PATH = "path";

    /**
     * Created with the activity, so it handles messages on the thread that built it. An empty path
     * is skipped, and only MSG_UPLOAD_IMG starts an upload for the type in arg1.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Bundle bundle = msg.getData();
            String path = bundle.getString(MSG_TAG_PATH);
            if (!"".equals(path)) {
                switch (msg.what) {
                    case MSG_UPLOAD_IMG:
                        mPresenter.startUpLoadFile(msg.arg1, path);
                        break;
                }
                super.handleMessage(msg);
            }
        }
    };

    /**
     * Maps a photo type to its preview view. Any other value returns null, which both upload
     * callbacks check for.
     */
    public ImageView getImageViewByPhotoType(int photoType) {
        ImageView ivReturn = null;
        switch (photoType) {
            case UPLOAD_PHOTO_TYPE_ID_FRONT:
                ivReturn = ivIDFront;
                break;
            case UPLOAD_PHOTO_TYPE_ID_BACK:
                ivReturn = ivIDBack;
                break;
            case UPLOAD_PHOTO_TYPE_ID_IN_HAND:
                ivReturn = ivIDInHand;
                break;
            case UPLOAD_PHOTO_TYPE_ID_USER_PHOTO:
                ivReturn = ivUserPhoto;
                break;
        }
        return ivReturn;
    }
}
