/*
 * Pairs a list-based Presenter and View for messages. setMessageType takes a string, while
 * getMessageList takes no arguments.
 */
package com.obverex.dlexchange.contract;

import com.obverex.dlexchange.model.MessageModel;

import java.util.List;

public interface MessageContract {
    interface Presenter extends BaseListContract.BaseListPresenter {
        void setMessageType(String messageType);

        void getMessageList();
    }

    interface View extends BaseListContract.BaseListView<Presenter> {
        void setMessageList(List<MessageModel> messageModels);
    }
}
