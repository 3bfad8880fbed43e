package com.vector.update_app.service;

import java.io.File;

/**
 * Stand-in for AppUpdate's DownloadService (com.qianwen:update-app, not served by the registry):
 * only its callback interface is used; UpdateAppManager.download does the download itself.
 */
public class DownloadService {

    public interface DownloadCallback {
        void onStart();

        /** progress: the part downloaded, 0..1; totalSize: the length in bytes. */
        void onProgress(float progress, long totalSize);

        void setMax(long totalSize);

        /** The downloaded apk; returns whether the callback took care of it. */
        boolean onFinish(File file);

        void onError(String msg);

        boolean onInstallAppAndAppOnForeground(File file);
    }
}
