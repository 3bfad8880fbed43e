/*
 * Presenter for the receipt screen; it only binds the view through the base class, and start does
 * nothing.
 */
package com.obverex.dlexchange.presenter;

import com.obverex.dlexchange.contract.MyReceiptContract;

/**
 * 我的回执Presenter
 *
 */


public class MyReceiptPresenter extends BasePresenter<MyReceiptContract.View> implements MyReceiptContract.Presenter {
    public MyReceiptPresenter(MyReceiptContract.View mView) {
        super(mView);
    }

    @Override
    public void start() {

    }
}
