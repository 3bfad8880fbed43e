/*
 * Fetches the brokers and the client applications under the current user's jurisdiction and hands
 * them to one list view. Both methods follow the same pattern through getData: a non-null,
 * non-empty result is set on the view before showListView, and a null or empty one shows the empty
 * view.
 */
package com.obverex.dlexchange.presenter;

import com.obverex.commonlibrary.network.http.DefaultObserver;
import com.obverex.commonlibrary.network.http.RetrofitClient;
import com.obverex.dlexchange.api.BrokerApi;
import com.obverex.dlexchange.contract.BrokerListContract;
import com.obverex.dlexchange.model.ClientApplyModel;
import com.obverex.dlexchange.model.MemberBroker;

import java.util.List;

public class BrokerListPresenter extends BaseListPresenter<BrokerListContract.View>
        implements BrokerListContract.Presenter {

    private BrokerApi mBrokerApi = RetrofitClient.create(BrokerApi.class);

    public BrokerListPresenter(BrokerListContract.View view) {
        super(view);
    }

    @Override
    public void getBrokerList() {
        // Failures get only DefaultObserver's default handling, so neither method here shows an
        // error view.
        getData(mBrokerApi.findByJurisdictionMemberBrokerApp(buildRequestParams()), new DefaultObserver<List<MemberBroker>>() {
            @Override
            public void onSuccess(List<MemberBroker> memberBrokers) {
                if (memberBrokers != null && memberBrokers.size() > 0){
                    mView.setData(memberBrokers);
                    mView.showListView();
                }else {
                    mView.showEmptyView();
                }
            }
        });
    }
    @Override
    public void getClientList() {
        // Follows the same rules as getBrokerList but sends the data to setClientData, switching
        // the same list and empty views.
        getData(mBrokerApi.findByJurisdictionClientApplyApp(buildRequestParams()), new DefaultObserver<List<ClientApplyModel>>() {
            @Override
            public void onSuccess(List<ClientApplyModel> clientApplyModels) {
                if (clientApplyModels != null && clientApplyModels.size() > 0){
                    mView.setClientData(clientApplyModels);
                    mView.showListView();
                }else {
                    mView.showEmptyView();
                }
            }
        });
    }
}
