/*
 * One inspection item holding two parallel results, each with its own value, type and pictures;
 * both values default to "--" and showType to 0.
 */
package com.obverex.dlexchange.activity.settlement.broker.bean

import java.util.ArrayList

data class QualityInformationAll(
    var key: String = "",//检验项
    var showType: Int = 0,//展示类型
    var value1: String = "--",//检验值
    var value2: String = "--",//检验值
    var type1: String = "",//检验类型
    var type2: String = "",//检验类型
    var comment1: MutableList<String> = ArrayList(),//图片相关
    var comment2: MutableList<String> = ArrayList()//图片相关
)
