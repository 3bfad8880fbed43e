/*
 * Holds one vehicle record with its agent, inbound and outbound weights, states, images and
 * addresses, and lets it travel between Android components as a Parcelable. writeToParcel flattens
 * every property into a Parcel in one fixed order. The Parcel constructor reads them back in that
 * same order. The CREATOR companion is the entry point the framework calls to rebuild instances
 * and arrays. Because reading and writing are two hand-kept lists, they must match slot for slot,
 * in both position and type.
 */
package com.obverex.dlexchange.activity.settlement.broker.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * As a data class, equals, hashCode and copy cover every constructor property, including the
 * mutable isSelectCar flag. Toggling selection therefore changes equality, and mutating a record
 * while it sits in a hash-based collection breaks lookups for it.
 */
data class OutCar (
        var isSelectCar: Boolean=false,
        var agentInName: String?,
        var agentInid: String?,
        var agentOutName: String?,
        var agentOutPhone: String?,
        var agentOutid: String?,
        var carBuystate: String?,
        var carCurrentstate: String?,
        var carDriimg: String?,
        var carDrilicense: String?,
        var carID: String?,
        var carInUnit: Int,
        var carIncomplete: Int,
        var carIndate: String?,
        var carIngross: Double,
        var carIngrossStr: String?,
        var carInimg: String?,
        var carInnet: Double,
        var carInnetStr: String?,
        var carInquajson: String?,
        var carInstate: Int,
        var carIntare: Double,
        var carIntareStr: String?,
        var carLicense: String?,
        var carLogisprice: Double,
        var carName: String?,
        var carOutUnit: Int,
        var carOutcomplete: Int,
        var carOutdate: String?,
        var carOutgross: Double,
        var carOutgrossStr: String?,
        var carOutimg: String?,
        var carOutnet: Double,
        var carOutnetStr: String?,
        var carOutquajson: String?,
        var carOutstate: Int,
        var carOuttare: Double,
        var carOuttareStr: String?,
        var carOvertime: String?,
        var carPhone: String?,
        var carQuajson: String?,
        var carQualityprice: String?,
        var carState: String?,
        var carTravelimg: String?,
        var crttime: String?,
        var depotAddress: String?,
        var lossNumber: String?,
        var outAddress: String?,
        var outID: String?,
        var routeDate: String?,
        var carRealAddress: String="", //当前车辆的实时位置
        var carLogisNum: String="",
        var logisticsNumber: String?): Parcelable {

    // Rebuilds a record by reading slots in exactly the order writeToParcel wrote them, with a
    // matching read call per type. The selection flag comes back from an int: 1 gives true and 0
    // gives false. The two reads with !! fill the non-nullable carRealAddress and carLogisNum;
    // writeToParcel always writes a real string for these. A slot misaligned by one would make
    // later reads return wrong values or throw.
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readDouble(),
        parcel.readString(),
        parcel.readString(),
        parcel.readDouble(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readDouble(),
        parcel.readString(),
        parcel.readString(),
        parcel.readDouble(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readDouble(),
        parcel.readString(),
        parcel.readString(),
        parcel.readDouble(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readDouble(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString())


    // Writes each property in the order the Parcel constructor reads it, using writeInt,
    // writeDouble or writeString to match each property's type. When adding or moving a property,
    // change both lists at the same position. Otherwise every later slot shifts and is read as the
    // wrong field or type. The flags argument is not consulted.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Parcel is written here with no boolean call, so the flag is stored as the int 1 or 0.
        parcel.writeInt(if (isSelectCar) 1 else 0)
        parcel.writeString(agentInName)
        parcel.writeString(agentInid)
        parcel.writeString(agentOutName)
        parcel.writeString(agentOutPhone)
        parcel.writeString(agentOutid)
        parcel.writeString(carBuystate)
        parcel.writeString(carCurrentstate)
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
        parcel.writeString(carOvertime)
        parcel.writeString(carPhone)
        parcel.writeString(carQuajson)
        parcel.writeString(carQualityprice)
        parcel.writeString(carState)
        parcel.writeString(carTravelimg)
        parcel.writeString(crttime)
        parcel.writeString(depotAddress)
        parcel.writeString(lossNumber)
        parcel.writeString(outAddress)
        parcel.writeString(outID)
        parcel.writeString(routeDate)
        parcel.writeString(carRealAddress)
        parcel.writeString(carLogisNum)
        parcel.writeString(logisticsNumber)
    }

    // Returns 0, reporting that the flattened data holds no special objects such as file
    // descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Naming the companion CREATOR exposes it as the static CREATOR field that Parcelable
    // unmarshalling looks up to rebuild OutCar instances.
    companion object CREATOR : Parcelable.Creator<OutCar> {
        override fun createFromParcel(parcel: Parcel): OutCar {
            return OutCar(parcel)
        }

        /**
         * Returns an array of the requested size with every entry null, ready for the framework to
         * fill.
         */
        override fun newArray(size: Int): Array<OutCar?> {
            return arrayOfNulls(size)
        }
    }
}
