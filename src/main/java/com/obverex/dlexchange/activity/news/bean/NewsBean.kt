/*
 * One page of news records, with paging fields and the overall total.
 */
package com.obverex.dlexchange.activity.news.bean

data class NewsBean(var pageNo: Int? = 0, var pageSize: Int? = 0,var records : MutableList<NewsRecord> = mutableListOf(),var totalRecords: Int? = 0)
