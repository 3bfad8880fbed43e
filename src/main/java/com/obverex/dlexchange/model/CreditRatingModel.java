/*
 * Carries a client's membership level, transaction level, points and credit score, and is
 * parcelable so it can move between Android components. Fields are reached through getters and
 * setters; customerTransactionLevel is also public. The two numbers are boxed Long values, so they
 * can be null. They travel through writeValue and readValue, while the strings use writeString and
 * readString. Write order and read order must match.
 */
package com.obverex.dlexchange.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CreditRatingModel implements Parcelable {

    private String clientID;// 用户ID
    private String membershipLevel;// 会员等级
    public String customerTransactionLevel;// 交易等级
    /**
     * Long rather than long, so an unset value stays null across parceling.
     */
    private Long integral;// 积分
    private Long creditScore;// 信用评分

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.clientID);
        dest.writeString(this.membershipLevel);
        dest.writeString(this.customerTransactionLevel);
        // writeValue records the value's type with it, so a null Long is written as null and comes
        // back as null.
        dest.writeValue(this.integral);
        dest.writeValue(this.creditScore);
    }

    /**
     * Lets callers build an empty instance and fill it through the setters.
     */
    public CreditRatingModel() {
    }

    protected CreditRatingModel(Parcel in) {
        this.clientID = in.readString();
        this.membershipLevel = in.readString();
        this.customerTransactionLevel = in.readString();
        // The cast holds because this slot was written from a Long field or null. Changing the
        // field type means changing both methods together.
        this.integral = (Long) in.readValue(Long.class.getClassLoader());
        this.creditScore = (Long) in.readValue(Long.class.getClassLoader());
    }

    public static final Creator<CreditRatingModel> CREATOR = new Creator<CreditRatingModel>() {
        @Override
        public CreditRatingModel createFromParcel(Parcel source) {
            return new CreditRatingModel(source);
        }

        @Override
        public CreditRatingModel[] newArray(int size) {
            return new CreditRatingModel[size];
        }
    };

    public String getClientID() {
        return clientID;
    }

    public void setClientID(String clientID) {
        this.clientID = clientID;
    }

    public String getMembershipLevel() {
        return membershipLevel;
    }

    public void setMembershipLevel(String membershipLevel) {
        this.membershipLevel = membershipLevel;
    }

    public String getCustomerTransactionLevel() {
        return customerTransactionLevel;
    }

    public void setCustomerTransactionLevel(String customerTransactionLevel) {
        this.customerTransactionLevel = customerTransactionLevel;
    }

    public Long getIntegral() {
        return integral;
    }

    public void setIntegral(Long integral) {
        this.integral = integral;
    }

    public Long getCreditScore() {
        return creditScore;
    }

    public void setCreditScore(Long creditScore) {
        this.creditScore = creditScore;
    }

    @Override
    public String toString() {
        return "CreditRatingModel{" +
                "clientID='" + clientID + '\'' +
                ", membershipLevel='" + membershipLevel + '\'' +
                ", customerTransactionLevel='" + customerTransactionLevel + '\'' +
                ", integral=" + integral +
                ", creditScore=" + creditScore +
                '}';
    }
}
