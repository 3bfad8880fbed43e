package com.vector.update_app;

import java.io.File;
import java.util.Map;

/**
 * Stand-in for AppUpdate's HttpManager (com.qianwen:update-app, not served by the registry): the
 * transport the app hands to UpdateAppManager (UpdateAppHttpUtil implements it).
 */
public interface HttpManager {

    void asyncGet(String url, Map<String, String> params, Callback callBack);

    void asyncPost(String url, Map<String, String> params, Callback callBack);

    /** Downloads url into the file path/fileName. */
    void download(String url, String path, String fileName, FileCallback callback);

    interface Callback {
        void onResponse(String result);

        void onError(String error);
    }

    interface FileCallback {
        /** progress: the part downloaded, 0..1; total: the length in bytes. */
        void onProgress(float progress, long total);

        void onError(String error);

        void onResponse(File file);

        void onBefore();
    }
}
