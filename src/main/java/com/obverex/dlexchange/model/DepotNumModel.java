/*
 * Holds one warehouse receipt (仓单) record as a flat set of fields. It has no logic beyond copying
 * values in and out. Instances are filled through the setters and public fields, by Gson reading
 * JSON into the fields, or by rebuilding from an Android Parcel through CREATOR and the protected
 * Parcel constructor. writeToParcel and that constructor form a pair that must move the same
 * fields in the same order, because a Parcel stores values by position, not by name. toString
 * renders a subset of the fields as text.
 */
package com.obverex.dlexchange.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bin.david.form.annotation.SmartTable;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;

/**
 * 仓单model
 */

@SmartTable(name = "仓单")
public class DepotNumModel implements Parcelable {

    /**
     * originVoucherID : 注册凭证编号
     * transVoucherID : 注册转让凭证编号
     * contractID : 合约编号
     * subjectID : 所属院所编号
     * depotID : 指定仓库编号
     * productID : 商品编号
     * instrumentID : 厂商编号
     * houseID : 厂房编号
     * volume : 数量
     * numberOfUndelivered : 指标未交数量
     * clientID : 客户ID
     * status : 状态
     * depotNumStatus : 仓单状态
     * province : 省
     * city : 市
     * area : 县
     * particularYear : 年份
     * packType : 包装类型
     * qualityType : 质检类型
     * depotNumType : 原始/转让
     * qualityCheck : 质检是否通过（QualityProperty）
     * saleClientID : 转让客户ID
     * fileName : 文件名称
     * filePath : 文件路径
     * inventoryFilePath : 存货清单路径
     * operatorID : 操作员
     * aduitID : 审核员
     * aduitDate : 审核日期
     * aduitTime : 审核时间
     * createDate : 创建日期
     * createTime : 创建时间
     * remark : 备注
     * property : 属性（日常/交割）
     * isBrokerApply：经纪人是否可以报名选择此仓单报餐
     * cutOffDay：截止日期
     * allowDelay：是否允许提交延迟申请
     * allowDelayMax：允许延迟的最大申请次数
     * allowDelayTime：每次延迟的天数
     * allowDelayLastDate：最后一次申请延迟截止日期
     * allowDelayFee：每次申请的费用
     * operateMember：经营会员
     * market：行业
     * payLastDate：货款最后支付时间
     * allowDelayPay：是否允许延迟支付货款
     * delayPayTimes：允许延迟支付货款的次数
     * everyDelayPayDays：每次可延迟日期
     * delayPayFee：每次延迟申请的费用
     * qualityPropertyValue：质检内容
     * source：来源
     * brokerId：接收经纪人id
     * createEndDate：挂牌截止日期
     */

    private String outboundNotificationID;//出库通知编号
    /**
     * The order of these declarations does not matter to Gson or to the Parcel format.
     * writeToParcel and the Parcel constructor use their own order, which begins with
     * outboundNotificationID and then requestID. It differs from the order here, so copy a new
     * field's position from those two methods, not from this list.
     */
    private String contractID;
    private String subjectID;
    private String requestID;
    private String saleClientID;
    private String saleClientName;
    private String originVoucherID;
    private String transVoucherID;
    private String depotID;
    private String productID;
    private String instrumentID;
    private String houseID;
    /**
     * volume is public and also has getVolume/setVolume, so callers may read or write it either
     * way and reach the same value. As a primitive double it stays 0.0 when the JSON has no such
     * key, so a zero volume looks the same as a missing one.
     */
    public double volume;
    /**
     * Like volume, this is a primitive, so an absent value reads as 0.0 rather than null. It is
     * carried through the Parcel right after volume, but toString does not print it.
     */
    private double numberOfUndelivered;
    private String clientID;
    private String status;
    private String depotNumStatus;
    private String province;
    /**
     * country is public and has no getter or setter, unlike the province, city and area around it.
     * It is still written and read in the Parcel, between province and city, but it is not part of
     * toString.
     */
    public String country;
    private String city;
    private String area;
    private String particularYear;
    private String packType;
    private String qualityType;
    private String depotNumType;
    private String qualityCheck;
    private String fileName;
    private String filePath;
    private String inventoryFilePath;
    private String operatorID;
    private String aduitID;
    private String aduitDate;
    private String aduitTime;
    private String createDate;
    private String createTime;
    private String remark;
    private String property;
    private String isBrokerApply;
    private String foodGraded;
    /**
     * sampleLevel is parceled right after foodGraded, but toString does not include it, so it will
     * not show in that text.
     */
    private String sampleLevel;//样品等级

