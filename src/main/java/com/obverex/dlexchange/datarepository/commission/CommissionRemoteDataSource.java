package com.obverex.dlexchange.datarepository.commission;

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
    private final CommissionApi mCommissionApi = RetrofitClient.create(CommissionApi.class);

    @Override
    public Observable<CommonResult<PageResult<List<InquiryRecordModel>>>> findBuyCommission(InquiryRecordModel recordModel, PageModel page) {
        // The request body always asks for page 1 with 10 rows. recordModel and page are not read,
        // so callers cannot change the paging through this method.
        JSONObject json = new JSONObject();
        try {
            json.put("pageNo", 1);
            json.put("pageSize", 10);
        } catch (JSONException e) {
            // A JSONException is only printed, and the request still goes out with whatever keys
            // were put before it.
            e.printStackTrace();
        }
        // The paging object goes in as the second argument of buildRequestParams, and an empty
        // JSONObject fills the first.
        return mCommissionApi.findBuyCommission(buildRequestParams(new JSONObject(), json));
    }


}
