package com.amap.api.location;

import android.location.Location;

/**
 * Stand-in for the AMap location SDK's AMapLocation (com.amap.api:location, not served by the
 * registry): a platform location plus its address parts ("" when unknown) and an error code (0 when
 * located).
 */
public class AMapLocation extends Location {
    /** No location could be had: no permission, no provider enabled or no fix yet. */
    static final int ERROR_CODE_FAILURE_LOCATION = 12;

    private int errorCode;
    private String province = "";
    private String city = "";
    private String district = "";
    private String aoiName = "";

    public AMapLocation(Location location) {
        super(location);
    }

    public AMapLocation(int errorCode) {
        super("");
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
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

    public String getAoiName() {
        return aoiName;
    }

    void setAddress(String province, String city, String district, String aoiName) {
        this.province = province != null ? province : "";
        this.city = city != null ? city : "";
        this.district = district != null ? district : "";
        this.aoiName = aoiName != null ? aoiName : "";
    }
}
