/*
 * Holds one page of depot records along with its page number and size.
 */
package com.obverex.dlexchange.bean

data class DepotListBean(
    var records: MutableList<DepotBean> = ArrayList<DepotBean>(),
    var pageNo: Int = 0,
    var pageSize: Int = 0
)
