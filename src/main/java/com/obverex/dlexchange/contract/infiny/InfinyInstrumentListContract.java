/*
 * Pairs an instrument list view with a presenter that loads instruments for one exchange code and
 * can start and stop polling. The view accepts whole lists, single optional-model updates and the
 * removal of one instrument.
 */
package com.obverex.dlexchange.contract.infiny;

import com.obverex.dlexchange.contract.BaseListContract;
import com.obverex.dlexchange.model.infiny.InfinyInstrumentModel;
import com.obverex.dlexchange.model.infiny.InfinyInstrumentOptionalModel;

import java.util.List;

public interface InfinyInstrumentListContract  {
    interface View extends BaseListContract.BaseListView<Presenter> {
        void addInstrumentList(List<InfinyInstrumentModel> infinyInstrumentModelList);

        void updateInstrumentOptional(InfinyInstrumentOptionalModel  infinyInstrumentOptionalModel);

        void deleteInstrument(InfinyInstrumentModel currentInstrument);
    }
    interface Presenter extends BaseListContract.BaseListPresenter {
        void getCurrentExchangeInstrumentList(String exchangeCode);

        /**
         * Neither polling call takes an argument, so whatever they poll must come from state the
         * presenter already holds.
         */
        void stopPoll();

        void startPoll();
    }
}
