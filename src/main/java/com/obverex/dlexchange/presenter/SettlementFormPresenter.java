/*
 * Backs the broker's settlement form. startUpLoadFile uploads one image per form key and records
 * the returned URL in flagMap. brokerConfirmation merges those URLs into the form JSON and submits
 * it, and getProductQualityProperty turns the server's property keys into display models. Uploads
 * must finish before confirming: while a key's upload is pending, or after it failed, flagMap
 * holds null for that key and a confirm returns without sending. The toast after a successful
 * submit depends on the form's "operating" field.
 */
package com.obverex.dlexchange.presenter;

import android.util.Log;

import com.obverex.commonlibrary.network.http.DefaultObserver;
import com.obverex.commonlibrary.network.http.RetrofitClient;
import com.obverex.dlexchange.AppConstant;
import com.obverex.dlexchange.api.BrokerDepotApi;
import com.obverex.dlexchange.api.UploadFileApi;
import com.obverex.dlexchange.contract.SettlementFormContract;
import com.obverex.dlexchange.model.ProductQualityPropertyModel;
import com.obverex.dlexchange.utils.UrlUtils;
import com.obverex.dlexchange.widget.Toast;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SettlementFormPresenter extends BasePresenter<SettlementFormContract.View> implements SettlementFormContract.Presenter {
    static final private String TAG = SettlementFormPresenter.class.getSimpleName();
    /**
     * Maps each form key to its uploaded image URL; a null value marks an upload that has started
     * but not yet succeeded.
     */
    private Map<String, String> flagMap = new HashMap<>();
    private final BrokerDepotApi mBrokerDepotApi = RetrofitClient.create(BrokerDepotApi.class);
    private UploadFileApi.UploadRequestApi mFileUploadApi = RetrofitClient.create(UploadFileApi
            .UploadRequestApi.class);

    public SettlementFormPresenter(SettlementFormContract.View view) {
        super(view);
    }

    @Override
    public void getProductQualityProperty(String productId){
        getData(mBrokerDepotApi.getProductQualityProperty(buildRequestParams(productId)),
                new DefaultObserver<List<String>>() {
                    @Override
                    public void onSuccess(List<String> productQualityPropertyKeyList) {
                        // A null key list leaves the view unchanged; an empty list sends the view
                        // an empty list.
                        if (productQualityPropertyKeyList != null){
                            List<ProductQualityPropertyModel> productQualityPropertyList =
                                            AppConstant.getProductQualityProperty();
                            List<ProductQualityPropertyModel> list = new ArrayList<>();
                            // Keeps the server's key order and takes the first local model whose
                            // key matches. Keys with no local model are dropped, and repeated keys
                            // add the model again. For example, keys [b, x, a] with local models
                            // [a, b] yield [b, a].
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
    public void brokerConfirmation(JSONObject model, Map<String, String> imageFlagMap) {
        // Each URL is written under its form key, replacing any value the caller already put
        // there.
        for (Map.Entry<String, String> map : flagMap.entrySet()) {
            // An upload still in progress leaves a null value; do not submit yet
            if (map.getValue() == null) return;
            try {
                model.put(map.getKey(), map.getValue());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        getData(mBrokerDepotApi.brokerConfirmation(buildRequestParams(model)), new
                DefaultObserver<String>() {
            @Override
            public void onSuccess(String s) {
                String operating = null;
                try {
                    // If the form has no "operating" field, getString throws, operating stays null
                    // and the else branch runs.
                    operating = model.getString("operating");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // A value of "1" selects the save message; any other value shows the stock-out
                // message. Both branches then tell the view the operation succeeded.
                if ("1".equals(operating)) {
                    mView.showToast("保存成功", Toast.Type.TIP);
                    mView.operatSuccess();
                } else {
                    mView.showToast("出库成功，下一步：若为委托服务需待买方经纪人入库确认，若为自提服务 待买方交易商入库", Toast.Type.TIP);
                    mView.operatSuccess();
                }
            }
        });
    }

    @Override
    public void startUpLoadFile(final String key, String imgPath) {
        // Marks the key as pending first, so a confirm made during the upload returns early. A
        // failed upload leaves the key null until the same key is uploaded again successfully.
        flagMap.put(key, null);
        // Subscribed directly: the upload runs on io, the dialog shows on the calling thread, and
        // doFinally after observeOn closes it on the main thread on success or failure.
        mFileUploadApi.dalUpload(UrlUtils.createUploadFileUrl(), UploadFileApi.getUploadFileMultiPart
                (imgPath))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        mView.showLoadingDialog();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        mView.dismissLoadingDialog();
                    }
                })
        .subscribe(new DefaultObserver<Map<String, String>>() {
            @Override
            public void onSuccess(Map<String, String> data) {
                String imagePath = data.get("url");
                Log.d(TAG, "onSuccess: " +imagePath);
                // Replaces the pending null with the URL under the same key.
                flagMap.put(key, imagePath);
                mView.fileUpLoadSuccess();
            }
        });
    }
}
