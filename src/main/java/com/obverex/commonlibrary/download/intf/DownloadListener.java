package com.obverex.commonlibrary.download.intf;

/**
 *
 * @Description 下载相关的监听
 *
 */
public interface DownloadListener {
    //开始下载
    void onStart(DownloadTask downloadTask);
    //暂停下载
    void onPause(DownloadTask downloadTask, String message);
    //下载中
    void onDoing(DownloadTask downloadTask, int progress, int downloadSize, int totalSize);
    //恢复下载
    void onResume(DownloadTask downloadTask);
    //取消
    void onCancel(DownloadTask downloadTask);
    //下载失败
    void onFailed(DownloadTask downloadTask, String failMsg);
    //下载成功
    void onSuccess(DownloadTask downloadTask);
}
