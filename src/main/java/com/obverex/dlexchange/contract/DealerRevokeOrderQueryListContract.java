/*
 * Pairs a list view of WithdrawalModel rows with a presenter that queries revoked orders, using
 * base list paging.
 */
package com.obverex.dlexchange.contract;

import com.obverex.dlexchange.model.WithdrawalModel;

import java.util.List;

public interface DealerRevokeOrderQueryListContract {
    interface View extends BaseListContract.BaseListView<Presenter> {

        void setDataList(List<WithdrawalModel> data);
    }

    interface Presenter extends BaseListContract.BaseListPresenter {
        void queryRevokeOrderList();
    }
}
