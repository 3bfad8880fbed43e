/*
 * Collects an enterprise account application: the user fills text fields, picks options and
 * uploads up to six document photos, and the activity submits them through the presenter behind
 * OpenEnterpriseAccountContract. Option data arrives asynchronously: a click asks the presenter
 * for a list, and the presenter calls back into one of the show* methods, which opens a picker and
 * stores the chosen index, ID or name in fields. A chosen photo goes from the picker callback
 * through mHandler to the presenter's upload. The result comes back in fileUpLoadSuccess or
 * fileUpLoadFail, which keep the remote path per photo type. register reads every field into a
 * ClientApplyModel, has the presenter verify it, and sends it only after the user accepts the
 * agreement popup.
 */
package com.obverex.dlexchange.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.obverex.commonlibrary.utils.DateUtils;
import com.obverex.commonlibrary.utils.statusbar.StatusBarCompat;
import com.obverex.commonlibrary.widget.SingleItem;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.common.SendSMSCountDownTimer;
import com.obverex.dlexchange.contract.OpenEnterpriseAccountContract;
import com.obverex.dlexchange.model.ClientApplyModel;
import com.obverex.dlexchange.model.CountryModel;
import com.obverex.dlexchange.model.MemberBroker;
import com.obverex.dlexchange.model.ProvinceModel;
import com.obverex.dlexchange.presenter.OpenEnterpriseAccountPresenter;
import com.obverex.dlexchange.utils.OptionsPickerUtils;
import com.obverex.dlexchange.view.base.BaseActivity;
import com.obverex.dlexchange.view.listener.OnAgreedListener;
import com.obverex.dlexchange.view.popupwindow.AgreementPopupWindow;
import com.obverex.dlexchange.widget.CommonButton;
import com.obverex.dlexchange.widget.LineEditText;
import com.obverex.dlexchange.widget.banner.loader.LoaderImage;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import me.iwf.photopicker.PhotoPickerActivity;
import me.iwf.photopicker.utils.PhotoPickerIntent;

/**
 * Serves as the contract's View and as the SMS countdown listener; both countdown callbacks,
 * onChange and onReset, have empty bodies here.
 */
public class OpenEnterpriseAccountActivity extends BaseActivity<OpenEnterpriseAccountContract.Presenter> implements OpenEnterpriseAccountContract.View, SendSMSCountDownTimer.CountDownListener {

