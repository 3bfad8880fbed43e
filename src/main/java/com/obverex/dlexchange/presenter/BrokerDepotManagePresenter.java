/*
 * Presenter for the broker depot management screen that only binds its view through BasePresenter;
 * start does nothing.
 */
package com.obverex.dlexchange.presenter;

import com.obverex.dlexchange.contract.BrokerDepotManageContract;

public class BrokerDepotManagePresenter extends BasePresenter<BrokerDepotManageContract.View>
        implements BrokerDepotManageContract.Presenter {


    public BrokerDepotManagePresenter(BrokerDepotManageContract.View view) {
        super(view);
    }

    @Override
    public void start() {

    }
}
