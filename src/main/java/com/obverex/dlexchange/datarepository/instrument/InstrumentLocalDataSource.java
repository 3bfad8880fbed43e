/*
 * Keeps the user's self-choose instruments and bidding posters as JSON arrays, in two files under
 * the app's internal files directory, one file per model type. Operations that build an Observable
 * do all their work inside subscribe. Nothing touches disk until subscription, and each
 * subscription re-reads the whole file and parses it with Gson. Save and delete then serialize the
 * whole list and rewrite the file before emitting. Save, delete and lookup all match entries by
 * one key per type (instrumentId or postersID). Each emits the model it was given rather than the
 * stored copy. The file I/O runs on whatever scheduler the caller subscribes on.
 */
package com.obverex.dlexchange.datarepository.instrument;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obverex.commonlibrary.network.http.CommonResult;
import com.obverex.dlexchange.DLApplication;
import com.obverex.dlexchange.model.BiddingPostersModel;
import com.obverex.dlexchange.model.InstrumentModel;
import com.obverex.dlexchange.model.infiny.InfinyInstrumentModel;
import com.obverex.dlexchange.utils.FileUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

class InstrumentLocalDataSource implements InstrumentDataSource {

    @Override
    public Observable<CommonResult<List<InstrumentModel>>> getInstrumentList(boolean isCache) {
        return null;
    }

    @Override
    public Observable<CommonResult<List<InfinyInstrumentModel>>> getSelfChooseInstrumentList() {
        // Reads the instrument file, emits its whole list once and then completes.
        return Observable.create(new ObservableOnSubscribe<CommonResult<List<InfinyInstrumentModel>>>() {
            @Override
            public void subscribe(ObservableEmitter<CommonResult<List<InfinyInstrumentModel>>> e) throws Exception {
                // The file is read again on every subscription, so entries written by a save that
                // finished earlier are included.
                File selfChooseInstrumentFile = buildFile();
                String fileContent = FileUtils.readFileContent(selfChooseInstrumentFile);
                Gson gson = new Gson();
                // Gson returns null for null or empty content and for the JSON text null. The
                // check below turns that into an empty list, so subscribers never get null data.
                List<InfinyInstrumentModel> instrumentList = gson.fromJson(fileContent, new TypeToken<List<InfinyInstrumentModel>>() {
                }.getType());
                if (instrumentList == null) {
                    instrumentList = new ArrayList<>();
                }
                CommonResult<List<InfinyInstrumentModel>> commonResult = new CommonResult<>(0, null);
                commonResult.setData(instrumentList);
                e.onNext(commonResult);
                e.onComplete();
            }
        });
    }

    @Override
    public void replaceSelfChooseInstrument(List<InstrumentModel> dataList) {

    }

    @Override
    public Observable<CommonResult<List<BiddingPostersModel>>> getBiddingPostersModel(String postersMarketType, boolean isCache) {
        return null;
    }

