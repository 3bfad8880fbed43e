/*
 * Backs the broker's storage form and the dealer's stock-in action. brokerWarehousing and the
 * JSONObject brokerReject copy every image URL from imageKeyPathMap into the form JSON and hand it
 * to saveRequest; if any URL is still null, they return without a request. The model-based
 * brokerReject converts its model to JSON and sends it without images. All three post to the same
 * brokerWarehousing endpoint, while dealerInStore posts a two-field map to the buyer stock-in
 * endpoint.
 */
package com.obverex.dlexchange.presenter;

import com.google.gson.Gson;
import com.obverex.commonlibrary.network.http.DefaultObserver;
import com.obverex.commonlibrary.network.http.ErrorException;
import com.obverex.commonlibrary.network.http.RetrofitClient;
import com.obverex.dlexchange.AppConstant;
import com.obverex.dlexchange.api.BrokerDepotApi;
import com.obverex.dlexchange.api.DepotApi;
import com.obverex.dlexchange.api.UploadFileApi;
import com.obverex.dlexchange.contract.StorageFormContract;
import com.obverex.dlexchange.model.OuthouseRequestConfirmModel;
import com.obverex.dlexchange.model.ProductQualityPropertyModel;
import com.obverex.dlexchange.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class StorageFormPresenter extends BasePresenter<StorageFormContract.View>  implements StorageFormContract.Presenter {

    /**
     * Role passed to the last brokerWarehousing call. It is set before the images are checked, so
     * it changes even when nothing is sent.
     */
    private String mRoleType;
    private final BrokerDepotApi mBrokerDepotApi = RetrofitClient.create(BrokerDepotApi.class);
    private final DepotApi mDepotApi = RetrofitClient.create(DepotApi.class);
    private UploadFileApi.UploadRequestApi mFileUploadApi = RetrofitClient.create(UploadFileApi.UploadRequestApi.class);

    public StorageFormPresenter(StorageFormContract.View view) {
        super(view);
    }

    @Override
    public void brokerWarehousing(String roleType, JSONObject model, Map<String, String> imageFlagMap) {
        mRoleType = roleType;
        // A null URL means an image has no upload result yet. The loop stops there and sends
        // nothing, and entries copied before that point stay in the model.
        for (Map.Entry<String, String> map : imageKeyPathMap.entrySet()) {
            if (map.getValue() == null) return;
            try {
                model.put(map.getKey(), map.getValue());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        saveRequest(model);
    }

    @Override
    public void brokerReject(OuthouseRequestConfirmModel model) {
        JSONObject jsonObject = null;
        try {
            // Round-trips the model through a Gson string to get a JSONObject; if parsing fails,
            // the error is printed and no request is made.
            jsonObject = new JSONObject(new Gson().toJson(model));
            saveRequest(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void brokerReject(JSONObject model) {
        // Same rule as brokerWarehousing: any null URL aborts without a request.
        for (Map.Entry<String, String> map : imageKeyPathMap.entrySet()) {
            if (map.getValue() == null) return;
            try {
                model.put(map.getKey(), map.getValue());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        saveRequest(model);
    }

    /**
     * Shared submit path: the JSON text goes through buildRequestParams to brokerWarehousing. Both
     * outcomes dismiss the loading dialog and show a toast, and the failure toast ends with the
     * server's message.
     */
    private void saveRequest(JSONObject model){
        getData(mBrokerDepotApi.brokerWarehousing(
                buildRequestParams(model.toString())), new
                DefaultObserver<String>() {
            @Override
            public void onSuccess(String s) {
                mView.dismissLoadingDialog();
                mView.doAfterWarehousing();
                mView.showToast("操作成功", Toast.Type.TIP);
            }

            @Override
            public void onError(ErrorException e) {
                mView.dismissLoadingDialog();
                mView.showToast("操作失败，" + e.message);
            }
        });
    }


    @Override
    public void getProductQualityProperty(String productId){
        getData(mBrokerDepotApi.getProductQualityProperty(buildRequestParams(productId)),
                new DefaultObserver<List<String>>() {
                    @Override
                    public void onSuccess(List<String> productQualityPropertyKeyList) {
                        // A null key list leaves the view unchanged. The loop keeps the server's
                        // key order and the first matching local model, dropping unknown keys.
                        if (productQualityPropertyKeyList != null){
                            List<ProductQualityPropertyModel> productQualityPropertyList =
                                    AppConstant.getProductQualityProperty();
                            List<ProductQualityPropertyModel> list = new ArrayList<>();
                            for (String key : productQualityPropertyKeyList){
                                for (ProductQualityPropertyModel productQualityProperty : productQualityPropertyList){
                                    if (key.equals(productQualityProperty.key)){
                                        list.add(productQualityProperty);
                                        break;
                                    }
                                }
                            }
                            mView.setProductQualityProperty(list);
                        }
                    }
                }
        );
    }

    @Override
    public void dealerInStore(String affirmId, String receiptType) {
        // The body is a two-field JSON object, with the affirm ID under outhouseAffirmID and the
        // receipt type under receivingMethod, e.g. {"outhouseAffirmID":"7","receivingMethod":"1"}.
        Map<String, String> map = new HashMap<>();
        map.put("outhouseAffirmID", affirmId);
        map.put("receivingMethod", receiptType);
        getData(mDepotApi.buyerWarehousing(buildRequestParams(new Gson().toJson(map))),
                new DefaultObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        // Only success reaches the view here; onError is not overridden, so
                        // failures get DefaultObserver's default handling.
                        mView.dealerInStoreSuccess();
                    }
                });
    }
}
