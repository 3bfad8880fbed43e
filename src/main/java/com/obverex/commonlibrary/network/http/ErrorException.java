/*
 * Unchecked exception that carries a numeric error code and a message to observers; ErrorCode
 * lists the known codes.
 */
package com.obverex.commonlibrary.network.http;

public class ErrorException extends RuntimeException {
    public int code;
    /**
     * This shadows Throwable's own message: it is never passed to super, so getMessage() does not
     * return it.
     */
    public String message;

    /**
     * Leaves message null.
     */
    public ErrorException(int code) {
        this.code = code;
    }

    public ErrorException(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /**
     * Codes from 1000 up describe client-side failures such as parse, network, protocol,
     * certificate and timeout errors. Codes 100 to 114 cover server-side conditions such as login,
     * permission, session and validation.
     */
    public static class ErrorCode {
        //未知错误
        public static final int UNKNOWN = 1000;
        //解析错误
        public static final int PARSE_ERROR = 1001;
        //网络错误
        public static final int NETWORK_ERROR = 1002;
        //协议出错
        public static final int HTTP_ERROR = 1003;
        //证书出错
        public static final int SSL_ERROR = 1005;
        //连接超时
        public static final int TIMEOUT_ERROR = 1006;

        //未登陆
        public static final int NOT_LOGON = 100;
        //无权限
        public static final int NOT_PERMISSION = 101;
        //版本不支持
        public static final int VERSION_NOT_SUPPORT = 102;
        //session失效
        public static final int SESSION_INVALID = 103;
        //无对应服务
        public static final int NO_SERVICE = 104;
        //无对应接口
        public static final int NO_INTERFACE = 105;
        //json对象无法转换
        public static final int JSON_CONVERT_ERROR = 106;
        //参数个数错误
        public static final int PARAMETER_COUNT_ERROR = 107;
        //请求参数类型错误
        public static final int PARAMETER_TYPE_ERROR = 108;
        //后台业务处理出错
        public static final int BUSINESS_PROCESS_ERROR = 110;
        //entity没有主键
        public static final int ENTITY_WITHOUT_ID = 111;
        //无法创建链接
        public static final int DB_CONNECT_ERROR = 112;
        //字段验证异常
        public static final int ON_FIELD_VALIDATE = 113;
        //服务访问过频
        public static final int CALL_SERVICE_OVER_FREQUENCY_ERROR = 114;
        //数据转换错误
        public static final int JSON_TO_JAVA_ERROR = 109;
    }

    /**
     * Reads the public fields, so a null message prints as message='null'.
     */
    @Override
    public String toString() {
        return "ErrorException{" +
                "code=" + code +
                ", message='" + message + '\'' +
                '}';
    }
}
