/*
 * Holds one client's account application as a mutable set of values: identity and ID photos,
 * company and licence data, contacts, bank account, login and review fields, plus a nested credit
 * rating model and a sub bank account model. Callers fill it through setters or the few public
 * fields and read it back through getters. No method validates, converts or links values, so
 * dates, times, statuses and photo references stay plain Strings exactly as set. As a Parcelable
 * it can travel between Android components in a Bundle or Intent. writeToParcel flattens every
 * field in one fixed sequence, the Parcel constructor reads them back in that same sequence, and
 * CREATOR is the hook the framework calls to rebuild an instance.
 */
package com.obverex.dlexchange.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

/**
 * Fields are declared in the same order that writeToParcel writes them and the Parcel constructor
 * reads them, so the three lists can be checked against each other line by line when a field is
 * added or removed.
 */
public class ClientApplyModel implements Parcelable {
    /**
     * Every identifier, code and status here is a String, so it keeps whatever form the caller
     * supplied. Null is the starting value of each one, and writeString/readString carry null
     * through a parcel round trip as null.
     */
    private String clientID;

    private String clientName;

    private String realName;
    private String clientType;

    private String clientGroup;

    private String gender;

    private String brokerID;

    private String brokerName;

    /**
     * Paired with memberBorkerName below, but the two are set independently, so nothing keeps the
     * ID and the name consistent with each other.
     */
    private String memberBorkerID;

    private String memberBorkerName;

    private String clientFullName;

    /**
     * Public yet also reachable through getIdentificationType and setIdentificationType. The
     * setter adds no check, so assigning the field directly and calling the setter have the same
     * effect. The same holds for the other public fields that have accessors.
     */
    public String identificationType;//代码表:证件类型

    /**
     * Has no getter or setter, so callers reach it only as a public field. It still takes part in
     * the parcel round trip, written right after identificationType.
     */
    public String identificationName;

    public String industryCertType;//从业资格证书 出资人

    private String identificationID;

    private String extraID; //客户号

    private String industryID; //职业

    /**
     * The photo fields hold only Strings. Any image data behind them lives outside this class, and
     * nothing here checks that a reference is present or well formed.
     */
    private String idFrontPhoto;

    private String idBackPhoto;

    private String idInhandPhoto;

    private String headPhoto;

    private String districtID;

    private String districtName;

    private String postCode;

    private String email;

    private String fax;

    private String businessLicense;

    private String businessLicensePhoto;  //营业执照照片

    /**
     * The only numeric field. BigDecimal keeps exact decimal digits and scale, so an amount such
     * as 1000.50 stays scale 2 instead of becoming a rounded double. It is parceled with
     * writeSerializable rather than writeString, so the read side must use readSerializable and a
     * cast at the same position.
     */
    private BigDecimal registerCapital;

    public String taxRegisterNo;

    private String orgCode; //  组织机构代码

    private String artificialPerson; //投资者证件号

    private String legalPersonName; //法定代表人

    private String mobilePhone;

    private String businessContact; //营业执照联系人

    private String contactInformation; //联系人证件

    /**
     * Like identificationName, this field and bankAddress have no accessors and are used only as
     * public fields, yet both are parceled.
     */
    public String subAccountName; //银行账户开户姓名

    public String bankAddress; //中行区域

    public String telephone; //营业联系人电话

    public String contactMailbox; //联系人邮箱

    public String contactDocumentType; //联系人证件类型

    private String contactNumber; //联系人证件号

    private String contactNumberImage; //证件扫描正面

    private String contactNumberNegativeImage; //证件扫描反面

    private String contactMobilePhone; //联系人手机

    private String province; //营业地址 省

    private String city; //营业地址 市

    private String address;

    private String area;

    private String corporNature; //公司性质

    private String corporateInformation; //法人信息

    public String companyName; //公司名称

    /**
     * Start and end dates are plain Strings with no parsing. Nothing checks their format or that
     * the start comes before the end.
     */
    private String businessStartDate;

    private String businessEndDate;

    public String businessPhone; //营业执照联系人电话

    private String remark;

    private String rejectRemark;

    private String bankID;

    private String bankAccountID;

    private String bankAccountPhoto;

    private String cachetPhoto;

