/*
 * Drives a paged list of information items for a single category, along with a slideshow banner,
 * and pushes the results into the contract view. First load, refresh, load more and error reload
 * set the page counter and call getInformationListRequest. That method chooses the data source by
 * category and maps the outcome to view calls by load type. The collection category is fetched
 * directly from the information API with the page serialized to JSON; every other category goes
 * through the shared repository. The category, page number and banner key live in fields, so later
 * calls repeat the last query.
 */
package com.obverex.dlexchange.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.obverex.commonlibrary.network.http.CommonResult;
import com.obverex.commonlibrary.network.http.DefaultObserver;
import com.obverex.commonlibrary.network.http.ErrorException;
import com.obverex.commonlibrary.network.http.PageResult;
import com.obverex.commonlibrary.network.http.RetrofitClient;
import com.obverex.dlexchange.api.CommonApi;
import com.obverex.dlexchange.api.InformationApi;
import com.obverex.dlexchange.contract.InformationListContract;
import com.obverex.dlexchange.datarepository.InformationType;
import com.obverex.dlexchange.datarepository.information.InformationRepository;
import com.obverex.dlexchange.model.InformationModel;
import com.obverex.dlexchange.model.PageModel;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class InformationListPresenter extends BaseListPresenter<InformationListContract.View>
        implements InformationListContract.Presenter {

    /**
     * This is the 1-based index of the last requested page. It is reset on first load and refresh,
     * raised on load more, and rolled back when a load-more request fails.
     */
    private int curentPageNo = 1;
    private String category = "0";
    /**
     * Holds the key from the last getBannerData call. It stays null until that method runs, which
     * is why refreshList checks it.
     */
    private String mKey;

    private final CommonApi mCommonApi;
    private final InformationApi mInformationApi;

    public InformationListPresenter(InformationListContract.View view) {
        super(view);
        mCommonApi = RetrofitClient.create(CommonApi.class);
        mInformationApi = RetrofitClient.create(InformationApi.class);
    }

    @Override
    public void getInformationList(String category) {
        // Choosing a category always restarts paging at page 1.
        curentPageNo = 1;
        this.category = category;
        getInformationListRequest(FIRST_LOAD, category, new PageModel(curentPageNo));
    }

    @Override
    public void getInformationList(String category, String tradeTag) {
    }

    @Override
    public void getBannerData(String key) {
        // Only the postPhoto of each slideshow entry is passed to the view as a banner URL, in the
        // order the server returns them.
        this.mKey = key;
        getData(mCommonApi.findAllSlideshow(buildRequestParams(key)), new DefaultObserver<List<InformationModel>>() {
            @Override
            public void onSuccess(List<InformationModel> informationModels) {
                ArrayList<String> urls = new ArrayList<>();
                for (InformationModel informationModel : informationModels) {
                    urls.add(informationModel.postPhoto);
                }
                mView.setBanner(urls);
            }
        });
    }

    @Override
    public void refreshList() {
        curentPageNo = 1;
        getInformationListRequest(REFRESH, category, new PageModel(curentPageNo));
        // The banner is reloaded only if a key was set earlier, so refreshing before any banner
        // request touches only the list.
        if (mKey != null) getBannerData(mKey);
    }

    @Override
    public void loadMoreList() {
        // The counter is raised before the request so the next page is fetched; onError lowers it
        // again on failure.
        curentPageNo++;
        getInformationListRequest(LOAD_MORE, category, new PageModel(curentPageNo));
    }

    @Override
    public void onErrorReload() {
        super.onErrorReload();
        // Reload restarts the stored category from page 1.
        getInformationList(category);
    }

    // loadType: 3 = initial load, 1 = refresh, 2 = load more
    private void getInformationListRequest(final int loadType, String category, final PageModel page) {

        Observable<CommonResult<PageResult<List<InformationModel>>>> observable;
        Log.d("info", "getInformationListRequest: " + category);
        // The collection category bypasses the repository and posts the page model, serialized
        // with Gson, as the request parameters.
        if (InformationType.COLLECTION.getName().equals(category)) {
            observable = mInformationApi.getSc(buildRequestParams(new Gson().toJson(page)));
        } else {
            observable = InformationRepository.getInstance().getInformationList(category, page, false);
        }
        getData(observable, new DefaultObserver<PageResult<List<InformationModel>>>() {
            @Override
            public void onSuccess(PageResult<List<InformationModel>> pageResult) {
                List<InformationModel> informationModels = pageResult.getContent();
                // Only a first load can switch to the empty view. Refresh and load more pass even
                // an empty page to the list.
                if (loadType == FIRST_LOAD) {
                    if (informationModels.size() == 0) {
                        mView.showEmptyView();
                    } else {
                        mView.showListView();
                        mView.setInformationList(informationModels, true);
                    }
                } else if (loadType == REFRESH) {
                    mView.refreshSuccess(page.pageSize);
                    mView.setInformationList(informationModels, true);
                } else {
                    mView.setInformationList(informationModels, false);
                }
                // A short page ends paging. For example, with a page size of 10, 4 items give
                // noMore(true) and 10 items give noMore(false).
                mView.noMore(informationModels.size() >= page.pageSize ? false : true);
            }

            @Override
            public void onError(ErrorException e) {
                if (loadType == FIRST_LOAD)
                    mView.showErrorView();
                else if (loadType == LOAD_MORE) {
                    // This restores the page number so the next load more asks for the same page
                    // again. noMore(false) keeps further attempts possible.
                    curentPageNo--;
                    mView.noMore(false);
                } else {
                    // A failed refresh still ends the refresh state before the error view replaces
                    // the list.
                    mView.refreshSuccess(page.pageSize);
                    mView.showErrorView();
                }
            }
        });
    }


    private void getSC() {
        getData(mInformationApi.getSc(buildRequestParams()), new DefaultObserver<PageResult<List<InformationModel>>>() {
            @Override
            public void onSuccess(PageResult<List<InformationModel>> listPageResult) {

            }
        });
    }
}
