/*
 * Feedback screen: the presenter sends text and uploads files, and the view gets a boolean
 * feedback state and an upload success call.
 */
package com.obverex.dlexchange.contract;

public interface FeedbackContract {
    interface View extends BaseContract.BaseView<Presenter> {

        void setFeedbackState(boolean b);

        void fileUpLoadSuccess();
    }

    interface Presenter extends BaseContract.BasePresenter {
        void sendFeedback(String content);

        void startUpLoadFile(String path, String filePath);
    }
}
