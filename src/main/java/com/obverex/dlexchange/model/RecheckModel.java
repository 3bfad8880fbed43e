package com.obverex.dlexchange.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 质检（复检）机构：编号、名称、电话、地址和服务价格。
 */
public class RecheckModel implements Parcelable {
    private String brokerID;
    private String brokerName;
    private String mobilePhone;
    private String address;
    /**
     * Price is kept as the text received and is never parsed here.
     */
    private String price;

    public RecheckModel() {
    }

    protected RecheckModel(Parcel in) {
        // Reads in the order writeToParcel writes: ID, name, phone, address, price. A field added
        // to one must go in the same place in the other.
        brokerID = in.readString();
        brokerName = in.readString();
        mobilePhone = in.readString();
        address = in.readString();
        price = in.readString();
    }

    public static final Creator<RecheckModel> CREATOR = new Creator<RecheckModel>() {
        @Override
        public RecheckModel createFromParcel(Parcel in) {
            return new RecheckModel(in);
        }

        @Override
        public RecheckModel[] newArray(int size) {
            return new RecheckModel[size];
        }
    };

    public String getBrokerID() {
        return brokerID;
    }

    public String getBrokerName() {
        return brokerName;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public String getAddress() {
        return address;
    }

    public String getPrice() {
        return price;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must match the read order in the Parcel constructor exactly, or fields swap after
        // unparceling.
        dest.writeString(brokerID);
        dest.writeString(brokerName);
        dest.writeString(mobilePhone);
        dest.writeString(address);
        dest.writeString(price);
    }
}
