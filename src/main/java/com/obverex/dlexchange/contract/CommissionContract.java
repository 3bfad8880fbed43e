/*
 * Commission screen with two sides: buy commissions as InquiryRecordModel rows, and sell
 * commissions, queried by order id, as BiddingPostersModel rows. The presenter can also withdraw a
 * buy commission from its record.
 */
package com.obverex.dlexchange.contract;

import com.obverex.dlexchange.model.BiddingPostersModel;
import com.obverex.dlexchange.model.InquiryRecordModel;

import java.util.List;

public interface CommissionContract {
    interface View extends BaseContract.BaseView<Presenter> {
        void setBuyCommissions(List<InquiryRecordModel> inquiryRecordModels);

        void setSellCommissions(List<BiddingPostersModel> biddingPostersModels);
    }

    interface Presenter extends BaseContract.BasePresenter {
        void getBuyCommissions();

        void getSellCommissions(String orderId);

        void buyerWithDrawal(InquiryRecordModel inquiryRecordModel);
    }
}
