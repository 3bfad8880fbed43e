/*
 * Holds a tree of named departments, each with child departments and plain strings, and flattens
 * it into a Parcel recursively: each child is written inline after a count and rebuilt by the same
 * CREATOR.
 */
package com.obverex.dlexchange.bean

import android.os.Parcel
import android.os.Parcelable

data class DepartmentBean(
        var name: String = "",
        var list: List<DepartmentBean> = arrayListOf(),
        var stringList: List<String> = arrayListOf()
): Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int): Unit = with(dest) {
        writeString(name)
        // child count, then each child written inline
        writeInt(list.size)
        for (bean in list) {
            // Children go in with no marker of their own, so reading depends only on the count
            // before them and the field order.
            bean.writeToParcel(this, 0)
        }
        writeStringList(stringList)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DepartmentBean> = object : Parcelable.Creator<DepartmentBean> {
            override fun createFromParcel(source: Parcel): DepartmentBean {
                val name = source.readString()
                var count = source.readInt()
                val list = ArrayList<DepartmentBean>(count)
                // Counts down to zero, so a count of 0 gives an empty list, and each pass reads
                // one child's whole subtree.
                while (count != 0) {
                    list.add(CREATOR.createFromParcel(source))
                    count--
                }
                return DepartmentBean(name, list, source.createStringArrayList())
            }
            override fun newArray(size: Int): Array<DepartmentBean?> = arrayOfNulls(size)
        }
    }
}
