/*
 * Holds one delivery and outbound pickup record as public fields: warehouse, product, instrument,
 * request and trader identifiers, quantities, status, dates as text, and invoice and file details.
 * It travels between Android components as a Parcel. writeToParcel and the Parcel constructor must
 * keep the same sequence of 29 values: 27 strings plus two doubles, with volume at position 12 and
 * numberOfUndelivered at position 24.
 */
package com.obverex.dlexchange.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SettlementResponse implements Parcelable {

    public String numberDelivery;           //厂库仓单号
    public String depotID;                  //仓库信息ID
    public String outboundNotificationID;   //出库通知单ID
    public String productName;              //品种名称
    public String originVoucherID;          //产地ID
    public String productID;                //合约名字
    public String instrumentID;             //商品id
    public String instrumentName;           //商品名字
    public String outhouseRequestID;        //出库申请单
    public String houseName;                //仓库名字
    public String houseID;                  //仓库id
    /**
     * A primitive double, so it is 0.0 when never set and cannot be null; numberOfUndelivered
     * below behaves the same way.
     */
    public double volume;                   //交割数量
    public String particularYear;           //年份代码
    public String foodGraded;               //食品购销等级1、4、类
    public String sampleLevel;              //品质
    public String deliveryApplyID;          //出库申请
    public String deptNumUse;               //提货信息
    public String tradeID;                  //投资者编号
    public String status;                   //出库状态
    public String operating;                //预留操作
    public String traderName;               //货权人
    public String brokerName;               //交割结算员
    public String outhouseTime;             //开始交货日期
    public double numberOfUndelivered;      //剩余未提货数量
    public String invoiceNote;              //开票说明
    public String filePath;                 //路径
    public String extension;                //扩展项
    /**
     * Held as a String while volume and numberOfUndelivered are doubles, so comparing them needs
     * parsing, and the caller must handle null or empty text.
     */
    public String allowDelayMax;            //最大提货数量
    public String logisticsType;            //物流类型

    /**
     * Public no-argument constructor: the strings start null and both doubles start at 0.0 until
     * assigned directly.
     */
    public SettlementResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in declaration order, with flags ignored since no value is itself
     * Parcelable. writeDouble is used only at the two positions that the constructor reads with
     * readDouble.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.numberDelivery);
        dest.writeString(this.depotID);
        dest.writeString(this.outboundNotificationID);
        dest.writeString(this.productName);
        dest.writeString(this.originVoucherID);
        dest.writeString(this.productID);
        dest.writeString(this.instrumentID);
        dest.writeString(this.instrumentName);
        dest.writeString(this.outhouseRequestID);
        dest.writeString(this.houseName);
        dest.writeString(this.houseID);
        dest.writeDouble(this.volume);
        dest.writeString(this.particularYear);
        dest.writeString(this.foodGraded);
        dest.writeString(this.sampleLevel);
        dest.writeString(this.deliveryApplyID);
        dest.writeString(this.deptNumUse);
        dest.writeString(this.tradeID);
        dest.writeString(this.status);
        dest.writeString(this.operating);
        dest.writeString(this.traderName);
        dest.writeString(this.brokerName);
        dest.writeString(this.outhouseTime);
        // The second and last double. Writing it with writeString instead would misalign
        // invoiceNote and every value after it.
        dest.writeDouble(this.numberOfUndelivered);
        dest.writeString(this.invoiceNote);
        dest.writeString(this.filePath);
        dest.writeString(this.extension);
        dest.writeString(this.allowDelayMax);
        dest.writeString(this.logisticsType);
    }

    /**
     * Mirror of writeToParcel: reads the same 29 slots in the same order, so inserting a field
     * means editing both methods at the same position.
     */
    protected SettlementResponse(Parcel in) {
        this.numberDelivery = in.readString();
        this.depotID = in.readString();
        this.outboundNotificationID = in.readString();
        this.productName = in.readString();
        this.originVoucherID = in.readString();
        this.productID = in.readString();
        this.instrumentID = in.readString();
        this.instrumentName = in.readString();
        this.outhouseRequestID = in.readString();
        this.houseName = in.readString();
        this.houseID = in.readString();
        this.volume = in.readDouble();
        this.particularYear = in.readString();
        this.foodGraded = in.readString();
        this.sampleLevel = in.readString();
        this.deliveryApplyID = in.readString();
        this.deptNumUse = in.readString();
        this.tradeID = in.readString();
        this.status = in.readString();
        this.operating = in.readString();
        this.traderName = in.readString();
        this.brokerName = in.readString();
        this.outhouseTime = in.readString();
        this.numberOfUndelivered = in.readDouble();
        this.invoiceNote = in.readString();
        this.filePath = in.readString();
        this.extension = in.readString();
        this.allowDelayMax = in.readString();
        this.logisticsType = in.readString();
    }

    /**
     * The platform looks this up under the name CREATOR to rebuild instances from a Parcel;
     * newArray supplies the empty array for typed-array reads.
     */
    public static final Creator<SettlementResponse> CREATOR = new Creator<SettlementResponse>() {
        @Override
        public SettlementResponse createFromParcel(Parcel source) {
            return new SettlementResponse(source);
        }

        @Override
        public SettlementResponse[] newArray(int size) {
            return new SettlementResponse[size];
        }
    };
}
