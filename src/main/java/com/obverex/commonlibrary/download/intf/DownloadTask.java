/*
 * Controls one download from a URL through start, pause, resume and stop, and exposes its file
 * name, file and URL.
 */
package com.obverex.commonlibrary.download.intf;

import java.io.File;

/**
 * @Description 下载任务的相关操作
 *
 */
public interface DownloadTask {

    void start(String url);

    void resume();

    void pause();

    void stop(boolean deleteFile);

    String fileName();

    File downloadFile();

    String downloadUrl();

}
