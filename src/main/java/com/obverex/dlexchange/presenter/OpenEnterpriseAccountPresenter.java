/*
 * Presenter for the enterprise account-opening screen: it fetches lookup data, validates and
 * submits the application, and uploads photos. The constructor builds one Retrofit service per
 * API, and each request goes through the base class's getData or getDataWithLoading with a
 * DefaultObserver that reports back to mView. Dictionary fetches fill ID lists that run parallel
 * to the name lists handed to the view, so the view can later turn a picked row index into an ID
 * through the getXxxIDByIndex methods. verify checks an application field by field and reports the
 * first gap through showToast; register sends the whole model to the server as JSON.
 */
package com.obverex.dlexchange.presenter;

import com.google.gson.Gson;
import com.obverex.commonlibrary.network.http.DefaultObserver;
import com.obverex.commonlibrary.network.http.ErrorException;
import com.obverex.commonlibrary.network.http.RetrofitClient;
import com.obverex.commonlibrary.utils.PreferencesUtils;
import com.obverex.commonlibrary.utils.StringUtils;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.api.CommonApi;
import com.obverex.dlexchange.api.DepotApi;
import com.obverex.dlexchange.api.RegisterApi;
import com.obverex.dlexchange.api.UploadFileApi;
import com.obverex.dlexchange.api.UserInfoApi;
import com.obverex.dlexchange.contract.OpenEnterpriseAccountContract;
import com.obverex.dlexchange.datarepository.baseinfo.BaseInfoRepository;
import com.obverex.dlexchange.model.ClientApplyModel;
import com.obverex.dlexchange.model.ClientProperDictModel;
import com.obverex.dlexchange.model.CountryModel;
import com.obverex.dlexchange.model.MemberBroker;
import com.obverex.dlexchange.utils.AreaUtils;
import com.obverex.dlexchange.utils.UrlUtils;
import com.obverex.dlexchange.view.activity.OpenEnterpriseAccountActivity;
import com.obverex.dlexchange.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each server call is asynchronous, and its result reaches the view only through the observer
 * callbacks.
 */
public class OpenEnterpriseAccountPresenter extends BasePresenter<OpenEnterpriseAccountContract.View> implements OpenEnterpriseAccountContract.Presenter {
    /**
     * Check types select which string template showToast fills with the field name; they are
     * passed as the first argument of showToast.
     */
    private final int CHECK_TYPE_PLEASE_INPUT = 0;
    private final int CHECK_TYPE_PLEASE_CHOOSE = 1;
    private final int CHECK_TYPE_WRONG_MOBILEPHONE = 2;
    private final int CHECK_TYPE_PLEASE_UPLOAD = 3;

    /**
     * Each ID list is parallel to the name list last sent to the view, so index i in the picker
     * maps to entry i here. Each list is cleared and refilled on every successful fetch.
     * mCertificateTypeIDs is shared by both certificate fetches, so whichever fetch finished last
     * decides its content.
     */
    private List<String> mIndustryTypeIDs = new ArrayList<>();
    private List<String> mEnterpriseTypeIDs = new ArrayList<>();
    private List<String> mCertificateTypeIDs = new ArrayList<>();

    private final UserInfoApi mUserInfoApi;
    private RegisterApi mRegisterApi;
    private CommonApi mCommonApi;
    private final DepotApi mDepotApi;
    private UploadFileApi.UploadRequestApi mFileUploadApi;

    /**
     * The API proxies are created once per presenter and reused for every request it makes.
     */
    public OpenEnterpriseAccountPresenter(OpenEnterpriseAccountContract.View view) {
        super(view);
        mUserInfoApi = RetrofitClient.create(UserInfoApi.class);
        mRegisterApi = RetrofitClient.create(RegisterApi.class);
        mCommonApi = RetrofitClient.create(CommonApi.class);
        mDepotApi = RetrofitClient.create(DepotApi.class);
        mFileUploadApi = RetrofitClient.create(UploadFileApi.UploadRequestApi.class);
    }

    @Override
    public void start() {

    }

    /**
     * Shows the loading dialog and always dismisses it in both callbacks. A null or empty country
     * list leaves the view's country data unchanged without any message, while a failure shows a
     * toast.
     */
    private void getCountryList() {
        mView.showLoadingDialog();
        getData(BaseInfoRepository.getInstance().getAllCountry(true), new DefaultObserver<List<CountryModel>>() {
            @Override
            public void onSuccess(List<CountryModel> countryModels) {
                mView.dismissLoadingDialog();
                if (countryModels != null && countryModels.size() > 0) {
                    mView.setCountryData(countryModels);
                }
            }

            @Override
            public void onError(ErrorException e) {
                mView.dismissLoadingDialog();
                mView.showToast(getContext().getString(R.string.get_country_failed));
            }
        });
    }

