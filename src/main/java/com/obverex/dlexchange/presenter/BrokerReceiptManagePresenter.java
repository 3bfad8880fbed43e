/*
 * Presenter for the broker receipt management screen that only binds its view through
 * BasePresenter; start does nothing.
 */
package com.obverex.dlexchange.presenter;

import com.obverex.dlexchange.contract.BrokerReceiptContract;

public class BrokerReceiptManagePresenter extends BasePresenter<BrokerReceiptContract.View>
        implements BrokerReceiptContract.Presenter {

    public BrokerReceiptManagePresenter(BrokerReceiptContract.View view) {
        super(view);
    }

    @Override
    public void start() {

    }
}
