/*
 * Presenter for the commission screen; it only binds the view through the base class, and start
 * does nothing.
 */
package com.obverex.dlexchange.presenter;

import com.obverex.dlexchange.contract.MyCommissionContract;

/**
 * 我的佣金Presenter
 *
 */


public class MyCommissionPresenter extends BasePresenter<MyCommissionContract.View> implements MyCommissionContract.Presenter {
    public MyCommissionPresenter(MyCommissionContract.View mView) {
        super(mView);
    }

    @Override
    public void start() {

    }
}
