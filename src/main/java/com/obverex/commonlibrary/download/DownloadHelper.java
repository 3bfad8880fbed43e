/*
 * Starts file downloads and opens finished files with system apps. downloadFile checks for Wi-Fi
 * and either calls startDownload at once or first shows a CueDialog whose positive button starts
 * it. startDownload always targets the same folder on external storage and either shows an
 * EnforceDownloadDialog or hands the job to DefaultDownloadService. gotoInstall runs chmod on the
 * file, builds a view or install intent from its extension and launches it, showing a toast when
 * nothing can open it.
 */
package com.obverex.commonlibrary.download;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.view.View;

import com.obverex.commonlibrary.R;
import com.obverex.commonlibrary.app.CueDialog;
import com.obverex.commonlibrary.app.EnforceDownloadDialog;
import com.obverex.commonlibrary.utils.NetworkUtils;
import com.obverex.commonlibrary.utils.ToastUtils;

import java.io.File;
import java.io.IOException;

/**
 * 方便下载, 关联下载服务.
 */
public class DownloadHelper {

    /**
     * @param context           上下文
     * @param fileDownloadUrl   下载地址
     * @param fileName          下载文件名称
     * @param isEnforceDownload 是否强制下载
     */
    public static void downloadFile(final Context context, final String fileDownloadUrl, final String fileName,
                                    final boolean isEnforceDownload) {
        if (NetworkUtils.isWifi(context)) {
            startDownload(context, fileDownloadUrl, fileName, isEnforceDownload);
        } else { // 流量下载提示框
            CueDialog.Builder builder = new CueDialog.Builder(context);
            builder.setMessage(context.getString(R.string.network_tip));
            // The listener captures the final parameters, so a later tap starts the download with
            // exactly the values given here.
            builder.setPositiveButtonClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startDownload(context, fileDownloadUrl, fileName, isEnforceDownload);
                }
            });
            builder.build().show();
        }
    }

    private static void startDownload(Context context, String fileDownloadUrl, String fileName, boolean isEnforceDownload) {
        // The folder path ends with a slash and the file name is passed separately rather than
        // appended, so both download paths get the folder and the name as two arguments.
        StringBuilder saveFileNamePathSb = new StringBuilder(Environment.getExternalStorageDirectory() + "/" + "大粮App" + "/合同文件/");
        // 下载服务
        if (isEnforceDownload) { // 强制下载
            new EnforceDownloadDialog(context, fileDownloadUrl, saveFileNamePathSb.toString(), fileName).show();
        } else { //后台下载
            DefaultDownloadService.serviceStart(context, fileDownloadUrl, saveFileNamePathSb.toString(), fileName);
        }
    }

    /**
     * 描述：跳转到系统应用安装界面
     *
     * @param context  上下文
     * @param fileLink 链接
     */
    public static void gotoInstall(Context context, File fileLink) {
        // The command's result is not checked, so the intent is built and launched whether or not
        // chmod succeeds.
        checkmod("777", fileLink.getAbsolutePath());
        Intent intent = new Intent();
        // NEW_TASK lets startActivity work when the context is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        String fileString = fileLink.toString();
        String[] stringList = fileString.split("\\.");
        // The type is the text after the last dot, e.g. "/x/report.pdf" gives "pdf", which the
        // else branch turns into "application/pdf".
        String type = stringList[stringList.length - 1];
        if (type.equals("apk")) {
            //意图打开安装
            if (Build.VERSION.SDK_INT > 23) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Uri contentUri= FileProvider.getUriForFile(context,"com.obverex.dlexchange.fileProvider",fileLink);//Android 7.0+ 只能识别 content://
                // addFlags keeps NEW_TASK, whereas another setFlags call would clear it.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//增加读权限
                intent.setDataAndType(contentUri,"application/vnd.android.package-archive");
            }else{
                //7.0以下用下面的
                intent.setDataAndType(Uri.fromFile(fileLink), "application/vnd.android.package-archive");
            }
        } else {
            //打开其他应用
            intent.setAction(Intent.ACTION_VIEW);
            String mimePrefix = "application/";
            String mimeType = mimePrefix + type;
            Uri uri = Uri.parse("file://" + fileString);
            intent.setDataAndType(uri, mimeType);
        }
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            // Any failure to start, such as no app handling the MIME type, ends in this toast
            // instead of a crash.
            ToastUtils.showToast("不支持的文件格式打开");
        }
    }

    /**
     * 修改文件的读写权限 chmod 777 file.getAbsolutePath();
     */
    private static void checkmod(String permission, String path) {
        try {
            String command = "chmod " + permission + " " + path;
            Runtime runtime = Runtime.getRuntime();
            // exec returns without waiting for the process to finish, and an IOException is
            // ignored.
            runtime.exec(command);
        } catch (IOException e) {
        }
    }
}
