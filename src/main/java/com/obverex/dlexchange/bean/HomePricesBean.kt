/*
 * Holds one crop price quote as plain data: where it applies (region type, province, city,
 * county), which variety, year and grade, two quantities, max, min, base-range and average prices
 * as BigDecimal, and times kept as strings.
 */
package com.obverex.dlexchange.bean

import java.math.BigDecimal

/**
 * Every property is a var with a default, so an instance can be built with no arguments and filled
 * in later. The generated equals compares BigDecimal with equals, which counts scale, so 1.0 and
 * 1.00 differ.
 */
data class HomePricesBean(
        //数据ID
        var dataID: String = "",
        //数据类型
        var dataType: Int = -1,
        //数据区域类型
        var dataRegiontype: Int = -1,
        //省
        var dataProvince: String = "",
        //市
        var dataCity: String = "",
        //县
        var dataCounty: String = "",
        //作物品种ID
        var grainID: String = "",
        //作物品种名称
        var grainIDStr: String = "",
        //作物种名称
        var grainVariety: String = "",
        //年份
        var dataYear: String = "",
        //国标等级
        var dataGbgrade: String = "",
        var dataNumber: BigDecimal = BigDecimal.ZERO,
        var dataDealnumber: BigDecimal = BigDecimal.ZERO,
        //最高价
        var dataMaxprice: BigDecimal = BigDecimal.ZERO,
        //最低价
        var dataMinprice: BigDecimal = BigDecimal.ZERO,
        //基准价上限
        var dataMainmaxprice: BigDecimal = BigDecimal.ZERO,
        //基准价下限
        var dataMainminprice: BigDecimal = BigDecimal.ZERO,
        //平均价
        var dataAvgprice: BigDecimal = BigDecimal.ZERO,
        //行情时间
        var dataTrantime: String = "",
        var subtract: String = "",
        var multiply: String = "",
        //数据创建时间
        var crttime: String = "",
        //数据最后修改时间
        var lmdtime: String = ""
)
