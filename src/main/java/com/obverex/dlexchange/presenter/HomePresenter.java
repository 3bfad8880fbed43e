/*
 * Drives the home screen: banners, scrolling notices, a paged news list and spot market data, each
 * fetched through its own Retrofit API and pushed to the contract view. start loads the banner,
 * notice and news sections. A refresh reloads the news from page one along with the notices, and
 * load-more fetches the next page. currentPageNo is the shared paging state: start, refresh and
 * error reload reset it to 1, and loadMoreList advances it before each request. Hot instrument
 * updates arrive through a websocket listener, which is unsubscribed from
 * InstrumentOptionalRepository on destroy.
 */
package com.obverex.dlexchange.presenter;

import android.util.Log;

import com.obverex.commonlibrary.network.http.DefaultObserver;
import com.obverex.commonlibrary.network.http.ErrorException;
import com.obverex.commonlibrary.network.http.PageResult;
import com.obverex.commonlibrary.network.http.RetrofitClient;
import com.obverex.commonlibrary.utils.PreferencesUtils;
import com.obverex.dlexchange.api.CommonApi;
import com.obverex.dlexchange.api.InformationApi;
import com.obverex.dlexchange.api.InstrumentApi;
import com.obverex.dlexchange.api.ws.WsMessageListener;
import com.obverex.dlexchange.contract.HomeContract;
import com.obverex.dlexchange.datarepository.instrumentoptional.InstrumentOptionalRepository;
import com.obverex.dlexchange.model.InformationModel;
import com.obverex.dlexchange.model.InstrumentOptionalModel;
import com.obverex.dlexchange.model.SpotGoodsModel;
import com.obverex.dlexchange.widget.MarqueeTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 主页P层
 **/

public class HomePresenter extends BaseListPresenter<HomeContract.View> implements HomeContract.Presenter {

    public static final String TAG = HomePresenter.class.getSimpleName();
    private List<String> bannerUrls = new ArrayList<>();
    /**
     * The last requested page of the news list, counted from 1.
     */
    private int currentPageNo = 1;
    private final CommonApi mCommonApi;
    private final InformationApi mInformationApi;
    private final InstrumentApi mInstrumentApi;

    public HomePresenter(HomeContract.View view) {
        super(view);
        mCommonApi = RetrofitClient.create(CommonApi.class);
        mInformationApi = RetrofitClient.create(InformationApi.class);
        mInstrumentApi = RetrofitClient.create(InstrumentApi.class);
    }

    @Override
    public void start() {
        currentPageNo = 1;
        //获取banner数据
        getBannerData();
        //获取获取公告信息
        getMarqueeData();
        //获取资讯信息
        getInformationData(FIRST_LOAD, currentPageNo);
    }

    @Override
    public void refreshList() {
        super.refreshList();
        currentPageNo = 1;
        getInformationData(REFRESH, currentPageNo);
        getMarqueeData();
    }

    @Override
    public void loadMoreList() {
        currentPageNo ++;
        getInformationData(LOAD_MORE, currentPageNo);
    }

    @Override
    public void getLoginState() {
        // Reads the stored "loginState" flag and hands it straight to the view.
        boolean isLogin = PreferencesUtils.getBoolean(getContext(), "loginState");
        mView.isLogin(isLogin);
    }

    @Override
    public void getMarqueeData() {
        getData(mCommonApi.getNotices(buildRequestParams()), new DefaultObserver<List<Map<String, String>>>() {
            @Override
            public void onSuccess(List<Map<String, String>> maps) {
                // Only each notice's msgTitle is used. A missing key gives a null text.
                List<MarqueeTextView.ScrollNotify> datas = new ArrayList<>();
                // A null response leaves the marquee as it is instead of clearing it.
                if(maps != null){
                    for(Map<String, String> map: maps){
                        MarqueeTextView.ScrollNotify data = new MarqueeTextView.ScrollNotify();
                        data.text = map.get("msgTitle");
                        datas.add(data);
                    }
                    mView.setMarqueeData(datas);
                }
            }
        });
    }

