/*
 * Turns any Throwable from a network call into an ErrorException that carries a numeric code and a
 * non-null user-facing Chinese message. An incoming ErrorException is reused and only gets a
 * message looked up from its code when it has none. Every other type is wrapped in a new
 * ErrorException whose code and message come from the first matching instanceof branch.
 */
package com.obverex.commonlibrary.network.http;

import android.net.ParseException;

import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;

import javax.net.ssl.SSLHandshakeException;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;

import retrofit2.HttpException;

public class ExceptionHandle {
    /**
     * The branches are tested in order and the first match wins. ConnectException is a
     * SocketException, so it takes the earlier branch, which gives the same code and message
     * anyway.
     */
    public static ErrorException handleException(Throwable e) {
        ErrorException ex;
        if (e instanceof ErrorException) {
            // The caller's own exception object is returned and mutated in place, not copied.
            ex = (ErrorException) e;
            // A message that is already set, even an empty one, is kept. Only null triggers the
            // lookup by code.
            if (ex.message == null) {
                switch (ex.code) {
                    case ErrorException.ErrorCode.NOT_LOGON:
                        ex.message = "未登录";
                        break;
                    case ErrorException.ErrorCode.NOT_PERMISSION:
                        ex.message = "无权限访问";
                        break;
                    case ErrorException.ErrorCode.VERSION_NOT_SUPPORT:
                        ex.message = "当前版本不支持";
                        break;
                    case ErrorException.ErrorCode.SESSION_INVALID:
                        ex.message = "session失效";
                        break;
                    case ErrorException.ErrorCode.NO_SERVICE:
                        ex.message = "请求无对应服务";
                        break;
                    case ErrorException.ErrorCode.NO_INTERFACE:
                        ex.message = "请求接口错误";
                        break;
                    case ErrorException.ErrorCode.JSON_CONVERT_ERROR:
                        ex.message = "返回对象无法做json对象转换";
                        break;
                    case ErrorException.ErrorCode.PARAMETER_COUNT_ERROR:
                        ex.message = "请求参数个数错误";
                        break;
                    case ErrorException.ErrorCode.PARAMETER_TYPE_ERROR:
                        ex.message = "请求参数类型错误";
                        break;
                    case ErrorException.ErrorCode.JSON_TO_JAVA_ERROR:
                        ex.message = "请求参数无法转换成java对象";
                        break;
                    case ErrorException.ErrorCode.BUSINESS_PROCESS_ERROR:
                        ex.message = "后台业务处理遇到未知错误";
                        break;
                    case ErrorException.ErrorCode.ENTITY_WITHOUT_ID:
                        ex.message = "entity定义错误,没有主键Id";
                        break;
                    case ErrorException.ErrorCode.DB_CONNECT_ERROR:
                        ex.message = "数据库无法获得连接";
                        break;
                    case ErrorException.ErrorCode.ON_FIELD_VALIDATE:
                        ex.message = "字段验证发生异常";
                        break;
                    case ErrorException.ErrorCode.CALL_SERVICE_OVER_FREQUENCY_ERROR:
                        ex.message = "服务访问过频";
                        break;
                    // Any code not listed above, such as a custom server code, gets the generic
                    // "unknown error" text but keeps its original code.
                    default:
                        ex.message = "未知错误";
                        break;
                }
            }
        }else if (e instanceof HttpException) {
            // The HTTP status itself becomes the error code, so a 404 yields code 404 with the
            // message 请求错误.
            ex = new ErrorException(((HttpException) e).code());
            ex.message = "请求错误";
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {
            // This ParseException is android.net's class, not java.text's, so only that type and
            // the two JSON parser exceptions map to PARSE_ERROR.
            ex = new ErrorException(ErrorException.ErrorCode.PARSE_ERROR);
            ex.message = "解析错误";
        } else if (e instanceof ConnectException) {
            ex = new ErrorException(ErrorException.ErrorCode.NETWORK_ERROR);
            ex.message = "连接失败";
        } else if (e instanceof SSLHandshakeException) {
            ex = new ErrorException(ErrorException.ErrorCode.SSL_ERROR);
            ex.message = "证书验证失败";
        } else if (e instanceof ConnectTimeoutException) {
            // The Apache connect timeout and the socket read timeout below both end up as
            // TIMEOUT_ERROR with the same message.
            ex = new ErrorException(ErrorException.ErrorCode.TIMEOUT_ERROR);
            ex.message = "连接超时";
        } else if (e instanceof SocketTimeoutException) {
            ex = new ErrorException(ErrorException.ErrorCode.TIMEOUT_ERROR);
            ex.message = "连接超时";
        } else if (e instanceof SocketException) {
            ex = new ErrorException(ErrorException.ErrorCode.NETWORK_ERROR);
            ex.message = "连接失败";
        } else {
            // A null argument also lands here, because instanceof is false for null.
            ex = new ErrorException(ErrorException.ErrorCode.UNKNOWN);
            ex.message = "未知错误";
        }
        return ex;
    }
}
