package com.obverex.dlexchange.contract;

/**
 * Contract with no methods beyond the base view and presenter.
 */
public interface SplashContract {
    interface View extends BaseContract.BaseView<Presenter> {
    }

    interface Presenter extends BaseContract.BasePresenter {

    }
}
