/*
 * Declares the list view and presenter pair for storage confirmation records: the presenter
 * queries records in a time range and runs in-store, out-store and recheck-organization actions,
 * and the view receives OuthouseRequestConfirmModel lists with a refresh flag.
 */
package com.obverex.dlexchange.contract;

import android.content.DialogInterface;

import com.obverex.dlexchange.model.OuthouseRequestConfirmModel;

import java.util.List;

public interface StorageListContract {
    interface View extends BaseListContract.BaseListView<StorageListContract.Presenter>{
        //设置数据
        void setVehicleInformation(List<OuthouseRequestConfirmModel> vehicleInformation, boolean isRefresh);

    }

    /**
     * Its in-store and out-store actions also take an Android DialogInterface alongside the record
     * data.
     */
    interface Presenter extends BaseListContract.BaseListPresenter{
        /**
         * Queries confirmation records between the given start and end times, both passed as
         * strings.
         */
        void findByOuthouseRequestConfirm(String startTime,String endTime);

        //买方提出入库申请
        void brokerInStore(String outhouseRequestConfirmId, String brokerReport, DialogInterface dialogInterface);

        //双方提出入库申请
        void dealerInStore(String outhouseRequestConfirmId, String brokerReport, DialogInterface dialogInterface);

        //出库
        void brokerOutStore(OuthouseRequestConfirmModel outhouseRequestConfirmModel, DialogInterface dialogInterface);

        //选择复检机构，进行出库操作
        void chooseRecheckOrganization(String outhouseRequestConfirmId,String organId);
    }
}
