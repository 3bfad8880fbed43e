/*
 * Declares the instrument and bidding-poster operations, each returning an RxJava Observable that
 * delivers a CommonResult. Callers subscribe to run an operation. The list fetches take an isCache
 * flag. Save, delete and lookup take a model, and the local implementation emits that same model
 * back with isSelfChoose set to match membership. One implementation in this package keeps the
 * self-choose lists in JSON files, and the other calls an HTTP API.
 */
package com.obverex.dlexchange.datarepository.instrument;

import com.obverex.commonlibrary.network.http.CommonResult;
import com.obverex.dlexchange.model.BiddingPostersModel;
import com.obverex.dlexchange.model.InstrumentModel;
import com.obverex.dlexchange.model.infiny.InfinyInstrumentModel;

import io.reactivex.Observable;

import java.util.List;

public interface InstrumentDataSource {

    Observable<CommonResult<List<InstrumentModel>>> getInstrumentList(boolean isCache);

    Observable<CommonResult<List<InfinyInstrumentModel>>> getSelfChooseInstrumentList();

    void replaceSelfChooseInstrument(List<InstrumentModel> dataList);

    Observable<CommonResult<List<BiddingPostersModel>>> getBiddingPostersModel(String postersMarketType, boolean isCache);

    Observable<CommonResult<InfinyInstrumentModel>> saveSelfChooseInstrument(InfinyInstrumentModel instrumentModel);

    Observable<CommonResult<List<BiddingPostersModel>>> getSelfChooseBiddingPosterList();

    Observable<CommonResult<BiddingPostersModel>> saveSelfChooseBiddingPosters(BiddingPostersModel instrumentModel);

    Observable<CommonResult<InfinyInstrumentModel>> deleteSelfChooseInstrument(InfinyInstrumentModel instrumentModel);

    Observable<CommonResult<BiddingPostersModel>> deleteSelfChooseBiddingPosters(BiddingPostersModel instrumentModel);

    Observable<CommonResult<InfinyInstrumentModel>> getInstrument(InfinyInstrumentModel instrumentModel);

    Observable<CommonResult<BiddingPostersModel>> getBiddingPosters(BiddingPostersModel instrumentModel);
}
