/*
 * Holds one broker member record as mutable string fields plus a list of management areas, read
 * and written through plain getters and setters. As a Parcelable, a record can be passed between
 * Android components. writeToParcel flattens the twenty strings and then the list in a fixed
 * order. The protected Parcel constructor, reached through CREATOR, reads them back in that same
 * order. No field is validated or defaulted, so an instance built with the no-argument constructor
 * starts with every field null.
 */
package com.obverex.dlexchange.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MemberBroker  implements Parcelable {
    private String brokerID;//经纪会员代码
    private String brokerName;//经纪会员名称
    private String mobilePhone;//联系电话
    private String brokerType;//经纪会员类型
    private String isAgent;//是否三方机构
    private String upBrokerID;//上级经纪会员
    private String clientID;//交易编码
    private String belongBroker;//所属经纪公司
    private String password;//重置密码
    private String brokerGroupID;//所属经纪公司小组
    /**
     * isActive and isAgent are Strings rather than booleans, and nothing in this class parses
     * them, so whatever text is set is kept unchanged and parcelled unchanged.
     */
    private String isActive;//在线状态
    private String refereeType;//推荐人类别
    private String refereeClientID;//推荐人
    private String operatorID;//操作员
    private String operateDate;//操作日期
    private String operateTime;//操作时间
    private String photoID;

    private String districtName;
    private String province;
    private String city;


    /**
     * The list is stored by reference: the setter keeps the caller's list and the getter hands
     * back that same object, so a change made through either side shows in this record. After a
     * Parcel round trip it is a fresh ArrayList.
     */
    private List<String> managementArea;

    public List<String> getManagementArea() {
        return managementArea;
    }

    public void setManagementArea(List<String> managementArea) {
        this.managementArea = managementArea;
    }

    /**
     * Declaring the Parcel constructor removes Java's implicit default constructor, so this
     * no-argument one must be spelled out; it leaves every field null.
     */
    public MemberBroker() {

    }

    public String getBrokerID() {
        return brokerID;
    }

    public void setBrokerID(String brokerID) {
        this.brokerID = brokerID;
    }

    public String getBrokerName() {
        return brokerName;
    }

    public void setBrokerName(String brokerName) {
        this.brokerName = brokerName;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getBrokerType() {
        return brokerType;
    }

    public void setBrokerType(String brokerType) {
        this.brokerType = brokerType;
    }

    public String getIsAgent() {
        return isAgent;
    }

    public void setIsAgent(String isAgent) {
        this.isAgent = isAgent;
    }

    public String getUpBrokerID() {
        return upBrokerID;
    }

    public void setUpBrokerID(String upBrokerID) {
        this.upBrokerID = upBrokerID;
    }

    public String getClientID() {
        return clientID;
    }

    public void setClientID(String clientID) {
        this.clientID = clientID;
    }

    public String getBelongBroker() {
        return belongBroker;
    }

    public void setBelongBroker(String belongBroker) {
        this.belongBroker = belongBroker;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getBrokerGroupID() {
        return brokerGroupID;
    }

    public void setBrokerGroupID(String brokerGroupID) {
        this.brokerGroupID = brokerGroupID;
    }

    public String getIsActive() {
        return isActive;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    public String getRefereeType() {
        return refereeType;
    }

    public void setRefereeType(String refereeType) {
        this.refereeType = refereeType;
    }

    public String getRefereeClientID() {
        return refereeClientID;
    }

    public void setRefereeClientID(String refereeClientID) {
        this.refereeClientID = refereeClientID;
    }

    public String getOperatorID() {
        return operatorID;
    }

    public void setOperatorID(String operatorID) {
        this.operatorID = operatorID;
    }

    public String getOperateDate() {
        return operateDate;
    }

    public void setOperateDate(String operateDate) {
        this.operateDate = operateDate;
    }

    public String getOperateTime() {
        return operateTime;
    }

    public void setOperateTime(String operateTime) {
        this.operateTime = operateTime;
    }

    public String getPhotoID() {
        return photoID;
    }

    public void setPhotoID(String photoID) {
        this.photoID = photoID;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    /**
     * Zero means the flattened form carries no file descriptors, which fits because only strings
     * and a string list are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order of these writes is the parcel layout. The Parcel constructor reads by position
     * with no field tags, so adding, removing or reordering a write without the matching read
     * shifts every later field. Null strings are written as null and come back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.brokerID);
        dest.writeString(this.brokerName);
        dest.writeString(this.mobilePhone);
        dest.writeString(this.brokerType);
        dest.writeString(this.isAgent);
        dest.writeString(this.upBrokerID);
        dest.writeString(this.clientID);
        dest.writeString(this.belongBroker);
        dest.writeString(this.password);
        dest.writeString(this.brokerGroupID);
        dest.writeString(this.isActive);
        dest.writeString(this.refereeType);
        dest.writeString(this.refereeClientID);
        dest.writeString(this.operatorID);
        dest.writeString(this.operateDate);
        dest.writeString(this.operateTime);
        dest.writeString(this.photoID);
        dest.writeString(this.districtName);
        dest.writeString(this.province);
        dest.writeString(this.city);
        // Written last, so createStringArrayList reads it last. A null list round-trips as null
        // rather than as an empty list.
        dest.writeStringList(this.managementArea);
    }

    /**
     * Protected so that callers go through CREATOR. It reads each field in exactly the sequence
     * writeToParcel wrote them.
     */
    protected MemberBroker(Parcel in) {
        this.brokerID = in.readString();
        this.brokerName = in.readString();
        this.mobilePhone = in.readString();
        this.brokerType = in.readString();
        this.isAgent = in.readString();
        this.upBrokerID = in.readString();
        this.clientID = in.readString();
        this.belongBroker = in.readString();
        this.password = in.readString();
        this.brokerGroupID = in.readString();
        this.isActive = in.readString();
        this.refereeType = in.readString();
        this.refereeClientID = in.readString();
        this.operatorID = in.readString();
        this.operateDate = in.readString();
        this.operateTime = in.readString();
        this.photoID = in.readString();
        this.districtName = in.readString();
        this.province = in.readString();
        this.city = in.readString();
        this.managementArea = in.createStringArrayList();
    }

    /**
     * Android looks up this public static field by the name CREATOR when unparcelling. newArray
     * only allocates a typed array with null slots, for Parcel array reads.
     */
    public static final Creator<MemberBroker> CREATOR = new Creator<MemberBroker>() {
        @Override
        public MemberBroker createFromParcel(Parcel source) {
            return new MemberBroker(source);
        }

        @Override
        public MemberBroker[] newArray(int size) {
            return new MemberBroker[size];
        }
    };
}
