/*
 * Pairs an inquiry list view of InquiryRecordModel rows with a presenter that loads orders by
 * BrokerInquiryActivity.InquiryType, saves feedback on an inquiry and reviews a record with a
 * result.
 */
package com.obverex.dlexchange.contract;

import com.obverex.dlexchange.model.InquiryRecordModel;
import com.obverex.dlexchange.view.activity.BrokerInquiryActivity;

import java.util.List;

public interface BrokerInquiryListContract {
    interface View extends BaseListContract.BaseListView<Presenter> {

        void setOrderList(List<InquiryRecordModel> data);
    }

    interface Presenter extends BaseListContract.BaseListPresenter {
        void saveInquiryRecord(String inquiryId, String feedback);

        void inquiryRecordReview(String id, String result);

        void getOrderList(BrokerInquiryActivity.InquiryType type);
    }
}
