/*
 * Pairs a list-based Presenter and View for assigning brokers to settlements. brokerAssignment and
 * prepareForDelivery each take an Android DialogInterface besides their ids, so the Presenter
 * receives the dialog handle. getBrokers takes a request id and a SettlementResponseStatEnum, and
 * setBrokers passes back a settlement id, a broker list and a status.
 */
package com.obverex.dlexchange.contract;

import android.content.DialogInterface;

import com.obverex.dlexchange.datarepository.SettlementResponseStatEnum;
import com.obverex.dlexchange.model.MemberBroker;
import com.obverex.dlexchange.model.SettlementResponse;

import java.util.List;

public interface NewBrokerDepotListContract {
    interface Presenter extends BaseListContract.BaseListPresenter {
        void getBrokers(String outhouseRequestID, SettlementResponseStatEnum status);

        /**
         * One settlement id and one broker id go together with a whole list of depot number
         * strings.
         */
        void brokerAssignment(DialogInterface dialog, String settlementId, String brokerId, List<String> depotNos);

        void getHistoryTask();

        void getBrokerSettlementList(String operating, String status);

        void prepareForDelivery(DialogInterface dialog, String settlementId);
    }

    interface View extends BaseListContract.BaseListView<Presenter> {
        void setBrokers(String settlementId, List<MemberBroker> memberBrokers, SettlementResponseStatEnum status);

        void deleteCurrentItem();

        void setBrokerSettlementList(List<SettlementResponse> settlementResponseList);
    }
}
