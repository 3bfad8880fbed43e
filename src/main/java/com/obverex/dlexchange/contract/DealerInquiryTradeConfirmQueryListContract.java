/*
 * Pairs a list of InquiryRecordModel rows, filtered by a limit date, with presenter actions to
 * withdraw a record or to confirm or cancel it. The view hears withdrawalSucceed after a
 * withdrawal.
 */
package com.obverex.dlexchange.contract;

import com.obverex.dlexchange.model.InquiryRecordModel;

import java.util.List;

public interface DealerInquiryTradeConfirmQueryListContract {
    interface View extends BaseListContract.BaseListView<Presenter> {
        void setDataList(List<InquiryRecordModel> data);

        void withdrawalSucceed();
    }

    interface Presenter extends BaseListContract.BaseListPresenter {
        void getInquiryTradeConfirmList(String limitDate);

        void withdrawal(String id);

        void confirmOrCancel(String id, String isSubmit);
    }
}
