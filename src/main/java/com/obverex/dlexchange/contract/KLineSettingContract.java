/*
 * Pairs a Presenter and View for chart index settings. The Presenter saves an index list, a
 * selected index and a candle style, and the View receives the same three values with matching
 * types: an ArrayList of KLineIndexModel and two ints.
 */
package com.obverex.dlexchange.contract;

import com.obverex.dlexchange.model.KLineIndexModel;

import java.util.ArrayList;

public interface KLineSettingContract {
    interface Presenter extends BaseContract.BasePresenter {
        void getIndexSettingData();

        void saveIndexList(ArrayList<KLineIndexModel> indexList);

        void saveIndexSelected(int indexSelected);

        void saveCandleStyle(int candleStyle);
    }

    interface View extends BaseContract.BaseView<Presenter> {
        void setIndexListData(ArrayList<KLineIndexModel> indexList);

        void setIndexSelected(int indexSelected);

        void setCandleStyle(int candleStyle);
    }
}
