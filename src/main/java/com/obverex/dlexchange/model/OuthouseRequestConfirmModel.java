/*
 * Holds one outbound pickup confirmation record. It covers identifiers, pickup and transport
 * codes, driver and supervisor identity data with photo references, and the weights and quality
 * readings of the outgoing load. The depositor's original readings are kept in parallel
 * storage-prefixed fields, alongside fees, review state and two nested ProductRankModel objects.
 * All data sits in public mutable fields with no validation. As a Parcelable, writeToParcel writes
 * the fields in a fixed sequence that differs from declaration order, and the protected Parcel
 * constructor, reached via CREATOR, reads them back in that same sequence. toString builds a
 * name=value dump for logging.
 */
package com.obverex.dlexchange.model;

import android.os.Parcel;
import android.os.Parcelable;

public class OuthouseRequestConfirmModel implements Parcelable {
    /**
     * A primitive long, so an unset id reads as 0 and can never be null. It is parcelled with
     * writeLong and readLong accordingly.
     */
    public long id;

    /**
     * productID : 产品
     * productName: 品种名称
     * instrumentName： 合约名称
     * buyClientID : 买方交易编号
     * depotID : 仓库编码
     * originVoucherID : 原始仓单号
     * outhouseRequestID : 出库申请单号
     * outhouseAffirmID : 出库确认单号
     * houseID : 仓号
     * pickType : 提货方式：1司机上门提货 2自行提货
     * transportationType : 运输方式：1物流配送  2司机取货
     * logisticsCompanyID : 物流公司 代码

     * plateNumber : 提货车牌号
     * grossWeight : 提货毛重
     * grainTotalNet : 提货净重
     * outhouseDate : 出库日期
     * outhouseTime : 出库时间
     * outhouseDirector : 出库负责人
     * directorCard : 负责人身份证号
     * outhouseDriver : 提货司机
     * driverCard ： 司机身份证号
     */
    public String productID;
    public String productName;
    public String instrumentName;
    public String buyClientID;
    public String depotID;
    public String originVoucherID;
    public String outhouseRequestID;
    public String outhouseAffirmID;

    public String houseID;
    /**
     * pickType and transportationType hold their numeric codes as Strings. Any comparison must use
     * string values such as "1", not ints.
     */
    public String pickType;
    public String transportationType;
    public String logisticsCompanyID;
    /**
     * The company name is a separate field from logisticsCompanyID. Nothing here keeps the two
     * consistent, and both are parcelled independently.
     */
    public String logisticsCompanyName;
    public String plateNumber;
    /**
     * These are primitive doubles. A weight that was never set reads as 0.0 and cannot be told
     * apart from a measured zero, in memory or after parcelling.
     */
    public double grossWeight;
    public double grainTotalNet;
    /**
     * storageDate and storageTime are parcelled right after grainTotalNet. They are among the few
     * fields whose write position still follows declaration order.
     */
    public String storageDate;
    public String storageTime;
    public String outhouseDate;
    public String outhouseTime;
    public String outhouseDirector;
    public String directorCard;
    public String directorIdFrontPhoto;
    public String directorIdBackPhoto;
    public String outhouseDriver;
    public String driverPhone;
    public String driverCard;
    public String driverIdFrontPhoto;
    public String driverIdBackPhoto;
    /**
     * The fees are primitive doubles and are written just after driverIdBackPhoto, so an unset fee
     * travels as 0.0.
     */
    public double logisticsServiceFee;
    public double meterTestServiceFee;
    public double outBoundServiceFee;

    /**
     * storage : 储户
     * dealerWarehousing : 经销商入库
     * operating :操作类型，1:为原始入库, 2:为入库申请审核，3：出库申请
     */

    public String storage;
    public String dealerWarehousing;
    /**
     * Held as the raw string code. This class never checks it against the listed values.
     */
    public String operating;

    /**
     * emptyCarWeighing : 空车毛重
     * volumetricWeight : 实测体重
     * Moisture : 测量水份
     * magazine : 杂质含量
     * imperfectGrain : 不完善粒
     */

    public double emptyCarWeighing;
    public double volumetricWeight;
    /**
     * The capital M belongs to the field name and appears that way in the label toString prints.
     * Renaming the field changes that label too.
     */
    public double Moisture;
    public double magazine;
    public double imperfectGrain;

