/*
 * Holds one money entry with its ids, user, deal type and delete flag.
 */
package com.obverex.dlexchange.activity.settlement.barterer.bean

import java.math.BigDecimal

/**
 * Built without arguments, ids are empty, detailDealtype and detailIsdel are -1, and detailMoney
 * is BigDecimal.ZERO.
 */
data class TotalMoneyDetail(var typeDetailID: String="",
                            var detailID: String="",
                            var typeUserid: String="",
                            var detailDealtype: Int=-1,
                            var detailMoney: BigDecimal= BigDecimal.ZERO,
                            var detailIsdel: Int=-1
)