    @Override
    public Observable<CommonResult<InfinyInstrumentModel>> saveSelfChooseInstrument(InfinyInstrumentModel instrumentModel) {

        // Adds the model to the instrument file unless an entry with the same instrumentId is
        // already there.
        return Observable.create(new ObservableOnSubscribe<CommonResult<InfinyInstrumentModel>>() {
            @Override
            public void subscribe(ObservableEmitter<CommonResult<InfinyInstrumentModel>> e) throws Exception {
                File selfChooseInstrumentFile = buildFile();
                String fileContent = FileUtils.readFileContent(selfChooseInstrumentFile);
                Gson gson = new Gson();
                List<InfinyInstrumentModel> instrumentList = new ArrayList<>();
                // Empty content and the literal text null are not parsed, because Gson would
                // return null and the loop below would then fail. The list stays an empty
                // ArrayList instead.
                if (!TextUtils.isEmpty(fileContent) && !fileContent.equals("null")) {
                    instrumentList = gson.fromJson(fileContent, new TypeToken<List<InfinyInstrumentModel>>() {
                    }.getType());
                }
                boolean isHasCollected = false;
                // A linear scan looks for an existing entry with the same instrumentId and stops
                // at the first match.
                for (InfinyInstrumentModel model : instrumentList) {
                    if (model.instrumentId.equals(instrumentModel.instrumentId)) {
                        isHasCollected = true;
                        break;
                    }
                }
                // Only a new entry gets isSelfChoose set before it is added. For a duplicate, the
                // list is left as it was and the caller's model is emitted with its flag as it
                // came in.
                if (!isHasCollected) {
                    instrumentModel.isSelfChoose = true;
                    instrumentList.add(instrumentModel);
                }
                // The whole list is written back even when nothing was added. An empty file that
                // receives no new entry therefore ends up holding "[]".
                String instrumentListContent = gson.toJson(instrumentList);
                FileUtils.writeToFile(selfChooseInstrumentFile, instrumentListContent);
                CommonResult<InfinyInstrumentModel> commonResult = new CommonResult<>(0, null);
                commonResult.setData(instrumentModel);
                // The emitted data is the argument object itself, so the caller sees the flag
                // change on its own instance.
                e.onNext(commonResult);
                e.onComplete();
            }
        });
    }

    @Override
    public Observable<CommonResult<BiddingPostersModel>> saveSelfChooseBiddingPosters(BiddingPostersModel instrumentModel) {
        // Follows the same flow as saveSelfChooseInstrument, but on the bidding-poster file and
        // keyed by postersID.
        return Observable.create(new ObservableOnSubscribe<CommonResult<BiddingPostersModel>>() {
            @Override
            public void subscribe(ObservableEmitter<CommonResult<BiddingPostersModel>> e) throws Exception {
                File selfChooseInstrumentFile = buildBiddingPostersFile();
                String fileContent = FileUtils.readFileContent(selfChooseInstrumentFile);
                Gson gson = new Gson();
                List<BiddingPostersModel> instrumentList = new ArrayList<>();
                if (!TextUtils.isEmpty(fileContent) && !fileContent.equals("null")) {
                    instrumentList = gson.fromJson(fileContent, new TypeToken<List<BiddingPostersModel>>() {
                    }.getType());
                }
                boolean isHasCollected = false;
                for (BiddingPostersModel model : instrumentList) {
                    // Duplicates are detected by postersID here, the same key delete and get use;
                    // both keys must stay consistent for a saved poster to be removable.
                    if (model.postersID.equals(instrumentModel.postersID)) {
                        isHasCollected = true;
                        break;
                    }
                }
                if (!isHasCollected) {
                    instrumentModel.isSelfChoose = true;
                    instrumentList.add(instrumentModel);
                }
                String instrumentListContent = gson.toJson(instrumentList);
                FileUtils.writeToFile(selfChooseInstrumentFile, instrumentListContent);
                CommonResult<BiddingPostersModel> commonResult = new CommonResult<>(0, null);
                commonResult.setData(instrumentModel);
                e.onNext(commonResult);
                e.onComplete();
            }
        });
    }

