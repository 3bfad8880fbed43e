/*
 * Shared base for screen presenters: it binds a view, runs Retrofit/RxJava requests on the IO
 * scheduler and delivers their results on the main thread. It tracks those subscriptions in one
 * CompositeDisposable so onDestroy can cancel them together. getData and getDataWithLoading are
 * the two request paths subclasses use; the loading variant also opens and closes the view's
 * loading dialog. start launches a one-minute polling timer whose ticks fetch trade reminder
 * messages and hand them to the view. upLoadImage records uploaded file URLs in imageKeyPathMap,
 * where subclasses read them when building a save request.
 */
package com.obverex.dlexchange.presenter;

import android.util.Log;

import com.obverex.commonlibrary.app.Remote;
import com.obverex.commonlibrary.network.http.CommonResult;
import com.obverex.commonlibrary.network.http.DefaultObserver;
import com.obverex.commonlibrary.network.http.RetrofitClient;
import com.obverex.commonlibrary.utils.StringUtils;
import com.obverex.dlexchange.api.BaseInfoApi;
import com.obverex.dlexchange.api.MessageApi;
import com.obverex.dlexchange.api.UploadFileApi;
import com.obverex.dlexchange.contract.BaseContract;
import com.obverex.dlexchange.datarepository.message.MessageRepository;
import com.obverex.dlexchange.model.MessageModel;
import com.obverex.dlexchange.utils.UrlUtils;
import com.obverex.dlexchange.widget.Toast;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public abstract class BasePresenter<T extends BaseContract.BaseView> extends Remote {
    private static final String TAG = "BasePresenter";

    /**
     * Period of the message poll, which pollingLastMessage reads in minutes.
     */
    static final int POLLING_MESSAGE_INTERVAL = 1;

    protected T mView;
    protected CompositeDisposable mCompositeDisposable;
    //图片上传 <key,path>
    public Map<String,String> imageKeyPathMap = new HashMap<>();
    private MessageApi api = RetrofitClient.create(MessageApi.class);
    private final UploadFileApi.UploadRequestApi mFileUploadApi = RetrofitClient
        .create(UploadFileApi.UploadRequestApi.class);
    private final BaseInfoApi mBaseInfoApi = RetrofitClient.create(BaseInfoApi.class);
    protected MessageRepository mMessageRepository;
    /**
     * Held apart from mCompositeDisposable and disposed separately in onDestroy.
     */
    private Disposable mTimerDisposable;

    public BasePresenter(T view) {
        mMessageRepository = MessageRepository.getInstance();
        mCompositeDisposable = new CompositeDisposable();
        this.mView = view;
        // Hands this presenter to the view during construction, so the view receives it before any
        // subclass constructor body has run.
        view.setPresenter(this);
    }

    public void start() {
        pollingLastMessage();
    }

    public void updateData() {

    }

    public void clearData() {

    }


    public void onDestroy() {
        // Disposing the composite cancels every request added by getData, getDataWithLoading and
        // upLoadImage. RxJava disposes anything added to a disposed composite at once, so requests
        // started after onDestroy are cancelled immediately.
        if (!mCompositeDisposable.isDisposed()) {
            mCompositeDisposable.dispose();
        }
        if (mTimerDisposable != null && !mTimerDisposable.isDisposed()) {
            mTimerDisposable.dispose();
        }
    }

    public void tagMessage() {
        getData(api.tagMessageList(buildRequestParams(new JSONObject())), new DefaultObserver<Boolean>() {
            @Override
            public void onSuccess(Boolean isTagSuccess) {

            }
        });
    }

    /**
     * Subscribes on the IO scheduler and delivers to defaultObserver on the main thread, so
     * observer callbacks may touch the view; the subscription is registered for cancellation in
     * onDestroy.
     */
    public <T> void getData(Observable<CommonResult<T>> observable, DefaultObserver<T> defaultObserver) {
        Disposable disposable = observable.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribeWith(defaultObserver);
        mCompositeDisposable.add(disposable);
    }

    /**
     * 图片上传
     *
     * @param key 保存path上传之后的地址 标示
     * @param filePath 本地path
     */
    public void upLoadImage(String key,String filePath){
        // A null value marks the upload as pending, and it stays null if the upload fails;
        // BrokerAddDepotPresenter.saveHouse abandons the save when it finds a null value.
        imageKeyPathMap.put(key, null);
        mCompositeDisposable.add(mFileUploadApi.dalUpload(UrlUtils.createUploadFileUrl(),
            UploadFileApi.getUploadFileMultiPart(filePath))
            .subscribeOn(Schedulers.io())
            .doOnSubscribe(new Consumer<Disposable>() {
                @Override
                public void accept(Disposable disposable) throws Exception {

                }
            }).observeOn(AndroidSchedulers.mainThread())
            .doFinally(new Action() {
                @Override
                public void run() throws Exception {

                }
            })
            .doOnError(new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    // Only the error path closes the loading dialog here; the success path leaves
                    // the dialog to the view callbacks.
                    mView.dismissLoadingDialog();
                }
            })
            .subscribeWith(new DefaultObserver<Map<String, String>>() {
                @Override
                public void onSuccess(Map<String, String> map) {
                    // The response is read as a map whose url entry is the uploaded file's
                    // address; it replaces the null placeholder for this key.
                    String path = map.get("url");
                    Log.d(TAG, "onSuccess: " + path);
                    imageKeyPathMap.put(key, path);
                    mView.imageUpLoadSuccess();
                    mView.imageUpLoadSuccess(path);
                }
            }));
    }

    public void downloadFile(String url, File saveFile) {
    }

    /**
     * 处理http返回的结果 用toast弹出提示信息
     *
     * @param res
     * @param successStr
     * @param failStr
     */
    public void dealWithResult(String res, String successStr, String failStr) {
        // The result string is interpreted by StringUtils.toBoolean; anything it maps to false
        // shows failStr as an error toast.
        if (StringUtils.toBoolean(res)) {
            mView.showToast(successStr, Toast.Type.TIP);
        } else {
            mView.showToast(failStr, Toast.Type.ERROR);
        }
    }


    public <T> void getDataWithLoading(Observable<CommonResult<T>> observable, DefaultObserver<T> defaultObserver) {
        Disposable disposable = observable
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .doOnSubscribe(new Consumer<Disposable>() {
                @Override
                public void accept(Disposable disposable) throws Exception {
                    // Opens the dialog as the subscription starts, before the request runs.
                    mView.showLoadingDialog();
                }
            })
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally(new Action() {
                @Override
                public void run() throws Exception {
                    // doFinally sits after observeOn, so the dialog is closed on the main thread
                    // on success, on error and on disposal.
                    mView.dismissLoadingDialog();
                }
            })
            .subscribeWith(defaultObserver);
        mCompositeDisposable.add(disposable);
    }


    protected void pollingLastMessage() {
        Log.d("polling", "本地轮开始");
        // interval waits one full period before its first tick, so the first fetch comes a minute
        // after start and then every minute until onDestroy disposes the timer. Ticks arrive on
        // RxJava's computation scheduler, and getMessageList returns to the main thread through
        // getData.
        mTimerDisposable = Observable.interval(POLLING_MESSAGE_INTERVAL, TimeUnit.MINUTES)
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribeWith(new DisposableObserver<Long>() {
                @Override
                public void onNext(Long aLong) {
                    Log.d("polling", "本地轮");
                    getMessageList();
                }

                @Override
                public void onError(Throwable e) {
                }

                @Override
                public void onComplete() {
                }
            });
    }


    /**
     * 获取最近一条未读消息
     */
    private void getLastMessage() {
        getData(mMessageRepository.getTradeRemindLastMessage(), new DefaultObserver<MessageModel>() {
            @Override
            public void onSuccess(MessageModel messageModel) {
                mView.showMessageDialog(messageModel);
            }
        });
    }

    /**
     * 获取交易提醒消息列表
     */
    private void getMessageList() {
        Log.d("polling", "getMessageList");
        // Each successful poll passes the whole list to the view, even when it is empty or
        // unchanged since the last tick.
        getData(mMessageRepository.getTradeRemindMessageList(), new DefaultObserver<List<MessageModel>>() {
            @Override
            public void onSuccess(List<MessageModel> messageModels) {
                Log.d("polling", "onSuccess: " + messageModels);
                mView.showMessageDialog(messageModels);
            }
        });
    }

}
