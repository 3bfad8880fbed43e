/*
 * Holds one news article's fields and lets Android pass it between components as a Parcelable.
 * writeToParcel writes all nineteen properties in declaration order, seventeen strings and two
 * ints. CREATOR hands an incoming parcel to the private constructor, which reads the values back
 * in that same order.
 */
package com.obverex.dlexchange.activity.news.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * Every property has a default, so NewsRecord() builds an empty record; isTime is the only
 * nullable property.
 */
data class NewsRecord(
        var articleCollect: String = "",
        var articleComment: String = "",
        var articleId: String = "",
        var articleTextFilter: String = "",
        var articleIsdel: String = "",
        var articleMainimg: String = "",
        var articlePraise: Int = 0,
        var articleRead: Int = 0,
        var articleShare: String = "",
        var articleShowType: String = "",
        var articleState: String = "",
        var articleText: String = "",
        var articleTime: String = "",
        var articleTitle: String = "",
        var articleTop: String = "",
        var articleType: String = "",
        var crttime: String = "",
        var isTime: String? = "",
        var lmdtime: String = ""
) : Parcelable {

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0;
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NewsRecord> = object : Parcelable.Creator<NewsRecord> {
            override fun createFromParcel(parcel: Parcel): NewsRecord {
                return NewsRecord(parcel)
            }

            override fun newArray(size: Int): Array<NewsRecord?> {
                // Returns an array of the requested size with every slot null.
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Reads must mirror writeToParcel exactly. The two readInt calls sit seventh and eighth,
     * matching articlePraise and articleRead, and reordering either side shifts every later field.
     */
    private constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readInt(),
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
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(articleCollect);
        parcel.writeString(articleComment);
        parcel.writeString(articleId);
        parcel.writeString(articleTextFilter);
        parcel.writeString(articleIsdel);
        parcel.writeString(articleMainimg);
        // These two are written as ints, so the constructor must read them with readInt at the
        // same positions.
        parcel.writeInt(articlePraise);
        parcel.writeInt(articleRead);
        parcel.writeString(articleShare);
        parcel.writeString(articleShowType);
        parcel.writeString(articleState);
        parcel.writeString(articleText);
        parcel.writeString(articleTime);
        parcel.writeString(articleTitle);
        parcel.writeString(articleTop);
        parcel.writeString(articleType);
        parcel.writeString(crttime);
        parcel.writeString(isTime);
        parcel.writeString(lmdtime);
    }
}
