/*
 * Sends user feedback text together with the URLs of files uploaded for it. startUpLoadFile posts
 * a file, shows a loading dialog while the request runs, and stores the returned "url" in the
 * shared parameter map under the caller's key. sendFeedback then adds the message as "problemBody"
 * and submits the whole map as JSON. Uploads must therefore complete before sendFeedback for their
 * URLs to be sent, and entries stay in the map between calls because nothing here clears it.
 */
package com.obverex.dlexchange.presenter;

import com.google.gson.Gson;
import com.obverex.commonlibrary.network.http.DefaultObserver;
import com.obverex.commonlibrary.network.http.RetrofitClient;
import com.obverex.dlexchange.api.CommonApi;
import com.obverex.dlexchange.api.UploadFileApi;
import com.obverex.dlexchange.contract.FeedbackContract;
import com.obverex.dlexchange.utils.UrlUtils;
import com.obverex.dlexchange.widget.Toast;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * 意见反馈
 */
public class FeedbackPresenter extends BasePresenter<FeedbackContract.View> implements FeedbackContract.Presenter {

    /**
     * Request body shared by both methods: upload URLs and the feedback text collect here by key,
     * and a repeated key replaces the earlier value.
     */
    private Map<String, String> parameter = new HashMap<>();
    private CommonApi mCommonApi = RetrofitClient.create(CommonApi.class);
    private UploadFileApi.UploadRequestApi mFileUploadApi = RetrofitClient.create(UploadFileApi.UploadRequestApi.class);
    public FeedbackPresenter(FeedbackContract.View view) {
        super(view);
    }

    @Override
    public void sendFeedback(String msg) {
        parameter.put("problemBody", msg);
        // The map is serialized into one JSON string, so every upload URL stored so far goes out
        // with the message.
        getDataWithLoading(mCommonApi.customerProblems(buildRequestParams(new Gson().toJson(parameter))), new DefaultObserver<Boolean>() {
            @Override
            public void onSuccess(Boolean s) {
                // A true response means the feedback was accepted; false asks the user to try
                // again later.
                if (s) {
                    mView.showToast("感谢您的反馈！", Toast.Type.TIP);
                } else {
                    mView.showToast("请稍后再试！");
                }
            }
        });
    }

    @Override
    public void startUpLoadFile(final String key,String filePath) {
        mFileUploadApi.dalUpload(UrlUtils.createUploadFileUrl(), UploadFileApi.getUploadFileMultiPart(filePath))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        mView.showLoadingDialog();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        mView.dismissLoadingDialog();
                    }
                })
                .subscribe(new DefaultObserver<Map<String, String>>() {
                    @Override
                    public void onSuccess(Map<String, String> map) {
                        // If the response has no "url" entry, null is stored under the key.
                        String path = map.get("url");
                        parameter.put(key,path);
                        mView.fileUpLoadSuccess();
                    }
                });
    }
}
