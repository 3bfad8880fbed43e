/*
 * Request filter pairing a payment-type code with optional paging state.
 */
package com.obverex.dlexchange.activity.fundManagement.bean

data class MoneyCashBean(var nonPayType: Int,// 0.未支付，1.采购方，-1.全部
                         var pageBean: PageBean? = null)
