/*
 * Checks a remote service for a newer build and, when one is reported, lets the user download and
 * install it. updataApkWithMyDialog builds the request parameters and hands them to
 * UpdateAppManager along with an UpdateCallback. The library passes the response to parseJson and
 * then calls hasNewApp or noNewApp. hasNewApp routes to showDiyDialog, which shows UpDateDialog
 * and starts the manager's download when the update button is clicked, feeding progress into the
 * dialog. Every callback captures the same Activity for the dialog, toasts and installation.
 */
package com.obverex.dlexchange.activity.home.present

import android.app.Activity
import android.os.Environment
import android.widget.Toast

import com.obverex.dlexchange.UpdateAppHttpUtil
import com.obverex.dlexchange.activity.base.basemvp.BasePresenter
import com.obverex.dlexchange.activity.home.dialog.UpDateDialog
import com.obverex.dlexchange.activity.home.view.HomeView
import com.obverex.dlexchange.core.utils.PackageInfoUtil
import com.vector.update_app.UpdateAppBean
import com.vector.update_app.UpdateAppManager
import com.vector.update_app.UpdateCallback
import com.vector.update_app.service.DownloadService
import com.vector.update_app.utils.AppUpdateUtils

import org.json.JSONException
import org.json.JSONObject

import java.io.File
import java.util.LinkedHashMap

/**
 * Holds no state of its own; everything lives in locals and callbacks.
 */
class HomePresent : BasePresenter<HomeView>() {
    fun updataApkWithMyDialog(activity: Activity) {
        val externalStorageDirectory: File = Environment.getExternalStorageDirectory()
        val path: String = externalStorageDirectory.getAbsolutePath()
        // LinkedHashMap keeps the parameters in insertion order: versionNumber, then versionType.
        val params: MutableMap<String, String> = LinkedHashMap()
        params["versionNumber"] = PackageInfoUtil
            .packageCode(activity.getApplicationContext()).toString()
        params["versionType"] = "2"

        // setPost(false) makes the check a non-POST request carrying params, and library
        // exceptions are only printed, so a failed check shows the user nothing.
        UpdateAppManager.Builder()

            .setActivity(activity)
            .setHttpManager(UpdateAppHttpUtil())
            .setUpdateUrl("http://203.0.113.10:7040/dljy-userservice/systems/getVersion")
            .handleException { e -> e?.printStackTrace() }
            .setPost(false)
            .setParams(params)
            .setUpdateDialogFragmentListener { updateApp -> }
            .build().checkNewApp(object : UpdateCallback() {

                // Fields come from the nested message object, and optString yields an empty string
                // for any missing key.
                override fun parseJson(json: String): UpdateAppBean {
                    val updateAppBean: UpdateAppBean = UpdateAppBean()

                    try {
                        val resObj = JSONObject(json)
                        val jsonObject: JSONObject = resObj.getJSONObject("message")
                        // versionText is applied to the update log after update_log, so it is the
                        // value showDiyDialog later reads back.
                        updateAppBean
                            .setUpdate(jsonObject.optString("update"))
                            .setNewVersion(jsonObject.optString("versionName"))
                            .setApkFileUrl(jsonObject.optString("versionUrl"))
                            .setUpdateLog(jsonObject.optString("update_log"))
                            .setUpdateLog(jsonObject.optString("versionText"))
                            .setConstraint(true)


                    } catch (e: JSONException) {
                        // Only the parse or getJSONObject can throw here, so the bean is returned
                        // with default values only.
                        e.printStackTrace()
                    }

                    return updateAppBean
                }

                // The manager is passed on so that the later button click can start the download.
                override fun hasNewApp(
                    updateApp: UpdateAppBean,
                    updateAppManager: UpdateAppManager
                ) {
                    showDiyDialog(updateApp, updateAppManager, activity)
                }

                override fun noNewApp(error: String?) {
                    super.noNewApp(error)
                }


                override fun onBefore() {

                }

                override fun onAfter() {
                }
            })

    }

    /**
     * Null arguments are tolerated: a null updateApp shows the text "null" as the version and an
     * empty log, and a null manager makes the button do nothing.
     */
    private fun showDiyDialog(
        updateApp: UpdateAppBean?,
        updateAppManager: UpdateAppManager?,
        activity: Activity
    ) {
        val dialog: UpDateDialog = UpDateDialog(activity)
        dialog.show()
        dialog.setVersionNameText(updateApp?.newVersion.toString())
        val keyPrpgContactText: String = updateApp?.updateLog ?: ""
        //设置更新内容
        dialog.setContactText(keyPrpgContactText)
        dialog.setOnUpdataClickedListener(object : UpDateDialog.OnUpdataClickedListener {
            override fun OnUpdataClicked() {
                //升级，下载新的app
                updateAppManager?.download(object : DownloadService.DownloadCallback {
                    override fun onStart() {
                    }

                    override fun onProgress(progress: Float, totalSize: Long) {
                        //progress为已完成长度占原文件总长度的百分比,这里设置进度
                        dialog.setProgress(progress)
                    }

                    override fun setMax(totalSize: Long) {
                    }


                    // On a download error the message is toasted and the dialog closed, and the
                    // app keeps running.
                    override fun onError(msg: String) {
                        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show()
                        dialog.dismiss()
                    }

                    override fun onInstallAppAndAppOnForeground(file: File): Boolean {
                        return false
                    }


                    override fun onFinish(file: File): Boolean {
                        //下载已经完成，进行一下关闭dialog，安装应用
                        dialog.dismiss()
                        AppUpdateUtils.installApp(activity, file)
                        // Ends this app's own process right after the downloaded file is handed to
                        // the installer.
                        android.os.Process.killProcess(android.os.Process.myPid())

                        return true
                    }
                })
            }
        })
    }


}
