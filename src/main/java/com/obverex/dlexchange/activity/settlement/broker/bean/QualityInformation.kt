/*
 * One inspection item with its value, type and picture strings; the value defaults to "--" until
 * set.
 */
package com.obverex.dlexchange.activity.settlement.broker.bean

import java.util.ArrayList

data class QualityInformation(
    var key: String = "",//检验项
    var value: String = "--",//检验值
    var type: String = "",//检验类型
    var comment: MutableList<String> = ArrayList()//图片相关
)
