/*
 * Sets out the base MVP pair that the feature contracts here build on. Presenters get lifecycle
 * hooks, data refresh and clearing, and file upload or download. Views, typed by their presenter,
 * handle errors, loading dialogs, toasts, message dialogs and upload results.
 */
package com.obverex.dlexchange.contract;

import com.obverex.commonlibrary.network.http.ErrorException;
import com.obverex.dlexchange.model.MessageModel;
import com.obverex.dlexchange.widget.Toast;

import java.io.File;
import java.util.List;

public interface BaseContract {
    interface BasePresenter {

        void start();

        void onDestroy();

        void tagMessage();

        void clearData();

        void updateData();

        void upLoadImage(String path, String filePath);

        void downloadFile(String path, File file);
    }

    interface BaseView<T> {

        void dealWithError(ErrorException exception);

        /**
         * The generic T lets each view be wired to its own presenter type.
         */
        void setPresenter(T presenter);

        void showLoadingDialog();

        void dismissLoadingDialog();

        void showToast(String message);

        void showToast(String message, Toast.Type type);

        void showMessageDialog(List<MessageModel> messageList);

        void showMessageDialog(MessageModel message);

        void imageUpLoadSuccess();

        void imageUpLoadSuccess(String url);
    }
}
