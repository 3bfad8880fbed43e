/*
 * Pairs a chart view with a presenter that loads an instrument, fetches time-share or K-line data
 * and adds or cancels self-choice. Results come back through the view setters, and the view can be
 * attached through injectionView after the presenter exists.
 */
package com.obverex.dlexchange.contract.infiny;

import com.talranix.kedelllibrary.stock.KLineData;
import com.talranix.kedelllibrary.stock.TimeData;
import com.obverex.dlexchange.contract.BaseContract;
import com.obverex.dlexchange.model.infiny.InfinyInstrumentModel;

import java.util.ArrayList;

public interface OptionalChartContract {
    interface View extends BaseContract.BaseView<Presenter> {
        /**
         * Time-share input is the point list plus maxLeft, minLeft, preMid and infltl as floats
         * and the isRisk flag.
         */
        void setTimeChartData(ArrayList<TimeData> datas, float maxLeft, float minLeft, float preMid, float infltl, boolean isRisk);

        void setKChartData(ArrayList<KLineData> list);

        //设置合约
        void setInstrument(InfinyInstrumentModel currInstrument);

        void  setIsSelfChoose(boolean isSelfChoose);

        void showKChartView(int chartNum);

        void showTimeChartView(int timeChartNum);

        void setChartNum(int timeChartNum);

        void setPositionAveragePriceNum(double avgPrice);
    }
    interface Presenter extends BaseContract.BasePresenter {
        void cancelSelfChoose();

        void getInstrument(InfinyInstrumentModel instrument);

        void getKLineChartData(final String type);

        /**
         * The two booleans pick which trading session the time-share data covers.
         */
        void getTimeChartData(boolean isDayTrade, boolean isNightOpen);

        void addSelfChoose();

        void subscribeInstrumentOptional(InfinyInstrumentModel currentInstrument, boolean isRemove);

        /**
         * The parameter is typed as the View interface, so any implementation of it can be
         * attached.
         */
        void injectionView(View bigShangOptionalChartFragment);

        void resetProductInfo();
    }
}
