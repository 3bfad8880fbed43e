/*
 * Holds one inquiry record, both as a row for the SmartTable library and as a Parcelable. Six
 * fields carry SmartColumn annotations with a column id and a name, and the remaining fields carry
 * data only. Most fields are public and used directly; a small set of getters and setters just
 * read or assign single fields. writeToParcel writes the fields in declaration order, the
 * protected constructor reads them back in that same order and type, and CREATOR exposes that
 * constructor.
 */
package com.obverex.dlexchange.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bin.david.form.annotation.SmartColumn;
import com.bin.david.form.annotation.SmartTable;

import java.util.List;

/**
 * InquiryRecordModel
 *
 * @description: 询价  -> 询价记录
 */

@SmartTable
public class InquiryRecordModel implements Parcelable {

    /**
     * 询价记录
     */
    public Long id;
    public String originVoucherID;
    public String orignRecordID;
    /**
     * The column ids do not follow declaration order: postersID 1, sellerClientId 2, price 3,
     * volume 4, marketType 5, status 6; fixed = true is set only on this column.
     */
    @SmartColumn(id = 1, name = "仓单号",fixed = true)
    public String postersID;
    public String deputeID;
    public String type;
    @SmartColumn(id = 4, name = "数量")
    public double volume;
    /**
     * minimumVolume, actualVolume and highestPrice have no column annotation, so they hold data
     * without being given a column id.
     */
    public double minimumVolume;
    public double actualVolume;
    public double highestPrice;
    @SmartColumn(id = 3, name = "价格")
    public double price;
    public String clientID;
    public String brokerID;
    @SmartColumn(id = 2, name = "买方账号")
    public String sellerClientId;
    @SmartColumn(id = 6, name = "订单状态")
    public String status;
    @SmartColumn(id = 5, name = "挂牌市场")
    public String marketType;
    public String createDate;
    public String createTime;
    public String remark;
    public String operatorID;
    public String operatorDate;
    public String operatorTime;
    /**
     * Four buy-side charges are followed by four sell-side charges; as primitive doubles they
     * start at 0.0, which matches the noted default of 0.
     */
    public double fee; //浮点数 （Y）过户费，默认0
    public double useMargin; //浮点数 （Y）交易保证金，默认0
    public double performanceMargin; //浮点数 （Y）履约保证金，默认0
    public double brokerServiceFee; //浮点数 （Y）经纪人服务费，默认0
    public double sellFee; //浮点数 （Y）过户费，默认0
    public double sellUseMargin; //浮点数 （Y）交易保证金，默认0
    public double sellPerformanceMargin; //浮点数 （Y）履约保证金，默认0
    public double sellBrokerServiceFee; //浮点数 （Y）经纪人服务费，默认0
    /**
     * The first and second audit dates and times are separate strings with no format check here.
     */
    public String firstAduitDate; //string （Y）初审日期
    public String firstAduitTime; //string （Y）初审时间
    public String secondAduitDate; //string （Y）复审日期
    public String secondAduitTime; //string （Y）复审时间
    public String tradeDate;

    public String inquiryMethod; //询价方式 指定询价 报价询价 竞买询价
    public String agreeOrNot; //审批状态 同意 不同意
    public String buyingAndSelling; //买卖方向
    /**
     * Parcelled with writeStringList and rebuilt with createStringArrayList, so it always comes
     * back as an ArrayList, whatever List type was set.
     */
    public List<String> statusS;

    /**
     * Leaves id, statusS and every string null and every double 0.0.
     */
    public InquiryRecordModel() {

    }

    /**
     * A read accessor for a field that is also public, so both paths see the same value.
     */
    public String getOrignRecordID() {
        return orignRecordID;
    }

    public String getInquiryMethod() {
        return inquiryMethod;
    }

    public void setInquiryMethod(String inquiryMethod) {
        this.inquiryMethod = inquiryMethod;
    }

    /**
     * Each setter is a plain assignment with no check; for example, setVolume(-1) stores -1.
     */
    public void setPostersID(String postersID) {
        this.postersID = postersID;
    }

    public void setVolume(double volume) {
        this.volume = volume;
    }

    public void setMinimumVolume(double minimumVolume) {
        this.minimumVolume = minimumVolume;
    }