    private String cutOffDay;
    private String allowDelay;
    /**
     * The delay settings are counts, day spans, dates and fees held as Strings, and three of them
     * are also public. Any arithmetic needs parsing first, for example Integer.parseInt("3") for a
     * maximum of three requests. The caller must also deal with null, which is the value when the
     * JSON leaves the key out.
     */
    public String allowDelayMax;

    public String allowDelayTime;
    public String allowDelayLastDate;
    public String allowDelayFee;
    private String operateMember;
    private String market;
    private String payLastDate;
    /**
     * The delayed-payment settings are Strings too, so counts such as delayPayTimes and amounts
     * such as delayPayFee come back as text from the getters and must be parsed by the user.
     */
    private String allowDelayPay;
    private String delayPayTimes;
    private String everyDelayPayDays;
    private String delayPayFee;
    private String qualityPropertyValue;
    private String source;
    private String brokerId;
    private String createEndDate;
    private String brokerName;
    private String clientName;
    public String instrumentName;
    private String houseName;
    private String productName;
    private String deptNumUse;

    private String houseOrg;
    private String houseOrgMemberName;
    private String houseAddr;
    private String delivUnit;
    private String qualityLevel;

    /**
     * Quality measures such as weight, impurity and moisture content are Strings, not numbers.
     * Whatever format the server sends, for example with or without a percent sign, reaches the
     * caller unchanged.
     */
    private String weight;
    private String noPerfectGrading;

    private String impurity;
    private String impurityMineral;

    private String moistureContent;

    private String colorSmell;
    private String warehouseNumber;
    /**
     * everyMaxVolume is a String, while volume and numberOfUndelivered are doubles. Comparing a
     * volume with this limit therefore needs a parse step first.
     */
    private String everyMaxVolume;
    private String commonWayOut;
    private String isPackage;
    private String isTrucking;
    private String isTraining;
    /**
     * buyingPrice and bidPrice are private doubles with accessors, while fixedSpread below is a
     * public double with none. All three default to 0.0 and are written to the Parcel one after
     * another, near the end of the stream.
     */
    private double buyingPrice;
    private double bidPrice;
    public double fixedSpread;
    /**
     * outboundNotice is public and has no accessors. In the Parcel it comes right after
     * fixedSpread, and toString does not print it.
     */
    public String outboundNotice;

    /**
     * A nested object written with writeParcelable, so BrokerInformationModel must implement
     * Parcelable for this class to compile. A null value is written as null and read back as null.
     */
    public BrokerInformationModel brokerInformation;
    /**
     * The map is declared as a HashMap, not a Map, so writeSerializable can store it and the read
     * side can cast it back to HashMap. Its String keys and values are written with Java
     * serialization, not field by field.
     */
    public HashMap<String, String> productRank;
    @SerializedName("ProductRankList")
    public List<String> productRankList;
    /**
     * notePhoto holds a list of Strings. It is parceled with writeStringList, so any List
     * implementation can be written, but it always comes back as an ArrayList.
     */
    public List<String> notePhoto;
    public String logisticsServiceFee;//物流服务费
    public String registrationServiceFee;//登记费
    public String deliveryApplyID;//交货申请编号
    /**
     * This service fee is a double, while the logistics and registration fees next to it are
     * Strings. The Parcel code therefore uses writeDouble and readDouble for it at this one
     * position among the string writes.
     */
    public double qualityInspectionServiceFee;//质检服务费
    public String qualityInspectionAccount;//质检账号
    public String qualityInspectionAccountName;//质检账号姓名
    public String outboundNotificationPath;//出库通知文件

    /**
     * Declaring the Parcel constructor stops Java from adding a default one, so this explicit
     * no-argument constructor is what new DepotNumModel() needs. Gson also uses a no-argument
     * constructor when one exists. Every reference field starts as null and every double as 0.0.
     */
    public DepotNumModel() {

    }

    /**
     * The accessors pass values straight through. They do no validation, trimming or copying, so a
     * setter accepts null and a getter may return null for any String field.
     */
    public String getOutboundNotificationID() {
        return outboundNotificationID;
    }

    public void setOutboundNotificationID(String outboundNotificationID) {
        this.outboundNotificationID = outboundNotificationID;
    }

    public String getContractID() {
        return contractID;
    }

    public void setContractID(String contractID) {
        this.contractID = contractID;
    }

    public String getSubjectID() {
        return subjectID;
    }

    public void setSubjectID(String subjectID) {
        this.subjectID = subjectID;
    }

    public String getRequestID() {
        return requestID;
    }

