package com.obverex.dlexchange.activity.settlement.barterer.bean

/**
 * The order form of the car detail screen comes from the same getOrderOutDetail reply.
 */
typealias FromDetailBean = ConfirmQuotationBean
