/*
 * Builds service URLs by handing fixed service and method names to RetrofitClient, together with
 * the caller's varargs; image download and both kinds of upload share the same service name.
 */
package com.obverex.dlexchange.utils;

import com.obverex.commonlibrary.network.http.RetrofitClient;

public class UrlUtils {

    /**
     * 查询
     */
    private static final String IMAGE_SERVICE_NAME = "memberFileUploadService";
    private static final String IMAGE_METHOD_NAME = "downloadFile";
    private static final String IMAGE_TYPE = "1.jpg";                     // 固定
    private static final String UPLOAD_FILE_SERVICE = "memberFileUploadService";
    private static final String UPLOAD_FILE = "uploadFileAllowAnonymousApp";
    private static final String BULK_UPLOAD_FILE = "bulkUpload";

    /**
     * 查看完整图片
     */
    public static String createImageUrl(Object... args) {
        // args reaches RetrofitClient as the same array, after the three fixed names.
        return RetrofitClient.createImageUrl(IMAGE_SERVICE_NAME, IMAGE_METHOD_NAME, IMAGE_TYPE, args);
    }

    public static String createUploadFileUrl(Object... args) {
        return RetrofitClient.createUploadFileUrl(UPLOAD_FILE_SERVICE, UPLOAD_FILE, args);
    }

    /**
     * Differs from createUploadFileUrl only in the method name it passes.
     */
    public static String createBulkUploadFileUrl(Object... args) {
        return RetrofitClient.createUploadFileUrl(UPLOAD_FILE_SERVICE, BULK_UPLOAD_FILE, args);
    }
}
