/*
 * Identity upload contract: the view supplies the base info and file keys as raw maps, the
 * presenter uploads them, and each kind of upload has its own success callback.
 */
package com.obverex.dlexchange.contract;

import java.util.Map;

public interface UserInfoUploadContract {
    interface View extends BaseContract.BaseView<Presenter> {
        @Override
        void showToast(String text);

        Map getBaseInfo();

        void baseInfoUpLoadSuccess();

        Map getFileKey();

        void fileUpLoadSuccess(String fileKey, Map fileInfo,String url);
    }

    interface Presenter extends BaseContract.BasePresenter {
        void startUpLoadBaseInfo();

        void startUpLoadFile(String url, String filePath);
    }
}
