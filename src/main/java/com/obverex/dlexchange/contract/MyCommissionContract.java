/*
 * Pairs an empty Presenter and View that add nothing to the base contracts.
 */
package com.obverex.dlexchange.contract;

public interface MyCommissionContract {
    interface Presenter extends BaseContract.BasePresenter {

    }

    interface View extends BaseContract.BaseView<Presenter> {

    }
}
