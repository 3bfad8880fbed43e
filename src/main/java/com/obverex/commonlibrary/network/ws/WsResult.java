/*
 * Incoming server message that WebSocketClient fills from JSON through Gson, matching the keys
 * oper, topic, data, errorCode and errorMsg. It implements Parcelable so it can travel in a Bundle
 * or Intent. writeToParcel and the Parcel constructor must use the same field order: three
 * strings, one int, then one string.
 */
package com.obverex.commonlibrary.network.ws;

import android.os.Parcel;
import android.os.Parcelable;

public class WsResult implements Parcelable {

    public String oper;
    public String topic;
    public String data;
    public int errorCode;
    public String errorMsg;

    @Override
    public String toString() {
        return "WsResult{" +
                "oper='" + oper + '\'' +
                ", topic='" + topic + '\'' +
                ", data='" + data + '\'' +
                ", errorCode=" + errorCode +
                ", errorMsg='" + errorMsg + '\'' +
                '}';
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.oper);
        dest.writeString(this.topic);
        dest.writeString(this.data);
        dest.writeInt(this.errorCode);
        dest.writeString(this.errorMsg);
    }

    public WsResult() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Reordering either side shifts
     * every later field and mixes up values.
     */
    protected WsResult(Parcel in) {
        this.oper = in.readString();
        this.topic = in.readString();
        this.data = in.readString();
        this.errorCode = in.readInt();
        this.errorMsg = in.readString();
    }

    public static final Parcelable.Creator<WsResult> CREATOR = new Parcelable.Creator<WsResult>() {
        @Override
        public WsResult createFromParcel(Parcel source) {
            return new WsResult(source);
        }

        @Override
        public WsResult[] newArray(int size) {
            return new WsResult[size];
        }
    };
}
