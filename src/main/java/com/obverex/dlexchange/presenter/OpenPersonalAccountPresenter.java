/*
 * Drives a personal account-opening screen. On start it fetches the user's existing details and
 * hands them to the view to prefill. Before submission it checks a filled ClientApplyModel field
 * by field, then posts the model as JSON. It also serves photo uploads, the local area tree for
 * address and broker pickers, and a broker list filtered by region. Each request runs through
 * getData or getDataWithLoading with a DefaultObserver, and every call that opens a loading dialog
 * itself closes it in both its success and error callbacks.
 */
package com.obverex.dlexchange.presenter;

import com.google.gson.Gson;
import com.obverex.commonlibrary.network.http.DefaultObserver;
import com.obverex.commonlibrary.network.http.ErrorException;
import com.obverex.commonlibrary.network.http.RetrofitClient;
import com.obverex.commonlibrary.utils.StringUtils;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.api.CommonApi;
import com.obverex.dlexchange.api.DepotApi;
import com.obverex.dlexchange.api.RegisterApi;
import com.obverex.dlexchange.api.UploadFileApi;
import com.obverex.dlexchange.api.UserInfoApi;
import com.obverex.dlexchange.contract.OpenPersonalAccountContract;
import com.obverex.dlexchange.datarepository.baseinfo.BaseInfoRepository;
import com.obverex.dlexchange.model.ClientApplyModel;
import com.obverex.dlexchange.model.CountryModel;
import com.obverex.dlexchange.model.MemberBroker;
import com.obverex.dlexchange.utils.AreaUtils;
import com.obverex.dlexchange.utils.UrlUtils;
import com.obverex.dlexchange.widget.Toast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class OpenPersonalAccountPresenter extends BasePresenter<OpenPersonalAccountContract.View> implements OpenPersonalAccountContract.Presenter {
    private static final String TAG = OpenPersonalAccountPresenter.class.getSimpleName();
    private RegisterApi mRegisterApi;
    private CommonApi mCommonApi;
    private final DepotApi mDepotApi;
    /**
     * Each API proxy is built once in the constructor and reused for every request this presenter
     * makes.
     */
    private final UploadFileApi.UploadRequestApi mFileUploadApi;
    private UserInfoApi mUserInfoApi;

    /**
     * These values are the switch keys in showToast that pick which message template wraps a field
     * label.
     */
    private final int CHECK_TYPE_PLEASE_INPUT = 0;
    private final int CHECK_TYPE_PLEASE_CHOOSE = 1;
    private final int CHECK_TYPE_WRONG_MOBILEPHONE = 2;
    private final int CHECK_TYPE_PLEASE_UPLOAD = 3;

    public OpenPersonalAccountPresenter(OpenPersonalAccountContract.View view) {
        super(view);
        mRegisterApi = RetrofitClient.create(RegisterApi.class);
        mCommonApi = RetrofitClient.create(CommonApi.class);
        mDepotApi = RetrofitClient.create(DepotApi.class);
        mFileUploadApi = RetrofitClient.create(UploadFileApi.UploadRequestApi.class);
        this.mUserInfoApi = RetrofitClient.create(UserInfoApi.class);
    }

    @Override
    public void start() {
        // Only the user information is loaded on start; areas and brokers are fetched when the
        // view asks for them.
        getInformation();
    }

    private void getCountryList() {
        mView.showLoadingDialog();
        // A null or empty country list leaves the view's country data untouched, but the loading
        // dialog is still dismissed.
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
        // The phone number and the literal "2" are passed as the request parameters exactly as
        // they stand.
        getData(mRegisterApi.sendVerificaitonCode(buildRequestParams(mobilephone, "2")), new DefaultObserver<String>() {
            @Override
            public void onSuccess(String response) {

            }

            @Override
            public void onError(ErrorException e) {

            }
        });
    }

    @Override
    public boolean verify(ClientApplyModel clientApplyModel) {
        // Checks run in a fixed order and stop at the first failure, so exactly one toast is shown
        // and the result is true only when every check passes. For example, a model with all text
        // fields filled but a 15-character identification ID fails at the length check. It then
        // shows identity_number_illegal inside the "please input" template, and the bank and photo
        // checks are never reached.
        boolean isVerify = false;
        if (StringUtils.isNullOrEmpty(clientApplyModel.getClientID())) {
            showToast(CHECK_TYPE_PLEASE_INPUT, getContext().getString(R.string.user_name));
        } else if (StringUtils.isNullOrEmpty(clientApplyModel.getClientName())) {
            showToast(CHECK_TYPE_PLEASE_INPUT, getContext().getString(R.string.nick_name));
        } else if (StringUtils.isNullOrEmpty(clientApplyModel.getRealName())) {
            showToast(CHECK_TYPE_PLEASE_INPUT, getContext().getString(R.string.real_name));
        } else if (StringUtils.isNullOrEmpty(clientApplyModel.getDistrictName()) || StringUtils.isNullOrEmpty(clientApplyModel.getProvince()) || StringUtils.isNullOrEmpty(clientApplyModel.getCity())) {
            showToast(CHECK_TYPE_PLEASE_INPUT, getContext().getString(R.string.address));
        } else if (StringUtils.isNullOrEmpty(clientApplyModel.getAddress())) {
            showToast(CHECK_TYPE_PLEASE_INPUT, getContext().getString(R.string.address_detail));
        } else if (StringUtils.isNullOrEmpty(clientApplyModel.getBusinessPhone())) {
            showToast(CHECK_TYPE_PLEASE_INPUT, getContext().getString(R.string.mobilephone_number));
        } else if (StringUtils.isNullOrEmpty(clientApplyModel.getIdentificationID())) {
            showToast(CHECK_TYPE_PLEASE_INPUT, getContext().getString(R.string.input_id_card));
        } else if (clientApplyModel.getIdentificationID().length() != 18) {
            showToast(CHECK_TYPE_PLEASE_INPUT, getContext().getString(R.string.identity_number_illegal));
        } else if (StringUtils.isNullOrEmpty(clientApplyModel.getPassword())) {
            showToast(CHECK_TYPE_PLEASE_INPUT, getContext().getString(R.string.exchange_password));
        } else if ("-1".equals(clientApplyModel.getBankID())) {
            showToast(CHECK_TYPE_PLEASE_CHOOSE, getContext().getString(R.string.bank_of_deposit));
        } else if (StringUtils.isNullOrEmpty(clientApplyModel.bankAddress)) {
            showToast(CHECK_TYPE_PLEASE_INPUT, "开户行地址");
        } else if (StringUtils.isNullOrEmpty(clientApplyModel.getBankAccountID())) {
            showToast(CHECK_TYPE_PLEASE_INPUT, getContext().getString(R.string.bank_account));
        } else if ("".equals(clientApplyModel.getIdFrontPhoto())) {
            showToast(CHECK_TYPE_PLEASE_UPLOAD, getContext().getString(R.string.idcard_front));
        } else if ("".equals(clientApplyModel.getIdBackPhoto())) {
            showToast(CHECK_TYPE_PLEASE_UPLOAD, getContext().getString(R.string.idcard_back));
        } else if ("".equals(clientApplyModel.getIdInhandPhoto())) {
            showToast(CHECK_TYPE_PLEASE_UPLOAD, getContext().getString(R.string.id_in_hand_photo));
        } else if ("".equals(clientApplyModel.getHeadPhoto())) {
            showToast(CHECK_TYPE_PLEASE_UPLOAD, getContext().getString(R.string.user_photo));
        } else {
            isVerify = true;
        }
        return isVerify;
    }

    @Override
    public void register(ClientApplyModel clientApplyModel) {
        mView.showLoadingDialog();
        // The whole model is serialized with Gson and sent as a single request parameter. On
        // success the view gets a TIP toast and registerSuccess with an empty string. On error the
        // server's message is shown.
        getData(mRegisterApi.openPersonalAccount(buildRequestParams(new Gson().toJson(clientApplyModel))), new DefaultObserver<JSONObject>() {
            @Override
            public void onSuccess(JSONObject data) {
                mView.dismissLoadingDialog();
                mView.showToast(getContext().getString(R.string.open_personal_account_success), Toast.Type.TIP);
                mView.registerSuccess("");
            }

            @Override
            public void onError(ErrorException throwable) {
                mView.dismissLoadingDialog();
                mView.showToast(throwable.message);
            }
        });
    }

    @Override
    public void getAreaData() {
        // This method and getBrokerAreaData read the same local area data and differ only in which
        // view method receives it.
        mView.showAddressArea(AreaUtils.getLocalArea(getContext()));

    }

    @Override
    public void getBrokerAreaData() {
        mView.showBrokerArea(AreaUtils.getLocalArea(getContext()));
    }

    @Override
    public void getBrokerList(String province, String city, String district) {
        // The district is sent under the key "area", not "district".
        Map<String, String> params = new HashMap<>();
        params.put("province", province);
        params.put("city", city);
        params.put("area", district);
        // getDataWithLoading handles the loading indicator, so only the success path is handled
        // here.
        getDataWithLoading(mRegisterApi.getBrokerList(buildRequestParams(params)), new DefaultObserver<List<MemberBroker>>() {
            @Override
            public void onSuccess(List<MemberBroker> memberBrokers) {
                mView.showBrokerList(memberBrokers);
            }
        });

    }


    /**
     * 显示错误信息
     *
     * @param checkType
     * @param item
     */
    protected void showToast(int checkType, String item) {
        // The label is substituted into the chosen template with String.format. For example,
        // CHECK_TYPE_PLEASE_INPUT with the real_name label yields the please_input_string text
        // with that label filled in. An unknown type shows wrong_mobilephone_number without
        // formatting.
        String strToast;
        switch (checkType) {
            case CHECK_TYPE_PLEASE_INPUT:
                strToast = String.format(getContext().getString(R.string.please_input_string), item);
                break;
            case CHECK_TYPE_PLEASE_CHOOSE:
                strToast = String.format(getContext().getString(R.string.please_choose_string), item);
                break;
            case CHECK_TYPE_WRONG_MOBILEPHONE:
                strToast = String.format(getContext().getString(R.string.wrong_mobilephone_number), item);
                break;
            case CHECK_TYPE_PLEASE_UPLOAD:
                strToast = String.format(getContext().getString(R.string.please_upload_sting), item);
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
        // The upload URL and the multipart body are both built from the same local path. The
        // uploadPhototype is handed back in both callbacks so the view knows which photo slot
        // succeeded or failed.
        getData(mFileUploadApi.upload(UrlUtils.createUploadFileUrl(localFilePath, null), UploadFileApi.getUploadFileMultiPart(localFilePath)), new DefaultObserver<Map<String, String>>() {
            @Override
            public void onSuccess(Map<String, String> data) {
                // The server's "url" entry becomes the stored remote path for that photo.
                String path = data.get("url");
                mView.fileUpLoadSuccess(uploadPhototype, path);
                mView.dismissLoadingDialog();
            }

            @Override
            public void onError(ErrorException throwable) {
                mView.dismissLoadingDialog();
                mView.fileUpLoadFail(uploadPhototype);
                // The failure toast puts the generic message and the server's message on separate
                // lines.
                mView.showToast(getContext().getString(R.string.failed_to_upload_photo) + "\n" + throwable.message);
            }

        });
    }

    @Override
    public void getInformation() {
        mView.showLoadingDialog();
        // The fetched model goes straight to the view to prefill the form, and a failure shows
        // only the server's message.
        getData(mUserInfoApi.getUserInfo(buildRequestParams()), new DefaultObserver<ClientApplyModel>() {
            @Override
            public void onSuccess(ClientApplyModel clientApplyModel) {
                mView.updateUserInformation(clientApplyModel);
                mView.dismissLoadingDialog();
            }

            @Override
            public void onError(ErrorException throwable) {
                mView.dismissLoadingDialog();
                mView.showToast(throwable.message);
            }
        });
    }
}
