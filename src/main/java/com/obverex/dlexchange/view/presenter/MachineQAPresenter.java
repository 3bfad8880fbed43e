/*
 * Presenter for the machine Q&A page; it only passes its view to the base presenter, and start()
 * does nothing.
 */
package com.obverex.dlexchange.view.presenter;

import com.obverex.dlexchange.contract.MachineQAContract;
import com.obverex.dlexchange.presenter.BasePresenter;

/**
 * 机器问答页面
 */

public class MachineQAPresenter extends BasePresenter<MachineQAContract.View> implements MachineQAContract.Presenter {

    public MachineQAPresenter(MachineQAContract.View view) {
        super(view);
    }

    @Override
    public void start() {

    }
}
