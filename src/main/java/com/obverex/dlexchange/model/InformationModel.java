/*
 * Represents one information item, such as a message, notice or alert, from the home page
 * mailbox's information management section, stored in public fields. Identity rests on
 * informationManagementId alone: equals and hashCode both use only that long. Two items with the
 * same id but different titles or bodies are therefore equal and collapse into one entry in
 * hash-based collections. For parcelling, fields are written and read in one shared order, and
 * CREATOR exposes the protected Parcel constructor.
 */
package com.obverex.dlexchange.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * InformationModel
 *
 * @description: 首页 -> 我的邮箱 -> 资讯管理
 */

public class InformationModel implements Parcelable {


    /**
     * 首页 -> 我的邮箱 -> 资讯管理
     */
    public int id;
    /**
     * The sole identity key for equals and hashCode; the int id field plays no part in equality.
     */
    public long informationManagementId;   //资讯ID
    public String genre;                   //资讯类别
    public String category;                //频道
    public String label;                   //标签
    public String type;                    //资讯类型  消息：news  公告：notice  预警：alert
    public String productId;               //品种标识   例 1501 01（逗号分隔）
    public String province;                //（发布资讯所需）
    public String city;                    //（发布资讯所需）
    public String tradeTag;                //交易中本条资讯公聊标签
    public String msgTitle;                //资讯标题
    public String msgBody;                 //资讯内容
    /**
     * A long count, so an unset value reads as 0.
     */
    public long likeNumber;                //已赞次数
    public String operateDate;             //操作日期
    public String operateTime;             //操作时间
    public String commentPermission;       // 评论权限  0：关闭 1：开放
    public String msgUrl;                  //资讯链接
    public String advice;                  //资讯评论（以备后用）
    /**
     * Stored as a string rather than a boolean, so callers compare the text values given in the
     * note.
     */
    public String collection;              //只针对用户显示  否：true 是：false


    public String imageId;

    //资讯名(消息（轮播图）-> 数据库查询(无))
    public String msgAbstract;

    //图片适配器
    public String postPhoto;

    //连接方式 拨打电话 : Tel
    //打开网页 : Url
    //分享承兑 : AcceptanceManager
    //查看行情 : MarketState
    public String linkMethod;

    //打开网页 -> Url
    //拨打电话 -> 电话号码
    //查看行情 -> 品种信息
    public String link;


    /**
     * Returns true for the same reference, false for null or any non-InformationModel, and
     * otherwise compares only informationManagementId.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof InformationModel)) return false;

        InformationModel that = (InformationModel) o;

        return informationManagementId == that.informationManagementId;

    }

    /**
     * Folds the 64-bit id into 32 bits by XORing its high half into its low half. For example, 5
     * hashes to 5, and 4294967297 (2^32 + 1) gives high 1 XOR low 1, which is 0. Equal ids always
     * give equal hashes, which keeps this consistent with equals.
     */
    @Override
    public int hashCode() {
        return (int) (informationManagementId ^ (informationManagementId >>> 32));
    }

    /**
     * Leaves both ids and likeNumber at 0 and every string null.
     */
    public InformationModel() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the int id first, then the long informationManagementId, then the strings and
     * likeNumber in declaration order; the reader must match both type and position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeLong(this.informationManagementId);
        dest.writeString(this.genre);
        dest.writeString(this.category);
        dest.writeString(this.label);
        dest.writeString(this.type);
        dest.writeString(this.productId);
        dest.writeString(this.province);
        dest.writeString(this.city);
        dest.writeString(this.tradeTag);
        dest.writeString(this.msgTitle);
        dest.writeString(this.msgBody);
        dest.writeLong(this.likeNumber);
        dest.writeString(this.operateDate);
        dest.writeString(this.operateTime);
        dest.writeString(this.commentPermission);
        dest.writeString(this.msgUrl);
        dest.writeString(this.advice);
        dest.writeString(this.collection);
        dest.writeString(this.imageId);
        dest.writeString(this.msgAbstract);
        dest.writeString(this.postPhoto);
        dest.writeString(this.linkMethod);
        dest.writeString(this.link);
    }

    /**
     * Reads back in the same order; for example, swapping the readInt and readLong would read id
     * from the wrong bytes and misalign every string that follows.
     */
    protected InformationModel(Parcel in) {
        this.id = in.readInt();
        this.informationManagementId = in.readLong();
        this.genre = in.readString();
        this.category = in.readString();
        this.label = in.readString();
        this.type = in.readString();
        this.productId = in.readString();
        this.province = in.readString();
        this.city = in.readString();
        this.tradeTag = in.readString();
        this.msgTitle = in.readString();
        this.msgBody = in.readString();
        this.likeNumber = in.readLong();
        this.operateDate = in.readString();
        this.operateTime = in.readString();
        this.commentPermission = in.readString();
        this.msgUrl = in.readString();
        this.advice = in.readString();
        this.collection = in.readString();
        this.imageId = in.readString();
        this.msgAbstract = in.readString();
        this.postPhoto = in.readString();
        this.linkMethod = in.readString();
        this.link = in.readString();
    }

    /**
     * createFromParcel delegates to the protected constructor; newArray allocates an array of
     * nulls of the given size.
     */
    public static final Creator<InformationModel> CREATOR = new Creator<InformationModel>() {
        @Override
        public InformationModel createFromParcel(Parcel source) {
            return new InformationModel(source);
        }

        @Override
        public InformationModel[] newArray(int size) {
            return new InformationModel[size];
        }
    };
}
