/*
 * Holds one application to take delivery of goods as public mutable fields. These cover trade and
 * warehouse references, requested and actual quantities and values, the receiving address, invoice
 * data, optional service flags with their fees, and display names. The SmartTable annotation marks
 * the class for the SmartTable table library. For passing between Android components,
 * writeToParcel writes every field in one fixed sequence, the protected Parcel constructor reads
 * them back in that same sequence, and CREATOR hands that constructor to the framework. A field
 * added, removed or moved must be changed the same way in both methods, or every later field is
 * read from the wrong place.
 */
package com.obverex.dlexchange.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bin.david.form.annotation.SmartTable;

/**
 * DeliveryApplyModel
 *
 * @description: 申请提货
 */

@SmartTable
public class DeliveryApplyModel implements Parcelable {
    /**
     * The reference fields up to brokerName are plain strings, and nothing in this class checks
     * their noted lengths or whether they are set, so a null simply travels through the parcel as
     * null.
     */
    public String deliveryApplyID; //string 申请ID 不可空 客户端生成  20位
    public String tradeID; //string 交易ID 不可空 20位
    public String depotID; //Depository.ID 不可空 10位
    public String originVoucherID; //string 仓单 ID 不可空 ContractOfStoneInfo.OriginVoucherID 20位
    public String outboundNotificationID; //string 出库通知书编号 15位
    public String instrumentID; //品种信息 10位
    public String outBoundDate; //date 出库日期 不可空 创建时由前端生成
    public String brokerName; //提货人
    /**
     * Quantities and money values are primitive doubles, so an unset one reads as 0.0, never null,
     * and a parcel round trip returns the same double that was stored.
     */
    public double deliveryVolume; //double 申请数量
    public double actualDeliveryVolume; //double 实盘数量
    public double actualDeliveryMoney; //实盘货值
    public double grossWeight; //double 毛重
    public double deliveryMoney; //double 申请货值
    public String province; //收货省份
    public String city; //收货城市
    public String area; //收货区县
    public String address; //收货详细地址
    public String mobilePhone; //提货人联系方式
    public String contacts; //contacts 提货联系人
    /**
     * Flags such as this are strings holding Y or N per their notes rather than booleans, so
     * callers compare text; a null flag stays null after parcelling.
     */
    public String isNotInvoice; //char 是否需要发票 Y/N; 默认 N
    public String invoiceTitle; //invoice_title 开票抬头 可空 00表示个人 其他单位名称
    public String invoiceStatus; //out_bound_invoice_info.InvoiceStatus 不固定（只读）
    public String invoiceSettleDate; //invoice_settle_date(读) 交易日期（DefaultSettlementDate；发票时间美国使用，一般用于查询）
    public String invoiceDate; //invoice_date(读可写) 收票日期（发票时间中国使用；修改时传 dd-mm-yyyy）
    public String confirmInvoiceSettleDate; //confirm_invoice_settle_date 确认金额日期（出入库确认金额恢复电汇的日期，修改时传 dd-mm-yyyy）
    public String dutyParagraph; //duty_paragraph 税号，可空
    public String filePath; //out_bound_batch.file_path 出库批次文件链接，可空
    /**
     * Each service flag string is followed by its own fee double (outbound, logistics, quality
     * inspection, meter test); they are separate fields, so setting a fee never changes the flag
     * or the other way round.
     */
    public String isNotOutBoundService; //char 出 库 合 伙 人 服 务 ,服 务 类 型 在 记 录 中 存 放 ; Y/N ; 默 认 N
    public double outBoundServiceFee; //出 库 合 伙 人 服 务 费 double
    public String isNotLogisticsService; //char 物流服务费 Y/N ; 默认 N（暂不用）
    public double logisticsServiceFee; //物流服务费 double（暂不用）
    public String isNotQualityInspectionService; //char 质检服务费,Y/N; 默认 N
    public double qualityInspectionServiceFee; //double 质检服务费（传一个总的，计算方式在表里存放）
    public String isNotMeterTestService; //char 计 量 服 务 费 , Y/N; 默 认 N
    public double meterTestServiceFee; //meter_test_service_fee double 计量服务费（传一个总的，计算方式在表里存放）
    /**
     * Account code and account name are kept as pairs for measurement and for quality inspection,
     * and each pair is parcelled code first, then name.
     */
    public String measurementAccount; //measuring_account char 计量服务单位（用编码区分）,可空
    public String measurementAccountName; //measuring_account_name char 计量服务单位（用编码区分）,可空
    public String qualityInspectionAccount; //quality_inspection_account char 质检服务单位（用编码区分）,可空
    public String qualityInspectionAccountName; //quality_inspection_account char 质检服务单位（用编码区分）,可空
    public String clientID; //不可空
    public String saleClientID; //不可空
    public String deliveryApplyStatus; //arCheckStatusListltem 不固定 只读
    public String outhouseRequestID; //string 出库请求ID
    public String createDate;
    public String createTime;
    public String tradeCreateDate;
    public String tradeReviewDate;
    public String remark;
    public String pickPwd;
    /**
     * A boxed Integer rather than int, so it can be null; it is the only field parcelled with
     * writeValue and readValue, which keeps a null instead of turning it into 0.
     */
    public Integer wrongNumber;

