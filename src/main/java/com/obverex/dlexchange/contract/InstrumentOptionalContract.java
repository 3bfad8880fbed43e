/*
 * Pairs a Presenter and View for one instrument's charts and watch state. Every Presenter method
 * returns void, so results can only come back through View methods, such as setTimeChartData and
 * setKChartData for chart data or setSelfChoose for a boolean. Besides the two subscribe methods
 * that take an InstrumentModel, only getKLineChartData takes an argument, a period code string.
 */
package com.obverex.dlexchange.contract;

import com.talranix.kedelllibrary.stock.KLineData;
import com.talranix.kedelllibrary.stock.TimeData;
import com.obverex.dlexchange.model.InstrumentModel;

import java.util.ArrayList;
import java.util.List;

public interface InstrumentOptionalContract {
    interface Presenter extends BaseContract.BasePresenter {

        void getTimeChartData();

        void getKLineChartData(String periodCode);

        void getInstrumentList();

        void checkSelfChoose();

        void saveSelfChooseContData();

        void deleteSelfChooseInstrument();

        void subscribeInstrumentOptional(InstrumentModel instrumentModel);

        void unSubscribeInstrumentOptional(InstrumentModel instrumentModel);
    }

    interface View extends BaseContract.BaseView<Presenter> {
        void setInstrumentList(List<InstrumentModel> models);

        void setInstrument(InstrumentModel model);

        /**
         * The list and its four float values arrive in one call, so the View never holds data
         * without its matching high, low, height and position.
         */
        void setTimeChartData(ArrayList<TimeData> data, float high, float low, float singleHeight, float openClosePosition, boolean isTimeShare);

        void setKChartData(ArrayList<KLineData> data);

        /**
         * showTimeChartView and showKChartView both take a column width as an int.
         */
        void showTimeChartView(int columnWidth);

        void showKChartView(int columnWidth);

        void moveKLinePosition();

        void setSelfChoose(boolean isSelfChoose);


    }

}
