/*
 * Holds one user's profile fields and carries them between Android components as a Parcelable. The
 * Parcel constructor and writeToParcel must handle the same fields in the same order with the same
 * types, because a Parcel stores values without field names. Every string field starts as an empty
 * string, the int fields start at 0 and userAgent starts as null. The getters and setters read and
 * write the fields directly, with no checks.
 */
package com.obverex.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The logged-in user as the user-detail call returns it. userType: 1 personal, 2 company, 3 and 4
 * broker/agent, 5 depot; userPerstate "1" to "3" is the state of the identity audit. A fresh
 * instance is the logged-out user. Written in Java so that both the property and the getter form
 * that its Kotlin callers use resolve.
 */
public class UserDetailBean implements Parcelable {
    private String userID = "";
    private String userAccount = "";
    private String userName = "";
    private String userNickname = "";
    private int userSex = 0;
    private String userPhone = "";
    private String userEmail = "";
    private int userType = 0;
    private int userBanktype = 0;
    /**
     * Stored as a String, unlike userType, so callers must compare it with string values; the
     * empty default means no audit state has been set on this instance.
     */
    private String userPerstate = "";
    private String userCardid = "";
    private String userProvince = "";
    private String userCity = "";
    private String userCounty = "";
    private String userAddress = "";
    private String userPhoto = "";
    /**
     * This is the only nested Parcelable and the only field that is null by default, so it is
     * written behind a presence flag that lets a null value survive the round trip.
     */
    private UserAgentDTO userAgent;
    private String userOrgname = "";
    private String userOrgcode = "";
    private String userOrgfunds = "";
    private String userOrgfixed = "";
    private String userLegalname = "";
    private String userCardimgUrl = "";
    private String userCardbackimgUrl = "";
    private String userhandCardimgUrl = "";

    /**
     * Leaves every field at the defaults above; code that builds the bean field by field through
     * the setters uses this constructor.
     */
    public UserDetailBean() {
    }

    /**
     * Rebuilds an instance by reading values in exactly the order writeToParcel wrote them. Each
     * read replaces the field's initial value, so a string that was written as null comes back as
     * null, not as the empty default.
     */
    protected UserDetailBean(Parcel in) {
        userID = in.readString();
        userAccount = in.readString();
        userName = in.readString();
        userNickname = in.readString();
        userSex = in.readInt();
        userPhone = in.readString();
        userEmail = in.readString();
        userType = in.readInt();
        userBanktype = in.readInt();
        userPerstate = in.readString();
        userCardid = in.readString();
        userProvince = in.readString();
        userCity = in.readString();
        userCounty = in.readString();
        userAddress = in.readString();
        userPhoto = in.readString();
        // Reads the flag that writeToParcel puts before the agent. A value of 0 means the agent
        // was null and nothing more belongs to it; any other value means the agent's own fields
        // follow, and its CREATOR consumes them before userOrgname is read.
        userAgent = in.readInt() != 0 ? UserAgentDTO.CREATOR.createFromParcel(in) : null;
        userOrgname = in.readString();
        userOrgcode = in.readString();
        userOrgfunds = in.readString();
        userOrgfixed = in.readString();
        userLegalname = in.readString();
        userCardimgUrl = in.readString();
        userCardbackimgUrl = in.readString();
        userhandCardimgUrl = in.readString();
    }

