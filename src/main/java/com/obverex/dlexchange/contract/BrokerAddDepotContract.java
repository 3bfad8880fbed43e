/*
 * Lets a broker add-depot screen load certificate type names and save a HouseModel, hearing back
 * through saveHouseSucceed or saveHouseFailed.
 */
package com.obverex.dlexchange.contract;

import com.obverex.dlexchange.model.HouseModel;

import java.util.List;

public interface BrokerAddDepotContract {
    interface View extends BaseContract.BaseView<Presenter> {

        void showCRCertificateType(List<String> certificateTypeData);

        void saveHouseSucceed();

        void saveHouseFailed();
    }

    interface Presenter extends BaseContract.BasePresenter {
        void getCRCertificateTypeData();

        //保存仓库请求
        void saveHouse(HouseModel house);

        /**
         * Maps a list index to a certificate type ID, so the view can pass a selection position.
         */
        String getCertificateTypeIDByIndex(int index);
    }
}
