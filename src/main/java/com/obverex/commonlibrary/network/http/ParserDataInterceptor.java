/*
 * OkHttp interceptor that checks the status and, for POST, an error_code header, then rewrites
 * JSON bodies into one envelope shape before they reach the caller. intercept buffers the whole
 * body, reads a UTF-8 copy, and picks a parser by HTTP method. parsePostData reparses the server's
 * own envelope, and parseGetData wraps a raw GET payload with errorMsg, errorCode and version.
 * parseDeleteData builds an empty envelope for a DELETE whose body length is 0, and any other
 * response is returned as received.
 */
package com.obverex.commonlibrary.network.http;

import android.text.TextUtils;

import com.obverex.commonlibrary.utils.LogUtils;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class ParserDataInterceptor implements Interceptor {
    private static final String TAG = ParserDataInterceptor.class.getSimpleName();

    @Override
    public Response intercept(Chain chain) throws IOException {
        //设置不让服务器压缩数据
        Request request = chain.request()
                .newBuilder()
                .removeHeader("Accept-Encoding")
                .build();
        //通过chain还原进行得到请求得到结果
        Response response = chain.proceed(request);
        //对数据结果进行解析
        //判断回应码（304：缓存重新验证通过，OkHttp 用已缓存的结果作答）
        if (response.code() != 200 && response.code() != 304) {
            // Any other status, such as 404 or 500, becomes an ErrorException carrying that code
            // before the body is read.
            throw new ErrorException(response.code());
        }
        //请求方式为POST时，错误号不为200则抛出异常
        if (request.method().equals("POST")) {
            String errorCodeStr = response.headers().get("error_code");
            // The header value must parse as an integer, and a POST passes only when it reads
            // exactly 200.
            int error_code = Integer.parseInt(errorCodeStr);
            if (error_code != 200) {
                throw new ErrorException(error_code);
            }
        }
        //获取请求结果
        ResponseBody responseBody = response.body();
        //获取内容长度
        long contentLength = responseBody.contentLength();
        //对编码得到进行具体指定
        Charset UTF8 = Charset.forName("UTF-8");
        MediaType contentType = responseBody.contentType();
        BufferedSource source = responseBody.source();
        // Requesting Long.MAX_VALUE loads the full body into the buffer, and the clone below reads
        // a copy, leaving the original buffer unread.
        source.request(Long.MAX_VALUE);
        Buffer buffer = source.buffer();
        // contentLength is -1 when the length is unknown, so such bodies also take this branch;
        // only an explicit length of 0 reaches the DELETE case.
        if (contentLength != 0) {
            // Decoded as UTF-8 whatever charset contentType names.
            String bodyString = buffer.clone().readString(UTF8);
            if (request.method().equals("POST")) {
                JSONObject rootObj = parsePostData(bodyString);
                // Null here only when bodyString itself does not parse as a JSON object.
                if (rootObj == null) {
                    throw new IOException("Invalid response body");
                }
                // The new body keeps the original media type but holds the rewritten JSON text.
                ResponseBody newResponseBody = ResponseBody.create(contentType, rootObj.toString());
                response = response.newBuilder().body(newResponseBody).build();
            } else if (request.method().equals("GET")) {
                // Only image/jpeg is skipped; a GET with any other Content-Type, or none, is
                // wrapped by parseGetData.
                String contentImg = response.headers().get("Content-Type");
                //判断是否包含图片
                if (contentImg == null ||
                        contentImg != null && !contentImg.contains("image/jpeg")
                        ) {
                    JSONObject rootObj = parseGetData(bodyString);
                    ResponseBody newResponseBody = ResponseBody.create(contentType, rootObj.toString());
                    response = response.newBuilder().body(newResponseBody).build();
                }
            }
        } else {
            if (request.method().equals("DELETE")) {
                JSONObject rootObj = parseDeleteData();
                ResponseBody newResponseBody = ResponseBody.create(contentType, rootObj.toString());
                response = response.newBuilder().body(newResponseBody).build();
            }
        }
        return response;
    }

    /**
     * Turns a data field that holds JSON text into real JSON, so a data string holding {"a":1} is
     * replaced by that object; a JSONException after the root parses still returns the root as
     * built so far.
     */
    private JSONObject parsePostData(String bodyString) {
        JSONObject rootObj = null;
        try {
            rootObj = new JSONObject(bodyString);
            // optString also returns the text of a nested object or array, which is reparsed
            // below.
            String dataStr = rootObj.optString("data", null);
            if (dataStr != null) {
                if (TextUtils.isEmpty(dataStr)) {
                    // In org.json, putting null removes the key, so an empty data string leaves no
                    // data field at all.
                    rootObj.put("data", null);
                } else {
                    // Scalars such as numbers or plain words match neither branch and leave data
                    // as it was.
                    Object dataObject = new JSONTokener(dataStr).nextValue();
                    if (dataObject instanceof JSONObject) {
                        JSONObject dataObj = (JSONObject) dataObject;
                        rootObj.put("data", dataObj);
                    } else if (dataObject instanceof JSONArray) {
                        JSONArray dataObj = (JSONArray) dataObject;
                        rootObj.put("data", dataObj);
                    }
                }
            } else {
                // A missing data field becomes an empty object.
                rootObj.put("data", new JSONObject());
            }
            LogUtils.d(TAG, rootObj.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return rootObj;
    }

    /**
     * Objects go in as data, arrays as their JSON text, and anything else sets errorCode 1 with
     * the body as errorMsg; a body that fails to tokenize leaves errorCode 0 and no data.
     */
    private JSONObject parseGetData(String bodyString) {
        JSONObject rootObj = new JSONObject();
        try {
            // These null puts leave no errorMsg or version key, so errorCode is the only field
            // present at first.
            rootObj.put("errorMsg", null);
            rootObj.put("errorCode", 0);
            rootObj.put("version", null);
            Object nextValue = new JSONTokener(bodyString).nextValue();
            if (nextValue instanceof JSONObject) {
                JSONObject dataObj = (JSONObject) nextValue;
                rootObj.put("data", dataObj);
            } else if (nextValue instanceof JSONArray) {
                //isJsonArray
                JSONArray dataObj = (JSONArray) nextValue;
                // Unlike the POST path, an array is stored as a string, not a JSONArray.
                rootObj.put("data", dataObj.toString());
            } else {
                // err data
                rootObj.put("errorMsg", bodyString);
                rootObj.put("errorCode", 1);
                rootObj.put("data", null);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtils.d(TAG, rootObj.toString());
        return rootObj;
    }

    /**
     * Always yields just errorCode 0, since the null-valued keys are absent.
     */
    private JSONObject parseDeleteData() {
        JSONObject rootObj = new JSONObject();
        try {
            rootObj.put("errorMsg", null);
            rootObj.put("errorCode", 0);
            rootObj.put("version", null);
            rootObj.put("data", null);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtils.d(TAG, rootObj.toString());
        return rootObj;
    }
}
