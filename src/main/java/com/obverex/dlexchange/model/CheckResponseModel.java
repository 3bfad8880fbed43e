/*
 * Check-in response carried between Android components as a Parcelable. It holds text fields, a
 * list of display dates and an integer points value. Its only declared constructor is protected
 * and reads from a Parcel, and CREATOR is the public way to call it.
 */
package com.obverex.dlexchange.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 签到接口返回参数
 */

public class CheckResponseModel implements Parcelable {

    /**
     * 已签到天数
     */
    public String numberOfDays;
    /**
     * 星期
     */
    public List<String> displayDate;
    /**
     * 当天日期
     */
    public String dateOfTheDay;
    /**
     * 当天是否已签到
     */
    public String checkIn;
    /**
     * 链接图片
     */
    public String linkPicture;
    /**
     * 链接
     */
    public String linkURL;
    /**
     * 签到获得积分
     */
    public int signInIntegration;


    protected CheckResponseModel(Parcel in) {
        numberOfDays = in.readString();
        // createStringArrayList pairs with writeStringList on the write side. A null list is
        // written as a -1 length and read back as null.
        displayDate = in.createStringArrayList();
        dateOfTheDay = in.readString();
        checkIn = in.readString();
        linkPicture = in.readString();
        linkURL = in.readString();
        signInIntegration = in.readInt();
    }



    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the Parcel constructor: numberOfDays, then the date list, four more
        // strings, and signInIntegration last as an int.
        dest.writeString(numberOfDays);
        dest.writeStringList(displayDate);
        dest.writeString(dateOfTheDay);
        dest.writeString(checkIn);
        dest.writeString(linkPicture);
        dest.writeString(linkURL);
        dest.writeInt(signInIntegration);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds instances through the protected Parcel constructor.
     */
    public static final Creator<CheckResponseModel> CREATOR = new Creator<CheckResponseModel>() {
        @Override
        public CheckResponseModel createFromParcel(Parcel in) {
            return new CheckResponseModel(in);
        }

        @Override
        public CheckResponseModel[] newArray(int size) {
            return new CheckResponseModel[size];
        }
    };
}
