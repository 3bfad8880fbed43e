/*
 * Models an outbound notice row that can be shown in a SmartTable grid and passed between Android
 * components as a Parcelable. The class-level @SmartTable marks the type for the table library.
 * The three @SmartColumn fields (trade number, creation time and frozen payment) supply the
 * labelled columns. writeToParcel and the protected Parcel constructor, reached through CREATOR,
 * flatten and restore all twenty-two fields in one fixed order.
 */
package com.obverex.dlexchange.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bin.david.form.annotation.SmartColumn;
import com.bin.david.form.annotation.SmartTable;

/**
 * 出库通知单
 */
@SmartTable
public class OutboundNotificationModel implements Parcelable {
    /**
     * A boxed Long, so it can be null before a row has an id. That is why it goes through
     * writeValue and readValue, which preserve null, instead of writeLong.
     */
    public Long id;//数据库自增id
    /**
     * outboundNotificationID : 出库通知单号
     * clientID : 卖方交易编号
     * depotID : 仓库编号
     * tradeID : 成交单号
     * instrumentName : 产品名称
     * productName : 合约名称
     * deliveryVolume : 仓单数量
     * cutOffDay : 截止开单天数
     * allowDelayMax : 允许延期提货最大天数
     * allowDelayTime : 已允许延期提货天数
     * extendedPaymentDays ： 将延期提货天数 三个字段 只能输入整数
     * deliveryMoney : 冻结货款
     * haveDeliveryVolume : 已开仓仓单数量
     * deferredOutboundFee : 延期提货费
     * performanceMargin : 履约保证金
     * createDate : 创建日期
     * createTime : 创建时间
     * market : 交易市场编号
     * status ： 1 未发布，2 未开单，3 可开单，4 卖方延期，5 已开单，6 出库核签，7 终止执行，8 结束执行
     */

    public String outboundNotificationID;
    public String clientID;
    public String depotID;
    /**
     * The ids 1, 2 and 3 set the column order: trade number first, then creation time, then frozen
     * payment, whatever the field order here. fixed keeps this first column in place while the
     * others scroll sideways.
     */
    @SmartColumn(id = 1, name = "成交单号", fixed = true)
    public String tradeID;
    public String instrumentName;
    public String productName;
    /**
     * These day counts are Strings. Nothing in this class parses or range-checks them, so any text
     * set here is parcelled as is.
     */
    public String cutOffDay;
    public String allowDelayMax;
    public String allowDelayTime;
    public String extendedPaymentDays;
    /**
     * These amounts are primitive doubles. A value that was never set reads as 0.0, both in memory
     * and after a Parcel round trip, and cannot be told apart from a real zero.
     */
    public double deliveryVolume;
    public double haveDeliveryVolume;
    public double deferredOutboundFee;
    @SmartColumn(id = 3, name = "冻结货款")
    public double deliveryMoney;
    public double performanceMargin;
    public String createDate;
    @SmartColumn(id = 2, name = "成交时间")
    public String createTime;
    public String market;
    /**
     * Kept as the raw string code. No mapping to a name or enum happens here, so comparisons must
     * use string values.
     */
    public String status;
    public double price;
    public String contractNo;



    /**
     * Needed because declaring the Parcel constructor removes the implicit default one. It leaves
     * objects null and doubles at 0.0.
     */
    public OutboundNotificationModel() {
        super();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order of these writes is the parcel layout that the Parcel constructor reads back by
     * position. For example, deliveryVolume is the first double after the eleven leading values
     * (id plus ten strings). Moving a write without moving its read shifts every later field and
     * mixes strings with doubles.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeString(this.outboundNotificationID);
        dest.writeString(this.clientID);
        dest.writeString(this.depotID);
        dest.writeString(this.tradeID);
        dest.writeString(this.instrumentName);
        dest.writeString(this.productName);
        dest.writeString(this.cutOffDay);
        dest.writeString(this.allowDelayMax);
        dest.writeString(this.allowDelayTime);
        dest.writeString(this.extendedPaymentDays);
        dest.writeDouble(this.deliveryVolume);
        dest.writeDouble(this.haveDeliveryVolume);
        dest.writeDouble(this.deferredOutboundFee);
        dest.writeDouble(this.deliveryMoney);
        dest.writeDouble(this.performanceMargin);
        dest.writeString(this.createDate);
        dest.writeString(this.createTime);
        dest.writeString(this.market);
        dest.writeString(this.status);
        dest.writeDouble(this.price);
        dest.writeString(this.contractNo);
    }

    /**
     * readValue returns Object, so the cast relies on the first value being the Long or null that
     * writeToParcel wrote. The remaining reads mirror the write sequence one for one.
     */
    protected OutboundNotificationModel(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.outboundNotificationID = in.readString();
        this.clientID = in.readString();
        this.depotID = in.readString();
        this.tradeID = in.readString();
        this.instrumentName = in.readString();
        this.productName = in.readString();
        this.cutOffDay = in.readString();
        this.allowDelayMax = in.readString();
        this.allowDelayTime = in.readString();
        this.extendedPaymentDays = in.readString();
        this.deliveryVolume = in.readDouble();
        this.haveDeliveryVolume = in.readDouble();
        this.deferredOutboundFee = in.readDouble();
        this.deliveryMoney = in.readDouble();
        this.performanceMargin = in.readDouble();
        this.createDate = in.readString();
        this.createTime = in.readString();
        this.market = in.readString();
        this.status = in.readString();
        this.price = in.readDouble();
        this.contractNo = in.readString();
    }

    /**
     * Android finds this public static field by the name CREATOR when unparcelling. newArray only
     * allocates a typed array with null slots.
     */
    public static final Creator<OutboundNotificationModel> CREATOR = new Creator<OutboundNotificationModel>() {
        @Override
        public OutboundNotificationModel createFromParcel(Parcel source) {
            return new OutboundNotificationModel(source);
        }

        @Override
        public OutboundNotificationModel[] newArray(int size) {
            return new OutboundNotificationModel[size];
        }
    };
}