    /**
     * Writes the fields in declaration order. Adding, removing or reordering a field here without
     * the same change in the Parcel constructor shifts every later read onto the wrong value, or
     * onto the wrong type.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userID);
        dest.writeString(userAccount);
        dest.writeString(userName);
        dest.writeString(userNickname);
        dest.writeInt(userSex);
        dest.writeString(userPhone);
        dest.writeString(userEmail);
        dest.writeInt(userType);
        dest.writeInt(userBanktype);
        dest.writeString(userPerstate);
        dest.writeString(userCardid);
        dest.writeString(userProvince);
        dest.writeString(userCity);
        dest.writeString(userCounty);
        dest.writeString(userAddress);
        dest.writeString(userPhoto);
        // Writes 1 or 0 so the reader knows whether agent data follows; without the flag a reader
        // could not tell a null agent from the next string.
        dest.writeInt(userAgent != null ? 1 : 0);
        if (userAgent != null) userAgent.writeToParcel(dest, flags);
        dest.writeString(userOrgname);
        dest.writeString(userOrgcode);
        dest.writeString(userOrgfunds);
        dest.writeString(userOrgfixed);
        dest.writeString(userLegalname);
        dest.writeString(userCardimgUrl);
        dest.writeString(userCardbackimgUrl);
        dest.writeString(userhandCardimgUrl);
    }

    /**
     * Returns 0 because no field holds a file descriptor, which is the only special content this
     * flag reports.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this to recreate instances from a Parcel, for example when the bean travels in
     * an Intent extra or a Bundle; the field must be public, static and named CREATOR.
     */
    public static final Creator<UserDetailBean> CREATOR = new Creator<UserDetailBean>() {
        @Override
        public UserDetailBean createFromParcel(Parcel in) {
            return new UserDetailBean(in);
        }

        @Override
        public UserDetailBean[] newArray(int size) {
            // Returns an array of the requested length with every slot null, as Parcelable.Creator
            // requires for typed arrays.
            return new UserDetailBean[size];
        }
    };

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserNickname() {
        return userNickname;
    }

    public void setUserNickname(String userNickname) {
        this.userNickname = userNickname;
    }

    public int getUserSex() {
        return userSex;
    }

    public void setUserSex(int userSex) {
        this.userSex = userSex;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public int getUserBanktype() {
        return userBanktype;
    }

    public void setUserBanktype(int userBanktype) {
        this.userBanktype = userBanktype;
    }

    public String getUserPerstate() {
        return userPerstate;
    }

    public void setUserPerstate(String userPerstate) {
        this.userPerstate = userPerstate;
    }

    public String getUserCardid() {
        return userCardid;
    }

    public void setUserCardid(String userCardid) {
        this.userCardid = userCardid;
    }

    public String getUserProvince() {
        return userProvince;
    }

    public void setUserProvince(String userProvince) {
        this.userProvince = userProvince;
    }

    public String getUserCity() {
        return userCity;
    }

    public void setUserCity(String userCity) {
        this.userCity = userCity;
    }

    public String getUserCounty() {
        return userCounty;
    }

    public void setUserCounty(String userCounty) {
        this.userCounty = userCounty;
    }

    public String getUserAddress() {
        return userAddress;
    }

    public void setUserAddress(String userAddress) {
        this.userAddress = userAddress;
    }

    public String getUserPhoto() {
        return userPhoto;
    }

    public void setUserPhoto(String userPhoto) {
        this.userPhoto = userPhoto;
    }

    /**
     * On a fresh instance this returns null while the string getters return empty strings, so
     * callers must check it before reading agent fields.
     */
    public UserAgentDTO getUserAgent() {
        return userAgent;
    }

    public void setUserAgent(UserAgentDTO userAgent) {
        this.userAgent = userAgent;
    }

    public String getUserOrgname() {
        return userOrgname;
    }

    public void setUserOrgname(String userOrgname) {
        this.userOrgname = userOrgname;
    }

    public String getUserOrgcode() {
        return userOrgcode;
    }

    public void setUserOrgcode(String userOrgcode) {
        this.userOrgcode = userOrgcode;
    }

    public String getUserOrgfunds() {
        return userOrgfunds;
    }

    public void setUserOrgfunds(String userOrgfunds) {
        this.userOrgfunds = userOrgfunds;
    }

    public String getUserOrgfixed() {
        return userOrgfixed;
    }

    public void setUserOrgfixed(String userOrgfixed) {
        this.userOrgfixed = userOrgfixed;
    }

    public String getUserLegalname() {
        return userLegalname;
    }

    public void setUserLegalname(String userLegalname) {
        this.userLegalname = userLegalname;
    }

    public String getUserCardimgUrl() {
        return userCardimgUrl;
    }

    public void setUserCardimgUrl(String userCardimgUrl) {
        this.userCardimgUrl = userCardimgUrl;
    }

    public String getUserCardbackimgUrl() {
        return userCardbackimgUrl;
    }

    public void setUserCardbackimgUrl(String userCardbackimgUrl) {
        this.userCardbackimgUrl = userCardbackimgUrl;
    }

    public String getUserhandCardimgUrl() {
        return userhandCardimgUrl;
    }

    public void setUserhandCardimgUrl(String userhandCardimgUrl) {
        this.userhandCardimgUrl = userhandCardimgUrl;
    }
}