    @Override
    public void sendVerificaitonCode(String mobilephone) {
        // The phone number and the fixed value "2" go into the request parameters. Neither
        // callback touches the view, so success and failure look the same to the user.
        getData(mRegisterApi.sendVerificaitonCode(buildRequestParams(mobilephone, "2")),
                new DefaultObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                    }

                    @Override
                    public void onError(ErrorException e) {
                    }
                });
    }

    @Override
    public boolean verify(ClientApplyModel clientApplyModel) {
        boolean ret = false;
        if (StringUtils.isNullOrEmpty(clientApplyModel.getClientName())) {
            showToast(CHECK_TYPE_PLEASE_INPUT, getContext().getString(R.string.enterprise_shortname));
        } else if (StringUtils.isNullOrEmpty(clientApplyModel.getCompanyName())) {
            showToast(CHECK_TYPE_PLEASE_INPUT, getContext().getString(R.string.enterprise_name));
        } else if (StringUtils.isNullOrEmpty(clientApplyModel.getCorporNature())) {
            showToast(CHECK_TYPE_PLEASE_CHOOSE, getContext().getString(R.string.enterprise_type));
        } else if (OpenEnterpriseAccountActivity.OpenType.FR.getStatus().equals(clientApplyModel.getClientType()) && StringUtils.isNullOrEmpty(clientApplyModel.getIndustryID())) {
            showToast(CHECK_TYPE_PLEASE_CHOOSE, getContext().getString(R.string.industry_type));
        } else if ("-1".equals(String.valueOf(clientApplyModel.getRegisterCapital()))) {
            showToast(CHECK_TYPE_PLEASE_INPUT, getContext().getString(R.string.registered_captial));
        } else if (StringUtils.isNullOrEmpty(clientApplyModel.taxRegisterNo)) {
            showToast(CHECK_TYPE_PLEASE_INPUT, getContext().getString(R.string.unitized_social_credit_code));
        } else if (StringUtils.isNullOrEmpty(clientApplyModel.getBusinessStartDate())) {
            showToast(CHECK_TYPE_PLEASE_CHOOSE, getContext().getString(R.string.operation_start_time));
        } else if (StringUtils.isNullOrEmpty(clientApplyModel.getBusinessEndDate())) {
            showToast(CHECK_TYPE_PLEASE_CHOOSE, getContext().getString(R.string.operation_end_time));
        } else if (StringUtils.isNullOrEmpty(clientApplyModel.getArea()) ||
                StringUtils.isNullOrEmpty(clientApplyModel.getProvince()) ||
                StringUtils.isNullOrEmpty(clientApplyModel.getCity())) {
            showToast(CHECK_TYPE_PLEASE_INPUT, getContext().getString(R.string.address));
        } else if (StringUtils.isNullOrEmpty(clientApplyModel.getAddress())) {
            showToast(CHECK_TYPE_PLEASE_INPUT, getContext().getString(R.string.address_detail));
        } else if (StringUtils.isNullOrEmpty(clientApplyModel.getBusinessPhone())) {
            showToast(CHECK_TYPE_PLEASE_INPUT, getContext().getString(R.string.phone));
        } else if ("-1".equals(clientApplyModel.getBankID())) {
            showToast(CHECK_TYPE_PLEASE_CHOOSE, getContext().getString(R.string.bank_of_deposit));
        } else if (StringUtils.isNullOrEmpty(clientApplyModel.getBankAccountID())) {
            showToast(CHECK_TYPE_PLEASE_INPUT, getContext().getString(R.string.bankaccount_of_deposit));
        } else if (StringUtils.isNullOrEmpty(clientApplyModel.getPassword())) {
            showToast(CHECK_TYPE_PLEASE_INPUT, getContext().getString(R.string.pay_password));
        } else if (StringUtils.isNullOrEmpty(clientApplyModel.getLegalPersonName())) {
            showToast(CHECK_TYPE_PLEASE_INPUT, getContext().getString(R.string.corporation_representatives_name));
        } else if (StringUtils.isNullOrEmpty(clientApplyModel.getLegalPersonName())) {
            showToast(CHECK_TYPE_PLEASE_INPUT, getContext().getString(R.string.corporation_representatives_name));
        } else if (StringUtils.isNullOrEmpty(clientApplyModel.getMobilePhone())) {
            showToast(CHECK_TYPE_PLEASE_INPUT, getContext().getString(R.string.enterprise_info) + getContext().getString(R.string.mobilephone_number));
        } else if (clientApplyModel.getMobilePhone().length() != 11) {
            showToast(CHECK_TYPE_WRONG_MOBILEPHONE, getContext().getString(R.string.enterprise_info));
        } else if (!StringUtils.isNullOrEmpty(clientApplyModel.getEmail()) && (!clientApplyModel.getEmail().contains("@") || !clientApplyModel.getEmail().contains("."))) {
            showToast(CHECK_TYPE_PLEASE_INPUT, getContext().getString(R.string.enterprise_info) + getContext().getString(R.string.corporation_representatives_mail));
        } else if (StringUtils.isNullOrEmpty(clientApplyModel.getIdentificationType())) {
            showToast(CHECK_TYPE_PLEASE_CHOOSE, getContext().getString(R.string.corporation_representatives_certificate_type));
        } else if (StringUtils.isNullOrEmpty(clientApplyModel.getIdentificationID())) {
            showToast(CHECK_TYPE_PLEASE_INPUT, getContext().getString(R.string.enterprise_info) + getContext().getString(R.string.corporation_representatives_certificate_number));
        } else if (StringUtils.isNullOrEmpty(clientApplyModel.getBusinessContact())) {
            showToast(CHECK_TYPE_PLEASE_INPUT, getContext().getString(R.string.appointed_contact));
        } else if (StringUtils.isNullOrEmpty(clientApplyModel.getContactMobilePhone())) {
            showToast(CHECK_TYPE_PLEASE_INPUT, getContext().getString(R.string.appointed_contact_s) + getContext().getString(R.string.mobilephone_number));
        } else if (clientApplyModel.getContactMobilePhone().length() != 11) {
            showToast(CHECK_TYPE_WRONG_MOBILEPHONE, getContext().getString(R.string.appointed_contact_s) + getContext().getString(R.string.phone));
        } else if (StringUtils.isNullOrEmpty(clientApplyModel.getTelephone())) {
            showToast(CHECK_TYPE_PLEASE_INPUT, getContext().getString(R.string.appointed_contact_s) + getContext().getString(R.string.landline_number));
        } else if (StringUtils.isNullOrEmpty(clientApplyModel.getContactDocumentType())) {
            showToast(CHECK_TYPE_PLEASE_CHOOSE, getContext().getString(R.string.appointed_contact_s) + getContext().getString(R.string.credentials_type));
        } else if (StringUtils.isNullOrEmpty(clientApplyModel.getContactNumber())) {
            showToast(CHECK_TYPE_PLEASE_INPUT, getContext().getString(R.string.appointed_contact_s) + getContext().getString(R.string.credentials_number));
        } else if (clientApplyModel.getBusinessLicensePhoto() == null) {
            showToast(CHECK_TYPE_PLEASE_UPLOAD, getContext().getString(R.string.licence));
        } else if ("".equals(clientApplyModel.getCachetPhoto())) {
            showToast(CHECK_TYPE_PLEASE_UPLOAD, getContext().getString(R.string.official_seal));
        } else if ("".equals(clientApplyModel.getIdFrontPhoto())) {
            showToast(CHECK_TYPE_PLEASE_UPLOAD, getContext().getString(R.string.idcard_front));
        } else if ("".equals(clientApplyModel.getIdBackPhoto())) {
            showToast(CHECK_TYPE_PLEASE_UPLOAD, getContext().getString(R.string.idcard_back));
        } else if ("".equals(clientApplyModel.getContactNumberImage())) {
            showToast(CHECK_TYPE_PLEASE_UPLOAD, getContext().getString(R.string.credentials_front));
        } else if ("".equals(clientApplyModel.getContactNumberNegativeImage())) {
            showToast(CHECK_TYPE_PLEASE_UPLOAD, getContext().getString(R.string.credentials_back));
        } else {
            ret = true;
        }
        return ret;
    }

    @Override
    public void register(ClientApplyModel clientApplyModel) {
        // The model is serialized whole with Gson and wrapped into the request parameters. The
        // response is read back as a ClientApplyModel that carries the server-assigned client ID.
        mView.showLoadingDialog();
        getData(mRegisterApi.openEnterpriseAccount(buildRequestParams(new Gson().toJson(clientApplyModel))), new DefaultObserver<ClientApplyModel>() {
            @Override
            public void onSuccess(ClientApplyModel clientApplyModel) {
                String clientID = "";
                // A success response with no client ID still counts as success; it just skips
                // saving the login name and adds no account line to the toast.
                if (null != clientApplyModel && null != clientApplyModel.getClientID() && !"".equals(clientApplyModel.getClientID())) {
                    saveLoginName(clientApplyModel.getClientID());
                    clientID = "\r\n" + getContext().getString(R.string.your_account_is)
                            + clientApplyModel.getClientID();
                }
                mView.dismissLoadingDialog();
                // If an ID came back, the toast reads the success text followed by a line break
                // and the account line, for example the success text then "your account is" plus
                // the ID.
                mView.showToast(getContext().getString(R.string.open_enterprise_account_success) + clientID, Toast.Type.TIP);
                // The view receives the new client ID, or null when the response body was null.
                mView.registerSuccess(null != clientApplyModel ? clientApplyModel.getClientID() : null);
            }

            @Override
            public void onError(ErrorException e) {
                mView.dismissLoadingDialog();
                mView.showToast(e.message);
                mView.registerFailed();
            }
        });
    }

    @Override
    public void getInformation() {
        mView.showLoadingDialog();
        // Requests the current user's info with only the default parameters. The model is handed
        // to the view before the dialog closes, so the form is filled while the dialog is still
        // visible.
        getData(mUserInfoApi.getUserInfo(buildRequestParams()), new DefaultObserver<ClientApplyModel>() {
            @Override
            public void onSuccess(ClientApplyModel clientApplyModel) {
                mView.updateUserInformation(clientApplyModel);
                mView.dismissLoadingDialog();
            }

            @Override
            public void onError(ErrorException e) {
                mView.dismissLoadingDialog();
                mView.showToast(e.message);
            }
        });

    }

    @Override
    public void getAreaData() {
        // Area data comes from AreaUtils using the context, with no request made here. The same
        // data feeds both the address picker and the broker-area picker.
        mView.showAddressArea(AreaUtils.getLocalArea(getContext()));
    }

    @Override
    public void getBrokerAreaData() {
        mView.showBrokerArea(AreaUtils.getLocalArea(getContext()));
    }

    @Override
    public void getBrokerList(String province, String city, String area) {
        // The three location strings are put into the map as given, including nulls. Only
        // onSuccess is overridden, so a failure falls back to DefaultObserver's own onError
        // handling.
        Map<String, String> map = new HashMap<>();
        map.put("province", province);
        map.put("city", city);
        map.put("area", area);
        getDataWithLoading(mRegisterApi.getBrokerList(buildRequestParams(map)), new DefaultObserver<List<MemberBroker>>() {
            @Override
            public void onSuccess(List<MemberBroker> memberBrokers) {
                mView.showBrokerList(memberBrokers);
            }
        });
    }

    /**
     * Fills the chosen template with itemName through String.format. For example,
     * CHECK_TYPE_PLEASE_CHOOSE with the enterprise type label puts that label into
     * please_choose_string. The text is shown as a plain toast through the view.
     */
    protected void showToast(int checkType, String itemName) {
        String strToast;
        switch (checkType) {
            case CHECK_TYPE_PLEASE_CHOOSE:
                strToast = String.format(getContext().getString(R.string.please_choose_string), itemName);
                break;
            case CHECK_TYPE_PLEASE_INPUT:
                strToast = String.format(getContext().getString(R.string.please_input_string), itemName);
                break;
            case CHECK_TYPE_WRONG_MOBILEPHONE:
                strToast = String.format(getContext().getString(R.string.wrong_mobilephone_number), itemName);
                break;
            case CHECK_TYPE_PLEASE_UPLOAD:
                strToast = String.format(getContext().getString(R.string.please_upload_sting), itemName);
                break;
            default:
                strToast = getContext().getString(R.string.wrong_mobilephone_number);
                break;
        }
        mView.showToast(strToast);
    }

    @Override
    public void startUpLoadFile(final int uploadPhototype, final String localFilePath) {
        mView.showLoadingDialog();
        getData(mFileUploadApi.upload(UrlUtils.createUploadFileUrl(localFilePath, null),
                UploadFileApi.getUploadFileMultiPart(localFilePath)), new DefaultObserver<Map<String, String>>() {
            @Override
            public void onError(ErrorException e) {
                mView.dismissLoadingDialog();
                mView.fileUpLoadFail(uploadPhototype);
                mView.showToast(getContext().getString(R.string.failed_to_upload_photo) + "\n" + e.message);
            }

            @Override
            public void onSuccess(Map<String, String> data) {
                // The server's URL for the stored file is read from the "url" key. If that key is
                // missing, null is passed to fileUpLoadSuccess.
                String path = data.get("url");
                mView.fileUpLoadSuccess(uploadPhototype, path);
                mView.dismissLoadingDialog();
            }
        });
    }

    /**
     * Stores a JSON object holding isRemember=true and the user name as one string under the
     * "lastLoginName" preference key. A JSONException is only printed, and whatever the object
     * holds at that point is still saved.
     */
    private void saveLoginName(String userName) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("isRemember", true);
            jsonObject.put("userName", userName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        PreferencesUtils.putString(getContext(), "lastLoginName", jsonObject.toString());
    }

    @Override
    public void getIndustryTypeData() {
        getDataWithLoading(mCommonApi.getIndustryType(buildRequestParams()), new DefaultObserver<List<ClientProperDictModel>>() {
            @Override
            public void onSuccess(List<ClientProperDictModel> data) {
                List<String> nameList = new ArrayList<>();
                mIndustryTypeIDs.clear();
                for (ClientProperDictModel clientProperDictModel : data) {
                    nameList.add(clientProperDictModel.getProperName());
                    mIndustryTypeIDs.add(clientProperDictModel.getProperID());
                }
                mView.showIndustryType(nameList);
            }

            @Override
            public void onError(ErrorException e) {
                mView.showToast(e.message);
            }
        });
    }

    @Override
    public void getEnterpriseTypeData() {
        // Same pattern as the industry fetch, but the dialog is managed here and dismissed in both
        // callbacks before the view is updated.
        mView.showLoadingDialog();
        getData(mCommonApi.getEnterpriseType(buildRequestParams()), new DefaultObserver<List<ClientProperDictModel>>() {
            @Override
            public void onSuccess(List<ClientProperDictModel> data) {
                mView.dismissLoadingDialog();
                List<String> nameList = new ArrayList<>();
                mEnterpriseTypeIDs.clear();
                for (ClientProperDictModel clientProperDictModel : data) {
                    nameList.add(clientProperDictModel.getProperName());
                    mEnterpriseTypeIDs.add(clientProperDictModel.getProperID());
                }
                mView.showEnterpriseType(nameList);
            }

            @Override
            public void onError(ErrorException e) {
                mView.dismissLoadingDialog();
                mView.showToast(e.message);
            }
        });
    }

    @Override
    public void getCertificateTypeData() {
        // Fills the shared certificate ID list and reports the names through showCertificateType.
        mView.showLoadingDialog();
        getData(mCommonApi.getCertificateType(buildRequestParams()), new DefaultObserver<List<ClientProperDictModel>>() {
            @Override
            public void onSuccess(List<ClientProperDictModel> data) {
                mView.dismissLoadingDialog();
                List<String> nameList = new ArrayList<>();
                mCertificateTypeIDs.clear();
                for (ClientProperDictModel clientProperDictModel : data) {
                    nameList.add(clientProperDictModel.getProperName());
                    mCertificateTypeIDs.add(clientProperDictModel.getProperID());
                }
                mView.showCertificateType(nameList);
            }

            @Override
            public void onError(ErrorException e) {
                mView.dismissLoadingDialog();
                mView.showToast(e.message);
            }
        });
    }

    @Override
    public void getCRCertificateTypeData() {
        // Calls the same certificate endpoint and fills the same shared ID list as
        // getCertificateTypeData, differing only in the view callback it feeds.
        mView.showLoadingDialog();
        getData(mCommonApi.getCertificateType(buildRequestParams()), new DefaultObserver<List<ClientProperDictModel>>() {
            @Override
            public void onSuccess(List<ClientProperDictModel> data) {
                mView.dismissLoadingDialog();
                List<String> nameList = new ArrayList<>();
                mCertificateTypeIDs.clear();
                for (ClientProperDictModel clientProperDictModel : data) {
                    nameList.add(clientProperDictModel.getProperName());
                    mCertificateTypeIDs.add(clientProperDictModel.getProperID());
                }
                mView.showCRCertificateType(nameList);
            }

            @Override
            public void onError(ErrorException e) {
                mView.dismissLoadingDialog();
                mView.showToast(e.message);
            }
        });
    }

    @Override
    public String getIndustryTypeIDByIndex(int index) {
        return mIndustryTypeIDs.get(index);
    }

    @Override
    public String getEnterpriseTypeIDByIndex(int index) {
        return mEnterpriseTypeIDs.get(index);
    }

    @Override
    public String getCertificateTypeIDByIndex(int index) {
        return mCertificateTypeIDs.get(index);
    }

    /**
     * Delegates to the shared certificate list, so the result reflects whichever certificate fetch
     * completed last.
     */
    @Override
    public String getCRCertificateTypeIDByIndex(int index) {
        return getCertificateTypeIDByIndex(index);
    }
}
