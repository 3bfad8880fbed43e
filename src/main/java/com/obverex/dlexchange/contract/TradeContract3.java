/*
 * Declares the view and presenter pair showing the trading target and currency with their usable
 * amounts: the presenter loads a default instrument and subscribes to one, and the view gets names
 * and instrument change notices.
 */
package com.obverex.dlexchange.contract;

import com.obverex.dlexchange.model.InstrumentModel;

public interface TradeContract3 {
    interface View extends BaseContract.BaseView<Presenter> {

        void setTradingTarget(String target);

        void setTradingTargetUseAble(String useAble);

        void setTradingCurrency(String currency);

        void setTradingCurrencyUseAble(String useAble);

        void setCurrentInstrumentName(String name);

        void notifyInstrumentChange(InstrumentModel instrument);
    }

    interface Presenter extends BaseContract.BasePresenter {
        void addInstrumentOptionalSubscribe(InstrumentModel instrumentModel);

        void getDefaultInstrument();
    }
}
