/*
 * Test screen that wires several buttons to one-off checks: a GET request, an AES encrypt/decrypt
 * round trip, picking an image, uploading it, and downloading a file. Picking an image first
 * passes a storage-permission check handled by EasyPermissions. Once the permission is held, the
 * photo picker's callback stores the chosen path in filePath, and uploadFile later sends that file
 * as a multipart request. Permission results from the system come back through
 * onRequestPermissionsResult, so EasyPermissions can call the granted/denied callbacks and run
 * checkPermission again.
 */
package com.obverex.dlexchange.view.activity.testui;

import android.Manifest;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obverex.commonlibrary.download.DownloadHelper;
import com.obverex.commonlibrary.network.http.DefaultObserver;
import com.obverex.commonlibrary.network.http.RetrofitClient;
import com.obverex.commonlibrary.utils.EncryptUtils;
import com.obverex.commonlibrary.utils.LogUtils;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.api.TestApi;
import com.obverex.dlexchange.api.UploadFileApi;
import com.obverex.dlexchange.utils.UrlUtils;
import com.obverex.dlexchange.view.base.BaseActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import me.iwf.photopicker.PhotoPickerActivity;
import me.iwf.photopicker.utils.PhotoPickerIntent;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class TestActivity extends BaseActivity implements View.OnClickListener, EasyPermissions.PermissionCallbacks {

    public static final int WRITE_EXTERNAL_STORAGE = 100;

    @BindView(R.id.btn_permission)
    TextView btnPermission;

    @BindView(R.id.tv_file_name)
    TextView tvFileName;

    /**
     * Path of the last image chosen in the picker. It stays null until a pick returns at least one
     * path, and uploadFile reads it.
     */
    private String filePath;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        btnPermission.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {

            }
        });
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_test;
    }

    @Override
    @OnClick({2131690267, 2131690268, 2131690269, 2131690270, 2131690271, 2131690272, 2131690273})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_permission:
                // The request runs on the io scheduler and the observer runs on the main thread;
                // onSuccess ignores the response body.
                RetrofitClient.create(TestApi.class)
                        .test("http://203.0.113.10:60007/hismin")
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new DefaultObserver<String>() {
                            @Override
                            public void onSuccess(String data) {

                            }
                        });
                break;
            case R.id.btn_realm_save:
                // Encrypts a fixed string, then decrypts the result with the same key and logs
                // both, so the log shows whether the round trip gives back the input.
                String encryptStr = EncryptUtils.aesEncrypt("2345688888", "test");
                LogUtils.d("EEEEE", encryptStr);
                String clearPaintText = EncryptUtils.aesDecrypt("2345688888", encryptStr);
                LogUtils.d("EEEEE", clearPaintText);
                break;
            case R.id.btn_choose_image:
                // Opens the picker only after the storage permission check, which may first ask
                // the user.
                checkPermission();
                break;
            case R.id.btn_upload_file:
                uploadFile();
                break;
            case R.id.btn_download_file:
                String url = "http://imtt.dd.qq.com/16891/D44E78C914AA4D70CD4422401A7E7E5C.apk?fsname=com.tencent.mobileqq_7.2.5_744.apk&csr=1bbd";
                DownloadHelper.downloadFile(this, url, "QQ.apk", true);
                break;
            default:
                break;
        }
    }

    private void chooseImage() {
        PhotoPickerIntent intent = new PhotoPickerIntent(this);
        intent.setShowCamera(true);
        intent.setPhotoCount(1);
        intent.setImageSelect(new PhotoPickerActivity.CallbackHead() {
            @Override
            public void selectResults(Bitmap bitmap, List<String> paths) {
                // An empty result keeps the previous filePath and label; otherwise only the first
                // path is used, which matches the photo count of 1.
                if (paths.size() > 0) {
                    tvFileName.setText(paths.get(0));
                    filePath = paths.get(0);
                }
            }
        });
        // The selection comes back through the callback set above, not through onActivityResult.
        startActivity(intent);
    }

    private void uploadFile() {
        // Without a picked image no request is made and a toast is shown instead.
        if (null == filePath || TextUtils.isEmpty(filePath)) {
            showToast("请选择图片");
            return;
        }
        UploadFileApi.UploadRequestApi uploadApi = RetrofitClient.create(UploadFileApi.UploadRequestApi.class);
        // The upload URL is built from the key "selfCardPhoto" with a null second argument, and
        // the body is built from the file at filePath; the returned map is ignored.
        uploadApi.upload(UrlUtils.createUploadFileUrl("selfCardPhoto", null),
                UploadFileApi.getUploadFileMultiPart(filePath))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<Map<String, String>>() {
                    @Override
                    public void onSuccess(Map<String, String> data) {

                    }
                });
    }

    /**
     * EasyPermissions calls this method again after the request with code WRITE_EXTERNAL_STORAGE
     * is granted, so the picker opens without a second tap.
     */
    @AfterPermissionGranted(WRITE_EXTERNAL_STORAGE)
    private void checkPermission() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            chooseImage();
        } else {
            EasyPermissions.requestPermissions(this, "需要读写本地权限", WRITE_EXTERNAL_STORAGE, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the system result to EasyPermissions, which dispatches to onPermissionsGranted or
        // onPermissionsDenied and reruns the annotated checkPermission.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }


    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        LogUtils.d("EEEEE", "requestCode: " + requestCode);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        LogUtils.d("EEEEE", "requestCode: " + requestCode);
        // When the user chose not to be asked again, a new request cannot show a prompt, so a
        // dialog points to the app settings screen instead.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setRationale("没有该权限，此应用程序可能无法正常工作。打开应用设置屏幕以修改应用权限")
                    .setTitle("必需权限")
                    .build().show();
        }
    }

}
