/*
 * Carries three fund figures as doubles and implements Parcelable. writeToParcel writes nothing
 * and the Parcel constructor reads nothing, so both sides stay in step, and an instance built
 * through CREATOR holds 0.0 in every figure.
 */
package com.obverex.dlexchange.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * FondModel
 *
 * @description: 总盈利 -> 资金
 */

public class FondModel implements Parcelable {

    //可用资金
    public double availMoney;
    //总利润
    public double totalInterest;
    //今日浮盈
    public double todayFrozen;


    protected FondModel(Parcel in) {
    }

    public static final Creator<FondModel> CREATOR = new Creator<FondModel>() {
        @Override
        public FondModel createFromParcel(Parcel in) {
            return new FondModel(in);
        }

        @Override
        public FondModel[] newArray(int size) {
            return new FondModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
