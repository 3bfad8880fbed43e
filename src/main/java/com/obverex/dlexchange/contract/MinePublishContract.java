/*
 * Pairs a list-based Presenter and View. getInfo takes an information type, and setInfo takes a
 * raw List with no element type.
 */
package com.obverex.dlexchange.contract;

import java.util.List;

public interface MinePublishContract {
    interface Presenter extends BaseListContract.BaseListPresenter {
        void getInfo(String informationType);
    }

    interface View extends BaseListContract.BaseListView<Presenter> {
        void setInfo(List info);
    }
}
