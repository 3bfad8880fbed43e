/*
 * Carries an agent's identity, contact, photo and card image fields plus a list of scope entries,
 * and writes them to a Parcel as eight strings followed by a counted list of nested scope records.
 */
package com.obverex.bean

import android.os.Parcel
import android.os.Parcelable

data class UserAgentDTO(
    var agentID: String = "",
    var agentName: String = "",
    var agentNum: String = "",
    var agentPhone: String = "",
    var agentPhoto: String = "",
    var cardImg: String = "",
    var backCardImg: String = "",
    var agentCardID: String = "",
    var agentScope: MutableList<AgentScopeDTO> = arrayListOf()
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(agentID)
        writeString(agentName)
        writeString(agentNum)
        writeString(agentPhone)
        writeString(agentPhoto)
        writeString(cardImg)
        writeString(backCardImg)
        writeString(agentCardID)
        // The count goes before the entries so createFromParcel knows how many nested records to
        // read; an empty list writes only 0.
        writeInt(agentScope.size)
        agentScope.forEach { it.writeToParcel(dest, 0) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserAgentDTO> = object : Parcelable.Creator<UserAgentDTO> {
            // Fields are read in the exact write order, and a null string from the parcel makes
            // the !! throw; a count of 2 makes MutableList call the scope CREATOR twice, and each
            // call reads one name and one string list.
            override fun createFromParcel(source: Parcel): UserAgentDTO = UserAgentDTO(
                agentID = source.readString()!!,
                agentName = source.readString()!!,
                agentNum = source.readString()!!,
                agentPhone = source.readString()!!,
                agentPhoto = source.readString()!!,
                cardImg = source.readString()!!,
                backCardImg = source.readString()!!,
                agentCardID = source.readString()!!,
                agentScope = MutableList(source.readInt()) { AgentScopeDTO.CREATOR.createFromParcel(source) },
            )

            override fun newArray(size: Int): Array<UserAgentDTO?> =
                arrayOfNulls(size)
        }
    }
}
