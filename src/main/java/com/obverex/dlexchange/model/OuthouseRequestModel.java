/*
 * Holds one outbound request record as public fields and carries it between Android components as
 * a Parcel. The SmartTable annotations turn pickRequestID, productID and three service fees into
 * table columns, each with a heading; fields without an annotation are data only. The Parcel
 * constructor and writeToParcel must list the same 59 values in the same order and with the same
 * types, because a Parcel stores values by position, not by name. CREATOR is what the platform
 * calls to rebuild an instance.
 */
package com.obverex.dlexchange.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bin.david.form.annotation.SmartColumn;
import com.bin.david.form.annotation.SmartTable;

/**
 * 出库申请单，广泛解析的都是查询出库申请单
 */
@SmartTable
public class OuthouseRequestModel implements Parcelable {

    public String outhouseRequestID;//出库申请单ID
    @SmartColumn(id = 1, name = "提货单编号", fixed = true)//第一列固定
    public String pickRequestID;//提货单ID
    public String houseID;//仓号
    public String houseName;//仓库名
    public String traderID;//会员ID
    public String traderName;//会员名（暂定）
    public String instrumentID;//代码
    public String instrumentName;//代码名（暂定）
    public String exchID;//市场
    @SmartColumn(id = 2, name = "品种")
    public String productID;
    public String requestStat;//申请单状态
    public String verifierID;//审核员ID
    public String verifierName;//审核员名 （暂定）
    public String pickerName;//提货人名（暂定）
    public String pickType;//提货类型
    public String gender;//性别
    public String certType;//证件类型
    public String certCode;//证件号
    public String pickDate;
    public String outhouseTime;//出库申请日期+时间
    public String outhouseBeginTime;//出库开始日期+时间
    public String certName;//证件姓名
    public String outhouseEndTime;//出库结束日期+时间
    public String devlieryOrg;
    public String devlieryID;//交割ID？？？
    public String requestSettleDateDate;
    public String requestDate;//申请日期
    public String requestTime;//申请时间
    public String confirmDate;//确认日期
    public String confirmSettleDate;
    public String buyConfirmReceiptSettleDate;
    public String confirmTime;//确认时间
    public String logisticsCompanyID;//物流公司ID
    public String logisticsCompanyName;//物流名
    public String logisticsConfirmDate;//物流确认日期
    /**
     * A primitive double, so it can never be null; an unset value is 0.0 and cannot be told apart
     * from a real zero fee. The same holds for every double field below.
     */
    public double logisticsFee;//物流费
    public String transportationType;//运输方式
    public String deliveryApplyId;//交割申请单ID？？
    public String tradeId;
    public String logisticsQuoteStatus;//物流报价状态
    public String outhouseAffirmID;//出库申请单ID
    public String outhouseDate;//出库日期
    @SmartColumn(id = 3, name = "出库服务费")
    public double outBoundServiceFee;//出库服务费
    @SmartColumn(id = 4, name = "物流服务费")
    public double logisticsServiceFee;//物流服务费
    @SmartColumn(id = 4, name = "计量器具检测服务费")
    public double meterTestServiceFee;//计量器具检测服务费
    public double havaPayMoney;//已交金额？
    public double qualityServiceFee;//质检服务费
    public String pickPwd;//提货密码
    /**
     * A count kept as a double. It travels through the Parcel with writeDouble and readDouble like
     * the fee fields, so changing its type means changing both sides together.
     */
    public double wrongNumber;//多少次密码错误
    public String invoiceTitle;//发票抬头
    public String invoiceStatus;//发票状态
    public String invoiceSettleDate;
    public String invoiceDate;
    public String confirmInvoiceSettleDate;
    public String dutyParagraph;//纳税段落
    //收货人信息以下
    public String filePath;//上传的文件路径
    public String phone;//电话
    public String addr;//地址
    public String postCode;//邮编

