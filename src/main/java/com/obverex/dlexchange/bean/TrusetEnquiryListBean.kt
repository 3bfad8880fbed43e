/*
 * Holds a page of TrusetEnquiryBean records with its page size, page number and total count.
 */
package com.obverex.dlexchange.bean

data class TrusetEnquiryListBean(
   var records: MutableList<TrusetEnquiryBean> = ArrayList(),
   var pageSize:Int=0,
   var pageNo:Int=0,
   var totalRecords:Int=0
) {

}
