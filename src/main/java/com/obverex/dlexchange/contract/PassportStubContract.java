/*
 * Pairs a Presenter with no methods of its own and a View whose only added method takes a list of
 * CountryModel.
 */
package com.obverex.dlexchange.contract;

import com.obverex.dlexchange.model.CountryModel;

import java.util.List;

public interface PassportStubContract {

    interface Presenter extends BaseContract.BasePresenter {
    }
    interface View extends BaseContract.BaseView<Presenter> {
        void setCountryData(List<CountryModel> countryModelList);
    }
}
