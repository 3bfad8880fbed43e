/*
 * Holds one commission record in public fields and lets Android pass it between components as a
 * Parcelable. A Parcel carries no field names. writeToParcel and the Parcel constructor must
 * therefore handle all eleven fields in the same order and with the same types. CREATOR is how the
 * framework rebuilds instances.
 */
package com.obverex.dlexchange.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CommissionModel implements Parcelable {
    public String singleNumber;
    public String productName;
    public double volume;
    public String particularYear;
    public String sampleLevel;
    public String brokerName;
    public double highestPrice;
    public double price;
    public String createDate;
    public String createTime;
    public String postersMarketType;


    /**
     * Reads in exactly the order writeToParcel writes. The three doubles come third, seventh and
     * eighth, so a new field must go into the same position in both methods.
     */
    protected CommissionModel(Parcel in) {
        singleNumber = in.readString();
        productName = in.readString();
        volume = in.readDouble();
        particularYear = in.readString();
        sampleLevel = in.readString();
        brokerName = in.readString();
        highestPrice = in.readDouble();
        price = in.readDouble();
        createDate = in.readString();
        createTime = in.readString();
        postersMarketType = in.readString();
    }

    @Override
    public int describeContents() {
        // Zero because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(singleNumber);
        dest.writeString(productName);
        dest.writeDouble(volume);
        dest.writeString(particularYear);
        dest.writeString(sampleLevel);
        dest.writeString(brokerName);
        dest.writeDouble(highestPrice);
        dest.writeDouble(price);
        dest.writeString(createDate);
        dest.writeString(createTime);
        dest.writeString(postersMarketType);
    }

    /**
     * The Parcelable contract requires this exact name. newArray lets the framework build typed
     * arrays.
     */
    public static final Creator<CommissionModel> CREATOR = new Creator<CommissionModel>() {
        @Override
        public CommissionModel createFromParcel(Parcel in) {
            return new CommissionModel(in);
        }

        @Override
        public CommissionModel[] newArray(int size) {
            return new CommissionModel[size];
        }
    };
}
