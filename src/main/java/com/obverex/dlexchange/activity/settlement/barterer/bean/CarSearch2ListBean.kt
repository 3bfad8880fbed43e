/*
 * Groups two BigDecimal amounts, both zero by default, with a mutable CarSearch2Bean list.
 */
package com.obverex.dlexchange.activity.settlement.barterer.bean

import java.math.BigDecimal

data class CarSearch2ListBean(var totalAmount:BigDecimal = BigDecimal.ZERO,var lossNumber:BigDecimal = BigDecimal.ZERO,var outCarList:MutableList<CarSearch2Bean> = ArrayList())
