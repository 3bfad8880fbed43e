/*
 * Manages the personal information screen: loads the user's info into the view, saves edited info
 * back as JSON, supplies local area data and uploads photos. Each network call shows the loading
 * dialog first and dismisses it on both success and error, and error messages are shown as toasts.
 * Each photo upload carries a caller-supplied type, which is passed back in the success or failure
 * callback so the view knows which photo it concerns.
 */
package com.obverex.dlexchange.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.obverex.commonlibrary.network.http.DefaultObserver;
import com.obverex.commonlibrary.network.http.ErrorException;
import com.obverex.commonlibrary.network.http.RetrofitClient;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.api.CommonApi;
import com.obverex.dlexchange.api.DepotApi;
import com.obverex.dlexchange.api.UploadFileApi;
import com.obverex.dlexchange.api.UserInfoApi;
import com.obverex.dlexchange.contract.MineInformationContract;
import com.obverex.dlexchange.model.ClientApplyModel;
import com.obverex.dlexchange.utils.AreaUtils;
import com.obverex.dlexchange.utils.UrlUtils;
import com.obverex.dlexchange.view.UIHelper;
import com.obverex.dlexchange.widget.Toast;

import java.util.Map;

import org.json.JSONObject;

/**
 * 个人信息的presenter
 *
 */

public class MineInformationPresenter extends BasePresenter<MineInformationContract.View> implements MineInformationContract.Presenter {

    private static final String TAG = "MineInformationPresenter";
    // 用户信息api
    private UserInfoApi mUserInfoApi = RetrofitClient.create(UserInfoApi.class);
    // 公用api
    private CommonApi mCommonApi = RetrofitClient.create(CommonApi.class);
    // 获取仓库信息
    private final DepotApi mDepotApi = RetrofitClient.create(DepotApi.class);
    // 获取文件上传api
    private final UploadFileApi.UploadRequestApi mFileUploadApi = RetrofitClient.create(UploadFileApi.UploadRequestApi.class);

    /**
     * Check-type codes that select the message template in showToast(int, String).
     */
    private final int CHECK_TYPE_PLEASE_INPUT = 0;    // 校验类型 请输入
    private final int CHECK_TYPE_PLEASE_CHOOSE = 1;
    private final int CHECK_TYPE_WRONG_MOBILEPHONE = 2;
    private final int CHECK_TYPE_PLEASE_UPLOAD = 3;

    public MineInformationPresenter(MineInformationContract.View view) {
        super(view);
    }

    @Override
    public void start() {
        // Loads the user info as soon as the presenter starts; the base start is not called here.
        getInformation();
    }

    @Override
    public void getInformation() {
        mView.showLoadingDialog();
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
    public boolean verify(ClientApplyModel clientApplyModel) {
        // Accepts every model, so nothing here blocks save on field content.
        return true;
    }

    @Override
    public void save(ClientApplyModel clientApplyModel) {
        mView.showLoadingDialog();
        // The whole model is serialized with Gson; the response body is ignored, and saveSuccess
        // receives an empty string.
        getData(mUserInfoApi.saveUserInfo(buildRequestParams(new Gson().toJson(clientApplyModel))), new DefaultObserver<JSONObject>() {
            @Override
            public void onSuccess(JSONObject data) {
                mView.dismissLoadingDialog();
                mView.showToast(getContext().getString(R.string.edit_personal_info_success), Toast.Type.TIP);
                mView.saveSuccess("");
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
        mView.showAddressArea(AreaUtils.getLocalArea(getContext()));
    }

    protected void showToast(int checkType, String str) {
        String strToast;
        // Each case puts str into the placeholder of a string resource; for example,
        // CHECK_TYPE_PLEASE_CHOOSE with "area" formats please_choose_string around "area". Any
        // other code uses the wrong-mobile-phone text without formatting.
        switch (checkType) {
            case CHECK_TYPE_PLEASE_INPUT:
                strToast = String.format(getContext().getString(R.string.please_input_string), str);
                break;
            case CHECK_TYPE_PLEASE_CHOOSE:
                strToast = String.format(getContext().getString(R.string.please_choose_string), str);
                break;
            case CHECK_TYPE_WRONG_MOBILEPHONE:
                strToast = String.format(getContext().getString(R.string.wrong_mobilephone_number), str);
                break;
            case CHECK_TYPE_PLEASE_UPLOAD:
                strToast = String.format(getContext().getString(R.string.please_upload_sting), str);
                break;
            default:
                strToast = getContext().getString(R.string.wrong_mobilephone_number);
                break;
        }
        mView.showToast(strToast);
    }

    @Override
    public void startUpLoadFile(final int uploadPhototype, String localFilePath) {
        mView.showLoadingDialog();
        // The same upload URL is built twice, once for the log line and once for the request.
        Log.d(TAG, "startUpLoadFile: " + UrlUtils.createUploadFileUrl(localFilePath, null));
        getData(mFileUploadApi.upload(UrlUtils.createUploadFileUrl(localFilePath, null), UploadFileApi.getUploadFileMultiPart(localFilePath)), new DefaultObserver<Map<String, String>>() {
            @Override
            public void onError(ErrorException e) {
                mView.dismissLoadingDialog();
                // The failure callback receives the same photo type, and the toast puts the fixed
                // failure text and the server message on separate lines.
                mView.fileUpLoadFail(uploadPhototype);
                mView.showToast(getContext().getString(R.string.failed_to_upload_photo) + "\n" + e.message);
            }

            @Override
            public void onSuccess(Map<String, String> data) {
                // The uploaded file's address is read from the "url" entry, and addWatermarkExt is
                // applied to it before it goes to the view.
                String path = data.get("url");
                mView.fileUpLoadSuccess(uploadPhototype, UIHelper.addWatermarkExt(path));
                mView.dismissLoadingDialog();
            }
        });
    }
}
