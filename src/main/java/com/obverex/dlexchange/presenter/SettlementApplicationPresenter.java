/*
 * Handles the settlement-application screen. saveSettlement uploads two ID photos one after the
 * other, writes their watermarked URLs into the DeliveryApplyModel, then posts the whole model as
 * JSON and closes the screen on success. getSettlementDetail and getFee serialize a
 * SettlementResponse with Gson and pass the server's detail or fee map to the view. The upload
 * chain is built and subscribed here directly rather than through getData, so it sets its own
 * threads and shows and hides its own loading dialog.
 */
package com.obverex.dlexchange.presenter;

import android.app.Activity;

import com.google.gson.Gson;
import com.obverex.commonlibrary.network.http.CommonResult;
import com.obverex.commonlibrary.network.http.DefaultObserver;
import com.obverex.commonlibrary.network.http.RetrofitClient;
import com.obverex.dlexchange.api.DepotApi;
import com.obverex.dlexchange.api.SettlementDetailApi;
import com.obverex.dlexchange.api.UploadFileApi;
import com.obverex.dlexchange.contract.SettlementApplicationContract;
import com.obverex.dlexchange.model.DeliveryApplyModel;
import com.obverex.dlexchange.model.SettlementDetailModel;
import com.obverex.dlexchange.model.SettlementResponse;
import com.obverex.dlexchange.utils.UrlUtils;
import com.obverex.dlexchange.view.UIHelper;
import com.obverex.dlexchange.widget.Toast;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.Iterator;
import java.util.Map;

public class SettlementApplicationPresenter extends BasePresenter<SettlementApplicationContract.View> implements SettlementApplicationContract.Presenter {


    /**
     * Retrofit proxies created once per presenter: the depot API receives the final save, the
     * upload API takes each photo, and the detail API serves the detail and fee lookups.
     */
    private final DepotApi mDepotApi = RetrofitClient.create(DepotApi.class);
    private UploadFileApi.UploadRequestApi mFileUploadApi = RetrofitClient.create(UploadFileApi.UploadRequestApi.class);

    private SettlementDetailApi mSettlementDetailApi = RetrofitClient.create(SettlementDetailApi.class);


    public static final String TAG = SettlementApplicationPresenter.class.getSimpleName();
    /**
     * Result code the hosting Activity returns to its caller after a successful save.
     */
    public static final int RESULT_CODE = 1;

    public SettlementApplicationPresenter(SettlementApplicationContract.View view) {
        super(view);
    }

    @Override
    public void start() {

    }

    @Override
    public void saveSettlement(Map<String, String> imageFlagMap, final DeliveryApplyModel deliveryApplyModel) {
        // Relies on the map's iteration order: the first key is uploaded first and the second key
        // next. The map needs at least two entries. With none, the next call here throws at once.
        // With only one, the second next call inside the chain fails the stream.
        Iterator<String> iterator = imageFlagMap.keySet().iterator();
        String idImageFrontKey = iterator.next();
        // The upload runs on the io scheduler. Because doOnSubscribe sits below subscribeOn, the
        // dialog is shown on the thread that called saveSettlement.
        mFileUploadApi.dalUpload(UrlUtils.createUploadFileUrl(idImageFrontKey, null), UploadFileApi.getUploadFileMultiPart(imageFlagMap.get(idImageFrontKey)))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        mView.showLoadingDialog();
                    }
                })
                .flatMap(new Function<CommonResult<Map<String, String>>, ObservableSource<CommonResult<Map<String, String>>>>() {
                    @Override
                    public ObservableSource<CommonResult<Map<String, String>>> apply(CommonResult<Map<String, String>> mapCommonResult) throws Exception {
                        String idBackUrl = iterator.next();
                        // The first upload's URL, passed through addWatermarkExt, fills
                        // managerIDReversePhoto before the second photo is sent.
                        deliveryApplyModel.managerIDReversePhoto = UIHelper.addWatermarkExt(mapCommonResult.getData().get("url"));
                        return mFileUploadApi.dalUpload(UrlUtils.createUploadFileUrl(idBackUrl, null), UploadFileApi.getUploadFileMultiPart(imageFlagMap
                                .get(idBackUrl)));
                    }
                })
                .flatMap(new Function<CommonResult<Map<String, String>>, ObservableSource<CommonResult<String>>>() {
                    @Override
                    public ObservableSource<CommonResult<String>> apply(CommonResult<Map<String, String>> mapCommonResult) throws Exception {
                        deliveryApplyModel.managerIDProtraitPhoto = UIHelper.addWatermarkExt(mapCommonResult.getData()
                                .get("url"));
                        // The model is serialized only after both photo fields are set, so the
                        // saved JSON carries both URLs.
                        return mDepotApi.saveSettlement(buildRequestParams(new Gson().toJson(deliveryApplyModel)));
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        mView.dismissLoadingDialog();
                    }
                })
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        // A serviceType of "1" selects one next-step message; any other value
                        // shows the other.
                        if ("1".equals(deliveryApplyModel.serviceType)) {
                            mView.showToast("申请交收成功,下一步操作：待买方经纪人分配任务", Toast.Type.TIP);
                        } else {
                            mView.showToast("申请交收成功,下一步操作：报价待经纪人确认", Toast.Type.TIP);
                        }
                        // Treats the view as an Activity. The result code tells the caller the
                        // application was saved before this screen closes.
                        Activity activity = (Activity) mView;
                        activity.setResult(RESULT_CODE);
                        activity.finish();
                    }
                });
    }

    @Override
    public void getAllProvinceDetail() {

    }


    @Override
    public void getSettlementDetail(SettlementResponse settlementResponse) {
        // The request body is the Gson JSON of the SettlementResponse, wrapped by
        // buildRequestParams.
        String ss = new Gson().toJson(settlementResponse, SettlementResponse.class);
        getData(mSettlementDetailApi.getDetail(buildRequestParams(ss)), new DefaultObserver<SettlementDetailModel>() {
            @Override
            public void onSuccess(SettlementDetailModel settlementDetailModel) {
                mView.setData(settlementDetailModel.deliveryApplyModel, settlementDetailModel.depotNumModel);
            }
        });
    }

    @Override
    public void getLogistics(SettlementResponse settlementResponse) {

    }

    @Override
    public void getFee(SettlementResponse settlementResponse) {
        getData(mSettlementDetailApi.findByServiceFeeInquiry(buildRequestParams(new Gson().toJson(settlementResponse))),
                new DefaultObserver<Map<String, String>>() {
                    @Override
                    public void onSuccess(Map<String, String> stringStringMap) {
                        // A null fee map leaves the view unchanged.
                        if (stringStringMap != null)
                            mView.setFee(stringStringMap);
                    }
                });
    }
}
