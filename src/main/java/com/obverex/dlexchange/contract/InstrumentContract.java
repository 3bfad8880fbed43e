/*
 * Pairs a Presenter with no methods of its own and a View whose only added method takes a list of
 * InstrumentModel.
 */
package com.obverex.dlexchange.contract;

import com.obverex.dlexchange.model.InstrumentModel;

import java.util.List;

public interface InstrumentContract {
    interface Presenter extends BaseContract.BasePresenter {
    }

    interface View extends BaseContract.BaseView<Presenter> {


        void addOptional(List<InstrumentModel> models);


    }

}
