/*
 * Declares the view and presenter pair for a settlement form: the presenter loads product quality
 * properties, uploads an image and submits a broker confirmation as JSON with a string-keyed file
 * map, and the view gets the properties and success callbacks.
 */
package com.obverex.dlexchange.contract;

import com.obverex.dlexchange.model.ProductQualityPropertyModel;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public interface SettlementFormContract {
    interface View extends BaseContract.BaseView<Presenter> {

        void setProductQualityProperty(List<ProductQualityPropertyModel> list);

        void fileUpLoadSuccess();

        void operatSuccess();
    }

    interface Presenter extends BaseContract.BasePresenter {

        void getProductQualityProperty(String productId);

        void startUpLoadFile(String productId, String image);

        void brokerConfirmation(JSONObject jsonObject, Map<String, String> fileList);
    }
}
