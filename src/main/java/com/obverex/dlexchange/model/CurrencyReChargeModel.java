package com.obverex.dlexchange.model;

/**
 * 充币地址。
 */
public class CurrencyReChargeModel {
    /**
     * Null when the response carries no address; only a getter is offered.
     */
    private String address;

    public String getAddress() {
        return address;
    }
}
