/*
 * Holds a client's profile, identity, bank, permission and settings data as forty-two String
 * fields, and passes it between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor walk the fields in declaration order, and CREATOR builds instances through that
 * constructor. Status and flag values are kept as code strings, so an unset flag stays null
 * instead of taking a default code.
 */
package com.obverex.dlexchange.model;

import android.os.Parcel;
import android.os.Parcelable;

public class UserModel implements Parcelable {
    public String clientID;  //用户ID
    public String clientName;  //用户名
    public String clientFullName;  //昵称
    public String identificationType;  //证件类型 1.身份证  2 .营业执照
    public String industryCertType;  //行业证书类型 01 .一般行业(相关证书)
    public String identificationID;  //身份证号
    public String idFrontPhoto;  //身份证正面照片URL
    public String idBackPhoto;  //身份证反面照片URL
    public String email;  //电邮
    public String artificialPerson;  //真实姓名（法人/个人）
    public String mobilePhone;  //手机号码
    public String telephone;  //固定电话
    public String bankID;  //银行账号信息ID
    public String bankAccountID;  //账号
    public String bankAccountPhoto;  //银行卡正面照片URL
    public String password;  //用户密码
    public String character;  //用户类型 1.个人  2.单位
    public String enterprise;  //是否是会员 0:是  1:否
    /**
     * This and the other private fields have no accessors in this class. They are still written
     * and read in the parcel, so their values survive a round trip even though outside code cannot
     * read them directly.
     */
    private String collection;  //是否有已收藏品种
    private String assets;  //是否有已收藏资产
    public String accountOpening;  //手续费补贴
    private String transactionInquiry;  //交易查询
    private String transfer;  //零点积分转入
    private String broker;  //是否是期货公司
    private String warehouseReceipt;  //是否有仓单
    private String personalCenter;  //个人中心
    private String inquiry;  //查询品种
    private String outOfTheLibrary;  //出库
    private String settlement;  //交收确认
    private String inboundConfirmation;  //入库确认
    /**
     * Held as text such as "2", not as a number; an unset value is null, which matches none of the
     * listed codes.
     */
    public String applyStatus;  //申请会员类型： 0：普通会员 1 申请中,2 盟员 3拒绝
    public String checkStatus;  //【冗】审核状态： 0; "待入会审核", 1; "待拒绝审核", 2; "待取消审核"
    public String businessCardPhoto;  //营业执照
    public String selfCardPhoto;
    public String registeredName;  //注册用户名

    /**
     * These three settings strings are parcelled right after registeredName, and the four flags
     * below come right after them, matching their place in the field list.
     */
    public String secret;  //密保设置
    public String sound;  //声音信息设置
    public String notification;  //消息通知设置

    /**
     * Stored as a code string; an object built with the no-argument constructor has it null, which
     * is neither listed value.
     */
    public String isActive;  // 是否是冻结用户   0：否 1：是
    public String googleStatus; // google校验状态：1表示验证通过
    public String messageStatus; // 是否有未读消息  1.有 ，0.没有
    public String messageSwitch; // 是否接收消息开关


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.clientID);
        dest.writeString(this.clientName);
        dest.writeString(this.clientFullName);
        dest.writeString(this.identificationType);
        dest.writeString(this.industryCertType);
        dest.writeString(this.identificationID);
        dest.writeString(this.idFrontPhoto);
        dest.writeString(this.idBackPhoto);
        dest.writeString(this.email);
        dest.writeString(this.artificialPerson);
        dest.writeString(this.mobilePhone);
        dest.writeString(this.telephone);
        dest.writeString(this.bankID);
        dest.writeString(this.bankAccountID);
        dest.writeString(this.bankAccountPhoto);
        dest.writeString(this.password);
        dest.writeString(this.character);
        dest.writeString(this.enterprise);
        dest.writeString(this.collection);
        dest.writeString(this.assets);
        dest.writeString(this.accountOpening);
        dest.writeString(this.transactionInquiry);
        dest.writeString(this.transfer);
        dest.writeString(this.broker);
        dest.writeString(this.warehouseReceipt);
        dest.writeString(this.personalCenter);
        dest.writeString(this.inquiry);
        dest.writeString(this.outOfTheLibrary);
        dest.writeString(this.settlement);
        dest.writeString(this.inboundConfirmation);
        dest.writeString(this.applyStatus);
        dest.writeString(this.checkStatus);
        dest.writeString(this.businessCardPhoto);
        dest.writeString(this.selfCardPhoto);
        dest.writeString(this.registeredName);

        dest.writeString(this.secret);
        dest.writeString(this.sound);
        dest.writeString(this.notification);

        dest.writeString(this.isActive);
        dest.writeString(this.googleStatus);
        dest.writeString(this.messageStatus);
        dest.writeString(this.messageSwitch);
    }

    /**
     * Leaves every field null. Callers fill the public fields directly, while in this class the
     * private ones are set only through the Parcel constructor.
     */
    public UserModel() {
    }

    /**
     * Mirrors writeToParcel with one read per write; adding a field means adding it at the same
     * position in both places.
     */
    protected UserModel(Parcel in) {
        this.clientID = in.readString();
        this.clientName = in.readString();
        this.clientFullName = in.readString();
        this.identificationType = in.readString();
        this.industryCertType = in.readString();
        this.identificationID = in.readString();
        this.idFrontPhoto = in.readString();
        this.idBackPhoto = in.readString();
        this.email = in.readString();
        this.artificialPerson = in.readString();
        this.mobilePhone = in.readString();
        this.telephone = in.readString();
        this.bankID = in.readString();
        this.bankAccountID = in.readString();
        this.bankAccountPhoto = in.readString();
        this.password = in.readString();
        this.character = in.readString();
        this.enterprise = in.readString();
        this.collection = in.readString();
        this.assets = in.readString();
        this.accountOpening = in.readString();
        this.transactionInquiry = in.readString();
        this.transfer = in.readString();
        this.broker = in.readString();
        this.warehouseReceipt = in.readString();
        this.personalCenter = in.readString();
        this.inquiry = in.readString();
        this.outOfTheLibrary = in.readString();
        this.settlement = in.readString();
        this.inboundConfirmation = in.readString();
        this.applyStatus = in.readString();
        this.checkStatus = in.readString();
        this.businessCardPhoto = in.readString();
        this.selfCardPhoto = in.readString();
        this.registeredName = in.readString();

        this.secret = in.readString();
        this.sound = in.readString();
        this.notification = in.readString();

        this.isActive = in.readString();
        this.googleStatus = in.readString();
        this.messageStatus = in.readString();
        this.messageSwitch = in.readString();
    }

    /**
     * Parcelable's required static factory: createFromParcel defers to the protected constructor,
     * and newArray returns an array whose slots are null.
     */
    public static final Creator<UserModel> CREATOR = new Creator<UserModel>() {
        @Override
        public UserModel createFromParcel(Parcel source) {
            return new UserModel(source);
        }

        @Override
        public UserModel[] newArray(int size) {
            return new UserModel[size];
        }
    };
}
