/*
 * Inbound confirmation screen: the presenter records a broker warehousing from an
 * OuthouseRequestConfirmModel, and the view adds nothing to the base.
 */
package com.obverex.dlexchange.contract;

import com.obverex.dlexchange.model.OuthouseRequestConfirmModel;

public interface InboundConfirmationContract {
    interface View extends BaseContract.BaseView<Presenter> {

    }

    interface Presenter extends BaseContract.BasePresenter {
        void brokerWarehousing(OuthouseRequestConfirmModel context);

    }
}
