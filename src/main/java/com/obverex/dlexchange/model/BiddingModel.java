/*
 * Bid record that Gson fills from JSON and that Android can pass between components as a
 * Parcelable. writeToParcel and the Parcel constructor handle the seven fields in one fixed order.
 */
package com.obverex.dlexchange.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BiddingModel implements Parcelable {

    public String clientId;
    public double privace;
    public double amount;//竞买数量
    /**
     * Filled from the JSON key "Date" with a capital D, not from "date".
     */
    @SerializedName("Date")
    public String date;
    public String time;
    public String volume;
    public String state;


    public BiddingModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the Parcel constructor exactly, because a Parcel is read back by
        // position. A new field has to be added at the same position in both.
        dest.writeString(this.clientId);
        dest.writeDouble(this.privace);
        dest.writeDouble(this.amount);
        dest.writeString(this.date);
        dest.writeString(this.time);
        dest.writeString(this.volume);
        dest.writeString(this.state);
    }

    protected BiddingModel(Parcel in) {
        this.clientId = in.readString();
        this.privace = in.readDouble();
        this.amount = in.readDouble();
        this.date = in.readString();
        this.time = in.readString();
        this.volume = in.readString();
        this.state = in.readString();
    }

    /**
     * Used by Android to rebuild instances and arrays when the model is read from a Parcel.
     */
    public static final Parcelable.Creator<BiddingModel> CREATOR = new Parcelable.Creator<BiddingModel>() {
        @Override
        public BiddingModel createFromParcel(Parcel source) {
            return new BiddingModel(source);
        }

        @Override
        public BiddingModel[] newArray(int size) {
            return new BiddingModel[size];
        }
    };
}
