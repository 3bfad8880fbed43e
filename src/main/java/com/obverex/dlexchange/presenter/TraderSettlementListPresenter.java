/*
 * List presenter for trader settlements; start does nothing, so all behaviour comes from
 * BaseListPresenter and the view.
 */
package com.obverex.dlexchange.presenter;

import com.obverex.dlexchange.contract.TraderSettlementListContract;

public class TraderSettlementListPresenter extends BaseListPresenter<TraderSettlementListContract.View> implements TraderSettlementListContract.Presenter{
    public TraderSettlementListPresenter(TraderSettlementListContract.View view) {
        super(view);
    }

    @Override
    public void start() {

    }
}
