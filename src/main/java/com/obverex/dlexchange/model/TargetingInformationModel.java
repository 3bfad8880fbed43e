/*
 * Bundles one buy-or-sell type with a list of inquiry records, a single record, and high, low and
 * average prices, and moves them together as a Parcelable.
 */
package com.obverex.dlexchange.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 定向信息
 */

public class TargetingInformationModel implements Parcelable {
    public String buyingAndSelling;  //买卖类型：0>入库1>出库
    public List<InquiryRecordModel> inquiryRecordList;
    public InquiryRecordModel inquiryRecord;
    public double highestPrice;
    public double lowestPrice;
    public double averagePrice;

    public TargetingInformationModel() {
    }

    protected TargetingInformationModel(Parcel in) {
        buyingAndSelling = in.readString();
        // Reads the list written by writeTypedList. A null list was written as a -1 count and
        // comes back as null, not as an empty list.
        inquiryRecordList = in.createTypedArrayList(InquiryRecordModel.CREATOR);
        // writeParcelable stored the record's class name, so the InquiryRecordModel class loader
        // is passed to resolve it; a null record reads back as null.
        inquiryRecord = in.readParcelable(InquiryRecordModel.class.getClassLoader());
        highestPrice = in.readDouble();
        lowestPrice = in.readDouble();
        averagePrice = in.readDouble();
    }

    public static final Creator<TargetingInformationModel> CREATOR = new Creator<TargetingInformationModel>() {
        @Override
        public TargetingInformationModel createFromParcel(Parcel in) {
            return new TargetingInformationModel(in);
        }

        @Override
        public TargetingInformationModel[] newArray(int size) {
            return new TargetingInformationModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(buyingAndSelling);
        dest.writeTypedList(inquiryRecordList);
        dest.writeParcelable(inquiryRecord, flags);
        dest.writeDouble(highestPrice);
        dest.writeDouble(lowestPrice);
        dest.writeDouble(averagePrice);
    }
}
