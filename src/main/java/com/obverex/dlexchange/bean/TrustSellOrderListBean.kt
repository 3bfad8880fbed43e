/*
 * Holds one page of TrustSellOrderBean records with paging counts, without Parcelable support.
 */
package com.obverex.dlexchange.bean

data class TrustSellOrderListBean(var records : MutableList<TrustSellOrderBean> = ArrayList(), var pageSize : Int = 0, var pageNo : Int = 0, var totalRecords : Int = 0) {
}
