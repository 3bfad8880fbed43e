package com.obverex.dlexchange.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 我的发布列表的查询条件（交易信息、评论信息两页各用一个新的实例）。
 */
public class PublishModel implements Parcelable {

    public PublishModel() {
    }

    /**
     * Reads nothing, matching writeToParcel, which writes nothing. Adding a field means adding it
     * to both, in the same order.
     */
    protected PublishModel(Parcel in) {
    }

    public static final Creator<PublishModel> CREATOR = new Creator<PublishModel>() {
        @Override
        public PublishModel createFromParcel(Parcel in) {
            return new PublishModel(in);
        }

        @Override
        public PublishModel[] newArray(int size) {
            return new PublishModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
