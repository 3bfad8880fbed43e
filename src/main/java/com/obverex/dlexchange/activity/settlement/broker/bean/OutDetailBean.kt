/*
 * Holds five Double quantities, an Int outLogisState and a mutable list of OutDetailCar entries.
 */
package com.obverex.dlexchange.activity.settlement.broker.bean

/**
 * Each instance that omits outCarList gets its own new empty list, so lists are never shared.
 */
data class OutDetailBean(
    var lossNumber: Double,
    var outInnumber: Double,
    var outLogisState: Int,
    var outNumber: Double,
    var outOutnumber: Double,
    var restNumber: Double,
    var outCarList: MutableList<OutDetailCar> = mutableListOf()
)
