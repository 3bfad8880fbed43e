package com.obverex.dlexchange.model;

/**
 * 提币地址：地址和地址备注。
 */
public class CurrencyAddressModel {
    /**
     * Both stay null when the parsed data lacks them; check them before display.
     */
    private String address;
    private String addressRemark;

    public String getAddress() {
        return address;
    }

    public String getAddressRemark() {
        return addressRemark;
    }
}