    public void setRequestID(String requestID) {
        this.requestID = requestID;
    }

    public String getSaleClientID() {
        return saleClientID;
    }

    public void setSaleClientID(String saleClientID) {
        this.saleClientID = saleClientID;
    }

    public String getSaleClientName() {
        return saleClientName;
    }

    public void setSaleClientName(String saleClientName) {
        this.saleClientName = saleClientName;
    }

    public String getOriginVoucherID() {
        return originVoucherID;
    }

    public void setOriginVoucherID(String originVoucherID) {
        this.originVoucherID = originVoucherID;
    }

    public String getTransVoucherID() {
        return transVoucherID;
    }

    public void setTransVoucherID(String transVoucherID) {
        this.transVoucherID = transVoucherID;
    }

    public String getDepotID() {
        return depotID;
    }

    public void setDepotID(String depotID) {
        this.depotID = depotID;
    }

    public String getProductID() {
        return productID;
    }

    public void setProductID(String productID) {
        this.productID = productID;
    }

    public String getInstrumentID() {
        return instrumentID;
    }

    public void setInstrumentID(String instrumentID) {
        this.instrumentID = instrumentID;
    }

    public String getHouseID() {
        return houseID;
    }

    public void setHouseID(String houseID) {
        this.houseID = houseID;
    }

    /**
     * Returns the same public volume field that other code may also change directly. This getter
     * and the field always agree.
     */
    public double getVolume() {
        return volume;
    }

    public void setVolume(double volume) {
        this.volume = volume;
    }

    public double getNumberOfUndelivered() {
        return numberOfUndelivered;
    }

    public void setNumberOfUndelivered(double numberOfUndelivered) {
        this.numberOfUndelivered = numberOfUndelivered;
    }

    /**
     * clientID and saleClientID are separate fields, and the Parcel keeps them at different
     * positions. Setting one does not change the other.
     */
    public String getClientID() {
        return clientID;
    }

