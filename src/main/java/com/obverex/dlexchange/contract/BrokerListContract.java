/*
 * Serves one list view two data sets: MemberBroker entries via setData and ClientApplyModel
 * entries via setClientData, requested through getBrokerList and getClientList.
 */
package com.obverex.dlexchange.contract;

import com.obverex.dlexchange.model.ClientApplyModel;
import com.obverex.dlexchange.model.MemberBroker;

import java.util.List;

public interface BrokerListContract {
    interface View extends BaseListContract.BaseListView<Presenter> {

        void setData(List<MemberBroker> list);

        void setClientData(List<ClientApplyModel> list);
    }

    interface Presenter extends BaseListContract.BaseListPresenter {

        void getBrokerList();

        void getClientList();
    }
}
