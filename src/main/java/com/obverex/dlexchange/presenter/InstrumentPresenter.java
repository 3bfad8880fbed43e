/*
 * Connects an InstrumentContract view to the shared BasePresenter behaviour, starting with an
 * empty in-memory list of InstrumentModel created once in the constructor.
 */
package com.obverex.dlexchange.presenter;

import com.obverex.dlexchange.contract.InstrumentContract;
import com.obverex.dlexchange.model.InstrumentModel;

import java.util.ArrayList;

public class InstrumentPresenter extends BasePresenter<InstrumentContract.View>
        implements InstrumentContract.Presenter {

    private ArrayList<InstrumentModel> allInstrument;

    public InstrumentPresenter(InstrumentContract.View view) {
        super(view);
        allInstrument = new ArrayList<>();
    }

    @Override
    public void updateData() {

    }

    @Override
    public void clearData() {

    }


    @Override
    public void onDestroy() {

    }
}