    /**
     * AppID : 1-Web端 2-安卓
     * reviewStatus : 0-审核不通过 1-审核通过 -1 -- 未审核
     */

    public String AppID;
    /**
     * Review codes include "-1", held as text like the others. Compare them as strings; this class
     * does no parsing.
     */
    public String reviewStatus;

    /**
     * poundSinglePhoto : 磅单图片
     * qualityInspectionPhoto : 质检报告图片
     */

    public String poundSinglePhoto;
    public String qualityInspectionPhoto;

    /**
     * outProductRank : 出货杂质信息
     * inProductRank : 入货杂质信息
     */

    public ProductRankModel outProductRank;
    /**
     * Both nested models are parcelled with writeParcelable, so ProductRankModel has to implement
     * Parcelable. Either may be null; readParcelable then returns null for it.
     */
    public ProductRankModel inProductRank;

    /**
     * storageEmptyCarWeighing : 储户原空车毛重
     * storageGrossWeight : 储户原毛重
     * storageGrainTotalNet : 储户原净重
     * storageVolumetricWeight : 储户原实测体重
     * storageMoisture : 储户原测量水份
     * storageMagazine : 储户原杂质含量
     * storageImperfectGrain : 储户原不完善粒
     */



    public double storageEmptyCarWeighing;
    /**
     * These fields mirror the outbound readings above (empty weight, gross, net, test weight,
     * moisture, impurity, imperfect kernels). One record can therefore carry both the depositor's
     * original measurements and those taken at pickup. Like them, unset values read as 0.0.
     */
    public double storageGrossWeight;
    public double storageGrainTotalNet;
    public double storageVolumetricWeight;
    public double storageMoisture;
    public double storageMagazine;
    public double storageImperfectGrain;
    /**
     * storagePoundSinglePhoto : 储户原磅单图片
     * storageQualityInspectionPhoto : 储户原质检报告图片
     */

    public String storagePoundSinglePhoto;
    public String storageQualityInspectionPhoto;

    /**
     * Lists fields in its own sequence, which matches neither declaration order nor parcel order.
     * The nested models print through their own toString, or as null.
     */
    @Override
    public String toString() {
        return "OuthouseRequestConfirmModel{" +
                "id=" + id +
                ", productID='" + productID + '\'' +
                ", productName='" + productName + '\'' +
                ", instrumentName='" + instrumentName + '\'' +
                ", buyClientID='" + buyClientID + '\'' +
                ", depotID='" + depotID + '\'' +
                ", originVoucherID='" + originVoucherID + '\'' +
                ", outhouseRequestID='" + outhouseRequestID + '\'' +
                ", outhouseAffirmID='" + outhouseAffirmID + '\'' +
                ", houseID='" + houseID + '\'' +
                ", pickType='" + pickType + '\'' +
                ", transportationType='" + transportationType + '\'' +
                ", logisticsCompanyID='" + logisticsCompanyID + '\'' +
                ", logisticsCompanyName='" + logisticsCompanyName + '\'' +
                ", plateNumber='" + plateNumber + '\'' +
                ", grossWeight=" + grossWeight +
                ", grainTotalNet=" + grainTotalNet +

                ", outhouseDate='" + outhouseDate + '\'' +
                ", outhouseTime='" + outhouseTime + '\'' +
                ", outhouseDirector='" + outhouseDirector + '\'' +
                ", directorCard='" + directorCard + '\'' +
                ", directorIdFrontPhoto='" + directorIdFrontPhoto + '\'' +
                ", directorIdBackPhoto='" + directorIdBackPhoto + '\'' +
                ", outhouseDriver='" + outhouseDriver + '\'' +
                ", driverPhone='" + driverPhone + '\'' +
                ", emptyCarWeighing=" + emptyCarWeighing +
                ", volumetricWeight=" + volumetricWeight +
                ", Moisture=" + Moisture +
                ", magazine=" + magazine +
                ", imperfectGrain=" + imperfectGrain +
                ", poundSinglePhoto='" + poundSinglePhoto + '\'' +
                ", qualityInspectionPhoto='" + qualityInspectionPhoto + '\'' +
                ", driverCard='" + driverCard + '\'' +
                ", driverIdFrontPhoto='" + driverIdFrontPhoto + '\'' +
                ", driverIdBackPhoto='" + driverIdBackPhoto + '\'' +
                ", logisticsServiceFee=" + logisticsServiceFee +
                ", meterTestServiceFee=" + meterTestServiceFee +
                ", outBoundServiceFee=" + outBoundServiceFee +
                ", storage='" + storage + '\'' +
                ", dealerWarehousing='" + dealerWarehousing + '\'' +
                ", storageEmptyCarWeighing=" + storageEmptyCarWeighing +
                ", storageGrossWeight=" + storageGrossWeight +
                ", storageGrainTotalNet=" + storageGrainTotalNet +
                ", storageVolumetricWeight=" + storageVolumetricWeight +
                ", storageMoisture=" + storageMoisture +
                ", storageMagazine=" + storageMagazine +
                ", storageImperfectGrain=" + storageImperfectGrain +
                ", storagePoundSinglePhoto='" + storagePoundSinglePhoto + '\'' +
                ", storageQualityInspectionPhoto='" + storageQualityInspectionPhoto + '\'' +
                ", operating='" + operating + '\'' +
                ", AppID='" + AppID + '\'' +
                ", reviewStatus='" + reviewStatus + '\'' +
                ", outProductRank=" + outProductRank +
                ", inProductRank=" + inProductRank +
                '}';
    }

