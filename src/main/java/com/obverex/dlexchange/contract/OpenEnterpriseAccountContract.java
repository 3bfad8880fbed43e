/*
 * Pairs a Presenter and View for opening an enterprise account from a ClientApplyModel. The four
 * type lookups reach the View as plain string lists through showIndustryType, showEnterpriseType,
 * showCertificateType and showCRCertificateType. Each matching get...IDByIndex method takes an int
 * index and returns a String id, so a chosen list position is turned back into an id. Upload
 * results come back keyed by the int uploadId, with a key on success. Broker selection has its own
 * area and list calls, separate from the address area.
 */
package com.obverex.dlexchange.contract;

import com.obverex.dlexchange.model.ClientApplyModel;
import com.obverex.dlexchange.model.CountryModel;
import com.obverex.dlexchange.model.MemberBroker;
import com.obverex.dlexchange.model.ProvinceModel;

import java.util.List;

public interface OpenEnterpriseAccountContract {
    interface Presenter extends BaseContract.BasePresenter {
        void getInformation();

        void sendVerificaitonCode(String phone);

        void getAreaData();

        void getIndustryTypeData();

        void getEnterpriseTypeData();

        void getCertificateTypeData();

        void getCRCertificateTypeData();

        void startUpLoadFile(int uploadId, String filePath);

        void register(ClientApplyModel clientApplyModel);

        /**
         * Returns its id directly rather than through the View, unlike the void lookup requests.
         */
        String getCertificateTypeIDByIndex(int index);

        String getCRCertificateTypeIDByIndex(int index);

        String getIndustryTypeIDByIndex(int index);

        String getEnterpriseTypeIDByIndex(int index);

        void getBrokerAreaData();

        /**
         * Province id, city id and broker type are all passed as strings.
         */
        void getBrokerList(String provinceId, String cityId, String brokerType);

        boolean verify(ClientApplyModel clientApplyModel);
    }

    interface View extends BaseContract.BaseView<Presenter> {

        void showAddressArea(List<ProvinceModel> provinceModels);

        void showIndustryType(List<String> industryTypes);

        void showEnterpriseType(List<String> enterpriseTypes);

        void showCertificateType(List<String> certificateType);

        void showCRCertificateType(List<String> crCertificateType);

        void fileUpLoadSuccess(int uploadId, String key);

        void fileUpLoadFail(int uploadId);

        void registerSuccess(String msg);

        void registerFailed();

        @Override
        void showToast(String msg);

        void updateUserInformation(ClientApplyModel clientApplyModel);

        void showBrokerArea(List<ProvinceModel> provinceModels);

        void showBrokerList(List<MemberBroker> memberBrokers);

        void setCountryData(List<CountryModel> countryModelList);
    }
}
