/*
 * Drives the sign-up screen: it checks the phone number, asks the server to send a verification
 * code and submits the registration, reporting progress and errors through the view's loading
 * dialog and toasts. Each network call is handed to getData with a DefaultObserver whose callbacks
 * first dismiss the dialog shown before the call and then update the view. After a successful
 * registration a non-empty client ID is written to preferences as the last login name, and the
 * view is told registration succeeded.
 */
package com.obverex.dlexchange.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.obverex.commonlibrary.network.http.DefaultObserver;
import com.obverex.commonlibrary.network.http.ErrorException;
import com.obverex.commonlibrary.network.http.RetrofitClient;
import com.obverex.commonlibrary.utils.PreferencesUtils;
import com.obverex.commonlibrary.utils.StringUtils;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.api.CommonApi;
import com.obverex.dlexchange.api.RegisterApi;
import com.obverex.dlexchange.contract.RegisterContract;
import com.obverex.dlexchange.datarepository.baseinfo.BaseInfoRepository;
import com.obverex.dlexchange.model.ClientApplyModel;
import com.obverex.dlexchange.model.CountryModel;
import com.obverex.dlexchange.widget.Toast;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterPresenter extends BasePresenter<RegisterContract.View>
        implements RegisterContract.Presenter {
    public static final int REGISTER_REQUEST_CODE = 150;

    /**
     * Retrofit service proxies are built once per presenter instance; mRegisterApi backs both the
     * code request and the registration.
     */
    private RegisterApi mRegisterApi = RetrofitClient.create(RegisterApi.class);
    private CommonApi mCommonApi = RetrofitClient.create(CommonApi.class);

    public RegisterPresenter(RegisterContract.View view) {
        super(view);
    }

    @Override
    public void start() {
    }

    private void getCountryList() {
        mView.showLoadingDialog();
        getData(BaseInfoRepository.getInstance().getAllCountry(true), new DefaultObserver<List<CountryModel>>() {
            @Override
            public void onSuccess(List<CountryModel> countryModels) {
                mView.dismissLoadingDialog();
                // A null or empty list leaves the view's country data as it was instead of
                // clearing it.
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
    public boolean verifyVerificationCode(String mobilephone) {
        boolean result = true;
        // Only null, empty and length are checked, not whether the characters are digits; for
        // example a 10-character number returns false and shows a toast, while any 11 characters
        // pass.
        if (StringUtils.isNullOrEmpty(mobilephone) || mobilephone.length() != 11) {
            result = false;
            mView.showToast(getContext().getString(R.string.organization_phone_illegal));
        }
        return result;
    }

    @Override
    public void sendVerificaitonCode(String mobilephone) {
        mView.showLoadingDialog();
        // The phone number and the fixed second argument "2" are packed together into the request
        // parameters.
        getData(mRegisterApi.sendVerificaitonCode(buildRequestParams(mobilephone, "2")), new DefaultObserver<String>() {
            @Override
            public void onSuccess(String s) {
                mView.dismissLoadingDialog();
                mView.showToast(getContext().getString(R.string.verification_code_sent), Toast.Type.TIP);
            }

            @Override
            public void onError(ErrorException e) {
                mView.dismissLoadingDialog();
                mView.showToast(e.message);
            }
        });
    }

    @Override
    public void register(String mobilePhone, String verificationCode, String nickName,
                         String name, String gender, String address, String birthday,
                         String inviteCode) {
        // The phone is checked before the code, so with both missing only the phone prompt
        // appears; nothing is sent until both are present.
        if (StringUtils.isNullOrEmpty(mobilePhone)) {
            mView.showToast(getContext().getString(R.string.please_input_phone_number));
        } else if (TextUtils.isEmpty(verificationCode)) {
            mView.showToast(getContext().getString(R.string.please_input_verification_code));
        } else {
            ClientApplyModel model = new ClientApplyModel();
            model.setMobilePhone(mobilePhone);
            model.setCaptcha(verificationCode);
            // Empty optional fields become null, so Gson's default serializer leaves them out of
            // the JSON body; null or whitespace-only values pass through unchanged, and gender is
            // copied as given.
            model.setClientName("".equals(nickName) ? null : nickName);
            model.setRealName("".equals(name) ? null : name);
            model.setGender(gender);
            model.setAddress("".equals(address) ? null : address);
            model.setBirthDate("".equals(birthday) ? null : birthday);
            model.setInvitationCode("".equals(inviteCode) ? null : inviteCode);
            mView.showLoadingDialog();
            getData(mRegisterApi.register(buildRequestParams(new Gson().toJson(model))),
                    new DefaultObserver<ClientApplyModel>() {
                        @Override
                        public void onSuccess(ClientApplyModel clientApplyModel) {
                            String id = clientApplyModel.getClientID();
                            String displayId = "";
                            // Only a non-empty ID is saved and appended to the success toast;
                            // registerSuccess still receives the ID when it is null or empty.
                            if (id != null && !"".equals(id)) {
                                saveLoginName(id);
                                displayId = "\r\n 账号为 " + id;
                            }
                            mView.dismissLoadingDialog();
                            mView.showToast(getContext().getString(R.string.registered_success) + displayId, Toast.Type.TIP);
                            mView.registerSuccess(id);
                        }

                        @Override
                        public void onError(ErrorException e) {
                            mView.dismissLoadingDialog();
                            mView.showToast(e.message);
                        }
                    });
        }
    }

    /**
     * Stores {"isRemember":true,"userName":...} as a JSON string under the "lastLoginName"
     * preference key, replacing any earlier value.
     */
    private void saveLoginName(String userName) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("isRemember", true);
            jsonObject.put("userName", userName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        PreferencesUtils.putString(getContext(), "lastLoginName",
                jsonObject.toString());
    }

}
