/*
 * Pairs a broker depot list view, which accepts a raw List, with a presenter that queries by
 * BrokerDepotFragment.BrokerDepotType and takes logistics costs per order.
 */
package com.obverex.dlexchange.contract;

import com.obverex.dlexchange.view.fragment.BrokerDepotFragment;

import java.util.List;

public interface BrokerDepotListContract {
    interface View extends BaseListContract.BaseListView<Presenter> {
        void setDataList(List list);
    }

    interface Presenter extends BaseListContract.BaseListPresenter {
        void findByBrokerOuthouseRequest(BrokerDepotFragment.BrokerDepotType type);

        void logisticsCosts(String orderId, String freightCost);

    }
}