    @Override
    public Observable<CommonResult<InfinyInstrumentModel>> deleteSelfChooseInstrument(InfinyInstrumentModel instrumentModel) {
        // Removes the first entry whose instrumentId matches, then writes the remaining list back.
        return Observable.create(new ObservableOnSubscribe<CommonResult<InfinyInstrumentModel>>() {
            @Override
            public void subscribe(ObservableEmitter<CommonResult<InfinyInstrumentModel>> e) throws Exception {
                File selfChooseInstrumentFile = buildFile();
                String fileContent = FileUtils.readFileContent(selfChooseInstrumentFile);
                Gson gson = new Gson();
                List<InfinyInstrumentModel> instrumentList = new ArrayList<>();
                if (!TextUtils.isEmpty(fileContent) && !fileContent.equals("null")) {
                    instrumentList = gson.fromJson(fileContent, new TypeToken<List<InfinyInstrumentModel>>() {
                    }.getType());
                }
                // index stays -1 when no entry matches, which skips the removal.
                int index = -1;
                for (int i = 0; i < instrumentList.size(); i++) {
                    if (instrumentList.get(i).instrumentId.equals(instrumentModel.instrumentId)) {
                        index = i;
                        break;
                    }
                }
                // isSelfChoose is cleared only when an entry is actually removed. Otherwise the
                // caller's model is emitted with its flag unchanged, and the file is still
                // rewritten with the same list.
                if (index != -1) {
                    instrumentModel.isSelfChoose = false;
                    // Because index is an int, this resolves to List.remove(int) and removes by
                    // position, not by object.
                    instrumentList.remove(index);
                }
                String instrumentListContent = gson.toJson(instrumentList);
                FileUtils.writeToFile(selfChooseInstrumentFile, instrumentListContent);
                CommonResult<InfinyInstrumentModel> commonResult = new CommonResult<>(0, null);
                commonResult.setData(instrumentModel);
                e.onNext(commonResult);
                e.onComplete();
            }
        });
    }

    @Override
    public Observable<CommonResult<BiddingPostersModel>> deleteSelfChooseBiddingPosters(BiddingPostersModel instrumentModel) {
        // Follows the same flow as deleteSelfChooseInstrument, but on the bidding-poster file and
        // keyed by postersID.
        return Observable.create(new ObservableOnSubscribe<CommonResult<BiddingPostersModel>>() {
            @Override
            public void subscribe(ObservableEmitter<CommonResult<BiddingPostersModel>> e) throws Exception {
                File selfChooseInstrumentFile = buildBiddingPostersFile();
                String fileContent = FileUtils.readFileContent(selfChooseInstrumentFile);
                Gson gson = new Gson();
                List<BiddingPostersModel> instrumentList = new ArrayList<>();
                if (!TextUtils.isEmpty(fileContent) && !fileContent.equals("null")) {
                    instrumentList = gson.fromJson(fileContent, new TypeToken<List<BiddingPostersModel>>() {
                    }.getType());
                }
                int index = -1;
                for (int i = 0; i < instrumentList.size(); i++) {
                    // Removal keys on postersID, like save and get.
                    if (instrumentList.get(i).postersID.equals(instrumentModel.postersID)) {
                        index = i;
                        break;
                    }
                }
                if (index != -1) {
                    instrumentModel.isSelfChoose = false;
                    instrumentList.remove(index);
                }
                String instrumentListContent = gson.toJson(instrumentList);
                FileUtils.writeToFile(selfChooseInstrumentFile, instrumentListContent);
                CommonResult<BiddingPostersModel> commonResult = new CommonResult<>(0, null);
                commonResult.setData(instrumentModel);
                e.onNext(commonResult);
                e.onComplete();
            }
        });
    }

    @Override
    public Observable<CommonResult<InfinyInstrumentModel>> getInstrument(InfinyInstrumentModel instrumentModel) {
        // A read-only lookup that marks the given instrument if it is in the self-choose file,
        // without writing anything.
        return Observable.create(new ObservableOnSubscribe<CommonResult<InfinyInstrumentModel>>() {
            @Override
            public void subscribe(ObservableEmitter<CommonResult<InfinyInstrumentModel>> e) throws Exception {
                File selfChooseInstrumentFile = buildFile();
                String fileContent = FileUtils.readFileContent(selfChooseInstrumentFile);
                Gson gson = new Gson();
                List<InfinyInstrumentModel> instrumentList = new ArrayList<>();
                if (!TextUtils.isEmpty(fileContent) && !fileContent.equals("null")) {
                    instrumentList = gson.fromJson(fileContent, new TypeToken<List<InfinyInstrumentModel>>() {
                    }.getType());
                }
                int index = -1;
                for (int i = 0; i < instrumentList.size(); i++) {
                    if (instrumentList.get(i).instrumentId.equals(instrumentModel.instrumentId)) {
                        index = i;
                        break;
                    }
                }
                // The flag is only ever set to true here. A model passed in with isSelfChoose true
                // that is not found comes back still true.
                if (index != -1) {
                    instrumentModel.isSelfChoose = true;
                }
                CommonResult<InfinyInstrumentModel> commonResult = new CommonResult<>(0, null);
                commonResult.setData(instrumentModel);
                e.onNext(commonResult);
                e.onComplete();
            }
        });
    }