    private String userShortID;

    /**
     * password and accountPwd are separate fields with separate setters, so setting one leaves the
     * other unchanged.
     */
    private String password;

    /**
     * Status values are stored as given. No method restricts them to a set of codes or enforces
     * any order of states.
     */
    private String applyStatus;

    private String operatorID;

    /**
     * Date and time live in separate fields here and in recheckDate/recheckTime, so a caller that
     * needs a single moment must combine both values itself.
     */
    private String operateDate;

    private String operateTime;

    private String recheckerID;

    private String recheckDate;

    private String recheckTime;

    private String birthDate;

    private String recommendedPerson;

    private String clientChannel;

    private String administrativeCode;

    private String profession;

    private String openAccountStatus;

    private String invitationCode;

    private String agentId;
    private String agentName;

    /**
     * Kept apart from brokerID, and setBrokerID does not touch it, so both values can differ and
     * both are parceled.
     */
    private String originBrokerID;

    private String accountPwd;

    private String captcha;

    private String type;

    private String checkIn; //是否参加大赛

    /**
     * The nested models are held by reference and may be null. They are parceled last, after all
     * the String fields, through writeParcelable, so each model's own writeToParcel runs in place.
     */
    private CreditRatingModel creditRating;
    private SubBankAccountDetailModel subBankAccountDetail; //二级账户

    /**
     * checkIn is a String, not a boolean, so it carries whichever value was set; null means it was
     * never set.
     */
    public String getCheckIn() {
        return checkIn;
    }

    public void setCheckIn(String checkIn) {
        this.checkIn = checkIn;
    }

    public String getBusinessLicensePhoto() {
        return businessLicensePhoto;
    }

    public void setBusinessLicensePhoto(String businessLicensePhoto) {
        this.businessLicensePhoto = businessLicensePhoto;
    }

    public String getBusinessStartDate() {
        return businessStartDate;
    }

    public void setBusinessStartDate(String businessStartDate) {
        this.businessStartDate = businessStartDate;
    }

    public String getArea() {
        return area;
    }

    /**
     * area is independent of districtID, districtName, province, city and administrativeCode;
     * setting it derives none of the others.
     */
    public void setArea(String area) {
        this.area = area;
    }

    public String getBusinessEndDate() {
        return businessEndDate;
    }

    public void setBusinessEndDate(String businessEndDate) {
        this.businessEndDate = businessEndDate;
    }

    public String getAccountPwd() {
        return accountPwd;
    }

