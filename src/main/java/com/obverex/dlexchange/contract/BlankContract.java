/*
 * Pairs a list view that receives InfinyInstrumentModel entries with a presenter asked for the
 * self-chosen instruments.
 */
package com.obverex.dlexchange.contract;

import com.obverex.dlexchange.model.infiny.InfinyInstrumentModel;

import java.util.List;

public interface BlankContract {
    interface View extends BaseListContract.BaseListView<Presenter> {

        void setDataList(List<InfinyInstrumentModel> infinyInstrumentModels);
    }

    interface Presenter extends BaseListContract.BaseListPresenter {
        void getSelfChooseInstrument();
    }

}
