/*
 * Holds one trade record and serves two uses. The SmartTable and SmartColumn annotations let the
 * SmartTable form library build a table from a list of these records. Parcelable lets a record
 * move between Android components. Only the seven annotated fields become columns, numbered 1 to 7
 * by id, and tradeID is also marked fixed. writeToParcel and the Parcel constructor must cover
 * every field in the same order with matching types.
 */
package com.obverex.dlexchange.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bin.david.form.annotation.SmartColumn;
import com.bin.david.form.annotation.SmartTable;

/**
 * Marks the class for the table library, which shows only the fields that carry SmartColumn.
 */
@SmartTable
public class DalTradeModel implements Parcelable {

    /**
     * Boxed Long so a missing id stays null. It goes through writeValue and readValue, which keep
     * null.
     */
    public Long id;
    public String settleDate;
    @SmartColumn(id = 3, name = "方向")
    public String direction;
    public String clientID;
    public String traderID;
    public String subAccountID;
    @SmartColumn(id = 6, name = "品种")
    public String productID;
    public String instrumentID; //合约ID
    /**
     * Column 1 and the only column marked fixed.
     */
    @SmartColumn(fixed = true, id = 1, name = "成交单号")
    public String tradeID;
    @SmartColumn(id = 2, name = "仓单号")
    public String depotID;
    public String deputeID;
    public String postersID;
    public String orignRecordID;
    public String payStatus;
    public String payDate;
    @SmartColumn(id = 4, name = "价格")
    public double tradePrice;
    @SmartColumn(id = 5, name = "数量")
    public double tradeVolume;
    public double availableDeliveryVolume;
    public double haveDeliveryVolume;
    public double tradeMoney;
    @SmartColumn(id = 7, name = "挂牌市场")
    public String tradeType;
    public double closeProfit; // 平仓盈亏
    public double fee;
    public String tradeDate;
    public String tradeTime;
    public double tradeMargin;// 成交保证金

    public double performanceMargin;// 履约保证金
    public double brokerServiceFee;// 经纪服务费
    public double storageFee;// 仓储费
    public String storageFeeDate;// 仓储费起始时间
    public String tradeNatrueDate;
    public String extension;
    public String extendTheLibrary;
    public String password;// 密码
    public double paymentAmount;// 支付金额
    public double deferredStorageCosts;// 递延仓储费
    public double delayPayFee;
    public String contractPath;// 合同路径
    /**
     * Starts as "0" in a new instance. The Parcel constructor replaces it with whatever was
     * written, null included.
     */
    public String downloadState = "0";// 合同下载状态


    /**
     * The only public constructor, since the Parcel one is protected. Every double starts at 0.0
     * and every string at null except downloadState.
     */
    public DalTradeModel() {
    }

    /**
     * The public fields stay directly writable, so these getters add no checks.
     */
    public String getTradeID() {
        return tradeID;
    }

    public double getTradePrice() {
        return tradePrice;
    }

    public double getTradeVolume() {
        return tradeVolume;
    }

    public double getPaymentAmount() {
        return paymentAmount;
    }

    /**
     * The only setter. payStatus is public, so callers may also assign it directly.
     */
    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // id comes first and uses writeValue because it is a boxed Long. The constructor reads the
        // same slot with readValue.
        dest.writeValue(this.id);
        dest.writeString(this.settleDate);
        dest.writeString(this.direction);
        dest.writeString(this.clientID);
        dest.writeString(this.traderID);
        dest.writeString(this.subAccountID);
        dest.writeString(this.productID);
        dest.writeString(this.instrumentID);
        dest.writeString(this.tradeID);
        dest.writeString(this.depotID);
        dest.writeString(this.deputeID);
        dest.writeString(this.postersID);
        dest.writeString(this.orignRecordID);
        dest.writeString(this.payStatus);
        dest.writeString(this.payDate);
        // From here doubles and strings interleave. A write of one type read back as another
        // misreads every later field.
        dest.writeDouble(this.tradePrice);
        dest.writeDouble(this.tradeVolume);
        dest.writeDouble(this.availableDeliveryVolume);
        dest.writeDouble(this.haveDeliveryVolume);
        dest.writeDouble(this.tradeMoney);
        dest.writeString(this.tradeType);
        dest.writeDouble(this.closeProfit);
        dest.writeDouble(this.fee);
        dest.writeString(this.tradeDate);
        dest.writeString(this.tradeTime);
        dest.writeDouble(this.tradeMargin);
        dest.writeDouble(this.performanceMargin);
        dest.writeDouble(this.brokerServiceFee);
        dest.writeDouble(this.storageFee);
        dest.writeString(this.storageFeeDate);
        dest.writeString(this.tradeNatrueDate);
        dest.writeString(this.extension);
        dest.writeString(this.extendTheLibrary);
        dest.writeString(this.password);
        dest.writeDouble(this.paymentAmount);
        dest.writeDouble(this.deferredStorageCosts);
        dest.writeDouble(this.delayPayFee);
        dest.writeString(this.contractPath);
        // Last entry. A new field must be inserted at the same position here and in the
        // constructor.
        dest.writeString(this.downloadState);
    }

    protected DalTradeModel(Parcel in) {
        // The cast accepts null too, so an absent id survives a round trip.
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.settleDate = in.readString();
        this.direction = in.readString();
        this.clientID = in.readString();
        this.traderID = in.readString();
        this.subAccountID = in.readString();
        this.productID = in.readString();
        this.instrumentID = in.readString();
        this.tradeID = in.readString();
        this.depotID = in.readString();
        this.deputeID = in.readString();
        this.postersID = in.readString();
        this.orignRecordID = in.readString();
        this.payStatus = in.readString();
        this.payDate = in.readString();
        // Doubles are read at the same positions they were written, tradePrice then tradeVolume.
        this.tradePrice = in.readDouble();
        this.tradeVolume = in.readDouble();
        this.availableDeliveryVolume = in.readDouble();
        this.haveDeliveryVolume = in.readDouble();
        this.tradeMoney = in.readDouble();
        this.tradeType = in.readString();
        this.closeProfit = in.readDouble();
        this.fee = in.readDouble();
        this.tradeDate = in.readString();
        this.tradeTime = in.readString();
        this.tradeMargin = in.readDouble();
        this.performanceMargin = in.readDouble();
        this.brokerServiceFee = in.readDouble();
        this.storageFee = in.readDouble();
        this.storageFeeDate = in.readString();
        this.tradeNatrueDate = in.readString();
        this.extension = in.readString();
        this.extendTheLibrary = in.readString();
        this.password = in.readString();
        this.paymentAmount = in.readDouble();
        this.deferredStorageCosts = in.readDouble();
        this.delayPayFee = in.readDouble();
        this.contractPath = in.readString();
        // Overwrites the "0" set by the field initializer.
        this.downloadState = in.readString();
    }

    /**
     * The Parcelable contract requires this exact name. It rebuilds records and typed arrays for
     * the framework.
     */
    public static final Parcelable.Creator<DalTradeModel> CREATOR = new Parcelable.Creator<DalTradeModel>() {
        @Override
        public DalTradeModel createFromParcel(Parcel source) {
            return new DalTradeModel(source);
        }

        @Override
        public DalTradeModel[] newArray(int size) {
            return new DalTradeModel[size];
        }
    };
}
