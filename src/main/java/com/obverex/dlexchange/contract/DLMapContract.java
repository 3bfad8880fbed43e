/*
 * Map screen where the presenter takes a province id and the view accepts either a list of
 * DLMapModel districts or a single one.
 */
package com.obverex.dlexchange.contract;

import com.obverex.dlexchange.model.DLMapModel;

import java.util.List;

public interface DLMapContract {
    interface View extends BaseContract.BaseView<Presenter> {

        void setDistricts(List<DLMapModel> data);

        void setDistrict(DLMapModel data);
    }

    interface Presenter extends BaseContract.BasePresenter {
        void getDistrictByProvince(String provinceId);
    }
}
