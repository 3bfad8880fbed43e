/*
 * Holds one quality-inspection result as private String fields behind getters and setters, and
 * carries it between Android components as a Parcel. The fields cover identifiers (voucher,
 * outbound confirmation, product, instrument), measured indicators such as moisture, fat content
 * and several rates, two photo fields, the inspection date and inspector, a remark and a review.
 * writeToParcel and the Parcel constructor walk the same 27 fields in the same order. Because
 * every value is a String, each slot is a writeString paired with a readString.
 */
package com.obverex.dlexchange.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ProductRankModel implements Parcelable {
    /**
     * Every field is a String, numbers and dates included, so no parsing or range checking happens
     * here. An unset field is null, and callers that compute with the indicators must parse them
     * and handle null or empty text.
     */
    private String originVoucherID;
    private String outhouseAffirmID;
    private String numberOfMilliseconds;
    private String outgoing;
    private String productID;
    private String instrumentID;
    private String volumeWeight;
    private String imperfection;
    private String impuritiesGross;
    private String impuritiesMinerals;
    private String moisture;
    private String lustreSmell;
    private String brownRiceYield;
    private String headRiceRate;
    private String yellowTabletsRate;
    private String huskedRiceRate;
    private String mutualBlendingRate;
    private String fatContent;
    private String perfectKernel;
    private String damagedKernelGross;
    /**
     * Both photo fields are plain strings; this class does not load, check or resolve what they
     * refer to.
     */
    private String poundSinglePhoto;
    private String qualityInspectionPhoto;
    private String moldyKernel;
    /**
     * qualityDate is kept as text in whatever format it was supplied; this class does no date
     * parsing or formatting.
     */
    private String qualityDate;
    private String qualityInspector;
    private String remark;
    private String review;

    /**
     * Public no-argument constructor: every field starts null and is filled through the setters,
     * unlike the protected Parcel constructor, which fills all fields at once.
     */
    public ProductRankModel() {
    }

    /**
     * The getters and setters are plain field reads and writes with no validation, trimming or
     * defaulting. A setter accepts null or empty text, and the getter returns exactly what was
     * stored.
     */
    public String getOriginVoucherID() {
        return originVoucherID;
    }

    public void setOriginVoucherID(String originVoucherID) {
        this.originVoucherID = originVoucherID;
    }

    /**
     * Shares its name with a field of OuthouseRequestModel, but the two are separate fields in
     * separate classes, and nothing here keeps them in step.
     */
    public String getOuthouseAffirmID() {
        return outhouseAffirmID;
    }

    public void setOuthouseAffirmID(String outhouseAffirmID) {
        this.outhouseAffirmID = outhouseAffirmID;
    }

    public String getNumberOfMilliseconds() {
        return numberOfMilliseconds;
    }

    public void setNumberOfMilliseconds(String numberOfMilliseconds) {
        this.numberOfMilliseconds = numberOfMilliseconds;
    }

    public String getOutgoing() {
        return outgoing;
    }

    public void setOutgoing(String outgoing) {
        this.outgoing = outgoing;
    }

    public String getProductID() {
        return productID;
    }

    public void setProductID(String productID) {
        this.productID = productID;
    }

    public String getInstrumentID() {
        return instrumentID;
    }

    public void setInstrumentID(String instrumentID) {
        this.instrumentID = instrumentID;
    }

    public String getVolumeWeight() {
        return volumeWeight;
    }

    public void setVolumeWeight(String volumeWeight) {
        this.volumeWeight = volumeWeight;
    }

    public String getImperfection() {
        return imperfection;
    }

    public void setImperfection(String imperfection) {
        this.imperfection = imperfection;
    }

    public String getImpuritiesGross() {
        return impuritiesGross;
    }

    public void setImpuritiesGross(String impuritiesGross) {
        this.impuritiesGross = impuritiesGross;
    }

    public String getImpuritiesMinerals() {
        return impuritiesMinerals;
    }

    public void setImpuritiesMinerals(String impuritiesMinerals) {
        this.impuritiesMinerals = impuritiesMinerals;
    }

    public String getMoisture() {
        return moisture;
    }

    public void setMoisture(String moisture) {
        this.moisture = moisture;
    }

    public String getLustreSmell() {
        return lustreSmell;
    }

    public void setLustreSmell(String lustreSmell) {
        this.lustreSmell = lustreSmell;
    }

    public String getBrownRiceYield() {
        return brownRiceYield;
    }

    public void setBrownRiceYield(String brownRiceYield) {
        this.brownRiceYield = brownRiceYield;
    }

    public String getHeadRiceRate() {
        return headRiceRate;
    }

    public void setHeadRiceRate(String headRiceRate) {
        this.headRiceRate = headRiceRate;
    }

    public String getYellowTabletsRate() {
        return yellowTabletsRate;
    }

    public void setYellowTabletsRate(String yellowTabletsRate) {
        this.yellowTabletsRate = yellowTabletsRate;
    }

    public String getHuskedRiceRate() {
        return huskedRiceRate;
    }

    public void setHuskedRiceRate(String huskedRiceRate) {
        this.huskedRiceRate = huskedRiceRate;
    }

    public String getMutualBlendingRate() {
        return mutualBlendingRate;
    }

    public void setMutualBlendingRate(String mutualBlendingRate) {
        this.mutualBlendingRate = mutualBlendingRate;
    }

    public String getFatContent() {
        return fatContent;
    }

    public void setFatContent(String fatContent) {
        this.fatContent = fatContent;
    }

    public String getPerfectKernel() {
        return perfectKernel;
    }

    public void setPerfectKernel(String perfectKernel) {
        this.perfectKernel = perfectKernel;
    }

    public String getDamagedKernelGross() {
        return damagedKernelGross;
    }

    public void setDamagedKernelGross(String damagedKernelGross) {
        this.damagedKernelGross = damagedKernelGross;
    }

    public String getPoundSinglePhoto() {
        return poundSinglePhoto;
    }

    public void setPoundSinglePhoto(String poundSinglePhoto) {
        this.poundSinglePhoto = poundSinglePhoto;
    }

    public String getQualityInspectionPhoto() {
        return qualityInspectionPhoto;
    }

    public void setQualityInspectionPhoto(String qualityInspectionPhoto) {
        this.qualityInspectionPhoto = qualityInspectionPhoto;
    }

    public String getMoldyKernel() {
        return moldyKernel;
    }

    public void setMoldyKernel(String moldyKernel) {
        this.moldyKernel = moldyKernel;
    }

    public String getQualityDate() {
        return qualityDate;
    }

    public void setQualityDate(String qualityDate) {
        this.qualityDate = qualityDate;
    }

    public String getQualityInspector() {
        return qualityInspector;
    }

    public void setQualityInspector(String qualityInspector) {
        this.qualityInspector = qualityInspector;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getReview() {
        return review;
    }

    public void setReview(String review) {
        this.review = review;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the 27 strings in declaration order, originVoucherID first and review last. flags is
     * unused since no nested value is Parcelable. A null field goes through writeString as a null
     * marker and comes back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.originVoucherID);
        dest.writeString(this.outhouseAffirmID);
        dest.writeString(this.numberOfMilliseconds);
        dest.writeString(this.outgoing);
        dest.writeString(this.productID);
        dest.writeString(this.instrumentID);
        dest.writeString(this.volumeWeight);
        dest.writeString(this.imperfection);
        dest.writeString(this.impuritiesGross);
        dest.writeString(this.impuritiesMinerals);
        dest.writeString(this.moisture);
        dest.writeString(this.lustreSmell);
        dest.writeString(this.brownRiceYield);
        dest.writeString(this.headRiceRate);
        dest.writeString(this.yellowTabletsRate);
        dest.writeString(this.huskedRiceRate);
        dest.writeString(this.mutualBlendingRate);
        dest.writeString(this.fatContent);
        dest.writeString(this.perfectKernel);
        dest.writeString(this.damagedKernelGross);
        dest.writeString(this.poundSinglePhoto);
        dest.writeString(this.qualityInspectionPhoto);
        dest.writeString(this.moldyKernel);
        dest.writeString(this.qualityDate);
        dest.writeString(this.qualityInspector);
        dest.writeString(this.remark);
        // review is the last slot. A new field must be appended here and read at the same point in
        // the Parcel constructor, or every later value shifts by one.
        dest.writeString(this.review);
    }

    /**
     * Reads the fields back in exactly the order writeToParcel wrote them. Since all of them are
     * strings, swapping two lines would not fail; it would silently put, for example, moisture
     * into lustreSmell.
     */
    protected ProductRankModel(Parcel in) {
        this.originVoucherID = in.readString();
        this.outhouseAffirmID = in.readString();
        this.numberOfMilliseconds = in.readString();
        this.outgoing = in.readString();
        this.productID = in.readString();
        this.instrumentID = in.readString();
        this.volumeWeight = in.readString();
        this.imperfection = in.readString();
        this.impuritiesGross = in.readString();
        this.impuritiesMinerals = in.readString();
        this.moisture = in.readString();
        this.lustreSmell = in.readString();
        this.brownRiceYield = in.readString();
        this.headRiceRate = in.readString();
        this.yellowTabletsRate = in.readString();
        this.huskedRiceRate = in.readString();
        this.mutualBlendingRate = in.readString();
        this.fatContent = in.readString();
        this.perfectKernel = in.readString();
        this.damagedKernelGross = in.readString();
        this.poundSinglePhoto = in.readString();
        this.qualityInspectionPhoto = in.readString();
        this.moldyKernel = in.readString();
        this.qualityDate = in.readString();
        this.qualityInspector = in.readString();
        this.remark = in.readString();
        this.review = in.readString();
    }

    /**
     * The platform finds this public static field by the name CREATOR when it unparcels a
     * ProductRankModel, for example from an Intent extra or a Bundle.
     */
    public static final Parcelable.Creator<ProductRankModel> CREATOR = new Parcelable.Creator<ProductRankModel>() {
        @Override
        public ProductRankModel createFromParcel(Parcel source) {
            return new ProductRankModel(source);
        }

        @Override
        public ProductRankModel[] newArray(int size) {
            return new ProductRankModel[size];
        }
    };
}
