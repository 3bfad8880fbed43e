/*
 * Wraps one page of FeedHistoryBean records together with its paging counts.
 */
package com.obverex.dlexchange.bean

/**
 * Each instance gets its own new records list, so appending never affects another instance.
 */
data class FeedHistoryListBean(
        /**
         * 总的数据
         */
        var records: MutableList< FeedHistoryBean> = mutableListOf(),
        /**
         * 每页展示数量
         */
        var pageSize: Int  = 0,
        /**
         * 第几页
         */
        var pageNo: Int = 0,
        /**
         * 总记录数
         */
        var totalRecords :Int= 0
)
