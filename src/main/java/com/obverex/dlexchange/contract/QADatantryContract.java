/*
 * Pairs a Presenter and View for entering quality data. getProductProperty takes a product type,
 * and the View gets the properties as strings. save takes an org.json JSONObject with a number,
 * while saveForMachineQA takes a MeasuringInstrument instead.
 */
package com.obverex.dlexchange.contract;

import com.obverex.dlexchange.model.MeasuringInstrument;

import java.util.List;

import org.json.JSONObject;

public interface QADatantryContract {
    interface Presenter extends BaseContract.BasePresenter {

        void getProductProperty(String productType);

        void save(JSONObject jsonObject, String number);

        void saveForMachineQA(MeasuringInstrument measuringInstrument);
    }

    interface View extends BaseContract.BaseView<Presenter> {

        void showProperty(List<String> propertys);

    }
}
