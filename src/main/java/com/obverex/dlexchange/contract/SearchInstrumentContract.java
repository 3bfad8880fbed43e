/*
 * Declares the list view and presenter pair for instrument search: searchInstrument takes the
 * search text, and the view receives results as a HouseModel list through setData.
 */
package com.obverex.dlexchange.contract;

import com.obverex.dlexchange.model.HouseModel;

import java.util.List;

public interface SearchInstrumentContract {
    interface View extends BaseListContract.BaseListView<SearchInstrumentContract.Presenter> {
        void setData(List<HouseModel> houseModelList);
    }
    interface Presenter extends BaseListContract.BaseListPresenter {
        void searchInstrument(String instrument);
    }
}
