/*
 * Pairs a Presenter and View for editing a profile held in a ClientApplyModel. File uploads are
 * tracked by an int uploadId. That id comes back to the View in fileUpLoadSuccess, along with a
 * key, or in fileUpLoadFail.
 */
package com.obverex.dlexchange.contract;

import com.obverex.dlexchange.model.ClientApplyModel;
import com.obverex.dlexchange.model.ProvinceModel;

import java.util.List;

public interface MineInformationContract {
    interface Presenter extends BaseContract.BasePresenter {
        void getInformation();

        void getAreaData();

        void startUpLoadFile(int uploadId, String filePath);

        /**
         * The only Presenter method here that has a return value; save, by contrast, returns void.
         */
        boolean verify(ClientApplyModel clientApplyModel);

        void save(ClientApplyModel clientApplyModel);
    }

    interface View extends BaseContract.BaseView<Presenter> {
        void updateUserInformation(ClientApplyModel clientApplyModel);

        void showAddressArea(List<ProvinceModel> provinceModels);

        void fileUpLoadSuccess(int uploadId, String key);

        void fileUpLoadFail(int uploadId);

        @Override
        void showToast(String msg);

        void saveSuccess(String msg);
    }


}
