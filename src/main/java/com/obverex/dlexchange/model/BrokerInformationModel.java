/*
 * Broker record with eight string fields that Android can pass between components as a Parcelable.
 * writeToParcel and the Parcel constructor move the fields in declaration order, from name to
 * districtName.
 */
package com.obverex.dlexchange.model;

import android.os.Parcel;
import android.os.Parcelable;

public class BrokerInformationModel implements Parcelable {

    /**
     * name : 名称
     * id : ID
     * mobilePhone : 手机号码
     * managerIDCard : 身份证号
     * idFrontPhoto : 法人身份证正面照
     * idBackPhoto : 法人身份证反面照
     * idCode : 法人代码
     * districtName : 所属区划名称
     */

    public String name;
    public String id;
    public String mobilePhone;
    public String managerIDCard;
    public String idFrontPhoto;
    public String idBackPhoto;
    public String idCode;
    public String districtName;

    public BrokerInformationModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each field is written by position. Reordering here without matching the constructor
        // below would put values into the wrong fields on read; for example, mobilePhone and
        // managerIDCard would swap.
        dest.writeString(this.name);
        dest.writeString(this.id);
        dest.writeString(this.mobilePhone);
        dest.writeString(this.managerIDCard);
        dest.writeString(this.idFrontPhoto);
        dest.writeString(this.idBackPhoto);
        dest.writeString(this.idCode);
        dest.writeString(this.districtName);
    }

    /**
     * Reads back in the same order as writeToParcel. Null strings survive because writeString and
     * readString carry null.
     */
    protected BrokerInformationModel(Parcel in) {
        this.name = in.readString();
        this.id = in.readString();
        this.mobilePhone = in.readString();
        this.managerIDCard = in.readString();
        this.idFrontPhoto = in.readString();
        this.idBackPhoto = in.readString();
        this.idCode = in.readString();
        this.districtName = in.readString();
    }

    /**
     * Called by Android to rebuild the model, or an array of it, from a Parcel.
     */
    public static final Creator<BrokerInformationModel> CREATOR = new Creator<BrokerInformationModel>() {
        @Override
        public BrokerInformationModel createFromParcel(Parcel source) {
            return new BrokerInformationModel(source);
        }

        @Override
        public BrokerInformationModel[] newArray(int size) {
            return new BrokerInformationModel[size];
        }
    };
}