    /**
     * Zero means no file descriptors are written. Only strings, primitives and the nested
     * Parcelables go in.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This sequence is the parcel layout, and it differs from declaration order. The measured
     * weights and quality readings are written right after driverPhone, ahead of storage and
     * operating, which are declared before them. driverCard follows qualityInspectionPhoto instead
     * of sitting next to outhouseDriver. The constructor below must read in exactly this sequence.
     * A write added, dropped or moved without its matching read shifts every later value, so a
     * string slot ends up read as a double.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.productID);
        dest.writeString(this.productName);
        dest.writeString(this.instrumentName);
        dest.writeString(this.buyClientID);
        dest.writeString(this.depotID);
        dest.writeString(this.originVoucherID);
        dest.writeString(this.outhouseRequestID);
        dest.writeString(this.outhouseAffirmID);
        dest.writeString(this.houseID);
        dest.writeString(this.pickType);
        dest.writeString(this.transportationType);
        dest.writeString(this.logisticsCompanyID);
        dest.writeString(this.logisticsCompanyName);
        dest.writeString(this.plateNumber);
        dest.writeDouble(this.grossWeight);
        dest.writeDouble(this.grainTotalNet);
        dest.writeString(this.storageDate);
        dest.writeString(this.storageTime);
        dest.writeString(this.outhouseDate);
        dest.writeString(this.outhouseTime);
        dest.writeString(this.outhouseDirector);
        dest.writeString(this.directorCard);
        dest.writeString(this.directorIdFrontPhoto);
        dest.writeString(this.directorIdBackPhoto);
        dest.writeString(this.outhouseDriver);
        dest.writeString(this.driverPhone);
        dest.writeDouble(this.emptyCarWeighing);
        dest.writeDouble(this.volumetricWeight);
        dest.writeDouble(this.Moisture);
        dest.writeDouble(this.magazine);
        dest.writeDouble(this.imperfectGrain);
        dest.writeString(this.poundSinglePhoto);
        dest.writeString(this.qualityInspectionPhoto);
        dest.writeString(this.driverCard);
        dest.writeString(this.driverIdFrontPhoto);
        dest.writeString(this.driverIdBackPhoto);
        dest.writeDouble(this.logisticsServiceFee);
        dest.writeDouble(this.meterTestServiceFee);
        dest.writeDouble(this.outBoundServiceFee);
        dest.writeString(this.storage);
        dest.writeString(this.dealerWarehousing);
        dest.writeDouble(this.storageEmptyCarWeighing);
        dest.writeDouble(this.storageGrossWeight);
        dest.writeDouble(this.storageGrainTotalNet);
        dest.writeDouble(this.storageVolumetricWeight);
        dest.writeDouble(this.storageMoisture);
        dest.writeDouble(this.storageMagazine);
        dest.writeDouble(this.storageImperfectGrain);
        dest.writeString(this.storagePoundSinglePhoto);
        dest.writeString(this.storageQualityInspectionPhoto);
        dest.writeString(this.operating);
        dest.writeString(this.AppID);
        dest.writeString(this.reviewStatus);
        // The nested models are written last. flags is passed through so their own writeToParcel
        // receives the same hints.
        dest.writeParcelable(this.outProductRank, flags);
        dest.writeParcelable(this.inProductRank, flags);
    }

    /**
     * Needed because declaring the Parcel constructor removes the implicit default constructor. It
     * leaves objects null and numbers at zero.
     */
    public OuthouseRequestConfirmModel() {
    }

