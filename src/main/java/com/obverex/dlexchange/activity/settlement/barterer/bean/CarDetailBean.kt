/*
 * Holds one car detail result as mutable fields that all have defaults, so it can be built with no
 * arguments.
 */
package com.obverex.dlexchange.activity.settlement.barterer.bean

import java.math.BigDecimal

/**
 * Every field except outCarList and totalAmount is a String that defaults to empty.
 */
data class CarDetailBean(
    var lossNumber: String = "",
    var outCarList: List<OutCar> = ArrayList(),
    var outInnumber: String = "",
    var outLogisState: String = "",
    var outNumber: String = "",
    var outOutnumber: String = "",
    var restNumber: String = "",
    var totalAmount: BigDecimal = BigDecimal.ZERO
)
