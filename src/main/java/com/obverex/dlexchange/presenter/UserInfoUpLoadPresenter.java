/*
 * Uploads a user's profile data in two stages. Each file goes to a per-type upload URL, and the
 * server path it returns is handed back to the view. Then the view's base fields, merged with the
 * file-key entries, are sent as one JSON payload. start must run first because it captures the two
 * maps both upload methods use; startUpLoadBaseInfo would fail iterating a null flagMap. Both
 * Retrofit services are created once in the constructor and reused for every request.
 */
package com.obverex.dlexchange.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.obverex.commonlibrary.network.http.DefaultObserver;
import com.obverex.commonlibrary.network.http.ErrorException;
import com.obverex.commonlibrary.network.http.RetrofitClient;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.api.UploadFileApi;
import com.obverex.dlexchange.api.UserInfoUploadApi;
import com.obverex.dlexchange.contract.UserInfoUploadContract;
import com.obverex.dlexchange.utils.UrlUtils;
import com.obverex.dlexchange.widget.Toast;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public class UserInfoUpLoadPresenter extends BasePresenter<UserInfoUploadContract.View> implements UserInfoUploadContract.Presenter {

    private static final String TAG = UserInfoUpLoadPresenter.class.getSimpleName();
    private UserInfoUploadApi mUserInfoUploadApi;
    private UploadFileApi.UploadRequestApi mFileUploadApi;
    /**
     * Raw map taken from the view. Its entries are merged into baseInfo before the upload, and it
     * is passed back to the view after each file upload.
     */
    private Map flagMap;
    private Map baseInfo;

    public UserInfoUpLoadPresenter(UserInfoUploadContract.View view) {
        super(view);
        this.mUserInfoUploadApi = RetrofitClient.create(UserInfoUploadApi.class);
        this.mFileUploadApi = RetrofitClient.create(UploadFileApi.UploadRequestApi.class);

    }

    @Override
    public void start() {
        this.flagMap = mView.getFileKey();
        this.baseInfo = mView.getBaseInfo();

    }

    @Override
    public void startUpLoadBaseInfo() {

        // Every entry must have a value: the first null value ends the method with no request and
        // no callback. Entries copied before it stay in baseInfo. For example, with {a: "p1", b:
        // null}, a is copied and then the method returns.
        Iterator iterator = flagMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            if (entry.getValue() == null) {
              return;
            }
            baseInfo.put(entry.getKey(), entry.getValue());
        }

        // baseInfo is wrapped in a one-element list, so the request body is a JSON array holding a
        // single object, for example [{"k":"v"}] rather than {"k":"v"}.
        ArrayList<Map> list = new ArrayList<>();
        list.add(baseInfo);
        Gson gson = new Gson();
        Log.d(TAG, "startUpLoadBaseInfo: " + list.toString());
        Log.d(TAG, "startUpLoadBaseInfo_json: " + gson.toJson(list));
        getData(mUserInfoUploadApi.uploadBaseInfo(gson.toJson(list)), new DefaultObserver<Map<String, String>>() {
            @Override
            public void onError(ErrorException e) {
                mView.dismissLoadingDialog();
                mView.showToast(e.message);
                if (e.code == 2) {
                    mView.showToast(e.message);
                }
            }

            @Override
            public void onSuccess(Map<String, String> data) {
                mView.dismissLoadingDialog();
                mView.showToast(getContext().getString(R.string.upload_success), Toast.Type.TIP);
                mView.baseInfoUpLoadSuccess();

            }
        });

    }

    @Override
    public void startUpLoadFile(final String type, String filePath) {
        mView.showLoadingDialog();
        Log.d(TAG, "startUpLoadFile: " + UrlUtils.createUploadFileUrl(type, null));
        // The upload URL is built from type alone (the second argument is null), and the file at
        // filePath is sent as a multipart body.
        getData(mFileUploadApi.upload(UrlUtils.createUploadFileUrl(type, null), UploadFileApi.getUploadFileMultiPart(filePath)), new DefaultObserver<Map<String, String>>() {
            @Override
            public void onError(ErrorException e) {
                mView.dismissLoadingDialog();
                mView.showToast(e.message);
            }

            @Override
            public void onSuccess(Map<String, String> data) {
                // Reads the "path" key of the reply. Map.get gives null when that key is absent,
                // and the null is passed to the view as it is, together with the shared flagMap.
                String path = data.get("path");
                mView.fileUpLoadSuccess(type, flagMap, path);

            }
        });
    }
}
