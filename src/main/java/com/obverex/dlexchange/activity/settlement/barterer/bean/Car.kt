/*
 * Holds one car record as immutable values; since every property has a default, a Car can be built
 * from any subset of named arguments, and as a data class it gets equals, hashCode, toString, copy
 * and componentN over all thirty-four properties.
 */
package com.obverex.dlexchange.activity.settlement.barterer.bean

/**
 * Only carBuystate and carInstate are Int, defaulting to 0; every other property is a String
 * defaulting to empty, so readers must convert those values themselves.
 */
data class Car(
    val agentInid: String = "",
    val agentOutid: String = "",
    val carBuystate: Int = 0,
    val carDriimg: String = "",
    val carDrilicense: String = "",
    val carID: String = "",
    val carIncomplete: String = "",
    val carIndate: String = "",
    val carIngross: String = "",
    val carInimg: String = "",
    val carInnet: String = "",
    val carInquajson: String = "",
    val carInstate: Int = 0,
    val carIntare: String = "",
    val carLicense: String = "",
    val carLogisprice: String = "",
    val carName: String = "",
    val carOutcomplete: String = "",
    val carOutdate: String = "",
    val carOutgross: String = "",
    val carOutimg: String = "",
    val carOutnet: String = "",
    val carOutquajson: String = "",
    val carOutstate: String = "",
    val carOuttare: String = "",
    val carOvertime: String = "",
    val carPhone: String = "",
    val carQuajson: String = "",
    val carQualityprice: String = "",
    val carState: String = "",
    val carTravelimg: String = "",
    val crttime: String = "",
    val lossNumber: String = "",
    val outID: String = ""
)
