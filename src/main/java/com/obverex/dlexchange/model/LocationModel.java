/*
 * Holds a province and city name pair, both set by the constructor.
 */
package com.obverex.dlexchange.model;

public class LocationModel {

    public String province;
    public String city;

    public LocationModel(String province, String city) {
        this.province = province;
        this.city = city;
    }
}