    @BindView(R.id.et_user_name)
    LineEditText etUserName;
    @BindView(R.id.si_open_type)
    SingleItem siOpenType;
    @BindView(R.id.et_account_of_name)
    LineEditText eAccountName;
    @BindView(R.id.et_enterprise_name)
    LineEditText etEnterpriseName;
    @BindView(R.id.si_enterprise_type)
    SingleItem siEnterpriseType;
    @BindView(R.id.si_industry_type)
    SingleItem siIndustryType;
    @BindView(R.id.si_enterprise_xz)
    SingleItem siEnterpriseXz;
    @BindView(R.id.et_registered_capital)
    LineEditText etRegisteredCapital;
    @BindView(R.id.et_unitized_social_credit_code)
    LineEditText etUnitizedSocialCreditCode;
    @BindView(R.id.iv_licence_upload)
    ImageView ivLicenceUpload;
    @BindView(R.id.si_operation_start_time)
    SingleItem siOperationStartTime;
    @BindView(R.id.si_operation_end_time)
    SingleItem siOperationEndTime;
    @BindView(R.id.si_address)
    SingleItem siAddress;
    @BindView(R.id.et_address_detail)
    LineEditText etAddressDetail;
    @BindView(R.id.et_oea_mobilephone_number)
    LineEditText etOeaMobilePhone_number;
    @BindView(R.id.et_fax)
    LineEditText etFax;
    @BindView(R.id.si_bank_of_deposit)
    SingleItem siBankOfDeposit;
    @BindView(R.id.et_account_of_deposit)
    LineEditText etBankaccountOfDeposit;
    @BindView(R.id.et_pay_password)
    LineEditText etPayPassword;
    @BindView(R.id.et_corporation_representatives_name)
    LineEditText etCorporationRepresentativesName;
    @BindView(R.id.et_corporation_representatives_mobilephone)
    LineEditText etCorporationRepresentativesMobilephone;
    @BindView(R.id.et_corporation_representatives_mail)
    LineEditText etCorporationRepresentativesMail;
    @BindView(R.id.si_corporation_representatives_certificate_type)
    SingleItem siCorporationRepresentativesCertificateType;
    @BindView(R.id.et_corporation_representatives_certificate_number)
    LineEditText etCorporationRepresentativesCertificateNumber;
    @BindView(R.id.iv_official_seal)
    ImageView ivOfficialSeal;
    @BindView(R.id.iv_id_front)
    ImageView ivIDFront;
    @BindView(R.id.iv_id_back)
    ImageView ivIDBack;
    @BindView(R.id.et_appointed_contact)
    LineEditText etAppointedContact;
    @BindView(R.id.et_appointed_contact_mobilephone_number)
    LineEditText etAppointedContactMobilephoneNumber;
    @BindView(R.id.et_appointed_contact_landline_number)
    LineEditText etAppointedContactLandlineNumber;
    @BindView(R.id.et_mail)
    LineEditText etMail;
    @BindView(R.id.si_credentials_type)
    SingleItem siCredentialsType;
    @BindView(R.id.et_credentials_number)
    LineEditText etCredentialsNumber;
    @BindView(R.id.iv_credentials_front)
    ImageView ivCredentialsFront;
    @BindView(R.id.iv_credentials_back)
    ImageView ivCredentialsBack;
    @BindView(R.id.et_invite_code)
    LineEditText etInviteCode;
    @BindView(R.id.btn_register)
    CommonButton registerBtn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_enterprise_type)
    LinearLayout llEnterpriseType;
    @BindView(R.id.ll_industry_type)
    LinearLayout llIndustryType;
    @BindView(R.id.ll_enterprise_xz)
    LinearLayout llEnterpriseXZ;
    @BindView(R.id.si_broker_area)
    SingleItem siBrokerArea;
    @BindView(R.id.si_broker)
    SingleItem siBroker;
    @BindView(R.id.ll_broker)
    LinearLayout llBroker;
    @BindView(R.id.et_bank_account_name)
    LineEditText etBankAccountName;
    @BindView(R.id.et_bank_account_address)
    LineEditText etBankAccountAddress;

    /**
     * Identifies each upload slot. The value goes through chooseImage, the picker result,
     * mHandler's arg1 and the presenter, and comes back to fileUpLoadSuccess, fileUpLoadFail and
     * getImageViewByPhotoType, so the constants must stay distinct. fileUpLoadSuccess also tests
     * the literals 0 and 1, so ID front and back must keep these values.
     */
    public final int UPLOAD_PHOTO_TYPE_ID_FRONT = 0, UPLOAD_PHOTO_TYPE_ID_BACK = 1, UPLOAD_PHOTO_TYPE_LICENCE = 2, UPLOAD_PHOTO_TYPE_OFFICIAL_SEAL = 3,
            UPLOAD_PHOTO_TYPE_CREDENTIALS_FRONT = 4, UPLOAD_PHOTO_TYPE_CREDENTIALS_BACK = 5;
    /**
     * The only message code mHandler acts on; ImageCallBack sends it to request an upload.
     */
    private final int MSG_UPLOAD_IMG = 0;
    /**
     * Bundle key under which ImageCallBack stores the local photo path and mHandler reads it back.
     */
    private final String MSG_TAG_PATH = "path";
    private final boolean USING_LOCAL_TYPE = false;
    private SendSMSCountDownTimer mSendSMSCountDownTimer;
    /**
     * "-1" means nothing picked, and register then leaves corporate nature or industry unset on
     * the model. Both the enterprise-type picker and the enterprise-nature picker write
     * enterpriseType, so the later choice wins.
     */
    protected String enterpriseType = "-1";
    protected String industryType = "-1";
    /**
     * Stays -1 until a bank is picked, and register then sends the string "-1" as the bank ID.
     */
    protected int bankOfDepositID = -1;

    /**
     * Created on the first non-empty broker list and reused afterwards; see showBrokerList.
     */
    private OptionsPickerView pickerView;
    /**
     * Each picker's select callback indexes the list it was built from, so the address and
     * broker-area lists are kept apart.
     */
    private List<ProvinceModel> mProvinceModelsAddress;
    private List<ProvinceModel> mProvinceModelsBroker;
    /**
     * Picker positions from the last address selection. The district position itself, not a model
     * ID, is sent as the district ID.
     */
    private int mAddressProvincePosition = 0;
    private int mAddressCityPosition = 0;
    private int mAddressDistrictPostion = 0;
    /**
     * Stay empty until an address is picked; the broker lookup refuses to run while any of the
     * three is empty.
     */
    private String mAddressProvince = "";
    private String mAddressCity = "";
    private String mAddressDistrict = "";
    private int mBrokerProvincePosition = 0;
    private int mBrokerCityPosition = 0;
    private int mBrokerDistrictPostion = 0;
    private String mBrokerAreaProvince = "";
    private String mBrokerAreaCity = "";
    private String mBrokerAreaDistrict = "";
    /**
     * Index into brokerIDList and brokerNameList, or -1 for no broker. It is reset when the
     * address is picked again or the broker picker is cancelled, and register adds broker data
     * only when it is not -1.
     */
    private int mBrokerIndex = -1;
    /**
     * Parallel lists filled in the same order by showBrokerList, so one index gives a broker's ID
     * and its name.
     */
    private ArrayList<String> brokerIDList = new ArrayList<>();
    private ArrayList<String> brokerNameList = new ArrayList<>();

    /**
     * Remote paths set by fileUpLoadSuccess and reset to "" by fileUpLoadFail; register copies all
     * six into the model as they stand.
     */
    private String mRemotePhotoPathIDFront = "";//身份证（正面）
    private String mRemotePhotoPathIDBack = "";//身份证（背面）
    private String mRemotePhotoPathLicence = "";//营业执照
    private String mRemotePhotoPathOfficialSeal = "";//公章
    private String mRemotePhotoCredentialsFront = "";//证件（正面）
    private String mRemotePhotoCredentialsBack = "";//证件（背面）

    /**
     * Keeps the verified model so the agreement callback submits the exact instance that passed
     * verify.
     */
    private ClientApplyModel mClientApplyModel;

    protected final int MAX_MOBILEPHONE_NUMBER_LIMITION = 11;//手机号码的最大数字限制

    /**
     * Empty here, so textChanged has no effect.
     */
    protected void updateMobilePhoneNumberLimition() {

    }

    protected void sendVerificaitonCode() {
        return;
    }

    /**
     * Rejects submission first when either certificate-type index is still -1, because those
     * indices are mapped to IDs below. It then copies the trimmed field values into a new
     * ClientApplyModel, asks the presenter to verify it, and only when verify returns true shows
     * the agreement popup. Nothing is sent to the server until the user agrees.
     */
    protected void register() {
        if (siCredentialsTypeIndex == -1) {
            showToast("请选择证件类型");
            return;
        }
        if (siCorporationRepresentativesCertificateTypeIndex == -1) {
            showToast("请选择法人证件类型");
            return;
        }

        // A new model is built on every press, so an earlier failed attempt leaves nothing behind.
        ClientApplyModel clientApplyModel = new ClientApplyModel();
        clientApplyModel.setClientName(etUserName.getEditableText().toString().trim());//用户名
        clientApplyModel.companyName = etEnterpriseName.getEditableText().toString().trim();//企业名称
        if (!("-1").equals(enterpriseType)) {
            clientApplyModel.setCorporNature(enterpriseType);
        }
        if (!("-1").equals(industryType)) {
            clientApplyModel.setIndustryID(industryType);//IndustryID 行业ID
        }
        // A blank registered capital is sent as -1. Any other text goes to new BigDecimal, and
        // non-numeric input such as "1,000" shows a toast and stops registration.
        if ("".equals(etRegisteredCapital.getEditableText().toString().trim())) {
            clientApplyModel.setRegisterCapital(BigDecimal.valueOf(-1));
        } else {
            try {
                clientApplyModel.setRegisterCapital(new BigDecimal(etRegisteredCapital.getEditableText().toString().trim()));//注册资金
            } catch (NumberFormatException e) {
                showToast("请输入正确的注册资金");
                return;
            }
        }
        // The open-type title is mapped back to its status code, for example "资方" gives "6". A
        // title that matches no type falls back to FR's "2".
        clientApplyModel.setClientType(OpenType.getStatusByName(siOpenType.getTitleString()));
        clientApplyModel.subAccountName = eAccountName.getText().toString();//子账户户名
        clientApplyModel.taxRegisterNo = etUnitizedSocialCreditCode.getEditableText().toString().trim();//营业执照代码
        // Both pickers write dates as eight-digit year-month-day strings, and the subtitle text is
        // sent as shown.
        clientApplyModel.setBusinessStartDate(siOperationStartTime.getSubTitleString().trim());//营业执照有效期(开始)
        clientApplyModel.setBusinessEndDate(siOperationEndTime.getSubTitleString().trim());//营业执照有效期(结束)
        clientApplyModel.setDistrictID(String.valueOf(mAddressDistrictPostion));
        clientApplyModel.setArea(mAddressDistrict);
        clientApplyModel.setProvince(mAddressProvince);
        clientApplyModel.setCity(mAddressCity);
        clientApplyModel.setAddress(etAddressDetail.getEditableText().toString().trim());//详细地址
        clientApplyModel.setBusinessPhone(etOeaMobilePhone_number.getEditableText().toString().trim());
        clientApplyModel.setFax(etFax.getEditableText().toString().trim());//企业传真
        // The bank picker stores position + 1, so the first bank in the list is sent as "1".
        clientApplyModel.setBankID(String.valueOf(bankOfDepositID));//开户银行
        clientApplyModel.setBankAccountID(etBankaccountOfDeposit.getEditableText().toString().trim());//银行账号
        clientApplyModel.setPassword(etPayPassword.getEditableText().toString().trim());//支付密码
        clientApplyModel.setLegalPersonName(etCorporationRepresentativesName.getEditableText().toString().trim());//法定代表人
        clientApplyModel.setMobilePhone(etCorporationRepresentativesMobilephone.getEditableText().toString().trim());//手机号
        clientApplyModel.setEmail(etCorporationRepresentativesMail.getEditableText().toString().trim());//邮箱
        // Safe to map here because the guard at the top has already rejected index -1.
        clientApplyModel.identificationType = mPresenter.getCRCertificateTypeIDByIndex(siCorporationRepresentativesCertificateTypeIndex);
        clientApplyModel.identificationName = siCorporationRepresentativesCertificateType.getSubTitleString();
        clientApplyModel.setIdentificationID(etCorporationRepresentativesCertificateNumber.getEditableText().toString().trim());//证件号
        clientApplyModel.setBusinessLicensePhoto(mRemotePhotoPathLicence);//营业执照图片
        clientApplyModel.setCachetPhoto(mRemotePhotoPathOfficialSeal);//公章图片
        clientApplyModel.setIdFrontPhoto(mRemotePhotoPathIDFront);//身份证正面图片
        clientApplyModel.setIdBackPhoto(mRemotePhotoPathIDBack);//身份证反面图片
        clientApplyModel.setBusinessContact(etAppointedContact.getEditableText().toString().trim());//业务联系人
        clientApplyModel.setContactMobilePhone(etAppointedContactMobilephoneNumber.getEditableText().toString().trim());//业务联系人手机号码
        clientApplyModel.setTelephone(etAppointedContactLandlineNumber.getEditableText().toString().trim());//业务联系人电话
        clientApplyModel.setContactMailbox(etMail.getEditableText().toString().trim());//业务联系人邮箱
        clientApplyModel.contactDocumentType = mPresenter.getCertificateTypeIDByIndex(siCredentialsTypeIndex);
        clientApplyModel.setContactNumber(etCredentialsNumber.getEditableText().toString().trim());//证件号码
        clientApplyModel.setContactNumberImage(mRemotePhotoCredentialsFront);//证件图片
        clientApplyModel.setContactNumberNegativeImage(mRemotePhotoCredentialsBack);//证件反面图片
        clientApplyModel.subAccountName = etBankAccountName.getText().toString();//开户名
        clientApplyModel.bankAddress = etBankAccountAddress.getEditableText().toString().trim();//银行地址
        // A broker is added only after the user confirms one in the broker picker; the name comes
        // from the subtitle that the picker set.
        if (mBrokerIndex != -1) {
            clientApplyModel.setBrokerID(brokerIDList.get(mBrokerIndex));//经纪人ID
            clientApplyModel.setBrokerName(siBroker.getSubTitleString().trim());//上线经纪人
        }
        clientApplyModel.setInvitationCode(etInviteCode.getEditableText().toString().trim());//邀请码
        // When verify returns false this method simply ends and the form stays as it is.
        boolean vefify = mPresenter.verify(clientApplyModel);
        if (vefify) {
            // Stored in a field so the anonymous listener below submits the model that was just
            // verified.
            mClientApplyModel = clientApplyModel;
            AgreementPopupWindow agreementPopupWindowPersonal
                    = new AgreementPopupWindow(OpenEnterpriseAccountActivity.this);
            agreementPopupWindowPersonal.setAgreementType(2);
            agreementPopupWindowPersonal.setAgreedListener(new OnAgreedListener() {
                @Override
                public void onAgreed() {
                    // Disabled before the request so repeated taps cannot submit twice.
                    // registerFailed enables it again, and on success the activity finishes.
                    registerBtn.setEnabled(false);
                    mPresenter.register(mClientApplyModel);
                }
            });
            agreementPopupWindowPersonal.show();
        }

    }

    /**
     * Builds the intent that opens this screen, with the model as the "data" extra. putExtra needs
     * the model to be Serializable or Parcelable.
     */
    public static void start(Context context, ClientApplyModel model) {
        Intent intent = new Intent(context, OpenEnterpriseAccountActivity.class);
        intent.putExtra("data", model);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarCompat.translucentStatusBar(this, true);
        // The new presenter is not kept in a local variable; the next line reaches it through
        // mPresenter.
        new OpenEnterpriseAccountPresenter(this);
        mPresenter.start();
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_open_enterprise_account;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

    }

    /**
     * Only changes appearance: it hides the edit fields' underlines and aligns the picker rows'
     * subtitles to the left.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        etUserName.setIsShowUnderline(false);
        etEnterpriseName.setIsShowUnderline(false);
        etRegisteredCapital.setIsShowUnderline(false);
        etUnitizedSocialCreditCode.setIsShowUnderline(false);
        etAddressDetail.setIsShowUnderline(false);
        etOeaMobilePhone_number.setIsShowUnderline(false);
        etFax.setIsShowUnderline(false);
        etBankaccountOfDeposit.setIsShowUnderline(false);
        etPayPassword.setIsShowUnderline(false);
        etCorporationRepresentativesName.setIsShowUnderline(false);
        etCorporationRepresentativesMobilephone.setIsShowUnderline(false);
        etCorporationRepresentativesMail.setIsShowUnderline(false);
        etCorporationRepresentativesCertificateNumber.setIsShowUnderline(false);
        etAppointedContact.setIsShowUnderline(false);
        etAppointedContactMobilephoneNumber.setIsShowUnderline(false);
        etAppointedContactLandlineNumber.setIsShowUnderline(false);
        etMail.setIsShowUnderline(false);
        etCredentialsNumber.setIsShowUnderline(false);
        etInviteCode.setIsShowUnderline(false);
        siEnterpriseType.alignSubtitleToLeft();
        siIndustryType.alignSubtitleToLeft();
        siOperationStartTime.alignSubtitleToLeft();
        siOperationEndTime.alignSubtitleToLeft();
        siAddress.alignSubtitleToLeft();
        siBankOfDeposit.alignSubtitleToLeft();
        siCorporationRepresentativesCertificateType.alignSubtitleToLeft();
        siCredentialsType.alignSubtitleToLeft();
        siBrokerArea.alignSubtitleToLeft();
        siBroker.alignSubtitleToLeft();
    }

    /**
     * One handler for every tappable row and upload label, dispatched by view ID. Most picker rows
     * only ask the presenter for data, and the matching show* callback opens the picker.
     */
    @OnClick({R.id.btn_register, R.id.si_address, R.id.tv_id_front, R.id.tv_id_back, R.id.si_bank_of_deposit,
            R.id.si_enterprise_type, R.id.si_enterprise_xz, R.id.si_credentials_type, R.id.si_industry_type,
            R.id.si_corporation_representatives_certificate_type, R.id.tv_fl_licence, R.id.tv_official_seal, R.id.si_open_type,
            R.id.si_operation_start_time, R.id.si_operation_end_time, R.id.tv_credentials_front, R.id.tv_credentials_back,
            R.id.si_broker_area, R.id.si_broker})
    public void registeredClick(View view) {
        switch (view.getId()) {
            // Picking a new address clears the broker, because the broker list was loaded for the
            // previous address's province, city and district.
            case R.id.si_address:
                mPresenter.getAreaData();
                siBroker.setSubTitle("");
                mBrokerIndex = -1;
                break;

            case R.id.tv_id_front:
                chooseImage(ivIDFront, UPLOAD_PHOTO_TYPE_ID_FRONT);
                break;

            case R.id.tv_id_back:
                chooseImage(ivIDBack, UPLOAD_PHOTO_TYPE_ID_BACK);
                break;

            // Lists every OpenType display name. The choice sets the row title and the page title;
            // register later reads that title to get the status code.
            case R.id.si_open_type://开户类型
                final List<String> list = new ArrayList<>();
                for (OpenType openType : OpenType.values()) {
                    list.add(openType.getName());
                }
                OptionsPickerUtils.show1ListPicker(OpenEnterpriseAccountActivity.this, list, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int option1, int option2, int options3, View v) {
                        String type = list.get(option1);
                        OpenType openType = OpenType.getTypeByName(type);
                        // FR shows the enterprise-type, industry and broker rows and hides the
                        // nature row. Every other type hides those three and shows the nature row
                        // instead.
                        switch (openType) {
                            case FR:
                                llEnterpriseType.setVisibility(View.VISIBLE);
                                llIndustryType.setVisibility(View.VISIBLE);
                                llBroker.setVisibility(View.VISIBLE);
                                llEnterpriseXZ.setVisibility(View.GONE);
                                break;
                            case ZF:
                                llEnterpriseType.setVisibility(View.GONE);
                                llIndustryType.setVisibility(View.GONE);
                                llBroker.setVisibility(View.GONE);
                                llEnterpriseXZ.setVisibility(View.VISIBLE);
                                break;
                            case WLF:
                                llEnterpriseType.setVisibility(View.GONE);
                                llIndustryType.setVisibility(View.GONE);
                                llBroker.setVisibility(View.GONE);
                                llEnterpriseXZ.setVisibility(View.VISIBLE);
                                break;
                            case DLZJ:
                                llIndustryType.setVisibility(View.GONE);
                                llEnterpriseType.setVisibility(View.GONE);
                                llBroker.setVisibility(View.GONE);
                                llEnterpriseXZ.setVisibility(View.VISIBLE);
                                break;
                            case QJJC:
                                llIndustryType.setVisibility(View.GONE);
                                llEnterpriseType.setVisibility(View.GONE);
                                llBroker.setVisibility(View.GONE);
                                llEnterpriseXZ.setVisibility(View.VISIBLE);
                                break;
                            case SFZJ:
                                llIndustryType.setVisibility(View.GONE);
                                llEnterpriseType.setVisibility(View.GONE);
                                llBroker.setVisibility(View.GONE);
                                llEnterpriseXZ.setVisibility(View.VISIBLE);
                                break;
                        }
                        siOpenType.setTitle(type);
                        tvTitle.setText(type);
                    }
                });
                break;

            case R.id.si_enterprise_type://企业类型
                mPresenter.getEnterpriseTypeData();
                break;

            case R.id.si_enterprise_xz://企业性质
                // The nature choice is written into enterpriseType: the entry "政府单位" gives "G" and
                // every other entry gives "M".
                final List<String> data = Arrays.asList(getResources().getStringArray(R.array.enterprise_nature));
                OptionsPickerUtils.show1ListPicker(OpenEnterpriseAccountActivity.this, data, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int option1, int option2, int options3, View v) {
                        siEnterpriseXz.setTitle(data.get(option1));
                        if (data.get(option1).equals("政府单位")) {
                            enterpriseType = "G";
                        } else {
                            enterpriseType = "M";
                        }
                    }
                });
                break;
            case R.id.si_industry_type://行业类型
                mPresenter.getIndustryTypeData();
                break;

            case R.id.si_operation_start_time://营业执照有效期（开始）
                // A date-only picker (year, month and day enabled, time parts off) that opens on
                // today and writes the date as yyyyMMdd into the subtitle.
                TimePickerView pvTimeOperationStart = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        siOperationStartTime.setSubTitle(DateUtils.formatDate(date.getTime(), "yyyyMMdd"));
                    }
                })
                        .setType(new boolean[]{true, true, true, false, false, false})
                        .build();
                pvTimeOperationStart.setDate(Calendar.getInstance());
                pvTimeOperationStart.show();
                break;
            case R.id.si_operation_end_time://营业执照有效期（结束）
                // Same as the start-date picker, but writes to the end-date row.
                TimePickerView pvTimeOperationEnd = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        siOperationEndTime.setSubTitle(DateUtils.formatDate(date.getTime(), "yyyyMMdd"));
                    }
                })
                        .setType(new boolean[]{true, true, true, false, false, false})
                        .build();
                pvTimeOperationEnd.setDate(Calendar.getInstance());
                pvTimeOperationEnd.show();
                break;

            case R.id.si_bank_of_deposit://开户银行
                // The bank names come from a string-array resource, so the list order decides each
                // bank's numeric ID.
                String[] listBank = getResources().getStringArray(R.array.bank_list);
                final List<String> banklists = new ArrayList<>();
                for (String str1 : listBank) {
                    banklists.add(str1);
                }
                OptionsPickerUtils.show1ListPicker(this, banklists, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int option1, int option2, int options3, View v) {
                        // The ID is position + 1; for example the third entry, option1 = 2, gives
                        // bankOfDepositID 3.
                        bankOfDepositID = option1 + 1;
                        siBankOfDeposit.setSubTitle(banklists.get(option1));
                    }
                });
                break;

            case R.id.si_corporation_representatives_certificate_type://法人证件类型,
                mPresenter.getCRCertificateTypeData();
                break;

            case R.id.tv_fl_licence://营业执照
                chooseImage(ivLicenceUpload, UPLOAD_PHOTO_TYPE_LICENCE);
                break;

            case R.id.tv_official_seal://公章
                chooseImage(ivOfficialSeal, UPLOAD_PHOTO_TYPE_OFFICIAL_SEAL);
                break;

            case R.id.si_credentials_type://证件类型
                mPresenter.getCertificateTypeData();
                break;

            case R.id.tv_credentials_front://证件（正）
                chooseImage(ivCredentialsFront, UPLOAD_PHOTO_TYPE_CREDENTIALS_FRONT);
                break;

            case R.id.tv_credentials_back://证件（反）
                chooseImage(ivCredentialsBack, UPLOAD_PHOTO_TYPE_CREDENTIALS_BACK);
                break;

            case R.id.si_broker_area:
                mPresenter.getBrokerAreaData();
                break;

            case R.id.si_broker:
                // The broker list is requested with the address row's province, city and district
                // names. Until all three are set, a toast is shown instead.
                if (!"".equals(mAddressProvince) && !"".equals(mAddressCity) && !"".equals(mAddressDistrict)) {
                    mPresenter.getBrokerList(mAddressProvince, mAddressCity, mAddressDistrict);
                } else {
                    showToast(getString(R.string.select_broker_area_first));
                }
                break;

            case R.id.btn_register:
                register();
                break;
        }
    }

    @Override
    public void setCountryData(List<CountryModel> data) {
    }

    /**
     * Text-change hook that only forwards to updateMobilePhoneNumberLimition.
     */
    public void textChanged(CharSequence s, int start, int before, int count) {
        updateMobilePhoneNumberLimition();
    }

    /**
     * Waits 200 ms on the content view, then returns the email to the caller with
     * LoginActivity.LOGIN_PAGE_RESULT and finishes this screen.
     */
    @Override
    public void registerSuccess(final String email) {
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
    public void registerFailed() {
        // Enables the register button again after the presenter reports a failure, so the user can
        // retry.
        registerBtn.setEnabled(true);
    }

    @Override
    public void onChange(SpannableString tip) {

    }

    @Override
    public void onReset(SpannableString tip) {

    }

    /**
     * Opens a three-level province, city and district picker. The callback walks the children
     * lists by the chosen positions, for example (1, 0, 2) reads province 1, its city 0 and that
     * city's district 2. It stores the positions and names and shows the three names joined
     * without separators.
     */
    @Override
    public void showAddressArea(List<ProvinceModel> provinceModels) {
        mProvinceModelsAddress = provinceModels;
        OptionsPickerUtils.showCityPicker(OpenEnterpriseAccountActivity.this, mProvinceModelsAddress, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                mAddressProvincePosition = options1;
                mAddressCityPosition = options2;
                mAddressDistrictPostion = options3;
                mAddressProvince = mProvinceModelsAddress.get(mAddressProvincePosition).name;
                mAddressCity = mProvinceModelsAddress.get(mAddressProvincePosition).children.get(mAddressCityPosition).name;
                mAddressDistrict = mProvinceModelsAddress.get(mAddressProvincePosition).children.get(mAddressCityPosition).children.get(mAddressDistrictPostion).name;
                StringBuilder sb = new StringBuilder();
                sb.append(mAddressProvince)
                        .append(mAddressCity)
                        .append(mAddressDistrict);
                siAddress.setSubTitle(sb);
            }
        });
    }

    @Override
    public void showBrokerArea(List<ProvinceModel> provinceModels) {
        mProvinceModelsBroker = provinceModels;
        OptionsPickerUtils.showCityPicker(OpenEnterpriseAccountActivity.this, provinceModels, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                mBrokerProvincePosition = options1;
                mBrokerCityPosition = options2;
                mBrokerDistrictPostion = options3;
                mBrokerAreaProvince = mProvinceModelsBroker.get(mBrokerProvincePosition).name;
                mBrokerAreaCity = mProvinceModelsBroker.get(mBrokerProvincePosition).children.get(mBrokerCityPosition).name;
                mBrokerAreaDistrict = mProvinceModelsBroker.get(mBrokerProvincePosition).children.get(mBrokerCityPosition).children.get(mBrokerDistrictPostion).name;
                StringBuilder sb = new StringBuilder();
                sb.append(mBrokerAreaProvince)
                        .append(mBrokerAreaCity)
                        .append(mBrokerAreaDistrict);
                siBrokerArea.setSubTitle(sb);
            }
        });
    }

    /**
     * Opens the photo picker for a single image with the camera option enabled. The callback holds
     * the target ImageView only through a WeakReference, and the photo type goes along as the
     * "photoType" extra.
     */
    private void chooseImage(ImageView view, int photoType) {
        PhotoPickerIntent intent = new PhotoPickerIntent(OpenEnterpriseAccountActivity.this);
        intent.setShowCamera(true);
        intent.setPhotoCount(1);
        intent.setImageSelect(new ImageCallBack(view));
        intent.putExtra("photoType", photoType);
        startActivity(intent);
    }

    @Override
    public void showBrokerList(List<MemberBroker> memberBrokers) {
        if (memberBrokers.size() == 0) {
            showToast(getString(R.string.no_broker_in_area));
        } else {
            brokerIDList.clear();
            final ArrayList<String> brokerList = new ArrayList<String>();
            for (MemberBroker broker : memberBrokers) {
                brokerList.add(broker.getBrokerName());
                brokerIDList.add(broker.getBrokerID());
            }
            // The picker is built once and reused, and each call only swaps in new items with
            // setNPicker. The select listener reads the names from brokerNameList, which is
            // refreshed together with brokerIDList on each call.
            brokerNameList = brokerList;
            if (pickerView == null) {
                pickerView = new OptionsPickerView.Builder(OpenEnterpriseAccountActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        mBrokerIndex = options1;
                        siBroker.setSubTitle(brokerNameList.get(options1));
                    }
                })
                        .setLayoutRes(R.layout.view_custom_picker, new CustomListener() {
                            @Override
                            public void customLayout(View v) {
                                TextView tvCancelPicke = (TextView) v.findViewById(R.id.tv_cancel_pick);
                                TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                                tvFinish.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // returnData passes the current wheel position to the
                                        // select listener, which sets mBrokerIndex and the
                                        // subtitle; dismiss alone would keep the old selection.
                                        pickerView.returnData();
                                        pickerView.dismiss();
                                    }
                                });
                                tvCancelPicke.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Cancel also clears any broker chosen before, so register
                                        // sends no broker.
                                        mBrokerIndex = -1;
                                        siBroker.setSubTitle("");
                                        pickerView.dismiss();
                                    }
                                });
                            }
                        })
                        .build();
            }
            pickerView.setNPicker(brokerList, null, null);
            pickerView.show();
        }
    }

    /**
     * Runs on the main looper, because the field is initialized with the activity. It reads the
     * local path and, for MSG_UPLOAD_IMG, starts the upload with the photo type taken from arg1.
     * An empty path is ignored.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            String path = msg.getData().getString(MSG_TAG_PATH);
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

    @Override
    public void fileUpLoadFail(int uploadPhotoType) {
        switch (uploadPhotoType) {
            case UPLOAD_PHOTO_TYPE_ID_FRONT:
                mRemotePhotoPathIDFront = "";
                break;
            case UPLOAD_PHOTO_TYPE_ID_BACK:
                mRemotePhotoPathIDBack = "";
                break;
            case UPLOAD_PHOTO_TYPE_LICENCE:
                mRemotePhotoPathLicence = "";
                break;
            case UPLOAD_PHOTO_TYPE_OFFICIAL_SEAL:
                mRemotePhotoPathOfficialSeal = "";
                break;
            case UPLOAD_PHOTO_TYPE_CREDENTIALS_FRONT:
                mRemotePhotoCredentialsFront = "";
                break;
            case UPLOAD_PHOTO_TYPE_CREDENTIALS_BACK:
                mRemotePhotoCredentialsBack = "";
                break;
        }

        ImageView iv = getImageViewByPhotoType(uploadPhotoType);
        if (null != iv) {
            iv.setImageBitmap(null);
        }
    }

    @Override
    public void fileUpLoadSuccess(int uploadPhototype, String path) {
        switch (uploadPhototype) {
            case UPLOAD_PHOTO_TYPE_ID_FRONT:
                mRemotePhotoPathIDFront = path;
                break;
            case UPLOAD_PHOTO_TYPE_ID_BACK:
                mRemotePhotoPathIDBack = path;
                break;
            case UPLOAD_PHOTO_TYPE_LICENCE:
                mRemotePhotoPathLicence = path;
                break;
            case UPLOAD_PHOTO_TYPE_OFFICIAL_SEAL:
                mRemotePhotoPathOfficialSeal = path;
                break;
            case UPLOAD_PHOTO_TYPE_CREDENTIALS_FRONT:
                mRemotePhotoCredentialsFront = path;
                break;
            case UPLOAD_PHOTO_TYPE_CREDENTIALS_BACK:
                mRemotePhotoCredentialsBack = path;
                break;
        }
        ImageView iv = getImageViewByPhotoType(uploadPhototype);
        if (null != iv) {
            if (uploadPhototype == 0) {
                mRemotePhotoPathIDFront = mRemotePhotoPathIDFront + LoaderImage.getWatermarkExt();
                LoaderImage.loadImage(this, mRemotePhotoPathIDFront, iv);
            } else if (uploadPhototype == 1) {
                mRemotePhotoPathIDBack = mRemotePhotoPathIDBack + LoaderImage.getWatermarkExt();
                LoaderImage.loadImage(this, mRemotePhotoPathIDBack, iv);

            }

        }
    }

    /**
     * Maps a photo type to its preview view, or returns null for any value outside 0–5; both
     * callers check for null.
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
            case UPLOAD_PHOTO_TYPE_LICENCE:
                ivReturn = ivLicenceUpload;
                break;
            case UPLOAD_PHOTO_TYPE_OFFICIAL_SEAL:
                ivReturn = ivOfficialSeal;
                break;
            case UPLOAD_PHOTO_TYPE_CREDENTIALS_FRONT:
                ivReturn = ivCredentialsFront;
                break;
            case UPLOAD_PHOTO_TYPE_CREDENTIALS_BACK:
                ivReturn = ivCredentialsBack;
                break;
        }
        return ivReturn;
    }

    /**
     * Receives the photo picker's result for one slot. It previews the image where that applies
     * and hands the upload request to mHandler.
     */
    private class ImageCallBack implements PhotoPickerActivity.CallbackHead {
        private WeakReference<View> weakReference;

        public ImageCallBack(View view) {
            weakReference = new WeakReference<View>(view);
        }

        @Override
        public void selectResults(Bitmap bitmap, List<String> selectedPhotos) {
            // Only a non-null bitmap is handled. The list holds the local path at index 0 and the
            // photo type as a string at index 1.
            if (bitmap != null) {
                // ID card photos are shown only after upload, with the watermark applied
                if (Integer.parseInt(selectedPhotos.get(1)) != 0 && 1 != Integer.parseInt(selectedPhotos.get(1))) {
                    ((ImageView) weakReference.get()).setImageBitmap(bitmap);
                    // Keeps the local file path on the view as its tag.
                    weakReference.get().setTag(selectedPhotos.get(0));
                }
                Message msg = new Message();
                msg.what = MSG_UPLOAD_IMG;
                msg.arg1 = Integer.parseInt(selectedPhotos.get(1));
                Bundle data = new Bundle();
                data.putString(MSG_TAG_PATH, selectedPhotos.get(0));
                msg.setData(data);
                // Posted through mHandler instead of calling the presenter directly, so the upload
                // always starts from the main-thread handler.
                mHandler.sendMessageDelayed(msg, 6);
            }
        }
    }

    @Override
    public void showIndustryType(final List<String> industryTypelists) {
        OptionsPickerUtils.show1ListPicker(this, industryTypelists, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int option1, int option2, int options3, View v) {
                industryType = mPresenter.getIndustryTypeIDByIndex(option1);
                siIndustryType.setSubTitle(industryTypelists.get(option1));
            }
        });
    }

    @Override
    public void showEnterpriseType(final List<String> enterpriseTypelists) {
        OptionsPickerUtils.show1ListPicker(this, enterpriseTypelists, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int option1, int option2, int options3, View v) {
                enterpriseType = mPresenter.getEnterpriseTypeIDByIndex(option1);
                siEnterpriseType.setSubTitle(enterpriseTypelists.get(option1));
            }
        });
    }

    /**
     * Picker positions for the two certificate-type lists. Each stays -1 until picked, and
     * register refuses to continue while either is -1.
     */
    int siCredentialsTypeIndex = -1;
    int siCorporationRepresentativesCertificateTypeIndex = -1;

    @Override
    public void showCertificateType(final List<String> certificateTypeLists) {
        OptionsPickerUtils.show1ListPicker(this, certificateTypeLists, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int option1, int option2, int options3, View v) {
                siCredentialsType.setSubTitle(certificateTypeLists.get(option1));
                siCredentialsTypeIndex = option1;
            }
        });
    }

    @Override
    public void showCRCertificateType(final List<String> certificateTypeLists) {
        OptionsPickerUtils.show1ListPicker(this, certificateTypeLists, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int option1, int option2, int options3, View v) {
                siCorporationRepresentativesCertificateType.setSubTitle(certificateTypeLists.get(option1));
                siCorporationRepresentativesCertificateTypeIndex = option1;
            }
        });
    }

    @Override
    public void updateUserInformation(ClientApplyModel clientApplyModel) {

    }


    /**
     * Account types, each with a display name shown in the open-type picker and a status code sent
     * as the client type. The lookups below match names or codes exactly.
     */
    public enum OpenType {
        FR("法人", "2"),
        SFZJ("第三方质检", "3"),
        DLZJ("大粮质检", "4"),
        QJJC("计量器具检测", "5"),
        ZF("资方", "6"),
        WLF("物流方", "7");

        private String name;
        private String status;

        OpenType(String name, String status) {
            this.name = name;
            this.status = status;
        }

        public String getName() {
            return name;
        }

        public String getStatus() {
            return status;
        }

        /**
         * Returns the code of the first type whose name matches, or FR's code "2" when none
         * matches.
         */
        public static String getStatusByName(String name) {
            for (OpenType openType : OpenType.values()) {
                if (openType.name.equals(name)) {
                    return openType.status;
                }
            }
            return FR.getStatus();
        }

        /**
         * Finds the display name for a status code by linear search.
         */
        public static String getNameByStatus(String status) {
            for (OpenType openType : OpenType.values()) {
                if (openType.status.equals(status)) {
                    return openType.name;
                }
            }
            return FR.status;
        }

        /**
         * Returns FR when the name matches nothing, so the open-type switch always gets a type.
         */
        public static OpenType getTypeByName(String name) {
            for (OpenType openType : OpenType.values()) {
                if (openType.name.equals(name)) {
                    return openType;
                }
            }
            return FR;
        }
    }
}
