/*
 * Stores a chart setting as two ints, index and candleStyle, plus a list of KLineIndexModel. They
 * are parcelled in that order, with the list handled through KLineIndexModel's CREATOR. The five
 * static int constants hold the values 1 through 5, and nothing in this class ties them to index
 * or candleStyle.
 */
package com.obverex.dlexchange.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class KLineSettingModel implements Parcelable {
    public static final int MA = 1;
    public static final int BOLL = 2;
    public static final int CLOSE = 3;
    public static final int CANDLE_STICK = 4;
    public static final int CANDLE_STICK_HLC = 5;

    public int index;
    public int candleStyle;
    /**
     * Null until assigned. Android's writeTypedList records a null list as absent, and
     * createTypedArrayList then restores null.
     */
    public ArrayList<KLineIndexModel>  kLineIndexModels;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.index);
        dest.writeInt(this.candleStyle);
        dest.writeTypedList(this.kLineIndexModels);
    }

    public KLineSettingModel() {
    }

    /**
     * Reads index, candleStyle and then the list, the same order writeToParcel writes them.
     */
    protected KLineSettingModel(Parcel in) {
        this.index = in.readInt();
        this.candleStyle = in.readInt();
        this.kLineIndexModels = in.createTypedArrayList(KLineIndexModel.CREATOR);
    }

    public static final Parcelable.Creator<KLineSettingModel> CREATOR = new Parcelable.Creator<KLineSettingModel>() {
        @Override
        public KLineSettingModel createFromParcel(Parcel source) {
            return new KLineSettingModel(source);
        }

        @Override
        public KLineSettingModel[] newArray(int size) {
            return new KLineSettingModel[size];
        }
    };
}