    public void setHighestPrice(double highestPrice) {
        this.highestPrice = highestPrice;
    }

    public void setBuyingAndSelling(String buyingAndSelling) {
        this.buyingAndSelling = buyingAndSelling;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * id goes through writeValue so that a null Long survives; statusS is written last with
     * writeStringList.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeString(this.originVoucherID);
        dest.writeString(this.orignRecordID);
        dest.writeString(this.postersID);
        dest.writeString(this.deputeID);
        dest.writeString(this.type);
        dest.writeDouble(this.volume);
        dest.writeDouble(this.minimumVolume);
        dest.writeDouble(this.actualVolume);
        dest.writeDouble(this.highestPrice);
        dest.writeDouble(this.price);
        dest.writeString(this.clientID);
        dest.writeString(this.brokerID);
        dest.writeString(this.sellerClientId);
        dest.writeString(this.status);
        dest.writeString(this.marketType);
        dest.writeString(this.createDate);
        dest.writeString(this.createTime);
        dest.writeString(this.remark);
        dest.writeString(this.operatorID);
        dest.writeString(this.operatorDate);
        dest.writeString(this.operatorTime);
        dest.writeDouble(this.fee);
        dest.writeDouble(this.useMargin);
        dest.writeDouble(this.performanceMargin);
        dest.writeDouble(this.brokerServiceFee);
        dest.writeDouble(this.sellFee);
        dest.writeDouble(this.sellUseMargin);
        dest.writeDouble(this.sellPerformanceMargin);
        dest.writeDouble(this.sellBrokerServiceFee);
        dest.writeString(this.firstAduitDate);
        dest.writeString(this.firstAduitTime);
        dest.writeString(this.secondAduitDate);
        dest.writeString(this.secondAduitTime);
        dest.writeString(this.tradeDate);
        dest.writeString(this.inquiryMethod);
        dest.writeString(this.agreeOrNot);
        dest.writeString(this.buyingAndSelling);
        dest.writeStringList(this.statusS);
    }

    /**
     * Reads in writeToParcel's order; the Long cast is needed because readValue returns Object,
     * and a null id comes back as null.
     */
    protected InquiryRecordModel(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.originVoucherID = in.readString();
        this.orignRecordID = in.readString();
        this.postersID = in.readString();
        this.deputeID = in.readString();
        this.type = in.readString();
        this.volume = in.readDouble();
        this.minimumVolume = in.readDouble();
        this.actualVolume = in.readDouble();
        this.highestPrice = in.readDouble();
        this.price = in.readDouble();
        this.clientID = in.readString();
        this.brokerID = in.readString();
        this.sellerClientId = in.readString();
        this.status = in.readString();
        this.marketType = in.readString();
        this.createDate = in.readString();
        this.createTime = in.readString();
        this.remark = in.readString();
        this.operatorID = in.readString();
        this.operatorDate = in.readString();
        this.operatorTime = in.readString();
        this.fee = in.readDouble();
        this.useMargin = in.readDouble();
        this.performanceMargin = in.readDouble();
        this.brokerServiceFee = in.readDouble();
        this.sellFee = in.readDouble();
        this.sellUseMargin = in.readDouble();
        this.sellPerformanceMargin = in.readDouble();
        this.sellBrokerServiceFee = in.readDouble();
        this.firstAduitDate = in.readString();
        this.firstAduitTime = in.readString();
        this.secondAduitDate = in.readString();
        this.secondAduitTime = in.readString();
        this.tradeDate = in.readString();
        this.inquiryMethod = in.readString();
        this.agreeOrNot = in.readString();
        this.buyingAndSelling = in.readString();
        // Rebuilds the list last, matching its position in writeToParcel.
        this.statusS = in.createStringArrayList();
    }

    /**
     * createFromParcel delegates to the protected constructor; newArray allocates an array of
     * nulls of the given size.
     */
    public static final Creator<InquiryRecordModel> CREATOR = new Creator<InquiryRecordModel>() {
        @Override
        public InquiryRecordModel createFromParcel(Parcel source) {
            return new InquiryRecordModel(source);
        }

        @Override
        public InquiryRecordModel[] newArray(int size) {
            return new InquiryRecordModel[size];
        }
    };
}
