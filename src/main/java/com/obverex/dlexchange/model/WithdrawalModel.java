/*
 * Holds one order record (order number, contract, client, order and fill prices, open-or-close
 * type, creation date and time, level and volume) and passes it between components as a
 * Parcelable.
 */
package com.obverex.dlexchange.model;

import android.os.Parcel;
import android.os.Parcelable;

public class WithdrawalModel implements Parcelable{

    public String postersID;  //委托单号
    public String instrumentID;  //合约号
    public String clientID;  //客户ID
    public double deputePrice;    //委托价格
    public double price;          //成交价格
    public String postersMarketType;  //委托开仓还是平仓:0>新开1>平仓
    public String createDate;     //委托日期
    public String createTime;     //委托时间
    public String sampleLevel;
    public double volume;



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.postersID);
        dest.writeString(this.instrumentID);
        dest.writeString(this.clientID);
        dest.writeDouble(this.deputePrice);
        dest.writeDouble(this.price);
        dest.writeString(this.postersMarketType);
        dest.writeString(this.createDate);
        dest.writeString(this.createTime);
        dest.writeString(this.sampleLevel);
        dest.writeDouble(this.volume);
    }

    /**
     * Leaves the strings null and the three doubles at 0.0 until they are assigned.
     */
    public WithdrawalModel() {
    }

    /**
     * Reads ten values in write order: three strings, two doubles, four strings, then volume as a
     * double.
     */
    protected WithdrawalModel(Parcel in) {
        this.postersID = in.readString();
        this.instrumentID = in.readString();
        this.clientID = in.readString();
        this.deputePrice = in.readDouble();
        this.price = in.readDouble();
        this.postersMarketType = in.readString();
        this.createDate = in.readString();
        this.createTime = in.readString();
        this.sampleLevel = in.readString();
        this.volume = in.readDouble();
    }

    public static final Creator<WithdrawalModel> CREATOR = new Creator<WithdrawalModel>() {
        @Override
        public WithdrawalModel createFromParcel(Parcel source) {
            return new WithdrawalModel(source);
        }

        @Override
        public WithdrawalModel[] newArray(int size) {
            return new WithdrawalModel[size];
        }
    };
}
