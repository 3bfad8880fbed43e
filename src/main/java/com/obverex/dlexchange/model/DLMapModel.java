/*
 * Describes one service location as a Parcelable: district, business address, contact phone,
 * opening time, contact name and the areas it serves. Five strings come first and the string list
 * comes last. writeToParcel and the Parcel constructor must keep this order.
 */
package com.obverex.dlexchange.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class DLMapModel implements Parcelable {
    public String districtName;
    public String busiAddress;
    public String contactPhone;
    public String operateTime;
    public String contactName;

    /**
     * Parceled with writeStringList. On read, createStringArrayList rebuilds it as an ArrayList,
     * and a null list is read back as null.
     */
    public List<String> serviceAreaList;

    public DLMapModel() {
    }

    @Override
    public String toString() {
        return "DLMapModel{" +
                "districtName='" + districtName + '\'' +
                ", busiAddress='" + busiAddress + '\'' +
                ", contactPhone='" + contactPhone + '\'' +
                ", operateTime='" + operateTime + '\'' +
                ", serviceAreaList=" + serviceAreaList +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.districtName);
        dest.writeString(this.busiAddress);
        dest.writeString(this.contactPhone);
        dest.writeString(this.operateTime);
        dest.writeString(this.contactName);
        dest.writeStringList(this.serviceAreaList);
    }

    protected DLMapModel(Parcel in) {
        this.districtName = in.readString();
        this.busiAddress = in.readString();
        this.contactPhone = in.readString();
        this.operateTime = in.readString();
        this.contactName = in.readString();
        // Must be the last read, matching writeStringList as the last write; any field added later
        // goes after it in both methods.
        this.serviceAreaList = in.createStringArrayList();
    }

    public static final Creator<DLMapModel> CREATOR = new Creator<DLMapModel>() {
        @Override
        public DLMapModel createFromParcel(Parcel source) {
            return new DLMapModel(source);
        }

        @Override
        public DLMapModel[] newArray(int size) {
            return new DLMapModel[size];
        }
    };
}
