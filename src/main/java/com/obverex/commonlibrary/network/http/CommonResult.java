package com.obverex.commonlibrary.network.http;

/**
 * 接口返回的统一结构：错误码、错误信息和数据。
 * ParserDataInterceptor rewrites every body into this shape ({"errorCode", "errorMsg", "data"}),
 * and errorCode 0 means success (DefaultObserver passes any other code on as an error).
 */
public class CommonResult<T> {
    /**
     * Stays 0, meaning success, unless set, so a result built with the no-argument constructor
     * reads as success.
     */
    private int errorCode;
    private String errorMsg;
    private T data;

    public CommonResult() {
    }

    /**
     * errorMsg and data stay null here.
     */
    public CommonResult(int errorCode) {
        this.errorCode = errorCode;
    }

    public CommonResult(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
