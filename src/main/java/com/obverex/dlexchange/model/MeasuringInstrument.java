/*
 * Holds thirteen text attributes of a measuring instrument tied to a delivery application number.
 * These cover model, unit, specification, range, length, breadth, mass, accuracy class, a
 * suggested inspection date, inspector, an inspection photo value and a remark. Every field is a
 * String with a plain getter and setter, and nothing is validated or converted, so numbers and
 * dates pass through as whatever text the caller supplies. It crosses component boundaries as a
 * Parcelable, and writeToParcel and the Parcel constructor share a single field order.
 */
package com.obverex.dlexchange.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 计量器具model
 */

public class MeasuringInstrument implements Parcelable {
    /**
     * The getters and setters appear in a different order from these declarations and from the
     * parcel layout. Only the parcel order matters for serialization.
     */
    private String deliveryApplyID;//交割申请单号
    private String modelNumber;//型号
    private String weighbridge;//台、座、部等单位
    private String specificationForm;//规格形式
    private String rangeSize;//量程
    private String length;//长度
    private String breadth;//宽度
    /**
     * Kept as a String like the length and breadth fields, so no unit or numeric range is enforced
     * here.
     */
    private String quality;//质量
    private String accuracyClass;//准确度等级
    /**
     * Stored as plain text, so this class enforces no date format. Whatever string a caller sets
     * is returned and parcelled unchanged.
     */
    private String qualityDate;//建议质检日期
    private String qualityInspector;//质检人员
    /**
     * Stored as one String and parcelled like the other fields, with no processing in this class.
     */
    private String qualityInspectionPhoto;//质检照片
    private String remark;//备注

    public String getWeighbridge() {
        return weighbridge;
    }

    public void setWeighbridge(String weighbridge) {
        this.weighbridge = weighbridge;
    }

    public String getSpecificationForm() {
        return specificationForm;
    }

    public void setSpecificationForm(String specificationForm) {
        this.specificationForm = specificationForm;
    }

    public String getRangeSize() {
        return rangeSize;
    }

    public void setRangeSize(String rangeSize) {
        this.rangeSize = rangeSize;
    }

    public String getDeliveryApplyID() {
        return deliveryApplyID;
    }

    public void setDeliveryApplyID(String deliveryApplyID) {
        this.deliveryApplyID = deliveryApplyID;
    }

    public String getModelNumber() {
        return modelNumber;
    }

    public void setModelNumber(String modelNumber) {
        this.modelNumber = modelNumber;
    }

    public String getLength() {
        return length;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public String getBreadth() {
        return breadth;
    }

    public void setBreadth(String breadth) {
        this.breadth = breadth;
    }

    public String getAccuracyClass() {
        return accuracyClass;
    }

    public void setAccuracyClass(String accuracyClass) {
        this.accuracyClass = accuracyClass;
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

    public String getQualityInspectionPhoto() {
        return qualityInspectionPhoto;
    }

    public void setQualityInspectionPhoto(String qualityInspectionPhoto) {
        this.qualityInspectionPhoto = qualityInspectionPhoto;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getQuality() {
        return quality;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the fields in declaration order, from delivery application number through remark.
        // The Parcel constructor below depends on this exact sequence.
        dest.writeString(this.deliveryApplyID);
        dest.writeString(this.modelNumber);
        dest.writeString(this.weighbridge);
        dest.writeString(this.specificationForm);
        dest.writeString(this.rangeSize);
        dest.writeString(this.length);
        dest.writeString(this.breadth);
        dest.writeString(this.quality);
        dest.writeString(this.accuracyClass);
        dest.writeString(this.qualityDate);
        dest.writeString(this.qualityInspector);
        dest.writeString(this.qualityInspectionPhoto);
        dest.writeString(this.remark);
    }

    /**
     * Leaves every field null, so each getter returns null until its setter is called.
     */
    public MeasuringInstrument() {
    }

    /**
     * Each readString pairs with a writeString by position. Because every field is a String, a
     * swapped pair raises no error and quietly moves values. Example: swapping the reads of length
     * and breadth would put a breadth of "120" into length.
     */
    protected MeasuringInstrument(Parcel in) {
        this.deliveryApplyID = in.readString();
        this.modelNumber = in.readString();
        this.weighbridge = in.readString();
        this.specificationForm = in.readString();
        this.rangeSize = in.readString();
        this.length = in.readString();
        this.breadth = in.readString();
        this.quality = in.readString();
        this.accuracyClass = in.readString();
        this.qualityDate = in.readString();
        this.qualityInspector = in.readString();
        this.qualityInspectionPhoto = in.readString();
        this.remark = in.readString();
    }

    /**
     * Android's Parcel uses this static CREATOR to rebuild single instances and typed arrays of
     * this class.
     */
    public static final Parcelable.Creator<MeasuringInstrument> CREATOR = new Parcelable.Creator<MeasuringInstrument>() {
        @Override
        public MeasuringInstrument createFromParcel(Parcel source) {
            return new MeasuringInstrument(source);
        }

        @Override
        public MeasuringInstrument[] newArray(int size) {
            return new MeasuringInstrument[size];
        }
    };
}
