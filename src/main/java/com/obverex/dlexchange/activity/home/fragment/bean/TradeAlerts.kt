/*
 * Holds one trade alert's type, date, time and text; type defaults to 1.
 */
package com.obverex.dlexchange.activity.home.fragment.bean

data class TradeAlerts(

        var dataType: Int = 1, //类型

        var dataDate: String = "",//日期

        var dataTime: String = "",//时间

        var dataContent: String = "" //内容

)
