/*
 * Gives callers one shared entry point for commission queries. getInstance lazily creates a
 * repository, and that repository forwards each call to a remote data source built in its
 * constructor.
 */
package com.obverex.dlexchange.datarepository.commission;

import com.obverex.commonlibrary.network.http.CommonResult;
import com.obverex.commonlibrary.network.http.PageResult;
import com.obverex.dlexchange.model.InquiryRecordModel;
import com.obverex.dlexchange.model.PageModel;

import io.reactivex.Observable;

import java.util.List;

/**
 * CommissionRepository
 */

public class CommissionRepository implements CommissionDataSource {
    private static CommissionRepository commissionRepository = null;

    /**
     * Double-checked locking. The outer null check skips the lock once the instance exists. The
     * inner check stops two threads that both saw null from each creating one.
     */
    public static CommissionRepository getInstance() {
        if (commissionRepository == null) {
            synchronized (CommissionRepository.class) {
                if (commissionRepository == null) {
                    commissionRepository = new CommissionRepository();
                }
            }
        }
        return commissionRepository;
    }

    private CommissionDataSource mCommissionDataSource;

    public CommissionRepository() {
        mCommissionDataSource = new CommissionRemoteDataSource();
    }

    @Override
    public Observable<CommonResult<PageResult<List<InquiryRecordModel>>>> findBuyCommission(InquiryRecordModel recordModel, PageModel page) {
        // Arguments pass through unchanged; this layer adds no caching or transformation.
        return mCommissionDataSource.findBuyCommission(recordModel, page);
    }

}
