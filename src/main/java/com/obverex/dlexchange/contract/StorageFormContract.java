/*
 * Declares the view and presenter pair for a warehousing form: the presenter loads product quality
 * properties by id, submits broker or dealer warehousing for a confirm id, or a rejection, and the
 * view gets the properties and after-action callbacks.
 */
package com.obverex.dlexchange.contract;

import com.obverex.dlexchange.model.OuthouseRequestConfirmModel;
import com.obverex.dlexchange.model.ProductQualityPropertyModel;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public interface StorageFormContract {
    interface View extends BaseContract.BaseView<StorageFormContract.Presenter>{
        //设置产品的属性，和相应的检验报告单图片
        void setProductQualityProperty(List<ProductQualityPropertyModel> list);

        void doAfterWarehousing();

        void dealerInStoreSuccess();

    }

    interface Presenter extends BaseContract.BasePresenter{
        //获取属性
        void getProductQualityProperty(String id);

        //对入库申请进行操作
        void brokerWarehousing(String confirmId, JSONObject jsonObject, Map<String,String> reportPicture);

        /**
         * brokerReject is overloaded: this form takes a JSON object, the other an
         * OuthouseRequestConfirmModel.
         */
        void brokerReject(JSONObject jsonObject);

        /**
         * Unlike brokerWarehousing, takes the report picture as a single string rather than a map.
         */
        void dealerInStore(String confirmId, String reportPicture);

        void brokerReject(OuthouseRequestConfirmModel outhouseRequestConfirmModel);
    }
}
