/*
 * Gives one process-wide access point for depot operations. getInstance lazily creates a shared
 * instance, and the constructor gives it a DepotRemoteDataSource to which every method forwards
 * its arguments unchanged. Because it implements the same DepotDataSource interface, callers get
 * the remote Observables as they are, with no caching or transformation between them and the API.
 */
package com.obverex.dlexchange.datarepository.depot;

import com.obverex.commonlibrary.network.http.CommonResult;
import com.obverex.dlexchange.model.BiddingPostersModel;
import com.obverex.dlexchange.model.DepotNumModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public class DepotRepository implements DepotDataSource {

    /**
     * Holds the instance created by the first getInstance call.
     */
    private static DepotRepository mDepotRepository;
    private DepotDataSource mDepotDataSource;

    public static DepotRepository getInstance() {
        // The outer null check skips the lock once the instance exists; the inner check, inside
        // the lock, stops two threads that both saw null from each creating an instance.
        if (mDepotRepository == null) {
            synchronized (DepotRepository.class) {
                if (mDepotRepository == null) {
                    mDepotRepository = new DepotRepository();
                }
            }
        }
        return mDepotRepository;
    }

    /**
     * The constructor is public, so an instance built with new is separate from the shared one and
     * has its own remote source.
     */
    public DepotRepository() {
        mDepotDataSource = new DepotRemoteDataSource();
    }

    @Override
    public Observable<CommonResult<List<DepotNumModel>>> findDepotNumByCondition(String status) {
        // Pure delegation; each method below follows the same pattern with its own arguments.
        return mDepotDataSource.findDepotNumByCondition(status);
    }

    @Override
    public Observable<CommonResult<DepotNumModel>> saveReceipt(DepotNumModel depotNumModel) {
        return mDepotDataSource.saveReceipt(depotNumModel);
    }

    @Override
    public Observable<CommonResult<DepotNumModel>> unregisterReceipt(DepotNumModel depotNumModel) {
        return mDepotDataSource.unregisterReceipt(depotNumModel);
    }

    @Override
    public Observable<CommonResult<List<DepotNumModel>>> getUnregistedReceipt() {
        return mDepotDataSource.getUnregistedReceipt();
    }

    @Override
    public Observable<CommonResult<List<DepotNumModel>>> brokerQueryReceipt(String status) {
        return mDepotDataSource.brokerQueryReceipt(status);
    }

    @Override
    public Observable<CommonResult<DepotNumModel>> saveOriginReceipt(DepotNumModel depotNumModel) {
        return mDepotDataSource.saveOriginReceipt(depotNumModel);
    }

    @Override
    public Observable<CommonResult<Boolean>> commissionSell(BiddingPostersModel biddingPostersModel) {
        return  mDepotDataSource.commissionSell(biddingPostersModel);
    }

    @Override
    public Observable<CommonResult<String>> sendSms() {
        return mDepotDataSource.sendSms();
    }
}
