package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK's LocationClientOption (com.baidu.lbsyun, not served by the
 * registry): the mode picks the platform providers LocationClient reads; with isNeedAddress the
 * fix carries province, city and district.
 */
public class LocationClientOption {
    private LocationMode locationMode = LocationMode.Hight_Accuracy;
    private boolean isNeedAddress;

    public enum LocationMode {
        /** network provider only */
        Battery_Saving,
        /** GPS only */
        Device_Sensors,
        /** every enabled provider, most accurate fix */
        Hight_Accuracy
    }

    public LocationMode getLocationMode() {
        return locationMode;
    }

    public void setLocationMode(LocationMode locationMode) {
        this.locationMode = locationMode;
    }

    public boolean isNeedAddress() {
        return isNeedAddress;
    }

    public void setIsNeedAddress(boolean isNeedAddress) {
        this.isNeedAddress = isNeedAddress;
    }
}
