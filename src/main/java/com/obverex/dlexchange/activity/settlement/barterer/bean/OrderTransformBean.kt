package com.obverex.dlexchange.activity.settlement.barterer.bean

/**
 * Carry-forward details of an out order: the order being confirmed and the order its remainder
 * is carried forward to.
 */
data class OrderTransformBean(
    var currentOrder: CurrentOrderInfoBean = CurrentOrderInfoBean(),
    var carryforwardOrder: CarryforwardOrder = CarryforwardOrder()
)
