/*
 * Serves instrument data through one shared instance. The full instrument list is fetched from the
 * remote source and kept in memory so later calls can ask for the cached copy. Self-chosen
 * instruments and bidding posters are read, saved and deleted through the local source. After a
 * save or delete emits its result, one of two listener lists is notified: one for instruments and
 * one for bidding posters. Callers register and unregister those listeners themselves, and each
 * list keeps its listeners until they are removed.
 */
package com.obverex.dlexchange.datarepository.instrument;

import android.util.ArrayMap;

import com.obverex.commonlibrary.network.http.CommonResult;
import com.obverex.dlexchange.model.BiddingPostersModel;
import com.obverex.dlexchange.model.InstrumentModel;
import com.obverex.dlexchange.model.infiny.InfinyInstrumentModel;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class InstrumentRepository implements InstrumentDataSource {

    /**
     * Created lazily by getInstance and shared by every caller afterwards.
     */
    private static InstrumentRepository mInstrumentRepository;
    /**
     * Notified after a self-chosen instrument is saved or deleted; the add method rejects null and
     * duplicate listeners.
     */
    private List<SelfChooseInstrumentChangeListener> mSelfChooseInstrumentChangeListener = new ArrayList<>();
    /**
     * Same listener type, but notified only after a self-chosen bidding poster is saved or
     * deleted.
     */
    private List<SelfChooseInstrumentChangeListener> mSelfChooseBiddingPosterChangeListener = new ArrayList<>();

    /**
     * Holds the last non-null remote instrument list. It stays null until the first successful
     * load, and while it is null getInstrumentList(true) still goes to the remote source.
     */
    private List<InstrumentModel> mInstrumentModelList;

    private ArrayMap<String, List<InfinyInstrumentModel>> mAllInstrumentMap = new ArrayMap<>();
    private InstrumentDataSource mInstrumentRemoteDataSource;
    private InstrumentDataSource mInstrumentLocalDataSource;


    /**
     * Private so instances come only from getInstance; both data sources are built once here and
     * reused for the repository's lifetime.
     */
    private InstrumentRepository() {
        mInstrumentRemoteDataSource = new InstrumentRemoteDataSource();
        mInstrumentLocalDataSource = new InstrumentLocalDataSource();
    }


    /**
     * Double-checked creation: the outer check skips locking once the instance exists, and the
     * inner check stops a second thread that waited on the lock from building another one.
     */
    public static InstrumentRepository getInstance() {
        if (mInstrumentRepository == null) {
            synchronized (InstrumentRepository.class) {
                if (mInstrumentRepository == null) {
                    mInstrumentRepository = new InstrumentRepository();
                }
            }
        }
        return mInstrumentRepository;
    }

    public void clear() {
        mAllInstrumentMap.clear();
    }

    @Override
    public Observable<CommonResult<List<InstrumentModel>>> getInstrumentList(boolean isCache) {
        // The cached path is taken only when the caller asks for it and a list has already been
        // loaded. The result wraps the repository's own list object with error code 0, and a later
        // remote load clears and refills that same object.
        if (isCache && mInstrumentModelList != null) {
            return Observable.create(new ObservableOnSubscribe<CommonResult<List<InstrumentModel>>>() {
                @Override
                public void subscribe(ObservableEmitter<CommonResult<List<InstrumentModel>>> e) throws Exception {
                    CommonResult<List<InstrumentModel>> commonResult = new CommonResult<>();
                    commonResult.setData(mInstrumentModelList);
                    commonResult.setErrorCode(0);
                    e.onNext(commonResult);
                    e.onComplete();
                }
            });
        }

        // The remote source is always asked with true. The doOnNext step updates the cache before
        // the downstream subscriber receives the result.
        return mInstrumentRemoteDataSource.getInstrumentList(true)
                .doOnNext(new Consumer<CommonResult<List<InstrumentModel>>>() {
                    @Override
                    public void accept(CommonResult<List<InstrumentModel>> listCommonResult) throws Exception {
                        // A result whose data is null passes on as it is and leaves the cached list.
                        if (listCommonResult.getData() == null) {
                            return;
                        }
                        // Copies the incoming data first, so that clearing the cache below cannot
                        // empty it if both refer to the same list.
                        List<InstrumentModel> data = new ArrayList<>(listCommonResult.getData());

                        // Keeps the existing list object rather than replacing it, so results
                        // handed out earlier by the cached path see the new contents.
                        if (mInstrumentModelList == null) {
                            mInstrumentModelList = new ArrayList<>();
                        } else {
                            mInstrumentModelList.clear();
                        }
                        mInstrumentModelList.addAll(data);
                    }
                });
    }

    @Override
    public Observable<CommonResult<List<InfinyInstrumentModel>>> getSelfChooseInstrumentList() {
        return mInstrumentLocalDataSource.getSelfChooseInstrumentList();
    }

    /**
     * Makes the same local call as getSelfChooseInstrumentList.
     */
    public Observable<CommonResult<List<InfinyInstrumentModel>>> getSelfChooseInstrumentListWithoutOptional() {
        return mInstrumentLocalDataSource.getSelfChooseInstrumentList();
    }


    @Override
    public Observable<CommonResult<InfinyInstrumentModel>> saveSelfChooseInstrument(InfinyInstrumentModel instrumentModel) {
        // doAfterNext notifies instrument listeners once for each emitted result, after the
        // subscriber has handled it and on the emitting thread. An error from the local source
        // emits nothing, so no listener runs.
        return mInstrumentLocalDataSource.saveSelfChooseInstrument(instrumentModel).doAfterNext(
                new Consumer<CommonResult<InfinyInstrumentModel>>() {
                    @Override
                    public void accept(CommonResult<InfinyInstrumentModel> infinyInstrumentModelCommonResult) throws Exception {
                        notifyLocalInstrumentChange();
                    }
                }
        );
    }

    @Override
    public Observable<CommonResult<BiddingPostersModel>> saveSelfChooseBiddingPosters(BiddingPostersModel instrumentModel) {
        // Works like saveSelfChooseInstrument, but notifies the bidding poster listeners.
        return mInstrumentLocalDataSource.saveSelfChooseBiddingPosters(instrumentModel).doAfterNext(
                new Consumer<CommonResult<BiddingPostersModel>>() {
                    @Override
                    public void accept(CommonResult<BiddingPostersModel> infinyInstrumentModelCommonResult) throws Exception {
                        notifySelfChooseBiddingPosterChange();
                    }
                }
        );
    }

    @Override
    public Observable<CommonResult<InfinyInstrumentModel>> deleteSelfChooseInstrument(InfinyInstrumentModel instrumentModel) {
        return mInstrumentLocalDataSource.deleteSelfChooseInstrument(instrumentModel).doAfterNext(
                new Consumer<CommonResult<InfinyInstrumentModel>>() {
                    @Override
                    public void accept(CommonResult<InfinyInstrumentModel> infinyInstrumentModelCommonResult) throws Exception {
                        notifyLocalInstrumentChange();
                    }
                }
        );
    }

    @Override
    public Observable<CommonResult<BiddingPostersModel>> deleteSelfChooseBiddingPosters(BiddingPostersModel instrumentModel) {
        return mInstrumentLocalDataSource.deleteSelfChooseBiddingPosters(instrumentModel).doAfterNext(
                new Consumer<CommonResult<BiddingPostersModel>>() {
                    @Override
                    public void accept(CommonResult<BiddingPostersModel> infinyInstrumentModelCommonResult) throws Exception {
                        notifySelfChooseBiddingPosterChange();
                    }
                }
        );
    }

    @Override
    public Observable<CommonResult<InfinyInstrumentModel>> getInstrument(InfinyInstrumentModel instrumentModel) {
        return mInstrumentLocalDataSource.getInstrument(instrumentModel);
    }

    @Override
    public Observable<CommonResult<BiddingPostersModel>> getBiddingPosters(BiddingPostersModel instrumentModel) {
        return mInstrumentLocalDataSource.getBiddingPosters(instrumentModel);
    }

    @Override
    public Observable<CommonResult<List<BiddingPostersModel>>> getSelfChooseBiddingPosterList() {
        return mInstrumentLocalDataSource.getSelfChooseBiddingPosterList();
    }

    /**
     * Runs synchronously and notifies no listener.
     */
    @Override
    public void replaceSelfChooseInstrument(List<InstrumentModel> dataList) {
        mInstrumentLocalDataSource.replaceSelfChooseInstrument(dataList);
    }

    @Override
    public Observable<CommonResult<List<BiddingPostersModel>>> getBiddingPostersModel(String postersMarketType, boolean isCache) {
        // The isCache argument is not passed on; the remote source is always called with false.
        return mInstrumentRemoteDataSource.getBiddingPostersModel(postersMarketType, false);
    }

    /**
     * Null listeners are ignored, and so are listeners already present by equals().
     */
    public void addSelfChooseBiddingPosterChangeListener(SelfChooseInstrumentChangeListener listener) {
        if (listener != null && !mSelfChooseBiddingPosterChangeListener.contains(listener)) {
            mSelfChooseBiddingPosterChangeListener.add(listener);
        }
    }

    /**
     * Removing a listener that was never added does nothing.
     */
    public void removeSelfChooseBiddingPosterChangeListener(SelfChooseInstrumentChangeListener listener) {
        mSelfChooseBiddingPosterChangeListener.remove(listener);
    }


    /**
     * Listeners run in the order they were added. A listener must not add or remove bidding poster
     * listeners inside onChange, because the ArrayList iterator would throw
     * ConcurrentModificationException.
     */
    public void notifySelfChooseBiddingPosterChange() {
        if (mSelfChooseBiddingPosterChangeListener != null) {
            for (SelfChooseInstrumentChangeListener listener : mSelfChooseBiddingPosterChangeListener) {
                listener.onChange();
            }
        }
    }

    /**
     * Same null and duplicate rules as addSelfChooseBiddingPosterChangeListener, applied to the
     * instrument listener list.
     */
    public void addLocalInstrumentChangeListener(SelfChooseInstrumentChangeListener listener) {
        if (listener != null && !mSelfChooseInstrumentChangeListener.contains(listener)) {
            mSelfChooseInstrumentChangeListener.add(listener);
        }
    }

    public void removeLocalInstrumentChangeListener(SelfChooseInstrumentChangeListener listener) {
        mSelfChooseInstrumentChangeListener.remove(listener);
    }

    /**
     * Same iteration order and same rule against changing the list during onChange as
     * notifySelfChooseBiddingPosterChange.
     */
    public void notifyLocalInstrumentChange() {
        if (mSelfChooseInstrumentChangeListener != null) {
            for (SelfChooseInstrumentChangeListener listener : mSelfChooseInstrumentChangeListener) {
                listener.onChange();
            }
        }
    }
}
