/*
 * Contract for editing a self-chosen list of InstrumentModel entries: the presenter loads the list
 * into the view, replaces the whole list, or saves a single entry.
 */
package com.obverex.dlexchange.contract;

import com.obverex.dlexchange.model.InstrumentModel;

import java.util.List;

public interface SelfChooseContEditContract {
    interface View extends BaseContract.BaseView<Presenter> {
        void setSelfChooseContData(List<InstrumentModel> instrumentModelList);
    }

    interface Presenter extends BaseContract.BasePresenter {
        void getSelfChooseContData();

        void replaceSelfChooseContData(List<InstrumentModel> instrumentModelList);

        void saveSelfChooseContData(InstrumentModel instrumentModel);
    }
}
