/*
 * Maps settlement status codes, kept as strings, to their descriptions. Codes run from "1" to "12"
 * in declaration order, with an extra "3+" after "3", so codes must be compared as text and not
 * parsed as numbers.
 */
package com.obverex.dlexchange.datarepository;

public enum SettlementResponseStatEnum {
    PENDING_APPLICATION("1", "待申请"),
    SERVICE_QUOTE("2", "服务报价待经纪人确认"),
    TO_BE_CONFIRMED("3", "服务报价待交易商确认"),
    TO_BE_CONFIRMED_PLUS("3+", "待买方经纪人分配任务"),
    ASSIGNMENTS("4", "待经纪人分配任务"),
    SELLER_OUT_OF_THE_WAREHOUSE("5", "待卖方出库确认"),
    REPOSITORY_OUTBOUND("6", "待存储库出库确认"),
    BROKER_OUT_OF_THE_WAREHOUSE("7", "待经纪人出库"),
    BROKER_WAREHOUSING("8", "待经纪人入库"),
    BUYER_WAREHOUSING("9", "待买方入库"),
    COMPLETED("10", "已完成"),
    PENDING_INVOICE("11", "待开发票"),
    INVOICE_FOR_RECEIPT("12", "待收发票");

    private String stringValue;
    private String stringDesc;

    SettlementResponseStatEnum(String stringValue, String stringDesc) {
        this.stringValue = stringValue;
        this.stringDesc = stringDesc;
    }

    public String getStringValue() {
        return stringValue;
    }

    public String getStringDesc() {
        return stringDesc;
    }

    /**
     * 根据响应码获取状态
     *
     * @param stringValue 响应码
     * @return SettlementResponseStatEnum
     */
    public static SettlementResponseStatEnum getStatusByValue(String stringValue) {
        // A linear scan using exact String.equals. "03" or " 3" do not match "3", and "3" never
        // returns TO_BE_CONFIRMED_PLUS.
        for (SettlementResponseStatEnum srse : SettlementResponseStatEnum.values()) {
            if (srse.getStringValue().equals(stringValue)) {
                return srse;
            }
        }
        // Unknown or null codes, such as "13", yield the status with code "1".
        return PENDING_APPLICATION;
    }
}
