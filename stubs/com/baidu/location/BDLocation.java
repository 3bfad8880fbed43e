package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK's BDLocation (com.baidu.lbsyun, not served by the registry):
 * the kind of fix (getLocType) and its address parts (null when unknown).
 */
public class BDLocation {
    /** A fix from GPS. */
    static final int TypeGpsLocation = 61;
    /** A fix from the network. */
    static final int TypeNetWorkLocation = 161;
    /** No fix could be had. */
    static final int TypeServerError = 167;

    private final int locType;
    private String province;
    private String city;
    private String district;

    BDLocation(int locType) {
        this.locType = locType;
    }

    public int getLocType() {
        return locType;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    void setAddress(String province, String city, String district) {
        this.province = province;
        this.city = city;
        this.district = district;
    }
}