    @Override
    public Observable<CommonResult<BiddingPostersModel>> getBiddingPosters(BiddingPostersModel instrumentModel) {
        // A read-only lookup like getInstrument, but against the bidding-poster file and matched
        // by postersID.
        return Observable.create(new ObservableOnSubscribe<CommonResult<BiddingPostersModel>>() {
            @Override
            public void subscribe(ObservableEmitter<CommonResult<BiddingPostersModel>> e) throws Exception {
                File selfChooseInstrumentFile = buildBiddingPostersFile();
                String fileContent = FileUtils.readFileContent(selfChooseInstrumentFile);
                Gson gson = new Gson();
                List<BiddingPostersModel> instrumentList = new ArrayList<>();
                if (!TextUtils.isEmpty(fileContent) && !fileContent.equals("null")) {
                    instrumentList = gson.fromJson(fileContent, new TypeToken<List<BiddingPostersModel>>() {
                    }.getType());
                }
                int index = -1;
                for (int i = 0; i < instrumentList.size(); i++) {
                    // Membership is decided by postersID, the same key save uses.
                    if (instrumentList.get(i).postersID.equals(instrumentModel.postersID)) {
                        index = i;
                        break;
                    }
                }
                if (index != -1) {
                    instrumentModel.isSelfChoose = true;
                }
                CommonResult<BiddingPostersModel> commonResult = new CommonResult<>(0, null);
                commonResult.setData(instrumentModel);
                e.onNext(commonResult);
                e.onComplete();
            }
        });
    }

    @Override
    public Observable<CommonResult<List<BiddingPostersModel>>> getSelfChooseBiddingPosterList() {
        // Reads the bidding-poster file and emits its whole list once. A null result from Gson on
        // empty content becomes an empty list.
        return Observable.create(new ObservableOnSubscribe<CommonResult<List<BiddingPostersModel>>>() {
            @Override
            public void subscribe(ObservableEmitter<CommonResult<List<BiddingPostersModel>>> e) throws Exception {
                File selfChooseInstrumentFile = buildBiddingPostersFile();
                String fileContent = FileUtils.readFileContent(selfChooseInstrumentFile);
                Gson gson = new Gson();
                List<BiddingPostersModel> instrumentList = gson.fromJson(fileContent, new TypeToken<List<BiddingPostersModel>>() {
                }.getType());
                if (instrumentList == null) {
                    instrumentList = new ArrayList<>();
                }
                CommonResult<List<BiddingPostersModel>> commonResult = new CommonResult<>(0, null);
                commonResult.setData(instrumentList);
                e.onNext(commonResult);
                e.onComplete();
            }
        });
    }

    /**
     * Builds the path of the instrument file inside the application's internal files directory.
     * Each call creates a new File object for the same path.
     */
    private File buildFile() {
        String fileNameBuilder = DLApplication.getInstance().getFilesDir().getPath() +
                File.separator + "self_choose_instrument";
        return new File(fileNameBuilder);
    }

    /**
     * Builds the path of the bidding-poster file, which sits beside the instrument file, so the
     * two lists never share a file.
     */
    private File buildBiddingPostersFile() {
        String fileNameBuilder = DLApplication.getInstance().getFilesDir().getPath() +
                File.separator + "self_choose_biddingPosters";
        return new File(fileNameBuilder);
    }

}