    //经理人
    public String managerIDCard;
    public String managerIDProtraitPhoto;
    public String managerIDReversePhoto;
    public String transportationType;
    /**
     * A primitive double like the other prices and fees here, so an absent value is 0.0.
     */
    public double highestLogisticsPrice;
    public String deptNumUse;
    public String isbrokerService;
    /**
     * Follows the same pattern as the service flags above: the isbrokerService string and this fee
     * are independent fields.
     */
    public double brokerServiceFee;

    public String serviceType; //服务类型
    public String isNotOutBoundServiceType; //物流服务类型
    public double isNotOutBoundServiceUnitPrice; //物流单位价
    /**
     * addressS and other are the only array fields; they are parcelled with writeStringArray and
     * rebuilt with createStringArray, so the restored object holds its own array, not the original
     * one.
     */
    public String[] addressS; //物流收货地址
    public String[] other; //其他
    public String logisticsQuote; //物流报价
    public String instrumentName;
    public String clientName;
    public String productName;
    public String houseName;
    public String houseID;
    public String particularYear;
    public String foodGraded;
    public String sampleLevel;
    public String saleClientName;
    public String status;
    public String operating;
    /**
     * A primitive boolean, parcelled as a single byte because it has no string form.
     */
    public boolean isSpread;


    //物流账号
    public String logisticsType;
    public String logisticsAccount;
    public String logisticsAccountName;
    /**
     * The last field written and the last read; new fields appended after it must be appended at
     * the end of both parcel methods too.
     */
    public String outboundNotificationPath;


    /**
     * Leaves every string, array and the Integer null, every double 0.0 and isSpread false; this
     * is the constructor for building an instance outside the parcel path.
     */
    public DeliveryApplyModel() {
    }