    /**
     * The only declared constructor, so there is no public way to build an empty instance; code
     * outside the package and subclasses gets one through CREATOR. Each read must match the write
     * at the same position in writeToParcel: strings with readString and the seven double fields
     * with readDouble.
     */
    protected OuthouseRequestModel(Parcel in) {
        outhouseRequestID = in.readString();
        pickRequestID = in.readString();
        houseID = in.readString();
        houseName = in.readString();
        traderID = in.readString();
        traderName = in.readString();
        instrumentID = in.readString();
        instrumentName = in.readString();
        exchID = in.readString();
        productID = in.readString();
        requestStat = in.readString();
        verifierID = in.readString();
        verifierName = in.readString();
        pickerName = in.readString();
        pickType = in.readString();
        gender = in.readString();
        certType = in.readString();
        certCode = in.readString();
        pickDate = in.readString();
        outhouseTime = in.readString();
        outhouseBeginTime = in.readString();
        certName = in.readString();
        outhouseEndTime = in.readString();
        devlieryOrg = in.readString();
        devlieryID = in.readString();
        requestSettleDateDate = in.readString();
        requestDate = in.readString();
        requestTime = in.readString();
        confirmDate = in.readString();
        confirmSettleDate = in.readString();
        buyConfirmReceiptSettleDate = in.readString();
        confirmTime = in.readString();
        logisticsCompanyID = in.readString();
        logisticsCompanyName = in.readString();
        logisticsConfirmDate = in.readString();
        // The first double in the stream. It sits between logisticsConfirmDate and
        // transportationType on both sides, and reading it as a string would misalign every later
        // field.
        logisticsFee = in.readDouble();
        transportationType = in.readString();
        deliveryApplyId = in.readString();
        tradeId = in.readString();
        logisticsQuoteStatus = in.readString();
        outhouseAffirmID = in.readString();
        outhouseDate = in.readString();
        // Five consecutive doubles, outBoundServiceFee through qualityServiceFee, mirroring the
        // run of writeDouble calls in writeToParcel.
        outBoundServiceFee = in.readDouble();
        logisticsServiceFee = in.readDouble();
        meterTestServiceFee = in.readDouble();
        havaPayMoney = in.readDouble();
        qualityServiceFee = in.readDouble();
        pickPwd = in.readString();
        wrongNumber = in.readDouble();
        invoiceTitle = in.readString();
        invoiceStatus = in.readString();
        invoiceSettleDate = in.readString();
        invoiceDate = in.readString();
        confirmInvoiceSettleDate = in.readString();
        dutyParagraph = in.readString();
        filePath = in.readString();
        phone = in.readString();
        addr = in.readString();
        // postCode is the last value. A new field goes after it here and after its write, so the
        // earlier positions stay put.
        postCode = in.readString();
    }

    /**
     * Writes all fields in declaration order. flags is ignored because every value is a String or
     * a double. A null string is written as a null marker, so the constructor reads it back as
     * null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(outhouseRequestID);
        dest.writeString(pickRequestID);
        dest.writeString(houseID);
        dest.writeString(houseName);
        dest.writeString(traderID);
        dest.writeString(traderName);
        dest.writeString(instrumentID);
        dest.writeString(instrumentName);
        dest.writeString(exchID);
        dest.writeString(productID);
        dest.writeString(requestStat);
        dest.writeString(verifierID);
        dest.writeString(verifierName);
        dest.writeString(pickerName);
        dest.writeString(pickType);
        dest.writeString(gender);
        dest.writeString(certType);
        dest.writeString(certCode);
        dest.writeString(pickDate);
        dest.writeString(outhouseTime);
        dest.writeString(outhouseBeginTime);
        dest.writeString(certName);
        dest.writeString(outhouseEndTime);
        dest.writeString(devlieryOrg);
        dest.writeString(devlieryID);
        dest.writeString(requestSettleDateDate);
        dest.writeString(requestDate);
        dest.writeString(requestTime);
        dest.writeString(confirmDate);
        dest.writeString(confirmSettleDate);
        dest.writeString(buyConfirmReceiptSettleDate);
        dest.writeString(confirmTime);
        dest.writeString(logisticsCompanyID);
        dest.writeString(logisticsCompanyName);
        dest.writeString(logisticsConfirmDate);
        dest.writeDouble(logisticsFee);
        dest.writeString(transportationType);
        dest.writeString(deliveryApplyId);
        dest.writeString(tradeId);
        dest.writeString(logisticsQuoteStatus);
        dest.writeString(outhouseAffirmID);
        dest.writeString(outhouseDate);
        dest.writeDouble(outBoundServiceFee);
        dest.writeDouble(logisticsServiceFee);
        dest.writeDouble(meterTestServiceFee);
        dest.writeDouble(havaPayMoney);
        dest.writeDouble(qualityServiceFee);
        dest.writeString(pickPwd);
        dest.writeDouble(wrongNumber);
        dest.writeString(invoiceTitle);
        dest.writeString(invoiceStatus);
        dest.writeString(invoiceSettleDate);
        dest.writeString(invoiceDate);
        dest.writeString(confirmInvoiceSettleDate);
        dest.writeString(dutyParagraph);
        dest.writeString(filePath);
        dest.writeString(phone);
        dest.writeString(addr);
        dest.writeString(postCode);
    }

    /**
     * Returns 0 because no field carries a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The platform looks up this public static field by the name CREATOR to unparcel the class,
     * for example when an instance arrives in an Intent extra or a Bundle.
     */
    public static final Creator<OuthouseRequestModel> CREATOR = new Creator<OuthouseRequestModel>() {
        @Override
        public OuthouseRequestModel createFromParcel(Parcel in) {
            return new OuthouseRequestModel(in);
        }

        @Override
        public OuthouseRequestModel[] newArray(int size) {
            return new OuthouseRequestModel[size];
        }
    };
}
