/*
 * Holds one progress entry as a Parcelable: its text, a photo reference, and the operator id, date
 * and time. All five fields are strings written and read in the same order, so a null field comes
 * back as null.
 */
package com.obverex.dlexchange.model;

import android.os.Parcel;
import android.os.Parcelable;

public class DLProgressModel implements Parcelable {

    public String progressContent;// 内容
    public String postPhoto;// 图片
    public String operateDate;
    public String operateTime;
    public String operateId;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.progressContent);
        dest.writeString(this.postPhoto);
        dest.writeString(this.operateDate);
        dest.writeString(this.operateTime);
        dest.writeString(this.operateId);
    }

    /**
     * Creates an empty entry to be filled field by field.
     */
    public DLProgressModel() {
    }

    /**
     * Reads the strings in the order writeToParcel wrote them. Since every field has the same
     * type, reordering one method without the other swaps values silently instead of failing.
     */
    protected DLProgressModel(Parcel in) {
        this.progressContent = in.readString();
        this.postPhoto = in.readString();
        this.operateDate = in.readString();
        this.operateTime = in.readString();
        this.operateId = in.readString();
    }

    /**
     * The Parcelable contract requires this exact name. The framework uses it to rebuild entries
     * and arrays of them.
     */
    public static final Parcelable.Creator<DLProgressModel> CREATOR = new Parcelable.Creator<DLProgressModel>() {
        @Override
        public DLProgressModel createFromParcel(Parcel source) {
            return new DLProgressModel(source);
        }

        @Override
        public DLProgressModel[] newArray(int size) {
            return new DLProgressModel[size];
        }
    };

    @Override
    public String toString() {
        return "DLProgressModel{" +
                "progressContent='" + progressContent + '\'' +
                ", postPhoto='" + postPhoto + '\'' +
                ", operateDate='" + operateDate + '\'' +
                ", operateTime='" + operateTime + '\'' +
                ", operateId='" + operateId + '\'' +
                '}';
    }
}
