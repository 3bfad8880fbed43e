/*
 * Pairs a Presenter whose only method takes an OuthouseRequestConfirmModel with a View that
 * declares nothing of its own.
 */
package com.obverex.dlexchange.contract;

import com.obverex.dlexchange.model.OuthouseRequestConfirmModel;

public interface OutboundConfirmationContract {
    interface Presenter extends BaseContract.BasePresenter {
        void brokerConfirmation(OuthouseRequestConfirmModel model);
    }

    interface View extends BaseContract.BaseView<Presenter> {
    }
}
