/*
 * Loads the user's own published entries. Type "1" fetches bidding posters through myRelease, and
 * any other type fetches comments through myRelease2. Both paths show the empty view for a null or
 * empty list, and otherwise show the list and hand it over. The last type is stored so that
 * refreshList can repeat the same request after the base refresh.
 */
package com.obverex.dlexchange.presenter;

import com.obverex.commonlibrary.network.http.DefaultObserver;
import com.obverex.commonlibrary.network.http.RetrofitClient;
import com.obverex.dlexchange.api.UserInfoApi;
import com.obverex.dlexchange.contract.MinePublishContract;
import com.obverex.dlexchange.model.BiddingPostersModel;
import com.obverex.dlexchange.model.CommentModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * describe 我的竞价发布信息列表的Presenter
 */
public class MinePublishPresenter extends BaseListPresenter<MinePublishContract.View> implements MinePublishContract.Presenter {
    private UserInfoApi mUserInfoApi;
    /**
     * Type from the last getInfo call; null until then, in which case refreshList falls into the
     * comment branch.
     */
    private String type;

    public MinePublishPresenter(MinePublishContract.View mView) {
        super(mView);
        mUserInfoApi = RetrofitClient.create(UserInfoApi.class);
    }

    @Override
    public void start() {

    }

    @Override
    public void refreshList() {
        // Base refresh runs first, then the same list is requested again with the stored type.
        super.refreshList();
        getInfo(type);
    }

    @Override
    public void getInfo(String type) {
        this.type = type;
        // Comparing from the literal keeps a null type from throwing and sends it to the
        // myRelease2 branch.
        if ("1".equals(type)) {
            Map<String, String> args = new HashMap<>(1);
            args.put("type", type);
            getData(mUserInfoApi.myRelease(buildRequestParams(type)), new DefaultObserver<List<BiddingPostersModel>>() {
                @Override
                public void onSuccess(List<BiddingPostersModel> data) {
                    if (data == null || data.size() == 0) {
                        mView.showEmptyView();
                    } else {
                        mView.showListView();
                        mView.setInfo(data);
                    }
                }
            });
        } else {
            Map<String, String> args = new HashMap<>(1);
            args.put("type", type);
            getData(mUserInfoApi.myRelease2(buildRequestParams(type)), new DefaultObserver<List<CommentModel>>() {
                @Override
                public void onSuccess(List<CommentModel> data) {
                    if (data == null || data.size() == 0) {
                        mView.showEmptyView();
                    } else {
                        mView.showListView();
                        mView.setInfo(data);
                    }
                }
            });
        }
    }

}
