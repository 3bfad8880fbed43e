/*
 * Carries one comment record as public fields without accessors: a numeric id,
 * informationManagementId, the content text, the client's ID and name, the operate date and time,
 * a status, and a keyword list. It implements Parcelable so it can be passed between Android
 * components. writeToParcel and the Parcel constructor handle the fields in the same order, and
 * CREATOR rebuilds instances from a parcel.
 */
package com.obverex.dlexchange.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CommentModel implements Parcelable {

    /**
     * A primitive long, so a new instance starts at 0 rather than null, and it is parceled with
     * writeLong/readLong.
     */
    public long id;
    public String informationManagementId;
    public String content;
    public String clientID;
    public String clientName;
    public String operateDate;
    public String operateTime;
    public String contentStatus;

    /**
     * Left out of toString. A null list is written as null by writeStringList and comes back null
     * from createStringArrayList, while a non-null list comes back as a new ArrayList.
     */
    public List<String> keywordList;

    @Override
    public String toString() {
        return "CommentModel{" +
                "id=" + id +
                ", informationManagementId='" + informationManagementId + '\'' +
                ", content='" + content + '\'' +
                ", clientID='" + clientID + '\'' +
                ", clientName='" + clientName + '\'' +
                ", operateDate='" + operateDate + '\'' +
                ", operateTime='" + operateTime + '\'' +
                ", contentStatus='" + contentStatus + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.informationManagementId);
        dest.writeString(this.content);
        dest.writeString(this.clientID);
        dest.writeString(this.clientName);
        dest.writeString(this.operateDate);
        dest.writeString(this.operateTime);
        dest.writeString(this.contentStatus);
        dest.writeStringList(this.keywordList);
    }

    public CommentModel() {
    }

    /**
     * Reads in the same order writeToParcel writes; the id must come first, read as a long.
     */
    protected CommentModel(Parcel in) {
        this.id = in.readLong();
        this.informationManagementId = in.readString();
        this.content = in.readString();
        this.clientID = in.readString();
        this.clientName = in.readString();
        this.operateDate = in.readString();
        this.operateTime = in.readString();
        this.contentStatus = in.readString();
        this.keywordList = in.createStringArrayList();
    }

    public static final Creator<CommentModel> CREATOR = new Creator<CommentModel>() {
        @Override
        public CommentModel createFromParcel(Parcel source) {
            return new CommentModel(source);
        }

        @Override
        public CommentModel[] newArray(int size) {
            return new CommentModel[size];
        }
    };
}
