/*
 * List contract for an information screen; the presenter adds nothing, and the view is also given
 * the name of the first section.
 */
package com.obverex.dlexchange.contract;

public interface InformationContract {
    interface View extends BaseListContract.BaseListView<Presenter> {
        void firstEntrySection(String firstSectionName);
    }

    interface Presenter extends BaseListContract.BaseListPresenter {

    }
}
