/*
 * Keeps the K-line chart settings (selected index, candle style and indicator list) in one
 * KLineSettingModel, persisted as Gson JSON under the preferences key "kLineSetting".
 * getIndexSettingData loads the stored JSON or builds defaults, then pushes all three values to
 * the view. Each save method changes one part and rewrites the whole JSON; the index and candle
 * style saves also update the view. The model field is null until getIndexSettingData runs, so it
 * must be called before any save method.
 */
package com.obverex.dlexchange.presenter;

import com.google.gson.Gson;
import com.obverex.commonlibrary.utils.PreferencesUtils;
import com.obverex.dlexchange.contract.KLineSettingContract;
import com.obverex.dlexchange.model.KLineIndexModel;
import com.obverex.dlexchange.model.KLineSettingModel;

import java.util.ArrayList;

public class KLineSettingPresenter extends BasePresenter<KLineSettingContract.View>
        implements KLineSettingContract.Presenter {

    private KLineSettingModel kLineSettingModel;

    public KLineSettingPresenter(KLineSettingContract.View view) {
        super(view);
    }

    @Override
    public void getIndexSettingData() {
        String kLineSettingDataStr = PreferencesUtils.getString(getContext(), "kLineSetting");
        // With nothing stored, the defaults are index 1, candle style 4 and the six-name indicator
        // list. They are held only in memory until a save method writes them.
        if (kLineSettingDataStr == null) {
            kLineSettingModel = new KLineSettingModel();
            kLineSettingModel.index = 1;
            kLineSettingModel.candleStyle = 4;
            kLineSettingModel.kLineIndexModels = getInitKLineIndexListData();
        } else {
            kLineSettingModel = new Gson().fromJson(kLineSettingDataStr, KLineSettingModel.class);
        }
        mView.setIndexListData(kLineSettingModel.kLineIndexModels);
        mView.setIndexSelected(kLineSettingModel.index);
        mView.setCandleStyle(kLineSettingModel.candleStyle);
    }

    @Override
    public void saveIndexSelected(int index) {
        kLineSettingModel.index = index;
        saveKLineSettingData();
        mView.setIndexSelected(index);
    }

    @Override
    public void saveCandleStyle(int candleStyle) {
        kLineSettingModel.candleStyle = candleStyle;
        saveKLineSettingData();
        mView.setCandleStyle(candleStyle);
    }

    @Override
    public void saveIndexList(ArrayList<KLineIndexModel> indexModels) {
        // Replaces the list reference with the caller's list and does not call the view.
        kLineSettingModel.kLineIndexModels = indexModels;
        saveKLineSettingData();
    }

    private void saveKLineSettingData() {
        String json = new Gson().toJson(kLineSettingModel);
        PreferencesUtils.putString(getContext(), "kLineSetting", json);
    }

    /**
     * Builds one KLineIndexModel per name in fixed order, each constructed with false.
     */
    private ArrayList<KLineIndexModel> getInitKLineIndexListData() {
        String[] indexNames = new String[]{"VOLUME", "MACD", "RSI", "KDJ", "BOLL", "MA"};
        ArrayList<KLineIndexModel> kLineIndexModels = new ArrayList<>();
        for (String indexName : indexNames) {
            KLineIndexModel kLineIndexModel = new KLineIndexModel(indexName, false);
            kLineIndexModels.add(kLineIndexModel);
        }
        return kLineIndexModels;
    }

    @Override
    public void start() {

    }
}
