/*
 * Pairs a Presenter and View for opening a personal account from a ClientApplyModel, with fewer
 * type lookups than the enterprise contract. verify returns a boolean, and register takes the same
 * model type. Upload results come back keyed by the int uploadId passed to startUpLoadFile, with a
 * key on success. Broker areas and lists are requested separately from the address area and go to
 * showBrokerArea and showBrokerList.
 */
package com.obverex.dlexchange.contract;

import com.obverex.dlexchange.model.ClientApplyModel;
import com.obverex.dlexchange.model.CountryModel;
import com.obverex.dlexchange.model.MemberBroker;
import com.obverex.dlexchange.model.ProvinceModel;

import java.util.List;

public interface OpenPersonalAccountContract {
    interface Presenter extends BaseContract.BasePresenter {
        void getInformation();

        void sendVerificaitonCode(String phone);

        void getAreaData();

        void startUpLoadFile(int uploadId, String filePath);

        void register(ClientApplyModel clientApplyModel);

        void getBrokerAreaData();

        void getBrokerList(String provinceId, String cityId, String brokerType);

        boolean verify(ClientApplyModel clientApplyModel);
    }

    interface View extends BaseContract.BaseView<Presenter> {

        void showAddressArea(List<ProvinceModel> provinceModels);

        void fileUpLoadSuccess(int uploadId, String key);

        void fileUpLoadFail(int uploadId);

        void registerSuccess(String msg);

        @Override
        void showToast(String msg);

        void updateUserInformation(ClientApplyModel clientApplyModel);

        void showBrokerArea(List<ProvinceModel> provinceModels);

        void showBrokerList(List<MemberBroker> memberBrokers);

        void setCountryData(List<CountryModel> countryModelList);
    }
}
