/*
 * Shared entry point for information lists, created once through double-checked locking in
 * getInstance. Both list queries pass straight through to an InformationRemoteDataSource built in
 * the constructor, and clear() empties the list map.
 */
package com.obverex.dlexchange.datarepository.information;

import android.util.ArrayMap;

import com.obverex.commonlibrary.network.http.CommonResult;
import com.obverex.commonlibrary.network.http.PageResult;
import com.obverex.dlexchange.model.InformationModel;
import com.obverex.dlexchange.model.PageModel;

import io.reactivex.Observable;

import java.util.List;

public class InformationRepository implements InformationDataSource {
    private static InformationRepository informationRepository = null;
    private static final String TAG = InformationRepository.class.getSimpleName();
    private ArrayMap<String, List<InformationModel>> mInformationListMap;
    private InformationDataSource mInformationDataSource;
    private PageResult<List<InformationModel>> mInformationList;

    private InformationRepository() {
        mInformationListMap = new ArrayMap<>();
        mInformationDataSource = new InformationRemoteDataSource();
        mInformationList = new PageResult<>();
    }

    public static InformationRepository getInstance() {
        if (informationRepository == null) {
            synchronized (InformationRepository.class) {
                // The second check inside the lock stops two threads that both saw null from each
                // building an instance.
                if (informationRepository == null) {
                    informationRepository = new InformationRepository();
                }
            }
        }
        return informationRepository;
    }

    public void clear() {
        mInformationListMap.clear();
    }

    @Override
    public Observable<CommonResult<PageResult<List<InformationModel>>>> getInformationList(final String category, final PageModel page, boolean getCache) {
        // The caller's getCache value is not forwarded; true is passed every time.
        return mInformationDataSource.getInformationList(category, page, true);
    }

    @Override
    public Observable<CommonResult<PageResult<List<InformationModel>>>> getInformationList(String category, String tradeTag, PageModel page, boolean getCache) {
        // The trade-tag query works the same way: category, tag and page go through unchanged,
        // with true as the cache flag.
        return mInformationDataSource.getInformationList(category, tradeTag, page, true);
    }
}
