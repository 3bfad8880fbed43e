/*
 * Pairs a Presenter and View that declare nothing beyond the base contracts.
 */
package com.obverex.dlexchange.contract;

public interface MachineQAContract {
    interface Presenter extends BaseContract.BasePresenter {
    }

    interface View extends BaseContract.BaseView<Presenter> {
    }
}
