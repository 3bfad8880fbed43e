/*
 * Pairs a Presenter and View for broker info, logout and cache. getCacheSize returns its String
 * directly, while the View separately declares setCacheSize, which takes a size string.
 */
package com.obverex.dlexchange.contract;

import com.obverex.dlexchange.model.MemberBroker;

public interface MyBrokerContract {
    interface Presenter extends BaseContract.BasePresenter {

        void getBrokerInfo();

        void logOut();

        String getCacheSize();

        void deleteCache();

    }

    interface View extends BaseContract.BaseView<Presenter> {

        void logOut();

        void setBrokerInfo(MemberBroker memberBroker);

        void setCacheSize(String size);

    }
}
