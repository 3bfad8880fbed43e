/*
 * Backs a warehouse receipt registration form. The presenter looks up members, houses, areas,
 * instruments, products, properties and countries, and the view has a show or set method for each
 * kind. The receipt is saved from a DepotNumModel plus a string parameter map, with saveSuccess or
 * saveFail on the view side. File uploads have their own fileUpLoadSuccess callback.
 */
package com.obverex.dlexchange.contract;

import android.support.annotation.Nullable;

import com.obverex.dlexchange.model.CountryModel;
import com.obverex.dlexchange.model.DalInstrumentModel;
import com.obverex.dlexchange.model.DepotNumModel;
import com.obverex.dlexchange.model.HouseModel;
import com.obverex.dlexchange.model.ProductModel;
import com.obverex.dlexchange.model.ProvinceModel;
import com.obverex.dlexchange.model.TraderUserResponseModel;

import java.util.List;
import java.util.Map;

import org.json.JSONException;

public interface BrokerReceiptRegisterContract {
    interface View extends BaseContract.BaseView<Presenter> {

        void showMember(@Nullable List<TraderUserResponseModel> data);

        void showHouse(@Nullable List<HouseModel> data);

        void showArea(@Nullable List<ProvinceModel> data);

        void showInstrument(@Nullable List<DalInstrumentModel> data);

        void showProduct(@Nullable List<ProductModel> data);

        void showProperty(List<String> data);


        void setCountryList(List<CountryModel> data);

        void saveSuccess();

        void saveFail();

        void fileUpLoadSuccess();
    }

    interface Presenter extends BaseContract.BasePresenter {
        void findByMember();

        void findByHouse(String parcelParentId);

        void startUpLoadFile(String path, String filePath);

        /**
         * Declares JSONException, so callers must catch it or pass it on.
         */
        void findByInstrument(String instrumentID) throws JSONException;

        void getCountryList();

        void getAllProvinceDetail();

        void findByProduct();

        void getInstrumentProperty(String instrumentId);

        void saveReceipt(DepotNumModel depotNum, Map<String, String> paramsMap);


    }
}