    public void setClientID(String clientID) {
        this.clientID = clientID;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDepotNumStatus() {
        return depotNumStatus;
    }

    public void setDepotNumStatus(String depotNumStatus) {
        this.depotNumStatus = depotNumStatus;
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

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getParticularYear() {
        return particularYear;
    }

    public void setParticularYear(String particularYear) {
        this.particularYear = particularYear;
    }

    public String getPackType() {
        return packType;
    }

    public void setPackType(String packType) {
        this.packType = packType;
    }

    public String getQualityType() {
        return qualityType;
    }

    public void setQualityType(String qualityType) {
        this.qualityType = qualityType;
    }

    public String getDepotNumType() {
        return depotNumType;
    }

    public void setDepotNumType(String depotNumType) {
        this.depotNumType = depotNumType;
    }

    public String getQualityCheck() {
        return qualityCheck;
    }

    public void setQualityCheck(String qualityCheck) {
        this.qualityCheck = qualityCheck;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getInventoryFilePath() {
        return inventoryFilePath;
    }

    public void setInventoryFilePath(String inventoryFilePath) {
        this.inventoryFilePath = inventoryFilePath;
    }

    public String getOperatorID() {
        return operatorID;
    }

    public void setOperatorID(String operatorID) {
        this.operatorID = operatorID;
    }

    public String getAduitID() {
        return aduitID;
    }

    public void setAduitID(String aduitID) {
        this.aduitID = aduitID;
    }

    public String getAduitDate() {
        return aduitDate;
    }

    public void setAduitDate(String aduitDate) {
        this.aduitDate = aduitDate;
    }

    public String getAduitTime() {
        return aduitTime;
    }

    public void setAduitTime(String aduitTime) {
        this.aduitTime = aduitTime;
    }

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

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getProperty() {
        return property;
    }

    public void setProperty(String property) {
        this.property = property;
    }

    public String getIsBrokerApply() {
        return isBrokerApply;
    }

    public void setIsBrokerApply(String isBrokerApply) {
        this.isBrokerApply = isBrokerApply;
    }

    public String getFoodGraded() {
        return foodGraded;
    }

    public void setFoodGraded(String foodGraded) {
        this.foodGraded = foodGraded;
    }

    public String getSampleLevel() {
        return sampleLevel;
    }

    public void setSampleLevel(String sampleLevel) {
        this.sampleLevel = sampleLevel;
    }

    public String getCutOffDay() {
        return cutOffDay;
    }

    public void setCutOffDay(String cutOffDay) {
        this.cutOffDay = cutOffDay;
    }

    /**
     * allowDelay holds its switch as a String, not a boolean. Any test for true or false has to
     * compare text, and null is the value when the key is absent.
     */
    public String getAllowDelay() {
        return allowDelay;
    }

    public void setAllowDelay(String allowDelay) {
        this.allowDelay = allowDelay;
    }

    public String getAllowDelayMax() {
        return allowDelayMax;
    }

    public void setAllowDelayMax(String allowDelayMax) {
        this.allowDelayMax = allowDelayMax;
    }

    public String getAllowDelayTime() {
        return allowDelayTime;
    }

    public void setAllowDelayTime(String allowDelayTime) {
        this.allowDelayTime = allowDelayTime;
    }

    public String getAllowDelayLastDate() {
        return allowDelayLastDate;
    }

    public void setAllowDelayLastDate(String allowDelayLastDate) {
        this.allowDelayLastDate = allowDelayLastDate;
    }

    public String getAllowDelayFee() {
        return allowDelayFee;
    }

    public void setAllowDelayFee(String allowDelayFee) {
        this.allowDelayFee = allowDelayFee;
    }

    public String getOperateMember() {
        return operateMember;
    }

    public void setOperateMember(String operateMember) {
        this.operateMember = operateMember;
    }

    public String getMarket() {
        return market;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public String getPayLastDate() {
        return payLastDate;
    }

    public void setPayLastDate(String payLastDate) {
        this.payLastDate = payLastDate;
    }

    public String getAllowDelayPay() {
        return allowDelayPay;
    }

    public void setAllowDelayPay(String allowDelayPay) {
        this.allowDelayPay = allowDelayPay;
    }

    public String getDelayPayTimes() {
        return delayPayTimes;
    }

    public void setDelayPayTimes(String delayPayTimes) {
        this.delayPayTimes = delayPayTimes;
    }

    public String getEveryDelayPayDays() {
        return everyDelayPayDays;
    }

    public void setEveryDelayPayDays(String everyDelayPayDays) {
        this.everyDelayPayDays = everyDelayPayDays;
    }

    public String getDelayPayFee() {
        return delayPayFee;
    }

    public void setDelayPayFee(String delayPayFee) {
        this.delayPayFee = delayPayFee;
    }

    public String getQualityPropertyValue() {
        return qualityPropertyValue;
    }

    public void setQualityPropertyValue(String qualityPropertyValue) {
        this.qualityPropertyValue = qualityPropertyValue;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    /**
     * brokerId and brokerName are plain Strings kept apart from the brokerInformation object.
     * Setting one does not fill in the other.
     */
    public String getBrokerId() {
        return brokerId;
    }

    public void setBrokerId(String brokerId) {
        this.brokerId = brokerId;
    }

    public String getCreateEndDate() {
        return createEndDate;
    }

    public void setCreateEndDate(String createEndDate) {
        this.createEndDate = createEndDate;
    }

    public String getBrokerName() {
        return brokerName;
    }

    public void setBrokerName(String brokerName) {
        this.brokerName = brokerName;
    }

    public String getClientName() {
        return clientName;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public String getInstrumentName() {
        return instrumentName;
    }

    public void setInstrumentName(String instrumentName) {
        this.instrumentName = instrumentName;
    }

    public String getHouseName() {
        return houseName;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getDeptNumUse() {
        return deptNumUse;
    }

    public void setDeptNumUse(String deptNumUse) {
        this.deptNumUse = deptNumUse;
    }

    public String getHouseOrg() {
        return houseOrg;
    }

    public void setHouseOrg(String houseOrg) {
        this.houseOrg = houseOrg;
    }

    public String getHouseOrgMemberName() {
        return houseOrgMemberName;
    }

    public void setHouseOrgMemberName(String houseOrgMemberName) {
        this.houseOrgMemberName = houseOrgMemberName;
    }

    public String getHouseAddr() {
        return houseAddr;
    }

    public void setHouseAddr(String houseAddr) {
        this.houseAddr = houseAddr;
    }

    public String getDelivUnit() {
        return delivUnit;
    }

    public void setDelivUnit(String delivUnit) {
        this.delivUnit = delivUnit;
    }

    public String getQualityLevel() {
        return qualityLevel;
    }

    public void setQualityLevel(String qualityLevel) {
        this.qualityLevel = qualityLevel;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getNoPerfectGrading() {
        return noPerfectGrading;
    }

    public void setNoPerfectGrading(String noPerfectGrading) {
        this.noPerfectGrading = noPerfectGrading;
    }

    public String getImpurity() {
        return impurity;
    }

    public void setImpurity(String impurity) {
        this.impurity = impurity;
    }

    public String getImpurityMineral() {
        return impurityMineral;
    }

    public void setImpurityMineral(String impurityMineral) {
        this.impurityMineral = impurityMineral;
    }

    public String getMoistureContent() {
        return moistureContent;
    }

    public void setMoistureContent(String moistureContent) {
        this.moistureContent = moistureContent;
    }

    public String getColorSmell() {
        return colorSmell;
    }

    public void setColorSmell(String colorSmell) {
        this.colorSmell = colorSmell;
    }

    public String getWarehouseNumber() {
        return warehouseNumber;
    }

    public void setWarehouseNumber(String warehouseNumber) {
        this.warehouseNumber = warehouseNumber;
    }

    public String getEveryMaxVolume() {
        return everyMaxVolume;
    }

    public void setEveryMaxVolume(String everyMaxVolume) {
        this.everyMaxVolume = everyMaxVolume;
    }

    public String getCommonWayOut() {
        return commonWayOut;
    }

    public void setCommonWayOut(String commonWayOut) {
        this.commonWayOut = commonWayOut;
    }

    public String getIsPackage() {
        return isPackage;
    }

    public void setIsPackage(String isPackage) {
        this.isPackage = isPackage;
    }

    public String getIsTrucking() {
        return isTrucking;
    }

    public void setIsTrucking(String isTrucking) {
        this.isTrucking = isTrucking;
    }

    public String getIsTraining() {
        return isTraining;
    }

    public void setIsTraining(String isTraining) {
        this.isTraining = isTraining;
    }

    /**
     * buyingPrice is a primitive, so this getter never returns null. It returns 0.0 when nothing
     * was set.
     */
    public double getBuyingPrice() {
        return buyingPrice;
    }

    public void setBuyingPrice(double buyingPrice) {
        this.buyingPrice = buyingPrice;
    }

    public double getBidPrice() {
        return bidPrice;
    }

    public void setBidPrice(double bidPrice) {
        this.bidPrice = bidPrice;
    }

    /**
     * Builds the text by string concatenation in a fixed order, starting with requestID. It
     * includes most scalar fields but leaves out others, such as outboundNotificationID,
     * saleClientName, numberOfUndelivered, country, sampleLevel, outboundNotice, the lists, the
     * map, brokerInformation and the fee and quality-inspection fields.
     */
    @Override
    public String toString() {
        // String fields are wrapped in single quotes and doubles are not, and a null String prints
        // as the word null. For example, requestID null with volume 12.5 gives
        // "DepotNumModel{requestID='null', ..., volume=12.5, ...}", and an unset volume prints as
        // 0.0.
        return "DepotNumModel{" +
                "requestID='" + requestID + '\'' +
                ", originVoucherID='" + originVoucherID + '\'' +
                ", transVoucherID='" + transVoucherID + '\'' +
                ", contractID='" + contractID + '\'' +
                ", subjectID='" + subjectID + '\'' +
                ", depotID='" + depotID + '\'' +
                ", productID='" + productID + '\'' +
                ", instrumentID='" + instrumentID + '\'' +
                ", houseID='" + houseID + '\'' +
                ", volume=" + volume +
                ", clientID='" + clientID + '\'' +
                ", status='" + status + '\'' +
                ", depotNumStatus='" + depotNumStatus + '\'' +
                ", province='" + province + '\'' +
                ", city='" + city + '\'' +
                ", area='" + area + '\'' +
                ", particularYear='" + particularYear + '\'' +
                ", packType='" + packType + '\'' +
                ", qualityType='" + qualityType + '\'' +
                ", depotNumType='" + depotNumType + '\'' +
                ", qualityCheck='" + qualityCheck + '\'' +
                ", saleClientID='" + saleClientID + '\'' +
                ", fileName='" + fileName + '\'' +
                ", filePath='" + filePath + '\'' +
                ", inventoryFilePath='" + inventoryFilePath + '\'' +
                ", operatorID='" + operatorID + '\'' +
                ", aduitID='" + aduitID + '\'' +
                ", aduitDate='" + aduitDate + '\'' +
                ", aduitTime='" + aduitTime + '\'' +
                ", createDate='" + createDate + '\'' +
                ", createTime='" + createTime + '\'' +
                ", remark='" + remark + '\'' +
                ", property='" + property + '\'' +
                ", isBrokerApply='" + isBrokerApply + '\'' +
                ", foodGraded='" + foodGraded + '\'' +
                ", cutOffDay='" + cutOffDay + '\'' +
                ", allowDelay='" + allowDelay + '\'' +
                ", allowDelayMax='" + allowDelayMax + '\'' +
                ", allowDelayTime='" + allowDelayTime + '\'' +
                ", allowDelayLastDate='" + allowDelayLastDate + '\'' +
                ", allowDelayFee='" + allowDelayFee + '\'' +
                ", operateMember='" + operateMember + '\'' +
                ", market='" + market + '\'' +
                ", payLastDate='" + payLastDate + '\'' +
                ", allowDelayPay='" + allowDelayPay + '\'' +
                ", delayPayTimes='" + delayPayTimes + '\'' +
                ", everyDelayPayDays='" + everyDelayPayDays + '\'' +
                ", delayPayFee='" + delayPayFee + '\'' +
                ", qualityPropertyValue='" + qualityPropertyValue + '\'' +
                ", source='" + source + '\'' +
                ", brokerId='" + brokerId + '\'' +
                ", createEndDate='" + createEndDate + '\'' +
                ", brokerName='" + brokerName + '\'' +
                ", clientName='" + clientName + '\'' +
                ", instrumentName='" + instrumentName + '\'' +
                ", houseName='" + houseName + '\'' +
                ", productName='" + productName + '\'' +
                ", deptNumUse='" + deptNumUse + '\'' +
                ", houseOrg='" + houseOrg + '\'' +
                ", houseOrgMemberName='" + houseOrgMemberName + '\'' +
                ", houseAddr='" + houseAddr + '\'' +
                ", delivUnit='" + delivUnit + '\'' +
                ", qualityLevel='" + qualityLevel + '\'' +
                ", weight='" + weight + '\'' +
                ", noPerfectGrading='" + noPerfectGrading + '\'' +
                ", impurity='" + impurity + '\'' +
                ", impurityMineral='" + impurityMineral + '\'' +
                ", moistureContent='" + moistureContent + '\'' +
                ", colorSmell='" + colorSmell + '\'' +
                ", warehouseNumber='" + warehouseNumber + '\'' +
                ", everyMaxVolume='" + everyMaxVolume + '\'' +
                ", commonWayOut='" + commonWayOut + '\'' +
                ", isPackage='" + isPackage + '\'' +
                ", isTrucking='" + isTrucking + '\'' +
                ", isTraining='" + isTraining + '\'' +
                ", buyingPrice=" + buyingPrice +
                ", bidPrice=" + bidPrice +
                ", fixedSpread=" + fixedSpread +
                '}';
    }

    /**
     * Returning 0 declares that the flattened data holds no file descriptors. Writing productRank
     * through Java serialization does not change that.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every field, one value after another, with no names or length header. The Parcel
     * constructor must read them back with the same type calls in the same order. Putting a field
     * in one method and not the other, or moving it in only one, shifts every later value and
     * breaks the read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // outboundNotificationID is written first even though contractID is declared before it.
        // The read side starts with the same field, and it is the order here, not the declaration
        // order, that counts.
        dest.writeString(this.outboundNotificationID);
        dest.writeString(this.requestID);
        dest.writeString(this.originVoucherID);
        dest.writeString(this.transVoucherID);
        dest.writeString(this.contractID);
        dest.writeString(this.subjectID);
        dest.writeString(this.depotID);
        dest.writeString(this.productID);
        dest.writeString(this.instrumentID);
        dest.writeString(this.houseID);
        // Doubles take a fixed-size slot with no null marker. Swapping writeDouble for writeString
        // here, or in the reader, would make each later read take the wrong bytes.
        dest.writeDouble(this.volume);
        dest.writeDouble(this.numberOfUndelivered);
        dest.writeString(this.clientID);
        dest.writeString(this.status);
        dest.writeString(this.depotNumStatus);
        dest.writeString(this.province);
        // country sits between province and city in the stream, the same place the constructor
        // reads it. It must stay in that place even though it has no accessors.
        dest.writeString(this.country);
        dest.writeString(this.city);
        dest.writeString(this.area);
        dest.writeString(this.particularYear);
        dest.writeString(this.packType);
        dest.writeString(this.qualityType);
        dest.writeString(this.depotNumType);
        dest.writeString(this.qualityCheck);
        dest.writeString(this.saleClientID);
        dest.writeString(this.saleClientName);
        dest.writeString(this.fileName);
        dest.writeString(this.filePath);
        dest.writeString(this.inventoryFilePath);
        dest.writeString(this.operatorID);
        dest.writeString(this.aduitID);
        dest.writeString(this.aduitDate);
        dest.writeString(this.aduitTime);
        dest.writeString(this.createDate);
        dest.writeString(this.createTime);
        dest.writeString(this.remark);
        dest.writeString(this.property);
        dest.writeString(this.isBrokerApply);
        dest.writeString(this.foodGraded);
        // sampleLevel comes right after foodGraded here and in the constructor. A new quality
        // field should be added at one matching spot in both lists.
        dest.writeString(this.sampleLevel);
        dest.writeString(this.cutOffDay);
        dest.writeString(this.allowDelay);
        dest.writeString(this.allowDelayMax);
        dest.writeString(this.allowDelayTime);
        dest.writeString(this.allowDelayLastDate);
        dest.writeString(this.allowDelayFee);
        dest.writeString(this.operateMember);
        dest.writeString(this.market);
        dest.writeString(this.payLastDate);
        dest.writeString(this.allowDelayPay);
        dest.writeString(this.delayPayTimes);
        dest.writeString(this.everyDelayPayDays);
        dest.writeString(this.delayPayFee);
        dest.writeString(this.qualityPropertyValue);
        dest.writeString(this.source);
        dest.writeString(this.brokerId);
        dest.writeString(this.createEndDate);
        dest.writeString(this.brokerName);
        dest.writeString(this.clientName);
        dest.writeString(this.instrumentName);
        dest.writeString(this.houseName);
        dest.writeString(this.productName);
        dest.writeString(this.deptNumUse);
        dest.writeString(this.houseOrg);
        dest.writeString(this.houseOrgMemberName);
        dest.writeString(this.houseAddr);
        dest.writeString(this.delivUnit);
        dest.writeString(this.qualityLevel);
        dest.writeString(this.weight);
        dest.writeString(this.noPerfectGrading);
        dest.writeString(this.impurity);
        dest.writeString(this.impurityMineral);
        dest.writeString(this.moistureContent);
        dest.writeString(this.colorSmell);
        dest.writeString(this.warehouseNumber);
        dest.writeString(this.everyMaxVolume);
        dest.writeString(this.commonWayOut);
        dest.writeString(this.isPackage);
        dest.writeString(this.isTrucking);
        dest.writeString(this.isTraining);
        // buyingPrice, bidPrice and fixedSpread are written as three doubles in a row. The
        // constructor reads them back in that same order, so swapping any two would swap their
        // values after the round trip.
        dest.writeDouble(this.buyingPrice);
        dest.writeDouble(this.bidPrice);
        dest.writeDouble(this.fixedSpread);
        dest.writeString(this.outboundNotice);
        // The incoming flags are passed on unchanged to the nested brokerInformation write, so it
        // is flattened under the same conditions as the outer object.
        dest.writeParcelable(this.brokerInformation, flags);
        // writeSerializable handles a null map as well as a filled one. The matching
        // readSerializable returns null in the first case.
        dest.writeSerializable(this.productRank);
        // writeStringList writes a marker for a null list, so createStringArrayList on the read
        // side gives null back rather than an empty list.
        dest.writeStringList(this.productRankList);
        dest.writeStringList(this.notePhoto);
        dest.writeString(this.logisticsServiceFee);
        dest.writeString(this.registrationServiceFee);
        dest.writeString(this.deliveryApplyID);
        // This is the only double written among the trailing fee and account fields. The
        // constructor reads it with readDouble at the same position, after deliveryApplyID.
        dest.writeDouble(this.qualityInspectionServiceFee);
        dest.writeString(this.qualityInspectionAccount);
        dest.writeString(this.qualityInspectionAccountName);
        // outboundNotificationPath is the last value in the stream. A new field can be added after
        // it, as long as the constructor reads it after outboundNotificationPath too.
        dest.writeString(this.outboundNotificationPath);
    }

    /**
     * Rebuilds an instance from a Parcel by reading each value in the exact order writeToParcel
     * wrote it. It is protected, so the CREATOR below is the usual caller, and nothing checks the
     * data: a mismatch with the writer leaves wrong values in later fields instead of failing
     * here.
     */
    protected DepotNumModel(Parcel in) {
        // Reading starts with outboundNotificationID and then requestID, to match the first two
        // writes. Each readString gives null back for a field that was null when written.
        this.outboundNotificationID = in.readString();
        this.requestID = in.readString();
        this.originVoucherID = in.readString();
        this.transVoucherID = in.readString();
        this.contractID = in.readString();
        this.subjectID = in.readString();
        this.depotID = in.readString();
        this.productID = in.readString();
        this.instrumentID = in.readString();
        this.houseID = in.readString();
        // volume and numberOfUndelivered are read with readDouble at the same two positions the
        // writer used, between houseID and clientID.
        this.volume = in.readDouble();
        this.numberOfUndelivered = in.readDouble();
        this.clientID = in.readString();
        this.status = in.readString();
        this.depotNumStatus = in.readString();
        this.province = in.readString();
        this.country = in.readString();
        this.city = in.readString();
        this.area = in.readString();
        this.particularYear = in.readString();
        this.packType = in.readString();
        this.qualityType = in.readString();
        this.depotNumType = in.readString();
        this.qualityCheck = in.readString();
        this.saleClientID = in.readString();
        this.saleClientName = in.readString();
        this.fileName = in.readString();
        this.filePath = in.readString();
        this.inventoryFilePath = in.readString();
        this.operatorID = in.readString();
        this.aduitID = in.readString();
        this.aduitDate = in.readString();
        this.aduitTime = in.readString();
        this.createDate = in.readString();
        this.createTime = in.readString();
        this.remark = in.readString();
        this.property = in.readString();
        this.isBrokerApply = in.readString();
        this.foodGraded = in.readString();
        this.sampleLevel = in.readString();
        this.cutOffDay = in.readString();
        this.allowDelay = in.readString();
        this.allowDelayMax = in.readString();
        this.allowDelayTime = in.readString();
        this.allowDelayLastDate = in.readString();
        this.allowDelayFee = in.readString();
        this.operateMember = in.readString();
        this.market = in.readString();
        this.payLastDate = in.readString();
        this.allowDelayPay = in.readString();
        this.delayPayTimes = in.readString();
        this.everyDelayPayDays = in.readString();
        this.delayPayFee = in.readString();
        this.qualityPropertyValue = in.readString();
        this.source = in.readString();
        this.brokerId = in.readString();
        this.createEndDate = in.readString();
        this.brokerName = in.readString();
        this.clientName = in.readString();
        this.instrumentName = in.readString();
        this.houseName = in.readString();
        this.productName = in.readString();
        this.deptNumUse = in.readString();
        this.houseOrg = in.readString();
        this.houseOrgMemberName = in.readString();
        this.houseAddr = in.readString();
        this.delivUnit = in.readString();
        this.qualityLevel = in.readString();
        this.weight = in.readString();
        this.noPerfectGrading = in.readString();
        this.impurity = in.readString();
        this.impurityMineral = in.readString();
        this.moistureContent = in.readString();
        this.colorSmell = in.readString();
        this.warehouseNumber = in.readString();
        this.everyMaxVolume = in.readString();
        this.commonWayOut = in.readString();
        this.isPackage = in.readString();
        this.isTrucking = in.readString();
        this.isTraining = in.readString();
        this.buyingPrice = in.readDouble();
        this.bidPrice = in.readDouble();
        this.fixedSpread = in.readDouble();
        this.outboundNotice = in.readString();
        // The loader of BrokerInformationModel is passed so the Parcel can find that class when it
        // rebuilds the nested object. The result is null if null was written.
        this.brokerInformation = in.readParcelable(BrokerInformationModel.class.getClassLoader());
        // readSerializable returns a Serializable, so the result is cast to HashMap<String,
        // String> without checking the key and value types. This works because writeToParcel
        // stored exactly that field.
        this.productRank = (HashMap<String, String>) in.readSerializable();
        // createStringArrayList builds a new ArrayList from the stream, or gives null if null was
        // written, so the list read back is never the same object that was written.
        this.productRankList = in.createStringArrayList();
        this.notePhoto = in.createStringArrayList();
        this.logisticsServiceFee = in.readString();
        this.registrationServiceFee = in.readString();
        this.deliveryApplyID = in.readString();
        this.qualityInspectionServiceFee = in.readDouble();
        this.qualityInspectionAccount = in.readString();
        // These last two reads match the final two writes. They must stay after
        // qualityInspectionAccount, in the same order as in writeToParcel.
        this.qualityInspectionAccountName=in.readString();
        this.outboundNotificationPath=in.readString();
    }

    /**
     * Android finds this public static CREATOR field to rebuild DepotNumModel objects from a
     * Parcel, for example when one is passed in an Intent or Bundle. It passes the Parcel to the
     * protected constructor, so all decoding rules live there.
     */
    public static final Creator<DepotNumModel> CREATOR = new Creator<DepotNumModel>() {
        @Override
        public DepotNumModel createFromParcel(Parcel source) {
            // Each call builds a fresh instance whose fields come only from the Parcel, read from
            // the Parcel's current position.
            return new DepotNumModel(source);
        }

        @Override
        public DepotNumModel[] newArray(int size) {
            // Allocates an array of the requested size with every slot null. Android fills it when
            // it reads a whole array of these objects.
            return new DepotNumModel[size];
        }
    };
}
