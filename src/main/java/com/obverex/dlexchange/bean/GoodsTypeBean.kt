/*
 * Holds two mutable lists of goods category beans, both starting empty.
 */
package com.obverex.dlexchange.bean

data class GoodsTypeBean(
    var deptList: MutableList<GoodsCateGoryBean> = mutableListOf(),
    var allGrainList: MutableList<GoodsCateGoryBean> = mutableListOf()
)
