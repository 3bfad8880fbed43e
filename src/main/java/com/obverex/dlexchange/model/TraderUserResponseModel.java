/*
 * Holds a trader user's account record as twelve public strings and moves it between Android
 * components as a Parcelable. Its only constructor is the protected Parcel one, so code outside
 * the package and its subclasses gets instances through CREATOR.
 */
package com.obverex.dlexchange.model;

import android.os.Parcel;
import android.os.Parcelable;

public class TraderUserResponseModel implements Parcelable {

    public String brokerageFirmID;
    public String userID;
    public String userName;
    public String password;
    public String userType;
    public String department;
    public String isActive;
    public String grantFuncSet;
    public String operatorID;
    public String operateDate;
    public String operateTime;
    public String traderID;

    /**
     * Reads in the order writeToParcel writes, which differs from the field declaration order:
     * password is declared fourth but travels last. Any new field must be added at the same
     * position in both methods.
     */
    protected TraderUserResponseModel(Parcel in) {
        brokerageFirmID = in.readString();
        userID = in.readString();
        userName = in.readString();
        userType = in.readString();
        department = in.readString();
        isActive = in.readString();
        grantFuncSet = in.readString();
        operatorID = in.readString();
        operateDate = in.readString();
        operateTime = in.readString();
        traderID = in.readString();
        password = in.readString();
    }

    public static final Creator<TraderUserResponseModel> CREATOR = new Creator<TraderUserResponseModel>() {
        @Override
        public TraderUserResponseModel createFromParcel(Parcel in) {
            return new TraderUserResponseModel(in);
        }

        @Override
        public TraderUserResponseModel[] newArray(int size) {
            return new TraderUserResponseModel[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(brokerageFirmID);
        dest.writeString(userID);
        dest.writeString(userName);
        dest.writeString(userType);
        dest.writeString(department);
        dest.writeString(isActive);
        dest.writeString(grantFuncSet);
        dest.writeString(operatorID);
        dest.writeString(operateDate);
        dest.writeString(operateTime);
        dest.writeString(traderID);
        dest.writeString(password);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
