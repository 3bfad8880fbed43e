/*
 * Holds one page of BannerBean records plus page size, number and total.
 */
package com.obverex.dlexchange.bean

data class BannerListBean(var records: List<BannerBean> = ArrayList(), var pageSize: Int = 0, var pageNo: Int = 0, var totalRecords: Int = 0)
