/*
 * Turns a category name or a trade tag into a flat JSON filter and asks
 * InformationApi.getInformationManagement for one page of information items. Each public method
 * gets its key/value pairs from a private lookup (checkCategory or checkTradeTag), copies them
 * into a JSONObject, and passes that object plus the Gson-serialized page model to
 * buildRequestParams from Remote. Both methods call the same endpoint; only the filter keys
 * differ.
 */
package com.obverex.dlexchange.datarepository.information;

import com.google.gson.Gson;
import com.obverex.commonlibrary.app.Remote;
import com.obverex.commonlibrary.network.http.CommonResult;
import com.obverex.commonlibrary.network.http.PageResult;
import com.obverex.commonlibrary.network.http.RetrofitClient;
import com.obverex.dlexchange.api.InformationApi;
import com.obverex.dlexchange.datarepository.IndustryInformationType;
import com.obverex.dlexchange.datarepository.InformationType;
import com.obverex.dlexchange.model.InformationModel;
import com.obverex.dlexchange.model.PageModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class InformationRemoteDataSource extends Remote implements InformationDataSource {

    private InformationApi informationApi = RetrofitClient.create(InformationApi.class);

    @Override
    public Observable<CommonResult<PageResult<List<InformationModel>>>> getInformationList(final String category, final PageModel page, boolean isCache) {
        // A category filter puts a single key, either category or label, depending on the type; a
        // type with no case leaves params empty.
        JSONObject params = new JSONObject();
        HashMap<String, String> map = checkCategory(category);
        try {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                params.put(key, value);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This buildRequestParams call takes the JSONObject itself, while the page goes in as a
        // JSON string.
        return informationApi.getInformationManagement(buildRequestParams(params, new Gson().toJson(page)));
    }

    @Override
    public Observable<CommonResult<PageResult<List<InformationModel>>>> getInformationList(String category, String tradeTag, PageModel page, boolean getCache) {
        JSONObject params = new JSONObject();
        // The trade-tag filter always carries category "1", plus a tradeTag entry for a recognised
        // tag.
        HashMap<String, String> res = checkTradeTag(tradeTag);
        res.putAll(res);
        try {

            for (Map.Entry<String, String> entry : res.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                params.put(key, value);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return informationApi.getInformationManagement(buildRequestParams(params, new Gson().toJson(page)));

    }

    private HashMap<String, String> checkCategory(String category) {
        InformationType it = InformationType.getInformationTypeByName(category);
        HashMap<String, String> res = new HashMap<>();


        // RESEARCHREPORT, INDUSTRYINFORMATION, SPOTGOODSINSTRUMENT, COLLECTION and DLNEWS set key
        // category; CARE, IMPORTANTNEWS and HOTSPOT set key label; in each case the value is the
        // type's flag. If the name lookup returns null, this switch throws NullPointerException.
        switch (it) {
            case RESEARCHREPORT:
                res.put("category", it.getFlag());
                break;
            case INDUSTRYINFORMATION:
                res.put("category", it.getFlag());
                break;
            case SPOTGOODSINSTRUMENT:
                res.put("category", it.getFlag());
                break;
            case CARE:
                res.put("label", it.getFlag());
                break;
            case IMPORTANTNEWS:
                res.put("label", it.getFlag());
                break;
            case HOTSPOT:
                res.put("label", it.getFlag());
                break;
            case COLLECTION:
                res.put("category", it.getFlag());
                break;
            case DLNEWS:
                res.put("category", it.getFlag());
                break;
        }

        return res;
    }

    private HashMap<String, String> checkTradeTag(String category) {
        IndustryInformationType it = IndustryInformationType.getInformationTypeByName(category);
        HashMap<String, String> res = new HashMap<>();
        // Set before the switch, so even a tag with no case sends category "1". The five listed
        // tags add tradeTag with the type's flag, and a null lookup result makes the switch throw
        // NullPointerException.
        res.put("category", "1");
        switch (it) {
            case FOODSTUFF_INFO:
                res.put("tradeTag", it.getFlag());
                break;
            case POLICY_EXPLAIN:
                res.put("tradeTag", it.getFlag());
                break;
            case TRADE_CHANGE:
                res.put("tradeTag", it.getFlag());
                break;
            case LOGISTICS_INFO:
                res.put("tradeTag", it.getFlag());
                break;
            case PROPERTY:
                res.put("tradeTag", it.getFlag());
                break;
        }

        return res;
    }
}
