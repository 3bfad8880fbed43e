package com.obverex.dlexchange.activity.settlement.broker.bean

import com.obverex.dlexchange.activity.settlement.barterer.bean.ConfirmQuotationBean

/**
 * The broker's confirm-offer screen reads the same getOrderOutDetail reply.
 */
typealias ConfirmOfferBean = ConfirmQuotationBean
