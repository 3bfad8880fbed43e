/*
 * Holds one bank sub-account location record (account reference, province, city, address and a
 * photo string) with a getter and setter for each field, and moves it between Android components
 * as a Parcelable. writeToParcel and the Parcel constructor must keep the same six-field order.
 * The Long id is sent through writeValue so that a null id survives the trip.
 */
package com.obverex.dlexchange.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 银行账号信息
 */
public class SubBankAccountDetailModel implements Parcelable {
    private Long id;  //银行账号信息ID
    private String subAccountId;  //所属银行账号ID
    private String province;  //省份
    private String city; //城市
    private String address; //地址
    /**
     * Starts as an empty string for objects built with the no-argument constructor. The Parcel
     * constructor and the five-argument constructor replace it with whatever they receive,
     * including null.
     */
    private String tissuePhoto = "";

    public SubBankAccountDetailModel(){

    }

    protected SubBankAccountDetailModel(Parcel in) {
        // readValue returns the boxed Long that writeValue wrote, or null when id was never set,
        // as for objects from the five-argument constructor.
        id = (Long) in.readValue(Long.class.getClassLoader());
        subAccountId = in.readString();
        province = in.readString();
        city = in.readString();
        address = in.readString();
        tissuePhoto = in.readString();
    }

    public static final Creator<SubBankAccountDetailModel> CREATOR = new Creator<SubBankAccountDetailModel>() {
        @Override
        public SubBankAccountDetailModel createFromParcel(Parcel in) {
            return new SubBankAccountDetailModel(in);
        }

        @Override
        public SubBankAccountDetailModel[] newArray(int size) {
            return new SubBankAccountDetailModel[size];
        }
    };

    /**
     * Leaves id null, so writeValue sends a null marker for it when this object is parcelled.
     */
    public SubBankAccountDetailModel(String subAccountId, String province, String city, String address, String tissuePhoto) {

        this.subAccountId = subAccountId;
        this.province = province;
        this.city = city;
        this.address = address;
        this.tissuePhoto = tissuePhoto;
    }

    public String getTissuePhoto() {
        return tissuePhoto;
    }

    public void setTissuePhoto(String tissuePhoto) {
        this.tissuePhoto = tissuePhoto;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSubAccountId() {
        return subAccountId;
    }

    public void setSubAccountId(String subAccountId) {
        this.subAccountId = subAccountId;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    @Override
    public String toString() {
        // The subAccountId value appears in this output under the label bankId.
        return "SubBankAccountDetail [id=" + id + ", bankId=" + subAccountId
                + ", province=" + province + ", city=" + city + ", address=" + address +",tissuePhoto="+tissuePhoto+ "]";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must match the Parcel constructor: id first as a value, then the five strings.
        dest.writeValue(id);
        dest.writeString(subAccountId);
        dest.writeString(province);
        dest.writeString(city);
        dest.writeString(address);
        dest.writeString(tissuePhoto);
    }
}
