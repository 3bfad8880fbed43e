/*
 * Pairs a Presenter that asks for spot line data by start and end date strings, product code,
 * market id and a checkLocalData flag with a View that receives a list of KLineData.
 */
package com.obverex.dlexchange.contract;

import com.talranix.kedelllibrary.stock.KLineData;

import java.util.List;

public interface MarketOptionalContract {
    interface Presenter extends BaseContract.BasePresenter {
        void getSpotLineData(String startDate, String endDate, String productCode, String marketId, boolean checkLocalData);
    }

    interface View extends BaseContract.BaseView<Presenter> {
        void setSpotLineData(List<KLineData> datas);
    }
}
