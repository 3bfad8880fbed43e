/*
 * Drives the main screen. On start it downloads all province data and writes it to a local file,
 * checks whether the user is logged in, and starts polling three message lists once a minute. The
 * isLogin flag is set by checkUser on success or by setLoginState from the view, and getLoginState
 * hands it back to the view along with the page indexes. The polling subscription is kept in a
 * field so onDestroy can dispose it and stop the timer with the presenter.
 */
package com.obverex.dlexchange.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.obverex.commonlibrary.network.http.CommonResult;
import com.obverex.commonlibrary.network.http.DefaultObserver;
import com.obverex.commonlibrary.network.http.ErrorException;
import com.obverex.commonlibrary.network.http.RetrofitClient;
import com.obverex.commonlibrary.utils.PreferencesUtils;
import com.obverex.dlexchange.api.DepotApi;
import com.obverex.dlexchange.api.UserSettingApi;
import com.obverex.dlexchange.contract.MainContract;
import com.obverex.dlexchange.datarepository.message.MessageRepository;
import com.obverex.dlexchange.datarepository.user.UserRepository;
import com.obverex.dlexchange.model.MessageModel;
import com.obverex.dlexchange.model.ProvinceModel;
import com.obverex.dlexchange.model.UserModel;
import com.obverex.dlexchange.utils.FileUtils;
import com.obverex.dlexchange.utils.ProvinceUtil;
import com.obverex.dlexchange.utils.eventbus.EventBusUtil;
import com.obverex.dlexchange.utils.eventbus.EventCode;
import com.obverex.dlexchange.utils.eventbus.bean.EventMessage;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class MainPresenter extends BasePresenter<MainContract.View> implements MainContract.Presenter {

    /**
     * Starts false and becomes true only when checkUser gets a non-null "result" or setLoginState
     * sets it; checkUser never sets it back to false.
     */
    private boolean isLogin = false;
    private final DepotApi mDepotApi = RetrofitClient.create(DepotApi.class);
    private final UserSettingApi mUserSettingApi = RetrofitClient.create(UserSettingApi.class);
    private Disposable mMessageListTimerDisposable;

    public MainPresenter(MainContract.View view){
        super(view);
        // Repository that supplies the three message lists requested on every poll.
        this.mMessageRepository = MessageRepository.getInstance();
    }

    @Override
    public void start(){
        super.start();
        getAllProvinceDetail();
        checkUser();
        pollingMessageList();
    }

    /**
     * 请求所有省份数据
     */
    public void getAllProvinceDetail() {
        Observable<CommonResult<List<ProvinceModel>>> observable = mDepotApi.getAllProvinceDetail(buildRequestParams());
        // Every stage runs on the io scheduler, including onSuccess, so the file is written off
        // the main thread; this request does not go through getData.
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribeWith(new DefaultObserver<List<ProvinceModel>>() {
                    @Override
                    public void onSuccess(List<ProvinceModel> provinceModels) {
                        // The converted provinces are serialized to JSON and written to
                        // province.json; onError is empty, so a failed request writes nothing.
                        File file = FileUtils.buildFile(getContext(), "province.json");
                        String content = new Gson().toJson(ProvinceUtil.conversion(provinceModels));
                        FileUtils.writeToFile(file, content);
                    }

                    @Override
                    public void onError(ErrorException e) {
                    }
                });
    }

    /**
     * 轮询消息列表
     */
    private void pollingMessageList() {
        Log.d("polling", "网络轮开始");
        // interval emits its first tick only after one minute and then every minute, so the first
        // poll comes a minute after start; ticks come from interval's default computation
        // scheduler, and subscribeOn does not change that.
        mMessageListTimerDisposable = Observable.interval(1L, TimeUnit.MINUTES)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<Long>() {
                    @Override
                    public void onNext(Long aLong) {
                        Log.d("polling", "网络轮");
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
     * 请求消息列表
     */
    private void getMessageList() {
        // The system and business-notice results are discarded, and the trade-remind result below
        // is only logged.
        getData(mMessageRepository.getSystemMessageList(), new DefaultObserver<List<MessageModel>>() {
            @Override
            public void onSuccess(List<MessageModel> messageModels) {
            }
        });

        getData(mMessageRepository.getBusinessNoticeMessageList(), new DefaultObserver<List<MessageModel>>() {
            @Override
            public void onSuccess(List<MessageModel> messageModels) {
            }
        });

        getData(mMessageRepository.getTradeRemindMessageList(), new DefaultObserver<List<MessageModel>>() {
            @Override
            public void onSuccess(List<MessageModel> messageModels) {
                Log.d("polling", "网络轮交易信息onSuccess: " + messageModels);
            }
        });
    }

    @Override
    public void updateData(){
        // A data refresh only rechecks the login; the province download and the polling are not
        // restarted.
        super.updateData();
        checkUser();
    }

    private void checkUser() {
        getData(UserRepository.getInstance().checkUser(), new DefaultObserver<Map>() {
            @Override
            public void onSuccess(Map map) {
                // Only a non-null "result" entry counts and its value is not inspected; when it is
                // missing, isLogin keeps its previous value.
                if (map.get("result") != null) {
                    isLogin = true;
                    getData(UserRepository.getInstance().getUser(false), new DefaultObserver<UserModel>() {
                        @Override
                        public void onSuccess(UserModel userModel) {
                            // Posts the fetched user with LOGIN_CODE so event bus subscribers can
                            // react to the login.
                            EventBusUtil.sendEvent(new EventMessage<>(EventCode.LOGIN_CODE, userModel));
                        }
                    });
                }
            }

            @Override
            public void onError(ErrorException e) {
            }
        });
    }

    @Override
    public void getLoginState(int currentPage, int nextPage){
        mView.isLogin(isLogin, currentPage, nextPage);
    }

    @Override
    public void setLoginState(boolean isLogin){
        this.isLogin = isLogin;
        // Also persists the flag under "loginState", which checkUser does not do when it sets the
        // field.
        PreferencesUtils.putBoolean(getContext(), "loginState", isLogin);
    }

    @Override
    public void logout(){
        mView.showLoadingDialog();
        // No onError override here, so a failed logout is handled only by DefaultObserver's
        // default behaviour.
        getData(mUserSettingApi.logout(buildRequestParams()), new DefaultObserver<String>() {
            @Override
            public void onSuccess(String data) {
                mView.dismissLoadingDialog();
                mView.logoutSucceed();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers onDestroy before start, and the isDisposed check avoids disposing
        // twice.
        if (mMessageListTimerDisposable != null &&  !mMessageListTimerDisposable.isDisposed()) {
            mMessageListTimerDisposable.dispose();
        }
    }
}