    /**
     * Reads every value by position, mirroring writeToParcel one for one, starting with readLong
     * for the primitive id.
     */
    protected OuthouseRequestConfirmModel(Parcel in) {
        this.id = in.readLong();
        this.productID = in.readString();
        this.productName = in.readString();
        this.instrumentName = in.readString();
        this.buyClientID = in.readString();
        this.depotID = in.readString();
        this.originVoucherID = in.readString();
        this.outhouseRequestID = in.readString();
        this.outhouseAffirmID = in.readString();
        this.houseID = in.readString();
        this.pickType = in.readString();
        this.transportationType = in.readString();
        this.logisticsCompanyID = in.readString();
        this.logisticsCompanyName = in.readString();
        this.plateNumber = in.readString();
        this.grossWeight = in.readDouble();
        this.grainTotalNet = in.readDouble();
        this.storageDate = in.readString();
        this.storageTime = in.readString();
        this.outhouseDate = in.readString();
        this.outhouseTime = in.readString();
        this.outhouseDirector = in.readString();
        this.directorCard = in.readString();
        this.directorIdFrontPhoto = in.readString();
        this.directorIdBackPhoto = in.readString();
        this.outhouseDriver = in.readString();
        this.driverPhone = in.readString();
        this.emptyCarWeighing = in.readDouble();
        this.volumetricWeight = in.readDouble();
        this.Moisture = in.readDouble();
        this.magazine = in.readDouble();
        this.imperfectGrain = in.readDouble();
        this.poundSinglePhoto = in.readString();
        this.qualityInspectionPhoto = in.readString();
        this.driverCard = in.readString();
        this.driverIdFrontPhoto = in.readString();
        this.driverIdBackPhoto = in.readString();
        this.logisticsServiceFee = in.readDouble();
        this.meterTestServiceFee = in.readDouble();
        this.outBoundServiceFee = in.readDouble();
        this.storage = in.readString();
        this.dealerWarehousing = in.readString();
        this.storageEmptyCarWeighing = in.readDouble();
        this.storageGrossWeight = in.readDouble();
        this.storageGrainTotalNet = in.readDouble();
        this.storageVolumetricWeight = in.readDouble();
        this.storageMoisture = in.readDouble();
        this.storageMagazine = in.readDouble();
        this.storageImperfectGrain = in.readDouble();
        this.storagePoundSinglePhoto = in.readString();
        this.storageQualityInspectionPhoto = in.readString();
        this.operating = in.readString();
        this.AppID = in.readString();
        this.reviewStatus = in.readString();
        // ProductRankModel's class loader is passed so that readParcelable can locate that class
        // and its CREATOR. Both nested reads come last, matching their write position.
        this.outProductRank = in.readParcelable(ProductRankModel.class.getClassLoader());
        this.inProductRank = in.readParcelable(ProductRankModel.class.getClassLoader());
    }

    /**
     * Android finds this public static field by the name CREATOR when unparcelling. newArray only
     * allocates a typed array with null slots.
     */
    public static final Creator<OuthouseRequestConfirmModel> CREATOR = new Creator<OuthouseRequestConfirmModel>() {
        @Override
        public OuthouseRequestConfirmModel createFromParcel(Parcel source) {
            return new OuthouseRequestConfirmModel(source);
        }

        @Override
        public OuthouseRequestConfirmModel[] newArray(int size) {
            return new OuthouseRequestConfirmModel[size];
        }
    };
}