    /**
     * Returns 0 because no field is a file descriptor, the only kind of content this bit mask
     * reports.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in declaration order, using writeString, writeDouble, writeValue,
     * writeStringArray or a byte to match each field's type; flags is not consulted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.deliveryApplyID);
        dest.writeString(this.tradeID);
        dest.writeString(this.depotID);
        dest.writeString(this.originVoucherID);
        dest.writeString(this.outboundNotificationID);
        dest.writeString(this.instrumentID);
        dest.writeString(this.outBoundDate);
        dest.writeString(this.brokerName);
        dest.writeDouble(this.deliveryVolume);
        dest.writeDouble(this.actualDeliveryVolume);
        dest.writeDouble(this.actualDeliveryMoney);
        dest.writeDouble(this.grossWeight);
        dest.writeDouble(this.deliveryMoney);
        dest.writeString(this.province);
        dest.writeString(this.city);
        dest.writeString(this.area);
        dest.writeString(this.address);
        dest.writeString(this.mobilePhone);
        dest.writeString(this.contacts);
        dest.writeString(this.isNotInvoice);
        dest.writeString(this.invoiceTitle);
        dest.writeString(this.invoiceStatus);
        dest.writeString(this.invoiceSettleDate);
        dest.writeString(this.invoiceDate);
        dest.writeString(this.confirmInvoiceSettleDate);
        dest.writeString(this.dutyParagraph);
        dest.writeString(this.filePath);
        dest.writeString(this.isNotOutBoundService);
        dest.writeDouble(this.outBoundServiceFee);
        dest.writeString(this.isNotLogisticsService);
        dest.writeDouble(this.logisticsServiceFee);
        dest.writeString(this.isNotQualityInspectionService);
        dest.writeDouble(this.qualityInspectionServiceFee);
        dest.writeString(this.isNotMeterTestService);
        dest.writeDouble(this.meterTestServiceFee);
        dest.writeString(this.measurementAccount);
        dest.writeString(this.measurementAccountName);
        dest.writeString(this.qualityInspectionAccount);
        dest.writeString(this.qualityInspectionAccountName);
        dest.writeString(this.clientID);
        dest.writeString(this.saleClientID);
        dest.writeString(this.deliveryApplyStatus);
        dest.writeString(this.outhouseRequestID);
        dest.writeString(this.createDate);
        dest.writeString(this.createTime);
        dest.writeString(this.tradeCreateDate);
        dest.writeString(this.tradeReviewDate);
        dest.writeString(this.remark);
        dest.writeString(this.pickPwd);
        // writeValue stores a type tag ahead of the value, so this slot is not a bare int and must
        // be read with readValue at the same position.
        dest.writeValue(this.wrongNumber);
        dest.writeString(this.managerIDCard);
        dest.writeString(this.managerIDProtraitPhoto);
        dest.writeString(this.managerIDReversePhoto);
        dest.writeString(this.transportationType);
        dest.writeDouble(this.highestLogisticsPrice);
        dest.writeString(this.deptNumUse);
        dest.writeString(this.isbrokerService);
        dest.writeDouble(this.brokerServiceFee);
        dest.writeString(this.serviceType);
        dest.writeString(this.isNotOutBoundServiceType);
        dest.writeDouble(this.isNotOutBoundServiceUnitPrice);
        dest.writeStringArray(this.addressS);
        dest.writeStringArray(this.other);
        dest.writeString(this.logisticsQuote);
        dest.writeString(this.instrumentName);
        dest.writeString(this.clientName);
        dest.writeString(this.productName);
        dest.writeString(this.houseName);
        dest.writeString(this.houseID);
        dest.writeString(this.particularYear);
        dest.writeString(this.foodGraded);
        dest.writeString(this.sampleLevel);
        dest.writeString(this.saleClientName);
        dest.writeString(this.status);
        dest.writeString(this.operating);
        // true becomes byte 1 and false byte 0.
        dest.writeByte(this.isSpread ? (byte) 1 : (byte) 0);
        dest.writeString(this.logisticsType);
        dest.writeString(this.logisticsAccount);
        dest.writeString(this.logisticsAccountName);
        dest.writeString(this.outboundNotificationPath);
    }

    /**
     * Reads in exactly the order writeToParcel writes. For example, if a new string were written
     * after tradeID but not read here, depotID would receive that string and every later field
     * would shift by one.
     */
    protected DeliveryApplyModel(Parcel in) {
        this.deliveryApplyID = in.readString();
        this.tradeID = in.readString();
        this.depotID = in.readString();
        this.originVoucherID = in.readString();
        this.outboundNotificationID = in.readString();
        this.instrumentID = in.readString();
        this.outBoundDate = in.readString();
        this.brokerName = in.readString();
        this.deliveryVolume = in.readDouble();
        this.actualDeliveryVolume = in.readDouble();
        this.actualDeliveryMoney = in.readDouble();
        this.grossWeight = in.readDouble();
        this.deliveryMoney = in.readDouble();
        this.province = in.readString();
        this.city = in.readString();
        this.area = in.readString();
        this.address = in.readString();
        this.mobilePhone = in.readString();
        this.contacts = in.readString();
        this.isNotInvoice = in.readString();
        this.invoiceTitle = in.readString();
        this.invoiceStatus = in.readString();
        this.invoiceSettleDate = in.readString();
        this.invoiceDate = in.readString();
        this.confirmInvoiceSettleDate = in.readString();
        this.dutyParagraph = in.readString();
        this.filePath = in.readString();
        this.isNotOutBoundService = in.readString();
        this.outBoundServiceFee = in.readDouble();
        this.isNotLogisticsService = in.readString();
        this.logisticsServiceFee = in.readDouble();
        this.isNotQualityInspectionService = in.readString();
        this.qualityInspectionServiceFee = in.readDouble();
        this.isNotMeterTestService = in.readString();
        this.meterTestServiceFee = in.readDouble();
        this.measurementAccount = in.readString();
        this.measurementAccountName = in.readString();
        this.qualityInspectionAccount = in.readString();
        this.qualityInspectionAccountName = in.readString();
        this.clientID = in.readString();
        this.saleClientID = in.readString();
        this.deliveryApplyStatus = in.readString();
        this.outhouseRequestID = in.readString();
        this.createDate = in.readString();
        this.createTime = in.readString();
        this.tradeCreateDate = in.readString();
        this.tradeReviewDate = in.readString();
        this.remark = in.readString();
        this.pickPwd = in.readString();
        // readValue returns Object, hence the cast; a null that was written comes back as null.
        this.wrongNumber = (Integer) in.readValue(Integer.class.getClassLoader());
        this.managerIDCard = in.readString();
        this.managerIDProtraitPhoto = in.readString();
        this.managerIDReversePhoto = in.readString();
        this.transportationType = in.readString();
        this.highestLogisticsPrice = in.readDouble();
        this.deptNumUse = in.readString();
        this.isbrokerService = in.readString();
        this.brokerServiceFee = in.readDouble();
        this.serviceType = in.readString();
        this.isNotOutBoundServiceType = in.readString();
        this.isNotOutBoundServiceUnitPrice = in.readDouble();
        // Rebuilds the two arrays in the order they were written: addressS, then other.
        this.addressS = in.createStringArray();
        this.other = in.createStringArray();
        this.logisticsQuote = in.readString();
        this.instrumentName = in.readString();
        this.clientName = in.readString();
        this.productName = in.readString();
        this.houseName = in.readString();
        this.houseID = in.readString();
        this.particularYear = in.readString();
        this.foodGraded = in.readString();
        this.sampleLevel = in.readString();
        this.saleClientName = in.readString();
        this.status = in.readString();
        this.operating = in.readString();
        // Any nonzero byte reads as true, so the 1/0 written earlier maps back exactly.
        this.isSpread = in.readByte() != 0;
        this.logisticsType = in.readString();
        this.logisticsAccount = in.readString();
        this.logisticsAccountName = in.readString();
        this.outboundNotificationPath = in.readString();
    }

    /**
     * The static Creator the Parcelable contract requires; createFromParcel delegates to the
     * protected constructor, and newArray only allocates an array of nulls of the requested size.
     */
    public static final Creator<DeliveryApplyModel> CREATOR = new Creator<DeliveryApplyModel>() {
        @Override
        public DeliveryApplyModel createFromParcel(Parcel source) {
            return new DeliveryApplyModel(source);
        }

        @Override
        public DeliveryApplyModel[] newArray(int size) {
            return new DeliveryApplyModel[size];
        }
    };
}
