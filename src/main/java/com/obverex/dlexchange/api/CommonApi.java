/*
 * Lookup and support requests to the general services: ID, enterprise and industry type
 * dictionaries, districts by province, notices, countries, progress entries, slideshow items and
 * customer questions. Each is a form POST with a single params field. Most take a JSON string,
 * while getNotices, findAllCountrys and findAllSlideshow accept any Object.
 */
package com.obverex.dlexchange.api;

import com.obverex.commonlibrary.network.http.CommonResult;
import com.obverex.dlexchange.model.ClientProperDictModel;
import com.obverex.dlexchange.model.CountryModel;
import com.obverex.dlexchange.model.DLMapModel;
import com.obverex.dlexchange.model.DLProgressModel;
import com.obverex.dlexchange.model.InformationModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface CommonApi {

    @FormUrlEncoded
    @POST("appGeneralService/findIDType")
    Observable<CommonResult<List<ClientProperDictModel>>> getCertificateType(@Field("params") String json);

    /**
     * The explicit header sets the form body's Content-Type to state a UTF-8 charset, which the
     * other form POSTs here do not declare.
     */
    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @POST("appGeneralService/getDistrictByProvinceName")
    Observable<CommonResult<List<DLMapModel>>> getDistrictByProvinceName(@Field("params") String json);

    @FormUrlEncoded
    @POST("appGeneralService/findBusinTypeProperDict")
    Observable<CommonResult<List<ClientProperDictModel>>> getEnterpriseType(@Field("params") String json);

    @FormUrlEncoded
    @POST("appGeneralService/findIndustry")
    Observable<CommonResult<List<ClientProperDictModel>>> getIndustryType(@Field("params") String json);

    /**
     * With an Object parameter, Retrofit's string conversion turns the value into field text,
     * which is toString unless a converter factory supplies another conversion, so pass an already
     * serialized JSON string to send JSON.
     */
    @FormUrlEncoded
    @POST("appGeneralService/findLatestNoticeForApp")
    Observable<CommonResult<List<Map<String, String>>>> getNotices(@Field("params") Object pageNm);

    @FormUrlEncoded
    @POST("webGeneralService/findAllCountrys")
    Observable<CommonResult<List<CountryModel>>> findAllCountrys(@Field("params") Object params);

    @FormUrlEncoded
    @POST("appGeneralService/getProgress")
    Observable<CommonResult<List<DLProgressModel>>> getProgress(@Field("params") String json);


    @FormUrlEncoded
    @POST("appGeneralService/findAllSlideshow")
    Observable<CommonResult<List<InformationModel>>> findAllSlideshow(@Field("params") Object params);

    @FormUrlEncoded
    @POST("appGeneralService/customerProblems")
    Observable<CommonResult<Boolean>> customerProblems(@Field("params") String json);
}
