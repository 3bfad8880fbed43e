/*
 * Turns an order status code into a localized label, read through the application context so
 * callers need no Activity.
 */
package com.obverex.dlexchange.utils;

import android.content.Context;

import com.obverex.commonlibrary.utils.StringUtils;
import com.obverex.dlexchange.DLApplication;
import com.obverex.dlexchange.R;

/**
 * 交易参数util
 */

public class TradeParamsUtil {

    private static final String TAG = TradeParamsUtil.class.getSimpleName();


    public static String getOrderStatusForKey(String orderStatus) {
        String status = "";    // 委托状态
        // A null or empty code returns the empty string before any resource lookup.
        if (StringUtils.isNullOrEmpty(orderStatus))
            return status;

        Context context = DLApplication.getInstance();
        if (orderStatus.equals("0")) {
            status = context.getString(R.string.order_status_0);   // 全部成交
        } else if (orderStatus.equals("1") || orderStatus.equals("2")) {
            status = context.getString(R.string.order_status_1);   // 部分成交
        } else if (orderStatus.equals("3") || orderStatus.equals("4")) {
            status = context.getString(R.string.order_status_3);   // 未成交    无成交中间态
        } else if (orderStatus.equals("5")) {
            status = context.getString(R.string.order_status_5);   // 已撤单
        } else if (orderStatus.equals("6")) {
            status = context.getString(R.string.order_status_6);   // 已触发
        } else {
            status = context.getString(R.string.order_status_a);   // 未知
        }
        return status;
    }


}
