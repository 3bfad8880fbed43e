/*
 * Fetches buy commission records over HTTP. The filter model is serialized to JSON with Gson, and
 * paging goes into a separate JSONObject. Both are passed to the inherited buildRequestParams, and
 * the resulting body goes to the Retrofit commission API.
 */
package com.obverex.dlexchange.datarepository.commission;

import com.google.gson.Gson;
import com.obverex.commonlibrary.app.Remote;
import com.obverex.commonlibrary.network.http.CommonResult;
import com.obverex.commonlibrary.network.http.PageResult;
import com.obverex.commonlibrary.network.http.RetrofitClient;
import com.obverex.dlexchange.api.CommissionApi;
import com.obverex.dlexchange.model.InquiryRecordModel;
import com.obverex.dlexchange.model.PageModel;

import io.reactivex.Observable;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CommissionRemoteDataSource extends Remote implements CommissionDataSource {
    /**
     * Retrofit proxy created once per instance through RetrofitClient; every request from this
     * class goes through it.
     */
    private final CommissionApi mCommissionApi = RetrofitClient.create(CommissionApi.class);

    @Override
    public Observable<CommonResult<PageResult<List<InquiryRecordModel>>>> findBuyCommission(InquiryRecordModel recordModel, PageModel page) {
        JSONObject json = new JSONObject();
        try {
            // Only pageNo and pageSize are copied from the page object. If put throws, the
            // exception is only printed and the request still goes out with whatever keys were
            // already added.
            json.put("pageNo", page.pageNo);
            json.put("pageSize", page.pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The criteria go in as the first argument of buildRequestParams, the paging object as the
        // second.
        return mCommissionApi.findBuyCommission(buildRequestParams(new Gson().toJson(recordModel), json));
    }


}
