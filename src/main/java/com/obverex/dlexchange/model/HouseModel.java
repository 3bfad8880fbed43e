/*
 * Holds one warehouse record as fields: descriptive, registration, banking, contact, storage,
 * settlement and audit values. Nearly all are Strings, with two double amounts and two string
 * lists, and the class carries them between Android components through the Parcelable contract.
 * Callers either assign the public fields directly or go through the matching setters, and read
 * them back either way; no path validates, trims or converts a value. writeToParcel flattens the
 * fields in one fixed sequence. The Parcel constructor, reached through CREATOR, reads them back
 * in that same sequence, so any field added or moved must be changed in both places together.
 * toString renders nearly the same state as text.
 */
package com.obverex.dlexchange.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class HouseModel implements Parcelable {

	// 仓库ID
	public String houseID;

	// 企业名称
	public String houseName;

	// 仓库简介
	private String houseOrg;

	// 营业执照名
	public String businessAccountName;
	/**
	 * Private and uncommented: reached only through getHouseLevel and setHouseLevel, and written
	 * as the fifth value of the parcel, right after businessAccountName.
	 */
	private String houseLevel;

	// 地址
	public String addr;

	/**
	 * Public as well as wrapped by getBankAccount and setBankAccount, so direct assignment and the
	 * setter write the same storage and neither checks the value.
	 */
	public String bankAccount;
	// 开户行账号
	public String bankAccountNumber;
	// 开户行名称
	public String bankAccountAddress;

	// 注册资本
	private double regCapital;
	// 注册地址
	private String registeredAddress;
	// 注册时间
	private String registrationTime;
	/**
	 * A primitive double, so an instance that was never given an amount holds 0.0 rather than
	 * null. It travels through writeDouble and readDouble as the eleventh parcel value, after
	 * registrationTime; swapping it with a neighbouring string would misread every later field.
	 */
	private double investAmount;
	// 年仓单流入量
	public String numberOfWarehouses;
	// 企业信用代码
	private String socialCreditCode;

	/**
	 * Public, so a caller may set it without setBusinessScope; both routes end in this one field.
	 */
	public String businessScope;
	// 营业执照
	private String businessLicense;
	/**
	 * The legal-person and contact fields that follow mix public and private visibility. Public
	 * ones can be assigned directly, while private ones such as bizMobile and the corporate ID
	 * values change only through their setters. All are plain Strings with no format check.
	 */
	public String legalPerson;
	public String bizContactor;
	private String bizMobile;
	public String phone;
	/**
	 * The corporate document type, ID number and the two photo fields are parceled in this
	 * declaration order, between phone and bizContactor.
	 */
	private String corporateDocumentType;
	private String corporateIDNumber;
	private String corporateIdentityPhoto;
	private String corporateIdentityNegativePhoto;
	public String bizPhone;
	public String commonWayOut;
	/**
	 * Held as a String, not a boolean, so whatever flag text the data carries is stored unchanged,
	 * and null is possible when it was never set.
	 */
	public String isTrucking;
	/**
	 * Same String-as-flag shape as isTrucking; a getter or setter never maps it to true or false.
	 */
	private String isPackage;
	private String houseMating;
	private String orgHouseID;
	private String transCondition;
	private String storage;
	private String houseStatus;
	private String houseType;
	private String createUser;
	private String createDate;
	private String createTime;
	private String auditUser;
	private String auditDate;
	private String auditTime;
	private String auditStatus;
	private String chengChu;
	public String city;
	public String province;
	/**
	 * Kept apart from otherPicturesList. The string goes through writeString and the list through
	 * writeStringList, and nothing in this class keeps the two in step.
	 */
	private String otherPictures;
	/**
	 * Stored as a plain String. It is written into the parcel and also printed by toString.
	 */
	public String password;
	//区
	public String district;
	//坐标
	private String coordinate;

	/**
	 * Public with accessors. In the parcel it is written after password, near the end of the
	 * sequence, not beside the other house-organisation contact fields.
	 */
	public String houseOrgCorporation;
	/**
	 * Has no getter or setter, so it is reachable only as a public field. It is parceled as the
	 * last string, just before the two lists.
	 */
	public String contactMobilePhone;
	/**
	 * Parceled between houseOrgMemberName and houseMating. That position, not the declaration
	 * order here, is what the Parcel constructor must mirror.
	 */
	public String houseOrgMemberMobile;



	/**
	 * houseID is public, so the value returned may have been assigned directly rather than through
	 * setHouseID.
	 */
	public String getHouseID() {
		return houseID;
	}

	public void setHouseID(String houseID) {
		this.houseID = houseID;
	}

	public String getHouseName() {
		return houseName;
	}

	public void setHouseName(String houseName) {
		this.houseName = houseName;
	}

	public String getHouseOrg() {
		return houseOrg;
	}

	public void setHouseOrg(String houseOrg) {
		this.houseOrg = houseOrg;
	}

	public String getBusinessAccountName() {
		return businessAccountName;
	}

	public void setBusinessAccountName(String businessAccountName) {
		this.businessAccountName = businessAccountName;
	}

	public String getHouseLevel() {
		return houseLevel;
	}

	public void setHouseLevel(String houseLevel) {
		this.houseLevel = houseLevel;
	}

	/**
	 * Declared in the middle of the accessors; Java allows that, and placement does not affect
	 * anything. It is the sixth parceled value and is unrelated to warehouseNumberList, which is
	 * stored and parceled on its own.
	 */
	private String warehouseNumber;

	public String getWarehouseNumber() {
		return warehouseNumber;
	}

	public void setWarehouseNumber(String warehouseNumber) {
		this.warehouseNumber = warehouseNumber;
	}

	public String getNumberOfWarehouses() {
		return numberOfWarehouses;
	}

	public void setNumberOfWarehouses(String numberOfWarehouses) {
		this.numberOfWarehouses = numberOfWarehouses;
	}

	/**
	 * Returns 0.0 when no capital was ever set, because the field is a primitive double with no
	 * null state.
	 */
	public double getRegCapital() {
		return regCapital;
	}

	/**
	 * Takes any double, including negative values or NaN, with no range check.
	 */
	public void setRegCapital(double regCapital) {
		this.regCapital = regCapital;
	}

	public String getRegisteredAddress() {
		return registeredAddress;
	}

	public void setRegisteredAddress(String registeredAddress) {
		this.registeredAddress = registeredAddress;
	}

	public String getRegistrationTime() {
		return registrationTime;
	}

	public void setRegistrationTime(String registrationTime) {
		this.registrationTime = registrationTime;
	}

	public double getInvestAmount() {
		return investAmount;
	}

	public void setInvestAmount(double investAmount) {
		this.investAmount = investAmount;
	}

	public String getAddr() {
		return addr;
	}

	public void setAddr(String addr) {
		this.addr = addr;
	}

	public String getCoordinate() {
		return coordinate;
	}

	public void setCoordinate(String coordinate) {
		this.coordinate = coordinate;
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

	public String getDistrict() {
		return district;
	}

	public void setDistrict(String district) {
		this.district = district;
	}

	public String getSignDate() {
		return signDate;
	}

	public void setSignDate(String signDate) {
		this.signDate = signDate;
	}

	/**
	 * Declared after its getter and setter, which is legal because methods may refer to fields
	 * declared later in the class. In the parcel it is the seventeenth value, following district.
	 */
	private String signDate;
	public String getSocialCreditCode() {
		return socialCreditCode;
	}

	public void setSocialCreditCode(String socialCreditCode) {
		this.socialCreditCode = socialCreditCode;
	}

	public String getBankAccount() {
		return bankAccount;
	}

	public void setBankAccount(String bankAccount) {
		this.bankAccount = bankAccount;
	}


	public String getBankAccountNumber() {
		return bankAccountNumber;
	}

	public void setBankAccountNumber(String bankAccountNumber) {
		this.bankAccountNumber = bankAccountNumber;
	}

	public String getBankAccountAddress() {
		return bankAccountAddress;
	}

	public void setBankAccountAddress(String bankAccountAddress) {
		this.bankAccountAddress = bankAccountAddress;
	}


	public String getBusinessScope() {
		return businessScope;
	}

	public void setBusinessScope(String businessScope) {
		this.businessScope = businessScope;
	}

	public String getBusinessLicense() {
		return businessLicense;
	}

	public void setBusinessLicense(String businessLicense) {
		this.businessLicense = businessLicense;
	}


	/**
	 * 粮食仓库经营资格
	 */
	private String grainStorageQualification;
	/**
	 * 仓库房屋产权证
	 */
	private String warehousePropertyCertificate;
	/**
	 * 仓库用房土地证
	 */
	private String warehouseLandCertificate;


	public String getGrainStorageQualification() {
		return grainStorageQualification;
	}

	public void setGrainStorageQualification(String grainStorageQualification) {
		this.grainStorageQualification = grainStorageQualification;
	}

	public String getWarehousePropertyCertificate() {
		return warehousePropertyCertificate;
	}

	public void setWarehousePropertyCertificate(String warehousePropertyCertificate) {
		this.warehousePropertyCertificate = warehousePropertyCertificate;
	}

	public String getWarehouseLandCertificate() {
		return warehouseLandCertificate;
	}

	public void setWarehouseLandCertificate(String warehouseLandCertificate) {
		this.warehouseLandCertificate = warehouseLandCertificate;
	}


	public String getLegalPerson() {
		return legalPerson;
	}

	public void setLegalPerson(String legalPerson) {
		this.legalPerson = legalPerson;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getCorporateDocumentType() {
		return corporateDocumentType;
	}

	public void setCorporateDocumentType(String corporateDocumentType) {
		this.corporateDocumentType = corporateDocumentType;
	}

	public String getCorporateIDNumber() {
		return corporateIDNumber;
	}

	public void setCorporateIDNumber(String corporateIDNumber) {
		this.corporateIDNumber = corporateIDNumber;
	}

	public String getCorporateIdentityPhoto() {
		return corporateIdentityPhoto;
	}

	public void setCorporateIdentityPhoto(String corporateIdentityPhoto) {
		this.corporateIdentityPhoto = corporateIdentityPhoto;
	}

	public String getCorporateIdentityNegativePhoto() {
		return corporateIdentityNegativePhoto;
	}

	public void setCorporateIdentityNegativePhoto(String corporateIdentityNegativePhoto) {
		this.corporateIdentityNegativePhoto = corporateIdentityNegativePhoto;
	}

	public String getBizContactor() {
		return bizContactor;
	}

	public void setBizContactor(String bizContactor) {
		this.bizContactor = bizContactor;
	}

	public String getBizPhone() {
		return bizPhone;
	}

	public void setBizPhone(String bizPhone) {
		this.bizPhone = bizPhone;
	}

	public String getBizMobile() {
		return bizMobile;
	}

	public void setBizMobile(String bizMobile) {
		this.bizMobile = bizMobile;
	}

	/**
	 * These four contact fields are public and also have accessors. They are parceled in this
	 * order right after bizMobile.
	 */
	public String contactDocumentType;
	public String contactIDNumber;
	/**
	 * Capitalised field name. getContactIDPhoto and setContactIDPhoto are its accessors, and the
	 * parcel and toString both use this exact spelling.
	 */
	public String ContactIDPhoto;
	public String ContactIDNegativePhoto;

	public String getContactDocumentType() {
		return contactDocumentType;
	}

	public void setContactDocumentType(String contactDocumentType) {
		this.contactDocumentType = contactDocumentType;
	}

	public String getContactIDNumber() {
		return contactIDNumber;
	}

	public void setContactIDNumber(String contactIDNumber) {
		this.contactIDNumber = contactIDNumber;
	}

	public String getContactIDPhoto() {
		return ContactIDPhoto;
	}

	/**
	 * Assigns without "this." because the parameter differs from the field only in the case of its
	 * first letter, so it does not shadow the field.
	 */
	public void setContactIDPhoto(String contactIDPhoto) {
		ContactIDPhoto = contactIDPhoto;
	}

	public String getContactIDNegativePhoto() {
		return ContactIDNegativePhoto;
	}

	public void setContactIDNegativePhoto(String contactIDNegativePhoto) {
		// Same case-only difference between parameter and field as in setContactIDPhoto, so the
		// unqualified name here is the field.
		ContactIDNegativePhoto = contactIDNegativePhoto;
	}

	/**
	 * 入库信息
	 */

	// 入库深度
	private String depthDate;
	// 是否开放式仓储
	private String whetherOpenStorage;
	//库仓结构
	private String warehousingStructure;
	//建筑结构
	private String buildingStructure;
	// 化验室
	private String laboratory;
	// 输送机数量
	private String numberOfConveyors;
	// 设备仪器
	private String equipmentAndInstruments;

	/**
	 * Returns the raw stored text; nothing here parses it as a date or number.
	 */
	public String getDepthDate() {
		return depthDate;
	}

	public void setDepthDate(String depthDate) {
		this.depthDate = depthDate;
	}

	public String getWhetherOpenStorage() {
		return whetherOpenStorage;
	}

	public void setWhetherOpenStorage(String whetherOpenStorage) {
		this.whetherOpenStorage = whetherOpenStorage;
	}

	public String getWarehousingStructure() {
		return warehousingStructure;
	}

	public void setWarehousingStructure(String warehousingStructure) {
		this.warehousingStructure = warehousingStructure;
	}

	public String getBuildingStructure() {
		return buildingStructure;
	}

	public void setBuildingStructure(String buildingStructure) {
		this.buildingStructure = buildingStructure;
	}

	public String getLaboratory() {
		return laboratory;
	}

	public void setLaboratory(String laboratory) {
		this.laboratory = laboratory;
	}

	public String getNumberOfConveyors() {
		return numberOfConveyors;
	}

	public void setNumberOfConveyors(String numberOfConveyors) {
		this.numberOfConveyors = numberOfConveyors;
	}

	public String getEquipmentAndInstruments() {
		return equipmentAndInstruments;
	}

	public void setEquipmentAndInstruments(String equipmentAndInstruments) {
		this.equipmentAndInstruments = equipmentAndInstruments;
	}

	/**
	 * 仓单信息
	 */
	public String getHouseStatus() {
		// Returns whatever status string was last stored, or null if none was set or parceled.
		return houseStatus;
	}

	public void setHouseStatus(String houseStatus) {
		this.houseStatus = houseStatus;
	}

	/**
	 * 交易结算
	 * 交易日期
	 */
	private String tradeDate;
	// 结算交易群
	private String settlementGroup;
	// 结算ID
	private String settlementId;

	/**
	 * The trade date is a String, so comparisons or date parsing belong to the caller.
	 */
	public String getTradeDate() {
		return tradeDate;
	}

	public void setTradeDate(String tradeDate) {
		this.tradeDate = tradeDate;
	}

	public String getSettlementGroup() {
		return settlementGroup;
	}

	public void setSettlementGroup(String settlementGroup) {
		this.settlementGroup = settlementGroup;
	}

	public String getSettlementId() {
		return settlementId;
	}

	public void setSettlementId(String settlementId) {
		this.settlementId = settlementId;
	}


	public String getHouseType() {
		return houseType;
	}

	public void setHouseType(String houseType) {
		this.houseType = houseType;
	}

	// 房屋面积
	private String houseAcreage;
	// 房屋成色
	private String houseCondition;
	/**
	 * Area, like the other house measurements below, is kept as text and never converted to a
	 * number in this class.
	 */
	public String getHouseAcreage() {
		return houseAcreage;
	}

	public void setHouseAcreage(String houseAcreage) {
		this.houseAcreage = houseAcreage;
	}


	public String getHouseCondition() {
		return houseCondition;
	}

	public void setHouseCondition(String houseCondition) {
		this.houseCondition = houseCondition;
	}

	// 房屋容量
	private String houseVolume;
	// 房屋功能
	private String houseFunction;
	// 建造时间
	private String buildTime;
	// 房屋使用年限
	private String houseUseYear;

	/**
	 * Returns the stored text unchanged; an empty string and null are both possible and are passed
	 * through as-is.
	 */
	public String getHouseVolume() {
		return houseVolume;
	}

	public void setHouseVolume(String houseVolume) {
		this.houseVolume = houseVolume;
	}

	public String getHouseFunction() {
		return houseFunction;
	}

	public void setHouseFunction(String houseFunction) {
		this.houseFunction = houseFunction;
	}

	public String getBuildTime() {
		return buildTime;
	}

	public void setBuildTime(String buildTime) {
		this.buildTime = buildTime;
	}

	public String getHouseUseYear() {
		return houseUseYear;
	}

	public void setHouseUseYear(String houseUseYear) {
		this.houseUseYear = houseUseYear;
	}

	public String getHouseOrgCorporation() {
		return houseOrgCorporation;
	}

	public void setHouseOrgCorporation(String houseOrgCorporation) {
		this.houseOrgCorporation = houseOrgCorporation;
	}

	public String getCorporationMobile() {
		return corporationMobile;
	}

	public void setCorporationMobile(String corporationMobile) {
		this.corporationMobile = corporationMobile;
	}

	public String getHouseOrgMemberName() {
		return houseOrgMemberName;
	}

	public void setHouseOrgMemberName(String houseOrgMemberName) {
		this.houseOrgMemberName = houseOrgMemberName;
	}

	public String getHouseOrgMemberMobile() {
		return houseOrgMemberMobile;
	}

	public void setHouseOrgMemberMobile(String houseOrgMemberMobile) {
		this.houseOrgMemberMobile = houseOrgMemberMobile;
	}

	/**
	 * Declared after its accessors. In the parcel it is the first of three values written right
	 * after houseUseYear: corporationMobile, then houseOrgMemberName, then houseOrgMemberMobile.
	 */
	public String corporationMobile;
	/**
	 * Private, so only setHouseOrgMemberName changes it. toString prints it, and it is parceled
	 * between corporationMobile and houseOrgMemberMobile.
	 */
	private String houseOrgMemberName;

	public String getHouseMating() {
		return houseMating;
	}

	public void setHouseMating(String houseMating) {
		this.houseMating = houseMating;
	}

	/**
	 * Returns the separately stored orgHouseID. No code here links it to houseID.
	 */
	public String getOrgHouseID() {
		return orgHouseID;
	}

	public void setOrgHouseID(String orgHouseID) {
		this.orgHouseID = orgHouseID;
	}


	/**
	 * 仓储信息
	 * 装卸车条件
	 */
	public String getTransCondition() {
		return transCondition;
	}

	public void setTransCondition(String transCondition) {
		this.transCondition = transCondition;
	}

	public String getStorage() {
		return storage;
	}

	public void setStorage(String storage) {
		this.storage = storage;
	}

	/**
	 * Returns the String flag kept in weightDevice, which is declared further down the class.
	 */
	public String getWeightDevice() {
		return weightDevice;
	}

	public void setWeightDevice(String weightDevice) {
		this.weightDevice = weightDevice;
	}

	/**
	 * everyMaxVolume is stored as text, so a caller needing a number must parse it and handle
	 * nulls or malformed input itself.
	 */
	public String getEveryMaxVolume() {
		return everyMaxVolume;
	}

	public void setEveryMaxVolume(String everyMaxVolume) {
		this.everyMaxVolume = everyMaxVolume;
	}

	// 常用出库方式
	public String getCommonWayOut() {
		return commonWayOut;
	}

	public void setCommonWayOut(String commonWayOut) {
		this.commonWayOut = commonWayOut;
	}

	// 是否打包
	public String getIsPackage() {
		return isPackage;
	}

	public void setIsPackage(String isPackage) {
		this.isPackage = isPackage;
	}

	// 是否汽运
	public String getIsTrucking() {
		return isTrucking;
	}

	public void setIsTrucking(String isTrucking) {
		this.isTrucking = isTrucking;
	}

	/**
	 * Private and declared below its accessors. It is parceled between storage and everyMaxVolume.
	 */
	private String weightDevice;// 是否有衡器设备

	/**
	 * Kept as a String; this class does no numeric conversion or limit check on it.
	 */
	private String everyMaxVolume;

	public String getIsTraining() {
		return isTraining;
	}

	public void setIsTraining(String isTraining) {
		this.isTraining = isTraining;
	}

	/**
	 * Declared after getIsTraining and setIsTraining. It is parceled right after isTrucking and
	 * before createUser.
	 */
	private String isTraining;

	public String getCreateUser() {
		return createUser;
	}

	public void setCreateUser(String createUser) {
		this.createUser = createUser;
	}

	/**
	 * Creation and audit dates and times are separate Strings, so combining them into one moment
	 * is left to the caller.
	 */
	public String getCreateDate() {
		return createDate;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getAuditUser() {
		return auditUser;
	}

	public void setAuditUser(String auditUser) {
		this.auditUser = auditUser;
	}

	public String getAuditDate() {
		return auditDate;
	}

	public void setAuditDate(String auditDate) {
		this.auditDate = auditDate;
	}

	public String getAuditTime() {
		return auditTime;
	}

	public void setAuditTime(String auditTime) {
		this.auditTime = auditTime;
	}

	/**
	 * Returns the raw audit status text. This class attaches no meaning to any particular value.
	 */
	public String getAuditStatus() {
		return auditStatus;
	}

	public void setAuditStatus(String auditStatus) {
		this.auditStatus = auditStatus;
	}

	public String getChengChu() {
		return chengChu;
	}

	public void setChengChu(String chengChu) {
		this.chengChu = chengChu;
	}

	public String getOtherPictures() {
		return otherPictures;
	}

	public void setOtherPictures(String otherPictures) {
		this.otherPictures = otherPictures;
	}

	/**
	 * Returns the stored text as-is.
	 */
	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	/**
	 * Returns the stored list reference itself, not a copy. A caller that adds or removes entries
	 * changes this object's state, and that change is what the next writeToParcel writes.
	 */
	public List<String> getWarehouseNumberList() {
		return warehouseNumberList;
	}

	/**
	 * Keeps the caller's list reference, so later changes made through that reference show up
	 * here. Passing null is accepted and is parceled as a null list.
	 */
	public void setWarehouseNumberList(List<String> warehouseNumberList) {
		this.warehouseNumberList = warehouseNumberList;
	}

	/**
	 * Public with no accessors. Both lists hold Strings only, which is what writeStringList and
	 * createStringArrayList require, and they are the last two values in the parcel.
	 */
	public List<String> otherPicturesList;
	//仓库号list
	public List<String> warehouseNumberList;

	/**
	 * Builds one line from the fields. Each String is wrapped in single quotes, while the two
	 * doubles and the two lists appear unquoted. For example, houseID "H1" prints as houseID='H1',
	 * a null field prints as 'null', and regCapital 5.0 prints as regCapital=5.0.
	 */
	@Override
	public String toString() {
		// The lists are rendered by their own toString, so a list of "A" and "B" shows as [A, B]
		// and a null list shows as null. Every field in this chain except contactMobilePhone is
		// printed.
		return "HouseModel{" +
				"houseID='" + houseID + '\'' +
				", houseName='" + houseName + '\'' +
				", houseOrg='" + houseOrg + '\'' +
				", businessAccountName='" + businessAccountName + '\'' +
				", houseLevel='" + houseLevel + '\'' +
				", warehouseNumber='" + warehouseNumber + '\'' +
				", numberOfWarehouses='" + numberOfWarehouses + '\'' +
				", regCapital=" + regCapital +
				", registeredAddress='" + registeredAddress + '\'' +
				", registrationTime='" + registrationTime + '\'' +
				", investAmount=" + investAmount +
				", addr='" + addr + '\'' +
				", coordinate='" + coordinate + '\'' +
				", province='" + province + '\'' +
				", city='" + city + '\'' +
				", district='" + district + '\'' +
				", signDate='" + signDate + '\'' +
				", socialCreditCode='" + socialCreditCode + '\'' +
				", bankAccount='" + bankAccount + '\'' +
				", bankAccountNumber='" + bankAccountNumber + '\'' +
				", bankAccountAddress='" + bankAccountAddress + '\'' +
				", businessScope='" + businessScope + '\'' +
				", businessLicense='" + businessLicense + '\'' +
				", grainStorageQualification='" + grainStorageQualification + '\'' +
				", warehousePropertyCertificate='" + warehousePropertyCertificate + '\'' +
				", warehouseLandCertificate='" + warehouseLandCertificate + '\'' +
				", legalPerson='" + legalPerson + '\'' +
				", phone='" + phone + '\'' +
				", corporateDocumentType='" + corporateDocumentType + '\'' +
				", corporateIDNumber='" + corporateIDNumber + '\'' +
				", corporateIdentityPhoto='" + corporateIdentityPhoto + '\'' +
				", corporateIdentityNegativePhoto='" + corporateIdentityNegativePhoto + '\'' +
				", bizContactor='" + bizContactor + '\'' +
				", bizPhone='" + bizPhone + '\'' +
				", bizMobile='" + bizMobile + '\'' +
				", contactDocumentType='" + contactDocumentType + '\'' +
				", contactIDNumber='" + contactIDNumber + '\'' +
				", ContactIDPhoto='" + ContactIDPhoto + '\'' +
				", ContactIDNegativePhoto='" + ContactIDNegativePhoto + '\'' +
				", depthDate='" + depthDate + '\'' +
				", whetherOpenStorage='" + whetherOpenStorage + '\'' +
				", warehousingStructure='" + warehousingStructure + '\'' +
				", buildingStructure='" + buildingStructure + '\'' +
				", laboratory='" + laboratory + '\'' +
				", numberOfConveyors='" + numberOfConveyors + '\'' +
				", equipmentAndInstruments='" + equipmentAndInstruments + '\'' +
				", houseStatus='" + houseStatus + '\'' +
				", tradeDate='" + tradeDate + '\'' +
				", settlementGroup='" + settlementGroup + '\'' +
				", settlementId='" + settlementId + '\'' +
				", houseType='" + houseType + '\'' +
				", houseAcreage='" + houseAcreage + '\'' +
				", houseCondition='" + houseCondition + '\'' +
				", houseVolume='" + houseVolume + '\'' +
				", houseFunction='" + houseFunction + '\'' +
				", buildTime='" + buildTime + '\'' +
				", houseUseYear='" + houseUseYear + '\'' +
				", houseOrgCorporation='" + houseOrgCorporation + '\'' +
				", corporationMobile='" + corporationMobile + '\'' +
				", houseOrgMemberName='" + houseOrgMemberName + '\'' +
				", houseOrgMemberMobile='" + houseOrgMemberMobile + '\'' +
				", houseMating='" + houseMating + '\'' +
				", orgHouseID='" + orgHouseID + '\'' +
				", transCondition='" + transCondition + '\'' +
				", storage='" + storage + '\'' +
				", weightDevice='" + weightDevice + '\'' +
				", everyMaxVolume='" + everyMaxVolume + '\'' +
				", commonWayOut='" + commonWayOut + '\'' +
				", isPackage='" + isPackage + '\'' +
				", isTrucking='" + isTrucking + '\'' +
				", isTraining='" + isTraining + '\'' +
				", createUser='" + createUser + '\'' +
				", createDate='" + createDate + '\'' +
				", createTime='" + createTime + '\'' +
				", auditUser='" + auditUser + '\'' +
				", auditDate='" + auditDate + '\'' +
				", auditTime='" + auditTime + '\'' +
				", auditStatus='" + auditStatus + '\'' +
				", chengChu='" + chengChu + '\'' +
				", otherPictures='" + otherPictures + '\'' +
				", password='" + password + '\'' +
				", otherPicturesList=" + otherPicturesList +
				", warehouseNumberList=" + warehouseNumberList +
				'}';
	}

	/**
	 * Returns 0 because writeToParcel writes only strings, doubles and string lists, none of which
	 * are file descriptors needing a special flag.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes every field in one fixed order and ignores flags. A Parcel has no field names, so the
	 * Parcel constructor must read the same types in the same order, or each later value lands in
	 * the wrong field.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Sequence starts here; writeString accepts null and records it so that readString returns
		// null at the same position.
		dest.writeString(this.houseID);
		dest.writeString(this.houseName);
		dest.writeString(this.houseOrg);
		dest.writeString(this.businessAccountName);
		dest.writeString(this.houseLevel);
		dest.writeString(this.warehouseNumber);
		dest.writeString(this.numberOfWarehouses);
		// The eighth value is a primitive written with writeDouble. It must be matched by
		// readDouble at the same position in the Parcel constructor, never by readString.
		dest.writeDouble(this.regCapital);
		dest.writeString(this.registeredAddress);
		dest.writeString(this.registrationTime);
		dest.writeDouble(this.investAmount);
		dest.writeString(this.addr);
		dest.writeString(this.coordinate);
		dest.writeString(this.province);
		dest.writeString(this.city);
		dest.writeString(this.district);
		dest.writeString(this.signDate);
		dest.writeString(this.socialCreditCode);
		dest.writeString(this.bankAccount);
		dest.writeString(this.bankAccountNumber);
		dest.writeString(this.bankAccountAddress);
		dest.writeString(this.businessScope);
		dest.writeString(this.businessLicense);
		dest.writeString(this.grainStorageQualification);
		dest.writeString(this.warehousePropertyCertificate);
		dest.writeString(this.warehouseLandCertificate);
		dest.writeString(this.legalPerson);
		dest.writeString(this.phone);
		dest.writeString(this.corporateDocumentType);
		dest.writeString(this.corporateIDNumber);
		dest.writeString(this.corporateIdentityPhoto);
		dest.writeString(this.corporateIdentityNegativePhoto);
		dest.writeString(this.bizContactor);
		dest.writeString(this.bizPhone);
		dest.writeString(this.bizMobile);
		dest.writeString(this.contactDocumentType);
		dest.writeString(this.contactIDNumber);
		dest.writeString(this.ContactIDPhoto);
		dest.writeString(this.ContactIDNegativePhoto);
		dest.writeString(this.depthDate);
		dest.writeString(this.whetherOpenStorage);
		dest.writeString(this.warehousingStructure);
		dest.writeString(this.buildingStructure);
		dest.writeString(this.laboratory);
		dest.writeString(this.numberOfConveyors);
		dest.writeString(this.equipmentAndInstruments);
		dest.writeString(this.houseStatus);
		dest.writeString(this.tradeDate);
		dest.writeString(this.settlementGroup);
		dest.writeString(this.settlementId);
		dest.writeString(this.houseType);
		dest.writeString(this.houseAcreage);
		dest.writeString(this.houseCondition);
		dest.writeString(this.houseVolume);
		dest.writeString(this.houseFunction);
		dest.writeString(this.buildTime);
		dest.writeString(this.houseUseYear);
		// From here the write order departs from the declaration order: corporationMobile,
		// houseOrgMemberName and houseOrgMemberMobile follow houseUseYear. Only the matching read
		// order matters.
		dest.writeString(this.corporationMobile);
		dest.writeString(this.houseOrgMemberName);
		dest.writeString(this.houseOrgMemberMobile);
		dest.writeString(this.houseMating);
		dest.writeString(this.orgHouseID);
		dest.writeString(this.transCondition);
		dest.writeString(this.storage);
		dest.writeString(this.weightDevice);
		dest.writeString(this.everyMaxVolume);
		dest.writeString(this.commonWayOut);
		dest.writeString(this.isPackage);
		dest.writeString(this.isTrucking);
		dest.writeString(this.isTraining);
		dest.writeString(this.createUser);
		dest.writeString(this.createDate);
		dest.writeString(this.createTime);
		dest.writeString(this.auditUser);
		dest.writeString(this.auditDate);
		dest.writeString(this.auditTime);
		dest.writeString(this.auditStatus);
		dest.writeString(this.chengChu);
		dest.writeString(this.otherPictures);
		dest.writeString(this.password);
		// houseOrgCorporation and contactMobilePhone come after password, so they are the final
		// string values before the lists.
		dest.writeString(this.houseOrgCorporation);
		dest.writeString(this.contactMobilePhone);
		// writeStringList writes a length followed by each entry, or a marker for a null list.
		// createStringArrayList uses that marker to return null instead of an empty list.
		dest.writeStringList(this.otherPicturesList);
		dest.writeStringList(this.warehouseNumberList);
	}

	/**
	 * The public no-argument constructor leaves every reference field null and both doubles at
	 * 0.0, ready for setters or direct field assignment.
	 */
	public HouseModel() {
	}

	/**
	 * Called by CREATOR. Each statement consumes the next value from the parcel's current read
	 * position, in exactly the order writeToParcel wrote them, so this method and writeToParcel
	 * must be edited together.
	 */
	protected HouseModel(Parcel in) {
		this.houseID = in.readString();
		this.houseName = in.readString();
		this.houseOrg = in.readString();
		this.businessAccountName = in.readString();
		this.houseLevel = in.readString();
		this.warehouseNumber = in.readString();
		this.numberOfWarehouses = in.readString();
		// The eighth value is read back as a double, matching writeDouble(regCapital) in
		// writeToParcel.
		this.regCapital = in.readDouble();
		this.registeredAddress = in.readString();
		this.registrationTime = in.readString();
		// The eleventh value, the second double, matches writeDouble(investAmount).
		this.investAmount = in.readDouble();
		this.addr = in.readString();
		this.coordinate = in.readString();
		this.province = in.readString();
		this.city = in.readString();
		this.district = in.readString();
		this.signDate = in.readString();
		this.socialCreditCode = in.readString();
		this.bankAccount = in.readString();
		this.bankAccountNumber = in.readString();
		this.bankAccountAddress = in.readString();
		this.businessScope = in.readString();
		this.businessLicense = in.readString();
		this.grainStorageQualification = in.readString();
		this.warehousePropertyCertificate = in.readString();
		this.warehouseLandCertificate = in.readString();
		this.legalPerson = in.readString();
		this.phone = in.readString();
		this.corporateDocumentType = in.readString();
		this.corporateIDNumber = in.readString();
		this.corporateIdentityPhoto = in.readString();
		this.corporateIdentityNegativePhoto = in.readString();
		this.bizContactor = in.readString();
		this.bizPhone = in.readString();
		this.bizMobile = in.readString();
		this.contactDocumentType = in.readString();
		this.contactIDNumber = in.readString();
		this.ContactIDPhoto = in.readString();
		this.ContactIDNegativePhoto = in.readString();
		this.depthDate = in.readString();
		this.whetherOpenStorage = in.readString();
		this.warehousingStructure = in.readString();
		this.buildingStructure = in.readString();
		this.laboratory = in.readString();
		this.numberOfConveyors = in.readString();
		this.equipmentAndInstruments = in.readString();
		this.houseStatus = in.readString();
		this.tradeDate = in.readString();
		this.settlementGroup = in.readString();
		this.settlementId = in.readString();
		this.houseType = in.readString();
		this.houseAcreage = in.readString();
		this.houseCondition = in.readString();
		this.houseVolume = in.readString();
		this.houseFunction = in.readString();
		this.buildTime = in.readString();
		this.houseUseYear = in.readString();
		// Mirrors the write order, in which these three contact values follow houseUseYear rather
		// than their declaration order.
		this.corporationMobile = in.readString();
		this.houseOrgMemberName = in.readString();
		this.houseOrgMemberMobile = in.readString();
		this.houseMating = in.readString();
		this.orgHouseID = in.readString();
		this.transCondition = in.readString();
		this.storage = in.readString();
		this.weightDevice = in.readString();
		this.everyMaxVolume = in.readString();
		this.commonWayOut = in.readString();
		this.isPackage = in.readString();
		this.isTrucking = in.readString();
		this.isTraining = in.readString();
		this.createUser = in.readString();
		this.createDate = in.readString();
		this.createTime = in.readString();
		this.auditUser = in.readString();
		this.auditDate = in.readString();
		this.auditTime = in.readString();
		this.auditStatus = in.readString();
		this.chengChu = in.readString();
		this.otherPictures = in.readString();
		this.password = in.readString();
		this.houseOrgCorporation = in.readString();
		// The last string read. The two lists after it rely on the parcel being positioned exactly
		// past this value.
		this.contactMobilePhone = in.readString();
		// createStringArrayList builds a new ArrayList from the written entries, or returns null
		// when a null list was written.
		this.otherPicturesList = in.createStringArrayList();
		this.warehouseNumberList = in.createStringArrayList();
	}

	/**
	 * Android finds this public static CREATOR field by name to rebuild HouseModel instances and
	 * arrays from a Parcel. Renaming it or making it non-static would break unparceling.
	 */
	public static final Creator<HouseModel> CREATOR = new Creator<HouseModel>() {
		@Override
		public HouseModel createFromParcel(Parcel source) {
			// Delegates to the protected Parcel constructor, which reads from wherever the source
			// parcel is currently positioned.
			return new HouseModel(source);
		}

		@Override
		public HouseModel[] newArray(int size) {
			// Returns an array of the requested size whose slots are all null; the framework fills
			// them afterwards.
			return new HouseModel[size];
		}
	};
}
