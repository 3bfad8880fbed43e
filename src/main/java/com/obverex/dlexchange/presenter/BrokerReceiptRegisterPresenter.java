/*
 * Drives the receipt registration form. It loads the choices the form needs (members, products,
 * instruments, quality properties, provinces, warehouses and countries), uploads attached images
 * one at a time, and then saves the receipt. Uploads and the save share imgKeyAndUrlMap, keyed by
 * the form's image slot. startUpLoadFile marks a slot as pending and fills in its URL once the
 * upload succeeds, and saveReceipt copies those URLs onto the DepotNumModel before posting it as
 * JSON. Each upload must therefore finish before saveReceipt is called, or the save does nothing.
 */
package com.obverex.dlexchange.presenter;

import com.google.gson.Gson;
import com.obverex.commonlibrary.network.http.DefaultObserver;
import com.obverex.commonlibrary.network.http.ErrorException;
import com.obverex.commonlibrary.network.http.RetrofitClient;
import com.obverex.dlexchange.api.DepotApi;
import com.obverex.dlexchange.api.UploadFileApi;
import com.obverex.dlexchange.contract.BrokerReceiptRegisterContract;
import com.obverex.dlexchange.model.CountryModel;
import com.obverex.dlexchange.model.DalInstrumentModel;
import com.obverex.dlexchange.model.DepotNumModel;
import com.obverex.dlexchange.model.HouseModel;
import com.obverex.dlexchange.model.ProductModel;
import com.obverex.dlexchange.model.ProvinceModel;
import com.obverex.dlexchange.model.TraderUserResponseModel;
import com.obverex.dlexchange.utils.UrlUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BrokerReceiptRegisterPresenter extends BasePresenter<BrokerReceiptRegisterContract.View>
        implements BrokerReceiptRegisterContract.Presenter {

    private final UploadFileApi.UploadRequestApi mUploadRequestApi = RetrofitClient.create(UploadFileApi.UploadRequestApi.class);
    private final DepotApi mDepotApi = RetrofitClient.create(DepotApi.class);
    /**
     * Maps each image slot key to its uploaded URL; a null value means the slot's upload has
     * started but not yet succeeded. Entries are never removed, so uploading a slot again keeps
     * one entry with the newest URL.
     */
    private Map<String, String> imgKeyAndUrlMap = new HashMap<>();

    public BrokerReceiptRegisterPresenter(BrokerReceiptRegisterContract.View view) {
        super(view);
    }

    @Override
    public void saveReceipt(DepotNumModel depotNumModel, Map<String, String> imageFiles) {
        // Copies each URL onto the model by key. "original_warehouse_receipt" sets the inventory
        // file path, "quality_inspection" sets the file path, "outboundNotice" sets the outbound
        // notice, and any key containing "selectPath" adds to notePhoto; other keys are skipped.
        Iterator<Map.Entry<String, String>> iterator = imgKeyAndUrlMap.entrySet().iterator();
        List<String> notePhoto = new ArrayList<>();
        while (iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();
            // A pending slot stops the save with no request and no saveFail callback. Fields
            // already copied from earlier entries stay set on the model.
            if (entry.getValue() == null) {
                return;
            } else {
                String key = entry.getKey();
                String url = entry.getValue();
                if (key.equals("original_warehouse_receipt")) {
                    depotNumModel.setInventoryFilePath(url);
                } else if (key.equals("quality_inspection")) {
                    depotNumModel.setFilePath(url);
                } else if (key.equals("outboundNotice")) {
                    depotNumModel.outboundNotice = url;
                } else if (key.contains("selectPath")) {
                    // notePhoto follows HashMap iteration order, which need not match the order in
                    // which the photos were added.
                    notePhoto.add(url);
                }
                imgKeyAndUrlMap.put(entry.getKey(), entry.getValue());
            }
        }
        depotNumModel.notePhoto = notePhoto;
        // Gson serializes the whole model, with its URLs filled in, and sends it as the request
        // parameters. The view then gets saveSuccess, or saveFail after DefaultObserver's own
        // error handling.
        getData(mDepotApi.saveOriginReceipt(buildRequestParams((new Gson().toJson(depotNumModel)))),
                new DefaultObserver<DepotNumModel>() {
                    @Override
                    public void onSuccess(DepotNumModel d) {
                        mView.saveSuccess();
                    }

                    @Override
                    public void onError(ErrorException e) {
                        super.onError(e);
                        mView.saveFail();
                    }
                });
    }

    @Override
    public void startUpLoadFile(final String key, String filePath) {
        // Setting the slot to null first makes saveReceipt refuse to save until this upload's
        // success replaces it with the returned "url".
        imgKeyAndUrlMap.put(key, null);
        // Subscribes directly rather than through getData and handles the io and main-thread
        // switching itself. There is no onError override, so a failed upload leaves the slot null
        // and saveReceipt returns without saving until that slot is uploaded again.
        mUploadRequestApi.dalUpload(UrlUtils.createUploadFileUrl(), UploadFileApi.getUploadFileMultiPart(filePath))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<Map<String, String>>() {
                    @Override
                    public void onSuccess(Map<String, String> map) {
                        String path = map.get("url");
                        imgKeyAndUrlMap.put(key, path);
                        mView.fileUpLoadSuccess();
                    }
                });
    }

    @Override
    public void findByMember() {
        // The picker loaders use getDataWithLoading, except getInstrumentProperty and
        // getCountryList, which use getData.
        getDataWithLoading(mDepotApi.findByMember(buildRequestParams()),
                new DefaultObserver<List<TraderUserResponseModel>>() {
                    @Override
                    public void onSuccess(List<TraderUserResponseModel> traderUserResponseModels) {
                        mView.showMember(traderUserResponseModels);
                    }
                });
    }

    @Override
    public void findByProduct() {
        getDataWithLoading(mDepotApi.findByProduct(buildRequestParams()),
                new DefaultObserver<List<ProductModel>>() {
                    @Override
                    public void onSuccess(List<ProductModel> productModels) {
                        mView.showProduct(productModels);
                    }
                });
    }

    @Override
    public void findByInstrument(String productID) throws JSONException {
        JSONObject params = new JSONObject();
        params.put("productID", productID);
        getDataWithLoading(mDepotApi.findByInstrument(buildRequestParams(params)),
                new DefaultObserver<List<DalInstrumentModel>>() {
                    @Override
                    public void onSuccess(List<DalInstrumentModel> dalInstrumentModels) {
                        mView.showInstrument(dalInstrumentModels);
                    }
                });
    }

    @Override
    public void getInstrumentProperty(String productID) {
        // Passes productID straight to buildRequestParams instead of putting it in a JSONObject
        // under a key.
        getData(mDepotApi.getQualityProperty(buildRequestParams(productID)),
                new DefaultObserver<List<String>>() {
                    @Override
                    public void onSuccess(List<String> strings) {
                        mView.showProperty(strings);
                    }
                });
    }

    @Override
    public void getAllProvinceDetail() {
        getDataWithLoading(mDepotApi.getAllProvinceDetail(buildRequestParams()),
                new DefaultObserver<List<ProvinceModel>>() {
                    @Override
                    public void onSuccess(List<ProvinceModel> provinceModels) {
                        mView.showArea(provinceModels);
                    }
                });
    }

    @Override
    public void findByHouse(String districtCode) {
        JSONObject params = new JSONObject();
        try {
            // The district code is sent under the key "district" to list the warehouses in that
            // district.
            params.put("district", districtCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getDataWithLoading(mDepotApi.findByHouse(buildRequestParams(params)),
                new DefaultObserver<List<HouseModel>>() {
                    @Override
                    public void onSuccess(List<HouseModel> houseModels) {
                        mView.showHouse(houseModels);
                    }
                });
    }

    @Override
    public void getCountryList() {
        // Shows the loading dialog itself and dismisses it on both success and error, so it is not
        // left open after either outcome.
        mView.showLoadingDialog();
        getData(mDepotApi.findAllCountrys(buildRequestParams()), new DefaultObserver<List<CountryModel>>() {
            @Override
            public void onSuccess(List<CountryModel> countryList) {
                mView.dismissLoadingDialog();
                mView.setCountryList(countryList);
            }

            @Override
            public void onError(ErrorException e) {
                super.onError(e);
                mView.dismissLoadingDialog();
            }
        });
    }
}
