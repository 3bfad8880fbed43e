/*
 * Sends two depot requests tied to an outhouse request id. One confirms receipt of an invoice. The
 * other uploads an invoice file and then submits the returned URL with a note. Both chains run the
 * network calls on the IO scheduler, show a loading dialog on subscribe and dismiss it in
 * doFinally, so the dialog closes after success, error or disposal. On success, dealWithResult is
 * given a success text and a failure text, and the view's doAfterInvoice is called.
 */
package com.obverex.dlexchange.presenter;

import com.google.gson.Gson;
import com.obverex.commonlibrary.network.http.CommonResult;
import com.obverex.commonlibrary.network.http.DefaultObserver;
import com.obverex.commonlibrary.network.http.RetrofitClient;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.api.DepotApi;
import com.obverex.dlexchange.api.UploadFileApi;
import com.obverex.dlexchange.contract.TraderInvoiceContract;
import com.obverex.dlexchange.utils.UrlUtils;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TraderInvoicePresenter extends BasePresenter<TraderInvoiceContract.View> implements TraderInvoiceContract.Presenter {

    private final DepotApi mDepotApi = RetrofitClient.create(DepotApi.class);
    private final UploadFileApi.UploadRequestApi mUploadRequestApi = RetrofitClient.create(UploadFileApi.UploadRequestApi.class);

    public TraderInvoicePresenter(TraderInvoiceContract.View view) {
        super(view);
    }

    @Override
    public void start() {

    }

    @Override
    public void confirmReceiveInvoice(String outhouseRequestID) {
        JSONObject params = new JSONObject();
        try {
            // A JSONException here is only printed; the request is still sent with whatever params
            // holds.
            params.put("outhouseRequestID", outhouseRequestID);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mDepotApi
                .confirmReviceInvoice(buildRequestParams(params))
                .subscribeOn(Schedulers.io()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                mView.showLoadingDialog();
            }
        }).observeOn(AndroidSchedulers.mainThread()).doFinally(new Action() {
            @Override
            public void run() throws Exception {
                mView.dismissLoadingDialog();
            }
        }).subscribe(new DefaultObserver<String>() {
            @Override
            public void onSuccess(String s) {
                // Here the result message is handled before doAfterInvoice; invoice calls the two
                // in the opposite order.
                dealWithResult(s, getContext().getString(R.string.receive_success), getContext().getString(R.string.receive_failed));
                mView.doAfterInvoice();
            }
        });
    }

    @Override
    public void invoice(final String outhouseRequestID,final String filePath, final String invoiceNote) {

        // The multipart body is built from the local filePath and posted to the URL from UrlUtils;
        // the submit step cannot start until this upload emits.
        mUploadRequestApi
                .dalUpload(UrlUtils.createUploadFileUrl(), UploadFileApi.getUploadFileMultiPart(filePath))
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<CommonResult<Map<String, String>>, ObservableSource<CommonResult<String>>>() {
                    @Override
                    public ObservableSource<CommonResult<String>> apply(CommonResult<Map<String, String>> mapCommonResult) throws Exception {
                        final HashMap<String, String> paramMap = new HashMap<>();
                        paramMap.put("outhouseRequestID", outhouseRequestID);
                        // The upload response's "url" entry becomes the filePath parameter; the
                        // map is serialised with Gson into a JSON string before
                        // buildRequestParams, whereas confirmReceiveInvoice passes a JSONObject.
                        paramMap.put("filePath", mapCommonResult.getData().get("url"));
                        paramMap.put("invoiceNote", invoiceNote);
                        return mDepotApi
                                .invoice(buildRequestParams(new Gson().toJson(paramMap)));
                    }
                })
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
                .subscribe(new DefaultObserver<String>() {
            @Override
            public void onSuccess(String s) {
                mView.doAfterInvoice();
                dealWithResult(s, getContext().getString(R.string.invoice_success), getContext().getString(R.string.invoice_faild));
            }
        });
    }
}