    public void setAccountPwd(String accountPwd) {
        this.accountPwd = accountPwd;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getHeadPhoto() {
        return headPhoto;
    }

    public void setHeadPhoto(String headPhoto) {
        this.headPhoto = headPhoto;
    }

    public String getIdInhandPhoto() {
        return idInhandPhoto;
    }

    public void setIdInhandPhoto(String idInhandPhoto) {
        this.idInhandPhoto = idInhandPhoto;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public String getProfession() {
        return profession;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public String getOpenAccountStatus() {
        return openAccountStatus;
    }

    public void setOpenAccountStatus(String openAccountStatus) {
        this.openAccountStatus = openAccountStatus;
    }

    /**
     * Returns the stored reference, not a copy, so any change a caller makes to the returned
     * object is seen through this instance too.
     */
    public SubBankAccountDetailModel getSubBankAccountDetail() {
        return subBankAccountDetail;
    }

    public void setSubBankAccountDetail(SubBankAccountDetailModel subBankAccountDetail) {
        this.subBankAccountDetail = subBankAccountDetail;
    }

    public String getType() {
        return type;
    }

    /**
     * type is a separate field from clientType; setType does not change clientType, and the
     * reverse holds as well.
     */
    public void setType(String type) {
        this.type = type;
    }

    public String getAdministrativeCode() {
        return administrativeCode;
    }

    public void setAdministrativeCode(String administrativeCode) {
        this.administrativeCode = administrativeCode;
    }

    public String getOriginBrokerID() {
        return originBrokerID;
    }

    public void setOriginBrokerID(String originBrokerID) {
        this.originBrokerID = originBrokerID;
    }

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public String getClientChannel() {
        return clientChannel;
    }

    public void setClientChannel(String clientChannel) {
        this.clientChannel = clientChannel;
    }

    public String getRecommendedPerson() {
        return recommendedPerson;
    }

    public void setRecommendedPerson(String recommendedPerson) {
        this.recommendedPerson = recommendedPerson;
    }

    public String getCaptcha() {
        return captcha;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }

    public String getMemberBorkerID() {
        return memberBorkerID;
    }

    public void setMemberBorkerID(String memberBorkerID) {
        this.memberBorkerID = memberBorkerID;
    }

    public String getMemberBorkerName() {
        return memberBorkerName;
    }

    public void setMemberBorkerName(String memberBorkerName) {
        this.memberBorkerName = memberBorkerName;
    }

    public String getClientID() {
        return clientID;
    }

    public void setClientID(String clientID) {
        this.clientID = clientID;
    }

    public String getClientName() {
        return clientName;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public String getClientType() {
        return clientType;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public String getClientGroup() {
        return clientGroup;
    }

    public void setClientGroup(String clientGroup) {
        this.clientGroup = clientGroup;
    }

    public String getBrokerID() {
        return brokerID;
    }

    public void setBrokerID(String brokerID) {
        this.brokerID = brokerID;
    }

    public String getClientFullName() {
        return clientFullName;
    }

    public void setClientFullName(String clientFullName) {
        this.clientFullName = clientFullName;
    }

    public String getIdentificationType() {
        return identificationType;
    }

    public void setIdentificationType(String identificationType) {
        this.identificationType = identificationType;
    }

    public String getIdentificationID() {
        return identificationID;
    }

    public void setIdentificationID(String identificationID) {
        this.identificationID = identificationID;
    }

    public String getExtraID() {
        return extraID;
    }

    public void setExtraID(String extraID) {
        this.extraID = extraID;
    }

    public String getIndustryID() {
        return industryID;
    }

    public void setIndustryID(String industryID) {
        this.industryID = industryID;
    }

    public String getIdFrontPhoto() {
        return idFrontPhoto;
    }

    public void setIdFrontPhoto(String idFrontPhoto) {
        this.idFrontPhoto = idFrontPhoto;
    }

    public String getIdBackPhoto() {
        return idBackPhoto;
    }

    public void setIdBackPhoto(String idBackPhoto) {
        this.idBackPhoto = idBackPhoto;
    }

    public String getDistrictID() {
        return districtID;
    }

    public void setDistrictID(String districtID) {
        this.districtID = districtID;
    }

    public String getPostCode() {
        return postCode;
    }

    public void setPostCode(String postCode) {
        this.postCode = postCode;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getFax() {
        return fax;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public String getBusinessLicense() {
        return businessLicense;
    }

    public void setBusinessLicense(String businessLicense) {
        this.businessLicense = businessLicense;
    }

    /**
     * Returns the stored reference. BigDecimal is immutable, so callers cannot alter the stored
     * amount through it; they can only replace it with setRegisterCapital.
     */
    public BigDecimal getRegisterCapital() {
        return registerCapital;
    }

    /**
     * Accepts null, which writeSerializable and readSerializable carry through the parcel as null.
     */
    public void setRegisterCapital(BigDecimal registerCapital) {
        this.registerCapital = registerCapital;
    }

    public String getTaxRegisterNo() {
        return taxRegisterNo;
    }

    public void setTaxRegisterNo(String taxRegisterNo) {
        this.taxRegisterNo = taxRegisterNo;
    }

    public String getArtificialPerson() {
        return artificialPerson;
    }

    public void setArtificialPerson(String artificialPerson) {
        this.artificialPerson = artificialPerson;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getBusinessContact() {
        return businessContact;
    }

    public void setBusinessContact(String businessContact) {
        this.businessContact = businessContact;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getInvitationCode() {
        return invitationCode;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }

    public String getContactMobilePhone() {
        return contactMobilePhone;
    }

    public void setContactMobilePhone(String contactMobilePhone) {
        this.contactMobilePhone = contactMobilePhone;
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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCorporNature() {
        return corporNature;
    }

    public void setCorporNature(String corporNature) {
        this.corporNature = corporNature;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getBankID() {
        return bankID;
    }

    public void setBankID(String bankID) {
        this.bankID = bankID;
    }

    public String getBankAccountID() {
        return bankAccountID;
    }

    public void setBankAccountID(String bankAccountID) {
        this.bankAccountID = bankAccountID;
    }

    public String getBankAccountPhoto() {
        return bankAccountPhoto;
    }

    public void setBankAccountPhoto(String bankAccountPhoto) {
        this.bankAccountPhoto = bankAccountPhoto;
    }

    public String getApplyStatus() {
        return applyStatus;
    }

    public void setApplyStatus(String applyStatus) {
        this.applyStatus = applyStatus;
    }

    public String getUserShortID() {
        return userShortID;
    }

    public void setUserShortID(String userShortID) {
        this.userShortID = userShortID;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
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

    public String getRecheckerID() {
        return recheckerID;
    }

    public void setRecheckerID(String recheckerID) {
        this.recheckerID = recheckerID;
    }

    public String getRecheckDate() {
        return recheckDate;
    }

    public void setRecheckDate(String recheckDate) {
        this.recheckDate = recheckDate;
    }

    public String getRecheckTime() {
        return recheckTime;
    }

    public void setRecheckTime(String recheckTime) {
        this.recheckTime = recheckTime;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getBrokerName() {
        return brokerName;
    }

    public void setBrokerName(String brokerName) {
        this.brokerName = brokerName;
    }

    public String getRejectRemark() {
        return rejectRemark;
    }

    public void setRejectRemark(String rejectRemark) {
        this.rejectRemark = rejectRemark;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public String getIndustryCertType() {
        return industryCertType;
    }

    public void setIndustryCertType(String industryCertType) {
        this.industryCertType = industryCertType;
    }

    public String getCachetPhoto() {
        return cachetPhoto;
    }

    public void setCachetPhoto(String cachetPhoto) {
        this.cachetPhoto = cachetPhoto;
    }

    public String getLegalPersonName() {
        return legalPersonName;
    }

    public void setLegalPersonName(String legalPersonName) {
        this.legalPersonName = legalPersonName;
    }

    public String getContactInformation() {
        return contactInformation;
    }

    public void setContactInformation(String contactInformation) {
        this.contactInformation = contactInformation;
    }

    public String getContactMailbox() {
        return contactMailbox;
    }

    public void setContactMailbox(String contactMailbox) {
        this.contactMailbox = contactMailbox;
    }

    public String getContactDocumentType() {
        return contactDocumentType;
    }

    public void setContactDocumentType(String contactDocumentType) {
        this.contactDocumentType = contactDocumentType;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public String getContactNumberImage() {
        return contactNumberImage;
    }

    public void setContactNumberImage(String contactNumberImage) {
        this.contactNumberImage = contactNumberImage;
    }

    public String getContactNumberNegativeImage() {
        return contactNumberNegativeImage;
    }

    public void setContactNumberNegativeImage(String contactNumberNegativeImage) {
        this.contactNumberNegativeImage = contactNumberNegativeImage;
    }

    public String getCorporateInformation() {
        return corporateInformation;
    }

    public void setCorporateInformation(String corporateInformation) {
        this.corporateInformation = corporateInformation;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getBusinessPhone() {
        return businessPhone;
    }

    public void setBusinessPhone(String businessPhone) {
        this.businessPhone = businessPhone;
    }

    public String getAgentId() {
        return agentId;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    public CreditRatingModel getCreditRating() {
        return creditRating;
    }

    /**
     * Null is allowed here: writeParcelable writes a null marker for it, and readParcelable then
     * returns null on the other side.
     */
    public void setCreditRating(CreditRatingModel creditRating) {
        this.creditRating = creditRating;
    }

    /**
     * Returns 0 because none of this class's own fields is a file descriptor, so the
     * CONTENTS_FILE_DESCRIPTOR bit is not set.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A Parcel stores values back to back without names, so the Parcel constructor must read them
     * in exactly this order. For example, if a new writeString were added after brokerName but its
     * read were added at the end of the constructor, every later String read would take its
     * predecessor's value: memberBorkerID would receive the new value, and memberBorkerName would
     * receive the old memberBorkerID.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.clientID);
        dest.writeString(this.clientName);
        dest.writeString(this.realName);
        dest.writeString(this.clientType);
        dest.writeString(this.clientGroup);
        dest.writeString(this.gender);
        dest.writeString(this.brokerID);
        dest.writeString(this.brokerName);
        dest.writeString(this.memberBorkerID);
        dest.writeString(this.memberBorkerName);
        dest.writeString(this.clientFullName);
        dest.writeString(this.identificationType);
        dest.writeString(this.identificationName);
        dest.writeString(this.industryCertType);
        dest.writeString(this.identificationID);
        dest.writeString(this.extraID);
        dest.writeString(this.industryID);
        dest.writeString(this.idFrontPhoto);
        dest.writeString(this.idBackPhoto);
        dest.writeString(this.idInhandPhoto);
        dest.writeString(this.headPhoto);
        dest.writeString(this.districtID);
        dest.writeString(this.districtName);
        dest.writeString(this.postCode);
        dest.writeString(this.email);
        dest.writeString(this.fax);
        dest.writeString(this.businessLicense);
        dest.writeString(this.businessLicensePhoto);
        // The one field not written as a String. writeSerializable handles null and preserves the
        // BigDecimal's scale, and the matching read sits at the same position in the constructor.
        dest.writeSerializable(this.registerCapital);
        dest.writeString(this.taxRegisterNo);
        dest.writeString(this.orgCode);
        dest.writeString(this.artificialPerson);
        dest.writeString(this.legalPersonName);
        dest.writeString(this.mobilePhone);
        dest.writeString(this.businessContact);
        dest.writeString(this.contactInformation);
        dest.writeString(this.subAccountName);
        dest.writeString(this.bankAddress);
        dest.writeString(this.telephone);
        dest.writeString(this.contactMailbox);
        dest.writeString(this.contactDocumentType);
        dest.writeString(this.contactNumber);
        dest.writeString(this.contactNumberImage);
        dest.writeString(this.contactNumberNegativeImage);
        dest.writeString(this.contactMobilePhone);
        dest.writeString(this.province);
        dest.writeString(this.city);
        dest.writeString(this.address);
        dest.writeString(this.area);
        dest.writeString(this.corporNature);
        dest.writeString(this.corporateInformation);
        dest.writeString(this.companyName);
        dest.writeString(this.businessStartDate);
        dest.writeString(this.businessEndDate);
        dest.writeString(this.businessPhone);
        dest.writeString(this.remark);
        dest.writeString(this.rejectRemark);
        dest.writeString(this.bankID);
        dest.writeString(this.bankAccountID);
        dest.writeString(this.bankAccountPhoto);
        dest.writeString(this.cachetPhoto);
        dest.writeString(this.userShortID);
        dest.writeString(this.password);
        dest.writeString(this.applyStatus);
        dest.writeString(this.operatorID);
        dest.writeString(this.operateDate);
        dest.writeString(this.operateTime);
        dest.writeString(this.recheckerID);
        dest.writeString(this.recheckDate);
        dest.writeString(this.recheckTime);
        dest.writeString(this.birthDate);
        dest.writeString(this.recommendedPerson);
        dest.writeString(this.clientChannel);
        dest.writeString(this.administrativeCode);
        dest.writeString(this.profession);
        dest.writeString(this.openAccountStatus);
        dest.writeString(this.invitationCode);
        dest.writeString(this.agentId);
        dest.writeString(this.agentName);
        dest.writeString(this.originBrokerID);
        dest.writeString(this.accountPwd);
        dest.writeString(this.captcha);
        dest.writeString(this.type);
        dest.writeString(this.checkIn);
        // flags are passed on so the nested models see the same write context. writeParcelable
        // records the class name before the object's data, which is why the read side supplies a
        // class loader for each nested model.
        dest.writeParcelable(this.creditRating, flags);
        dest.writeParcelable(this.subBankAccountDetail, flags);
    }

    /**
     * Leaves every field null, so a new application starts empty and is filled through setters or
     * public fields.
     */
    public ClientApplyModel() {
    }

    /**
     * Called by CREATOR.createFromParcel to rebuild an instance. It reads values in the exact
     * order writeToParcel wrote them and assumes the parcel's read position sits at the start of
     * this object's data.
     */
    protected ClientApplyModel(Parcel in) {
        this.clientID = in.readString();
        this.clientName = in.readString();
        this.realName = in.readString();
        this.clientType = in.readString();
        this.clientGroup = in.readString();
        this.gender = in.readString();
        this.brokerID = in.readString();
        this.brokerName = in.readString();
        this.memberBorkerID = in.readString();
        this.memberBorkerName = in.readString();
        this.clientFullName = in.readString();
        this.identificationType = in.readString();
        this.identificationName = in.readString();
        this.industryCertType = in.readString();
        this.identificationID = in.readString();
        this.extraID = in.readString();
        this.industryID = in.readString();
        this.idFrontPhoto = in.readString();
        this.idBackPhoto = in.readString();
        this.idInhandPhoto = in.readString();
        this.headPhoto = in.readString();
        this.districtID = in.readString();
        this.districtName = in.readString();
        this.postCode = in.readString();
        this.email = in.readString();
        this.fax = in.readString();
        this.businessLicense = in.readString();
        this.businessLicensePhoto = in.readString();
        // readSerializable returns a Serializable, so the value is cast back to BigDecimal; a
        // stored null comes back as null, and the cast passes it through.
        this.registerCapital = (BigDecimal) in.readSerializable();
        this.taxRegisterNo = in.readString();
        this.orgCode = in.readString();
        this.artificialPerson = in.readString();
        this.legalPersonName = in.readString();
        this.mobilePhone = in.readString();
        this.businessContact = in.readString();
        this.contactInformation = in.readString();
        this.subAccountName = in.readString();
        this.bankAddress = in.readString();
        this.telephone = in.readString();
        this.contactMailbox = in.readString();
        this.contactDocumentType = in.readString();
        this.contactNumber = in.readString();
        this.contactNumberImage = in.readString();
        this.contactNumberNegativeImage = in.readString();
        this.contactMobilePhone = in.readString();
        this.province = in.readString();
        this.city = in.readString();
        this.address = in.readString();
        this.area = in.readString();
        this.corporNature = in.readString();
        this.corporateInformation = in.readString();
        this.companyName = in.readString();
        this.businessStartDate = in.readString();
        this.businessEndDate = in.readString();
        this.businessPhone = in.readString();
        this.remark = in.readString();
        this.rejectRemark = in.readString();
        this.bankID = in.readString();
        this.bankAccountID = in.readString();
        this.bankAccountPhoto = in.readString();
        this.cachetPhoto = in.readString();
        this.userShortID = in.readString();
        this.password = in.readString();
        this.applyStatus = in.readString();
        this.operatorID = in.readString();
        this.operateDate = in.readString();
        this.operateTime = in.readString();
        this.recheckerID = in.readString();
        this.recheckDate = in.readString();
        this.recheckTime = in.readString();
        this.birthDate = in.readString();
        this.recommendedPerson = in.readString();
        this.clientChannel = in.readString();
        this.administrativeCode = in.readString();
        this.profession = in.readString();
        this.openAccountStatus = in.readString();
        this.invitationCode = in.readString();
        this.agentId = in.readString();
        this.agentName = in.readString();
        this.originBrokerID = in.readString();
        this.accountPwd = in.readString();
        this.captcha = in.readString();
        this.type = in.readString();
        this.checkIn = in.readString();
        // Each nested read uses its own model class's class loader, so the framework can resolve
        // the class name stored by writeParcelable. A null written on the other side comes back as
        // null.
        this.creditRating = in.readParcelable(CreditRatingModel.class.getClassLoader());
        this.subBankAccountDetail = in.readParcelable(SubBankAccountDetailModel.class.getClassLoader());
    }

    /**
     * The framework looks up this public static field by the name CREATOR to unparcel the class,
     * so it must keep that name and stay public, static and final.
     */
    public static final Parcelable.Creator<ClientApplyModel> CREATOR = new Parcelable.Creator<ClientApplyModel>() {
        @Override
        public ClientApplyModel createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor, which consumes this object's values starting at
            // the parcel's current read position.
            return new ClientApplyModel(source);
        }

        @Override
        public ClientApplyModel[] newArray(int size) {
            return new ClientApplyModel[size];
        }
    };
}
