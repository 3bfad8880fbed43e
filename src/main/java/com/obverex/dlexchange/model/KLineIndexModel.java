/*
 * Pairs a K-line index name with a hidden flag. Instances are built either by the two-argument
 * constructor or restored from a Parcel through CREATOR. KLineSettingModel keeps lists of them.
 */
package com.obverex.dlexchange.model;

import android.os.Parcel;
import android.os.Parcelable;

public class KLineIndexModel implements Parcelable {
    public String indexName;
    public boolean isHide;

    public KLineIndexModel(String indexName, boolean isHide) {
        this.indexName = indexName;
        this.isHide = isHide;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.indexName);
    }

    protected KLineIndexModel(Parcel in) {
        this.indexName = in.readString();
    }

    /**
     * KLineSettingModel's constructor passes this CREATOR to createTypedArrayList to rebuild each
     * list entry.
     */
    public static final Parcelable.Creator<KLineIndexModel> CREATOR = new Parcelable.Creator<KLineIndexModel>() {
        @Override
        public KLineIndexModel createFromParcel(Parcel source) {
            return new KLineIndexModel(source);
        }

        @Override
        public KLineIndexModel[] newArray(int size) {
            return new KLineIndexModel[size];
        }
    };
}
