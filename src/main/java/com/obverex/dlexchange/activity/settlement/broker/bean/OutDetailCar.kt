/*
 * Holds one record of named string, integer and floating-point fields, several paired by "In" and
 * "Out" prefixes, and lets it travel through an Android Parcel. writeToParcel flattens the 45
 * fields in declaration order. The Parcel constructor reads them back in that same order with
 * matching types, and CREATOR rebuilds instances through that constructor. These three places form
 * one contract and must change together.
 */
package com.obverex.dlexchange.activity.settlement.broker.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * Integer fields default to -1 and doubles to 0.0, so an unset integer is told apart from an
 * explicit 0. carLogisprice and carOutgrossStr have no default, so every direct construction must
 * pass them, typically by name since they sit mid-list.
 */
class OutDetailCar(

        var agentInName: String = "",
        var agentInid: String = "",
        var agentOutName: String = "",
        var agentOutPhone: String = "",
        var agentOutid: String = "",
        var carDriimg: String = "",
        var carDrilicense: String = "",
        var carID: String = "",
        var carInUnit: Int = -1,
        var carIncomplete: Int = -1,
        var carIndate: String = "",
        var carIngross: Double = 0.0,
        var carIngrossStr: String = "",
        var carInimg: String = "",
        var carInnet: Double = 0.0,
        var carInnetStr: String = "",
        var carInquajson: String = "",
        var carInstate: Int = -1,
        var carIntare: Double = 0.0,
        var carIntareStr: String = "",
        var carLicense: String = "",
        var carLogisprice: Double,
        var carName: String = "",
        var carOutUnit: Int = -1,
        var carOutcomplete: Int = -1,
        var carOutdate: String = "",
        var carOutgross: Double = 0.0,
        var carOutgrossStr: String,
        var carOutimg: String = "",
        var carOutnet: Double = 0.0,
        var carOutnetStr: String = "",
        var carOutquajson: String = "",
        var carOutstate: Int = -1,
        var carOuttare: Double = 0.0,
        var carOuttareStr: String = "",
        var carPhone: String = "",
        var carQuajson: String = "",
        var carState: Int = -1,
        var carTravelimg: String = "",
        var crttime: String = "",
        var depotAddress: String = "",
        var lossNumber: Double = 0.0,
        var outAddress: String = "",
        var outID: String = "",
        var routeDate: String = "") : Parcelable {

    // Arguments are positional, so each read must match the type and slot of the matching write.
    // For example, the ninth value is carInUnit via readInt; if a string write were slipped in
    // before it, this read and every later one would take the wrong bytes. The `!!` turns a null
    // string in the parcel into an exception instead of a null field.
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readDouble(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readDouble(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readDouble(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readDouble(),
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readDouble(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readDouble(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readDouble(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readDouble(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!) {
    }

    // Order here defines the wire layout read back by the Parcel constructor: strings with
    // writeString, the five state and unit counters with writeInt, and the measured values with
    // writeDouble. flags is not consulted, since no field is itself a Parcelable.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Start of the fixed sequence; any new field needs a write here and a read at the same
        // position in the Parcel constructor.
        parcel.writeString(agentInName)
        parcel.writeString(agentInid)
        parcel.writeString(agentOutName)
        parcel.writeString(agentOutPhone)
        parcel.writeString(agentOutid)
        parcel.writeString(carDriimg)
        parcel.writeString(carDrilicense)
        parcel.writeString(carID)
        parcel.writeInt(carInUnit)
        parcel.writeInt(carIncomplete)
        parcel.writeString(carIndate)
        parcel.writeDouble(carIngross)
        parcel.writeString(carIngrossStr)
        parcel.writeString(carInimg)
        parcel.writeDouble(carInnet)
        parcel.writeString(carInnetStr)
        parcel.writeString(carInquajson)
        parcel.writeInt(carInstate)
        parcel.writeDouble(carIntare)
        parcel.writeString(carIntareStr)
        parcel.writeString(carLicense)
        parcel.writeDouble(carLogisprice)
        parcel.writeString(carName)
        parcel.writeInt(carOutUnit)
        parcel.writeInt(carOutcomplete)
        parcel.writeString(carOutdate)
        parcel.writeDouble(carOutgross)
        parcel.writeString(carOutgrossStr)
        parcel.writeString(carOutimg)
        parcel.writeDouble(carOutnet)
        parcel.writeString(carOutnetStr)
        parcel.writeString(carOutquajson)
        parcel.writeInt(carOutstate)
        parcel.writeDouble(carOuttare)
        parcel.writeString(carOuttareStr)
        parcel.writeString(carPhone)
        parcel.writeString(carQuajson)
        parcel.writeInt(carState)
        parcel.writeString(carTravelimg)
        parcel.writeString(crttime)
        parcel.writeString(depotAddress)
        parcel.writeDouble(lossNumber)
        parcel.writeString(outAddress)
        parcel.writeString(outID)
        parcel.writeString(routeDate)
    }

    // Returns 0 because no field holds a file descriptor; the fields are only strings, ints and
    // doubles.
    override fun describeContents(): Int {
        return 0
    }

    // Naming the companion CREATOR exposes it as the static CREATOR field that Android looks up to
    // unparcel this class.
    companion object CREATOR : Parcelable.Creator<OutDetailCar> {
        /**
         * Delegates to the Parcel constructor, which consumes exactly the 45 values writeToParcel
         * produced.
         */
        override fun createFromParcel(parcel: Parcel): OutDetailCar {
            return OutDetailCar(parcel)
        }

        /**
         * Elements stay null until the caller fills them, hence the nullable element type.
         */
        override fun newArray(size: Int): Array<OutDetailCar?> {
            return arrayOfNulls(size)
        }
    }
}
