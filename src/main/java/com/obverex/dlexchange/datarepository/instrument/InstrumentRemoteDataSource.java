/*
 * Fetches instrument data over HTTP through a Retrofit-created InstrumentApi, using request
 * parameters from the inherited buildRequestParams. The instrument list comes from two chained
 * calls. The first returns the plain list, and the second returns a map of optional models that is
 * merged into the list entries by instrument id. Bidding posters are requested with a JSON body
 * carrying the market type.
 */
package com.obverex.dlexchange.datarepository.instrument;

import com.obverex.commonlibrary.app.Remote;
import com.obverex.commonlibrary.network.http.CommonResult;
import com.obverex.commonlibrary.network.http.RetrofitClient;
import com.obverex.dlexchange.api.InstrumentApi;
import com.obverex.dlexchange.model.BiddingPostersModel;
import com.obverex.dlexchange.model.InstrumentModel;
import com.obverex.dlexchange.model.InstrumentOptionalModel;
import com.obverex.dlexchange.model.infiny.InfinyInstrumentModel;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

class InstrumentRemoteDataSource extends Remote implements InstrumentDataSource {

    public InstrumentRemoteDataSource() {
    }

    /**
     * Created when the instance is constructed, and every remote call in the class goes through
     * it.
     */
    private InstrumentApi mInstrumentApi = RetrofitClient.create(InstrumentApi.class);
    private final InstrumentDataSource mInstrumentLocalDataSource = new InstrumentLocalDataSource();

    @Override
    public Observable<CommonResult<List<InstrumentModel>>> getInstrumentList(boolean isCache) {
        // This is flatMap with a result selector. For each list result, the inner Observable is
        // subscribed, and the BiFunction gets the outer result paired with each inner emission to
        // build what is emitted.
        return mInstrumentApi.listInstrument(buildRequestParams(""))
                .flatMap(new Function<CommonResult<List<InstrumentModel>>, Observable<CommonResult<Map<String, List<InstrumentOptionalModel>>>>>() {
                    @Override
                    public Observable<CommonResult<Map<String, List<InstrumentOptionalModel>>>> apply(CommonResult<List<InstrumentModel>> listCommonResult) throws Exception {
                        // With no list data, the second request is skipped and a result holding an
                        // empty map is emitted instead. The combiner still runs once, finds no
                        // 24hInstrument entry, and passes the list result through.
                        if (listCommonResult.getData() != null) {
                            return mInstrumentApi.getHotAndInstrumentOptional(buildRequestParams());
                        } else {
                            return Observable.create(new ObservableOnSubscribe<CommonResult<Map<String, List<InstrumentOptionalModel>>>>() {
                                @Override
                                public void subscribe(ObservableEmitter<CommonResult<Map<String, List<InstrumentOptionalModel>>>> e) throws Exception {
                                    CommonResult<Map<String, List<InstrumentOptionalModel>>> commonResult = new CommonResult<>(0);
                                    commonResult.setData(new HashMap<String, List<InstrumentOptionalModel>>());
                                    e.onNext(commonResult);
                                    e.onComplete();
                                }
                            });

                        }
                    }
                }, new BiFunction<CommonResult<List<InstrumentModel>>, CommonResult<Map<String, List<InstrumentOptionalModel>>>, CommonResult<List<InstrumentModel>>>() {
                    @Override
                    public CommonResult<List<InstrumentModel>> apply(CommonResult<List<InstrumentModel>> listCommonResult, CommonResult<Map<String, List<InstrumentOptionalModel>>> mapCommonResult) throws Exception {

                        // Looks up the 24hInstrument list in the second response. A missing key
                        // returns the list result exactly as received.
                        List<InstrumentOptionalModel> instrumentOptionalModels = mapCommonResult.getData().get("24hInstrument");
                        if (instrumentOptionalModels == null) {
                            return listCommonResult;
                        }
                        // A nested scan runs over the optional models and the list entries. Every
                        // list entry with a matching instrumentId gets the model attached, which
                        // changes the list in place. If two optional models share an id, the later
                        // one wins. For example, models for id B given in the order X then Y leave
                        // B's entry holding Y.
                        for (InstrumentOptionalModel instrumentOptionalModel : instrumentOptionalModels) {
                            for (int i = 0; i < listCommonResult.getData().size(); i++) {
                                if (listCommonResult.getData().get(i).instrumentId.equals(instrumentOptionalModel.instrumentId)) {
                                    listCommonResult.getData().get(i).instrumentOptionalModel = instrumentOptionalModel;
                                }
                            }
                        }
                        // Returns the same CommonResult object that listInstrument emitted, now
                        // carrying the attached models.
                        return listCommonResult;
                    }
                });
    }

    @Override
    public Observable<CommonResult<List<InfinyInstrumentModel>>> getSelfChooseInstrumentList() {
        return null;
    }

    @Override
    public void replaceSelfChooseInstrument(List<InstrumentModel> dataList) {

    }

    @Override
    public Observable<CommonResult<List<BiddingPostersModel>>> getBiddingPostersModel(String postersMarketType, boolean isCache) {

        // Builds the body {"postersMarketType": value}. With a null value, Android's
        // JSONObject.put drops the key, so an empty object is sent.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("postersMarketType", postersMarketType);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return mInstrumentApi.findBiddingPosters(buildRequestParams(jsonObject));
    }

    @Override
    public Observable<CommonResult<InfinyInstrumentModel>> saveSelfChooseInstrument(InfinyInstrumentModel instrumentModel) {
        return null;
    }

    @Override
    public Observable<CommonResult<BiddingPostersModel>> saveSelfChooseBiddingPosters(BiddingPostersModel instrumentModel) {
        return null;
    }

    @Override
    public Observable<CommonResult<InfinyInstrumentModel>> deleteSelfChooseInstrument(InfinyInstrumentModel instrumentModel) {
        return null;
    }

    @Override
    public Observable<CommonResult<BiddingPostersModel>> deleteSelfChooseBiddingPosters(BiddingPostersModel instrumentModel) {
        return null;
    }

    @Override
    public Observable<CommonResult<InfinyInstrumentModel>> getInstrument(InfinyInstrumentModel instrumentModel) {
        return null;
    }

    @Override
    public Observable<CommonResult<BiddingPostersModel>> getBiddingPosters(BiddingPostersModel instrumentModel) {
        return null;
    }

    @Override
    public Observable<CommonResult<List<BiddingPostersModel>>> getSelfChooseBiddingPosterList() {
        return null;
    }

}
