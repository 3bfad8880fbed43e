/*
 * Turns download task callbacks into states of a DownloadProgressButton. Each handled callback
 * records the task's URL and passes a status code and progress value to showDownloadButton, which
 * picks the button state and text. Start resets the button to its ready state and progress updates
 * show byte counts. Success marks the button finished and then hands the downloaded file to
 * DownloadHelper for installation, while failure or cancel reset it with a message. Pause and
 * resume leave the button unchanged.
 */
package com.obverex.commonlibrary.download.impl;

import android.content.Context;

import com.obverex.commonlibrary.download.DownloadHelper;
import com.obverex.commonlibrary.download.intf.DownloadListener;
import com.obverex.commonlibrary.download.intf.DownloadTask;
import com.obverex.commonlibrary.widget.DownloadProgressButton;

/**
 * <pre>
 *     desc   : 下载回调
 * </pre>
 */
public class DownloadWithProgressButtonListener implements DownloadListener {

    /**
     * Button supplied by the caller; every handled callback writes its state, progress or text, so
     * it must be non-null before the first callback arrives.
     */
    DownloadProgressButton mDownloadProgressButton;

    /**
     * Status codes passed to showDownloadButton; success reuses RESULT_RUNNING with progress 100
     * instead of having its own code.
     */
    private static final int RESULT_RUNNING = 1;//正在下载
    private static final int RESULT_FAILED = 2;//下载失败
    private static final int RESULT_CANCEL = 3;//下载取消

    private String downloadUrl;
    private Context mContext;

    public DownloadWithProgressButtonListener(Context context, DownloadProgressButton downloadProgressButton) {
        this.mContext = context;
        this.mDownloadProgressButton = downloadProgressButton;
    }


    @Override
    public void onStart(DownloadTask task) {
        downloadUrl = task.downloadUrl();
        // Start passes progress 0, which shows the ready-to-download state rather than an empty
        // progress bar.
        showDownloadButton(0, RESULT_RUNNING, 0, 0);
    }

    @Override
    public void onDoing(DownloadTask task, int progress, int downloadSize, int totalSize) {
        downloadUrl = task.downloadUrl();
        showDownloadButton(progress, RESULT_RUNNING, downloadSize, totalSize);
    }

    @Override
    public void onPause(DownloadTask task, String msg) {

    }

    @Override
    public void onResume(DownloadTask task) {

    }

    @Override
    public void onSuccess(DownloadTask task) {
        downloadUrl = task.downloadUrl();
        showDownloadButton(100, RESULT_RUNNING, 0, 0);//100用来判断下载成功
        // The button is marked finished before the install step starts on the downloaded file.
        DownloadHelper.gotoInstall(mContext, task.downloadFile());
    }

    @Override
    public void onFailed(DownloadTask task, String msg) {
        downloadUrl = task.downloadUrl();
        showDownloadButton(0, RESULT_FAILED, 0, 0);
    }

    @Override
    public void onCancel(DownloadTask task) {
        downloadUrl = task.downloadUrl();
        showDownloadButton(0, RESULT_CANCEL, 0, 0);
    }

    /**
     * 显示Button
     */
    private void showDownloadButton(int progress, int status, int downloadSize, int totalSize) {
        // RESULT_RUNNING shows progress, while the failed and cancel calls return the button to
        // its initial state with a matching text.
        if (status == RESULT_RUNNING) {
            // The progress argument is the percentage, so 0 and 100 act as markers. A
            // real onDoing progress of 0 also shows the initial state, and 100 shows the finished
            // state.
            if (progress == 0) {//下载初始

                mDownloadProgressButton.setState(DownloadProgressButton.STATE_NORMAL);
                mDownloadProgressButton.setProgress(0);
                mDownloadProgressButton.setCurrentText("准备下载");
            } else if (progress == 100) {
                mDownloadProgressButton.setState(DownloadProgressButton.STATE_FINISH);
                mDownloadProgressButton.setCurrentText("点击查看");
            } else {
                mDownloadProgressButton.setState(DownloadProgressButton.STATE_DOWNLOADING);
                // The bar's range is in bytes, not percent: for 300 of 1200 bytes the maximum is
                // 1200 and the position 300, while progress (25) only selected this branch.
                mDownloadProgressButton.setMaxProgress(totalSize);
                mDownloadProgressButton.setProgress(downloadSize);
                mDownloadProgressButton.setProgressText("下载中", downloadSize);
            }
        } else if (status == RESULT_FAILED || status == RESULT_CANCEL) {
            mDownloadProgressButton.setState(DownloadProgressButton.STATE_NORMAL);
            mDownloadProgressButton.setProgress(0);
            mDownloadProgressButton.setCurrentText(status == RESULT_FAILED ? "下载失败" : "下载取消");
        }
    }

}
