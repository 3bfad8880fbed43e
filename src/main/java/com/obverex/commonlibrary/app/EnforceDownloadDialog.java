/*
 * Shows a download dialog that the user can't dismiss with the back key or an outside tap, and
 * that starts downloading a URL into a given directory as soon as it is created. onCreate binds
 * the progress views first and then calls download(), so the listener callbacks always have views
 * to update. The dialog closes in two ways. The cancel button stops the task and dismisses it, and
 * a successful download dismisses it and hands the file to DownloadHelper.gotoInstall.
 */
package com.obverex.commonlibrary.app;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.obverex.commonlibrary.R;
import com.obverex.commonlibrary.download.DownloadHelper;
import com.obverex.commonlibrary.download.impl.DefaultDownloadTask;
import com.obverex.commonlibrary.download.intf.DownloadListener;
import com.obverex.commonlibrary.download.intf.DownloadTask;

import java.io.File;

/**
 * 描述：强制下载的弹窗
 */
public class EnforceDownloadDialog extends Dialog {

    private Context mContext;
    private String downloadUrl;
    private String saveDirPath;
    private String fileName;
    private ProgressBar progressBar;
    private TextView tvProgress;
    private TextView tvCancel;

    /**
     * Assigned only in download(), which onCreate calls after setting the cancel click handler.
     * The handler relies on onCreate having finished before any click.
     */
    private DownloadTask task;

    /**
     * 构造函数
     *
     * @param context     上下文
     * @param downloadUrl 要下载文件的路径
     * @param saveDirPath 希望保存到本地的路径
     * @param fileName    保存本地文件名
     */
    public EnforceDownloadDialog(@NonNull Context context, String downloadUrl, String saveDirPath, String fileName) {
        super(context, R.style.dialog);
        this.mContext = context;
        this.downloadUrl = downloadUrl;
        this.saveDirPath = saveDirPath;
        this.fileName = fileName;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_enforce_download);

        progressBar = (ProgressBar) findViewById(R.id.progress);
        tvProgress = (TextView) findViewById(R.id.tv_progress);
        tvCancel = (TextView) findViewById(R.id.btn_cancel);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                task.stop(true);
                dismiss();
            }
        });

        // Placeholder text shown until the first onDoing callback arrives.
        tvProgress.setText("0%（0M/0M）");
        // With both flags off, the only ways to close the dialog are the cancel button and a
        // successful download.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        // Runs last so that progressBar and tvProgress are already bound when callbacks start
        // arriving.
        download();
    }

    /**
     * 下载
     */
    private void download() {
        task = new DefaultDownloadTask(mContext, new File(saveDirPath), fileName,
                new DownloadListener() {
                    @Override
                    public void onStart(DownloadTask task) {

                    }

                    @Override
                    public void onDoing(DownloadTask task, int progress,
                                        int downloadSize, int totalSize) {
                        progressBar.setProgress(progress);
                        // For example, progress 40, downloadSize 8 and totalSize 20 produce the
                        // text "40%（8M/20M)".
                        tvProgress.setText(progress + "%（" + downloadSize + "M/" + totalSize + "M)");
                    }

                    @Override
                    public void onPause(DownloadTask task, String msg) {

                    }

                    @Override
                    public void onResume(DownloadTask task) {

                    }

                    @Override
                    public void onSuccess(DownloadTask task) {
                        // Closes the dialog before starting the install with the file the task
                        // reports as downloaded.
                        dismiss();
                        DownloadHelper.gotoInstall(mContext, task.downloadFile());
                    }

                    @Override
                    public void onFailed(DownloadTask task, String msg) {

                    }

                    @Override
                    public void onCancel(DownloadTask task) {

                    }
                });
        task.start(downloadUrl);
    }

}
