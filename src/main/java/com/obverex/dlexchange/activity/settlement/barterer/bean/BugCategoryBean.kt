package com.obverex.dlexchange.activity.settlement.barterer.bean

/**
 * Invoice progress of an out order (seeInvoice): the invoice images of each side as "url,key"
 * entries separated by '#', with each side's remark.
 */
data class BugCategoryBean(
    var outInvoimg: String = "",
    var outInvoremark: String = "",
    var outOpinvoimg: String = "",
    var outOpinvoremark: String = ""
)
