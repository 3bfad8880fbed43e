/*
 * Holds a department name with its list of scope strings and flattens both into an Android Parcel,
 * name first and list second, so the pair can be passed through a Parcel.
 */
package com.obverex.bean

import android.os.Parcel
import android.os.Parcelable

data class AgentScopeDTO(
    var deptName: String = "",
    var scope: List<String> = arrayListOf()
): Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(deptName)
        writeStringList(scope)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AgentScopeDTO> = object : Parcelable.Creator<AgentScopeDTO> {
            // Reads in the same order that writeToParcel writes, name then list.
            override fun createFromParcel(source: Parcel): AgentScopeDTO = AgentScopeDTO(
                source.readString()!!,
                source.createStringArrayList()!!
            )
            override fun newArray(size: Int): Array<AgentScopeDTO?> = arrayOfNulls(size)
        }
    }
}
