/*
 * Pairs a list Presenter and View. getInformationList is overloaded with and without a days
 * string, and setInformationList carries a flag for whether a banner exists alongside the items.
 */
package com.obverex.dlexchange.contract;

import com.obverex.dlexchange.model.InformationModel;

import java.util.List;

public interface InformationListContract {
    interface Presenter extends BaseListContract.BaseListPresenter {
        void getBannerData(String typeCode);

        void getInformationList(String typeCode);

        void getInformationList(String typeCode, String days);
    }

    interface View extends BaseListContract.BaseListView<Presenter> {
        void setBanner(List<String> imagePath);

        void setInformationList(List<InformationModel> datas, boolean isBannerExist);
    }
}
