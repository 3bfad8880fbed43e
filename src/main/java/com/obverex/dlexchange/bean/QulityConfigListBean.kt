/*
 * Wraps a mutable list of QulityConfigBean entries, which is empty by default.
 */
package com.obverex.dlexchange.bean

data class QulityConfigListBean (
    var qulityConfigList: MutableList<QulityConfigBean> = mutableListOf()
)
