/*
 * Presents the user's self-chosen instrument list. It loads the list from InstrumentRepository and
 * shows either an empty view or the list. It reloads whenever the repository reports a local
 * change through the listener registered in the constructor.
 */
package com.obverex.dlexchange.presenter;

import com.obverex.commonlibrary.network.http.DefaultObserver;
import com.obverex.dlexchange.contract.BlankContract;
import com.obverex.dlexchange.datarepository.instrument.InstrumentRepository;
import com.obverex.dlexchange.datarepository.instrument.SelfChooseInstrumentChangeListener;
import com.obverex.dlexchange.model.infiny.InfinyInstrumentModel;

import java.util.List;

public class BlankPresenter extends BaseListPresenter<BlankContract.View> implements BlankContract.Presenter {

    /**
     * Kept so onDestroy can unregister the same instance it registered.
     */
    private SelfChooseInstrumentChangeListener mLocalInstrumentChangeListener;

    public BlankPresenter(BlankContract.View view) {
        super(view);

        // The listener is registered on a singleton and holds this presenter; onDestroy removes
        // it.
        InstrumentRepository.getInstance()
                .addLocalInstrumentChangeListener(mLocalInstrumentChangeListener = new SelfChooseInstrumentChangeListener() {
                    @Override
                    public void onChange() {
                        getSelfChooseInstrument();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        InstrumentRepository.getInstance().removeLocalInstrumentChangeListener(mLocalInstrumentChangeListener);
    }

    /**
     * Does not call super.start, so loading the list is all that happens when the screen starts.
     */
    @Override
    public void start() {
        getSelfChooseInstrument();
    }

    @Override
    public void getSelfChooseInstrument() {
        getData(InstrumentRepository.getInstance().getSelfChooseInstrumentList(),
                new DefaultObserver<List<InfinyInstrumentModel>>() {
                    @Override
                    public void onSuccess(List<InfinyInstrumentModel> infinyInstrumentModels) {
                        // A zero-size result shows the empty view and leaves the previous data
                        // list in the view untouched. Otherwise the list view is shown and then
                        // its data is replaced.
                        if (infinyInstrumentModels.size() == 0) { // 数据为空显示空图
                            mView.showEmptyView();
                        } else { // 数据不为空显示列表
                            mView.showListView();
                            mView.setDataList(infinyInstrumentModels);
                        }
                    }
                });
    }
}
