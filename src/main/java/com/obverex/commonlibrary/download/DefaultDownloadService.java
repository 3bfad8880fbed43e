/*
 * Runs each download request as its own DefaultDownloadTask. serviceStart packs the URL, directory
 * and file name into an Intent, and onStartCommand unpacks them and starts a task. runningTasks
 * counts the tasks that have not yet ended. Each task's cancel, failure or success callback lowers
 * the count, and the service stops itself once the count reaches 0. On success, the file is handed
 * to DownloadHelper.gotoInstall.
 */
package com.obverex.commonlibrary.download;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.obverex.commonlibrary.download.impl.DefaultDownloadTask;
import com.obverex.commonlibrary.download.intf.DownloadListener;
import com.obverex.commonlibrary.download.intf.DownloadTask;
import com.obverex.commonlibrary.utils.ToastUtils;

import java.io.File;

/**
 * 后台下载服务：下载完成后打开文件（apk 则进入安装），全部任务结束后服务自行停止。
 */
public class DefaultDownloadService extends Service {
    private static final String EXTRA_URL = "download_url";
    private static final String EXTRA_SAVE_DIR = "save_dir";
    private static final String EXTRA_FILE_NAME = "file_name";

    /**
     * Changed only in onStartCommand and in the task callbacks. Both run on the main thread,
     * because DefaultDownloadTask posts its callbacks there, so the count needs no locking.
     */
    private int runningTasks;

    /**
     * 启动后台下载
     *
     * @param context     上下文
     * @param downloadUrl 下载地址
     * @param saveDirPath 保存目录
     * @param fileName    保存文件名
     */
    public static void serviceStart(Context context, String downloadUrl, String saveDirPath, String fileName) {
        Intent intent = new Intent(context, DefaultDownloadService.class);
        intent.putExtra(EXTRA_URL, downloadUrl);
        intent.putExtra(EXTRA_SAVE_DIR, saveDirPath);
        intent.putExtra(EXTRA_FILE_NAME, fileName);
        context.startService(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        // A null intent carries no download, so only the idle check runs.
        if (intent == null) {
            stopIfIdle();
            return START_NOT_STICKY;
        }
        // The count is raised before the task starts, so any callback for that task finds it
        // already included.
        runningTasks++;
        ToastUtils.showToast("开始下载");
        new DefaultDownloadTask(this, new File(intent.getStringExtra(EXTRA_SAVE_DIR)),
                intent.getStringExtra(EXTRA_FILE_NAME), new DownloadListener() {
            @Override
            public void onStart(DownloadTask downloadTask) {
            }

            @Override
            public void onPause(DownloadTask downloadTask, String message) {
            }

            @Override
            public void onDoing(DownloadTask downloadTask, int progress, int downloadSize, int totalSize) {
            }

            @Override
            public void onResume(DownloadTask downloadTask) {
            }

            @Override
            public void onCancel(DownloadTask downloadTask) {
                taskEnded();
            }

            @Override
            public void onFailed(DownloadTask downloadTask, String failMsg) {
                ToastUtils.showToast("下载失败：" + failMsg);
                taskEnded();
            }

            @Override
            public void onSuccess(DownloadTask downloadTask) {
                DownloadHelper.gotoInstall(DefaultDownloadService.this, downloadTask.downloadFile());
                taskEnded();
            }
        }).start(intent.getStringExtra(EXTRA_URL));
        // If the process is killed, the system does not recreate the service to redeliver these
        // downloads.
        return START_NOT_STICKY;
    }

    private void taskEnded() {
        runningTasks--;
        stopIfIdle();
    }

    private void stopIfIdle() {
        // stopSelf() without a start id stops the service regardless of how many start requests
        // arrived, so this count check is what keeps running downloads alive.
        if (runningTasks <= 0) {
            stopSelf();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
