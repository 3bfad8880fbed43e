package com.obverex.dlexchange.api;

import com.obverex.commonlibrary.network.http.CommonResult;

import java.io.File;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

/**
 * 文件上传。上传地址由 UrlUtils.createUploadFileUrl 生成，服务器在 data 的 "url" 中返回文件地址。
 */
public class UploadFileApi {

    /**
     * 把本地文件包装成表单中名为 "file" 的文件字段
     */
    public static MultipartBody.Part getUploadFileMultiPart(String filePath) {
        File file = new File(filePath);
        // OkHttp reads the file when the request is written, not here, so the file must still
        // exist then.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // "file" is the form field name; the upload name is the last segment of filePath.
        return MultipartBody.Part.createFormData("file", file.getName(), requestBody);
    }

    public interface UploadRequestApi {

        /**
         * 上传文件
         */
        @Multipart
        @POST
        Observable<CommonResult<Map<String, String>>> upload(@Url String url, @Part MultipartBody.Part file);

        /**
         * 上传文件（交收、仓单等业务）
         */
        @Multipart
        @POST
        Observable<CommonResult<Map<String, String>>> dalUpload(@Url String url, @Part MultipartBody.Part file);
    }
}
