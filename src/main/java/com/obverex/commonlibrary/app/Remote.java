/*
 * Packs call arguments into a JSON array string, keeping their order, and exposes the application
 * instance as a Context.
 */
package com.obverex.commonlibrary.app;

import android.content.Context;

import com.obverex.commonlibrary.BaseApplication;

import org.json.JSONArray;

/**
 * @Description 接口入参封装
 */
public class Remote {

    public Context getContext() {
        return BaseApplication.getInstance();
    }

    /**
     * 构建请求参数.
     * <p>
     * 按顺序将参数放入JSON数组，返回其字符串形式
     */
    public String buildRequestParams(Object... objects) {

        JSONArray jsonArray = new JSONArray();
        // For example, buildRequestParams("a", 1) returns ["a",1], and a call with no arguments
        // returns [].
        for (Object object : objects) {
            jsonArray.put(object);
        }

        return jsonArray.toString();
    }
}
