/*
 * Holds one shared, live-updated list of the user's assets. getCapitalList replays the cached
 * list, or fetches it remotely with rates attached and stores it. A websocket listener registered
 * once in the constructor merges each pushed asset into that list and forwards it to every
 * registered CapitalChangeListener. subscribeCapitalReturn asks WsApi to subscribe for a user id
 * and can register a listener at the same time.
 */
package com.obverex.dlexchange.datarepository.capital;

import com.obverex.commonlibrary.network.http.CommonResult;
import com.obverex.commonlibrary.utils.StringUtils;
import com.obverex.dlexchange.api.ws.WsApi;
import com.obverex.dlexchange.api.ws.WsMessageListener;
import com.obverex.dlexchange.model.CapitalModel;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class CapitalRepository implements CapitalDataSource {
    private CapitalRemoteDataSource mCapitalRemoteDataSource;

    private static CapitalRepository mCapitalRepository;

    private List<CapitalModel> mCapitalList;

    /**
     * Listeners added through subscribeCapitalReturn; duplicates are kept, so a listener added
     * twice is called twice per push.
     */
    private List<CapitalChangeListener> mCapitalChangeListeners;

    private CapitalRepository() {
        mCapitalChangeListeners = new ArrayList<>();

        mCapitalRemoteDataSource = new CapitalRemoteDataSource();

        WsApi.getInstance().addCapitalListener(new WsMessageListener<CapitalModel>() {
            @Override
            public void onMessage(CapitalModel capitalModel) {
                int index;
                // Pushed models are merged only once an initial list exists; before that they are
                // only forwarded to listeners. indexOf uses CapitalModel.equals, so an equal entry
                // is replaced in place and anything else is appended; for example the list [A, B]
                // and a push B' equal to B becomes [A, B'], while an unequal C gives [A, B, C].
                if (mCapitalList != null) {
                    index = mCapitalList.indexOf(capitalModel);
                    if (index > -1) {
                        mCapitalList.set(index, capitalModel);
                    } else {
                        mCapitalList.add(capitalModel);
                    }
                }
                for (CapitalChangeListener listener : mCapitalChangeListeners) {
                    listener.onCapitalChange(capitalModel);
                }
            }
        });
    }

    public static CapitalRepository getInstance() {
        if (mCapitalRepository == null) {
            synchronized (CapitalRepository.class) {
                mCapitalRepository = new CapitalRepository();
            }
        }
        return mCapitalRepository;
    }

    @Override
    public Observable<CommonResult<List<CapitalModel>>> getCapitalList(String clientId, String email, boolean isCache) {
        // Same cache rule as BaseInfoRepository: replay only when asked for and a list already
        // exists, otherwise fetch and store.
        if (isCache && mCapitalList != null) {
            return Observable.create(new ObservableOnSubscribe<CommonResult<List<CapitalModel>>>() {

                @Override
                public void subscribe(ObservableEmitter<CommonResult<List<CapitalModel>>> e)
                    throws Exception {
                    CommonResult<List<CapitalModel>> commonResult = new CommonResult<>(0, null);
                    commonResult.setData(mCapitalList);

                    e.onNext(commonResult);
                    e.onComplete();
                }
            });
        } else {
            return mCapitalRemoteDataSource.getCapitalList(clientId, email, false)
                    .doOnNext(new Consumer<CommonResult<List<CapitalModel>>>() {

                        @Override
                        public void accept(CommonResult<List<CapitalModel>> listCommonResult)
                            throws Exception {
                            // A result whose data is null passes on as it is and leaves the cached list.
                            if (listCommonResult.getData() == null) {
                                return;
                            }
                            List<CapitalModel> data = new ArrayList<>(listCommonResult.getData());

                            if (mCapitalList == null) {
                                mCapitalList = new ArrayList<>();
                            } else {
                                mCapitalList.clear();
                            }
                            mCapitalList.addAll(data);
                        }
                    });

        }
    }

    /**
     * 订阅资产回传
     *
     * @param userId 用户Id
     */
    public void subscribeCapitalReturn(String userId) {
        // A null or empty user id is ignored.
        if (!StringUtils.isNullOrEmpty(userId)) {
            WsApi.getInstance().subscribeCapitalChange(userId);
        }
    }

    public void subscribeCapitalReturn(String userId,
                                       CapitalChangeListener capitalChangeListener) {
        // With a null or empty id neither the subscription nor the listener is added, so that
        // listener is never called.
        if (!StringUtils.isNullOrEmpty(userId)) {
            WsApi.getInstance().subscribeCapitalChange(userId);
            mCapitalChangeListeners.add(capitalChangeListener);
        }
    }

    /**
     * Removes one occurrence; a listener added twice needs two removals.
     */
    public void removeCapitalReturnListener(CapitalChangeListener capitalChangeListener) {
        mCapitalChangeListeners.remove(capitalChangeListener);
    }
}
