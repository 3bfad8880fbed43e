/*
 * Holds one spot-goods quote record, mostly as strings, and passes it between Android components
 * as a Parcelable. writeToParcel and the Parcel constructor move the same nineteen fields in
 * declaration order, and CREATOR rebuilds instances from that stream.
 */
package com.obverex.dlexchange.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SpotGoodsModel implements Parcelable {

    /**
     * Leaves every String field null and days at 0 until a caller assigns them. There are no
     * setters, so callers set the public fields directly.
     */
    public SpotGoodsModel(){}
    public String productName;// 品名
    public String productId;
    public String instrumentName;// 品名
    public String instrumentId;
    public String address;// 地址
    public String dateTime;

    public String outPrice;
    public String maxPrice;  //现货品种当日最高成交价
    public String minPrice;  //现货品种当日最小成交价
    public String mainMaxPrice;   //现货品种主连最新成交价(最大值)
    public String mainMinPrice;   //现货品种主连最新成交价(最小值)
    public String chg;   //现货品种主连涨跌(绝对值＋百分比)
    public String avgPrice;   //现货品种主连均价
    public String startTime;
    public String endTime;
    public String province;
    public String city;

    /**
     * The only field that is not a String, so it is written with writeInt and reads back as 0
     * rather than null when never set.
     */
    public int days;//  主连剩余天数
    public String volume;    //现货品种主连成交量

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.productName);
        dest.writeString(this.productId);
        dest.writeString(this.instrumentName);
        dest.writeString(this.instrumentId);
        dest.writeString(this.address);
        dest.writeString(this.dateTime);
        dest.writeString(this.outPrice);
        dest.writeString(this.maxPrice);
        dest.writeString(this.minPrice);
        dest.writeString(this.mainMaxPrice);
        dest.writeString(this.mainMinPrice);
        dest.writeString(this.chg);
        dest.writeString(this.avgPrice);
        dest.writeString(this.startTime);
        dest.writeString(this.endTime);
        dest.writeString(this.province);
        dest.writeString(this.city);
        dest.writeInt(this.days);
        dest.writeString(this.volume);
    }

    /**
     * Reads fields in the same order that writeToParcel wrote them; a null String written there
     * comes back as null.
     */
    protected SpotGoodsModel(Parcel in) {
        this.productName = in.readString();
        this.productId = in.readString();
        this.instrumentName = in.readString();
        this.instrumentId = in.readString();
        this.address = in.readString();
        this.dateTime = in.readString();
        this.outPrice = in.readString();
        this.maxPrice = in.readString();
        this.minPrice = in.readString();
        this.mainMaxPrice = in.readString();
        this.mainMinPrice = in.readString();
        this.chg = in.readString();
        this.avgPrice = in.readString();
        this.startTime = in.readString();
        this.endTime = in.readString();
        this.province = in.readString();
        this.city = in.readString();
        this.days = in.readInt();
        this.volume = in.readString();
    }

    /**
     * Parcelable requires this static factory under the name CREATOR. createFromParcel delegates
     * to the protected constructor, and newArray allocates an array whose slots are null.
     */
    public static final Parcelable.Creator<SpotGoodsModel> CREATOR = new Parcelable.Creator<SpotGoodsModel>() {
        @Override
        public SpotGoodsModel createFromParcel(Parcel source) {
            return new SpotGoodsModel(source);
        }

        @Override
        public SpotGoodsModel[] newArray(int size) {
            return new SpotGoodsModel[size];
        }
    };
}