    @Override
    public void getBannerData() {
        getData(mCommonApi.findAllSlideshow(buildRequestParams("0")), new DefaultObserver<List<InformationModel>>() {
            @Override
            public void onSuccess(List<InformationModel> informationList) {
                // The banner list goes to the view unchanged. Errors get only the observer's
                // default handling.
                mView.setBannerData(informationList);
            }

            @Override
            public void onError(ErrorException e) {
                super.onError(e);
            }
        });
    }

    /*
     * 获取资讯信息
     */
    @Override
    public void getInformationData(final int loadType, int pageNo) {
        mView.showLoadingView();
        JSONObject params = new JSONObject();
        JSONObject page = new JSONObject();
        try {
            // The category and the page object are passed to buildRequestParams as separate parts
            // of the request.
            params.put("category", "2");
            page.put("pageNo", pageNo);
            page.put("pageSize", PAGE_SIZE);
            mView.showListView();
            getData(mInformationApi.getInformationManagement(buildRequestParams(params, page)), new DefaultObserver<PageResult<List<InformationModel>>>() {
                @Override
                public void onSuccess(PageResult<List<InformationModel>> pageResult) {
                    List<InformationModel> informationModels = pageResult.getContent();
                    // FIRST_LOAD clears and fills the list or shows the empty view. REFRESH
                    // clears, fills and reports the page number from the response. LOAD_MORE, the
                    // remaining case, appends.
                    if (loadType == FIRST_LOAD) {
                        if (informationModels.size() == 0)
                            mView.showEmptyView();
                        else {
                            mView.clearData();
                            mView.showListView();
                            mView.setInformationData(informationModels);
                        }
                    } else if (loadType == REFRESH) {
                        mView.clearData();
                        mView.setInformationData(informationModels);
                        mView.refreshSuccess(pageResult.getPageNo());
                    } else {
                        mView.setInformationData(informationModels);
                    }
                    // A page shorter than PAGE_SIZE marks the last page. A full page keeps
                    // load-more on, so a list whose length is an exact multiple of PAGE_SIZE needs
                    // one more, empty page before it stops.
                    mView.noMore(informationModels.size() < PAGE_SIZE);
                }

                @Override
                public void onError(ErrorException e) {
                    // Every load type, including load-more, falls back to the error view on
                    // failure.
                    mView.showErrorView();
                }
            });
        } catch (JSONException e) {
            // getData sits inside the same try, so if put throws, no request is sent.
            e.printStackTrace();
        }
    }

    @Override
    public void onErrorReload() {
        super.onErrorReload();
        // Resetting to page 1 makes a reload after a failed load-more start the list over.
        currentPageNo = 1;
        getInformationData(FIRST_LOAD, currentPageNo);
    }

    @Override
    public void getMarketData(final String address) {
        Log.d(TAG, "getMarketData: " + address);
        getData(mInformationApi.getSpotMarket(buildRequestParams(address)), new DefaultObserver<HashMap<String, List<SpotGoodsModel>>>() {
            @Override
            public void onSuccess(HashMap<String, List<SpotGoodsModel>> stringListHashMap) {
                mView.showListView();
                // The market list is read from the "result" key. An empty list keeps the market
                // data already shown.
                List<SpotGoodsModel> result = stringListHashMap.get("result");
                if (result.size() > 0) {
                    mView.setMarketData(result);
                }
            }

            @Override
            public void onError(ErrorException e) {
                super.onError(e);
                mView.showToast("热点数据获取失败");
            }
        });
    }

    /**
     * Pushes each websocket list of hot instruments to the view as an update.
     */
    private WsMessageListener<List<InstrumentOptionalModel>> mHotInstrumentOptionalListener =
            new WsMessageListener<List<InstrumentOptionalModel>>() {
                @Override
                public void onMessage(List<InstrumentOptionalModel> list) {
                    mView.updateMarketData(list);
                }
            };

    @Override
    public void subscribeOptional() {
        if(mHotInstrumentOptionalListener != null) {
        }
    }

    @Override
    public void unSubscribeOptional() {
        if(mHotInstrumentOptionalListener != null) {
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the listener from the singleton repository so that updates stop reaching this
        // view after destroy.
        if(mHotInstrumentOptionalListener != null) {
            InstrumentOptionalRepository.getInstance().unSubscribeHotInstrumentOptional(mHotInstrumentOptionalListener);
        }
    }
}
