// Stand-in for Baidu Location SDK: the options a LocationClient is started with.
package com.baidu.location;

public class LocationClientOption {

    /**
     * Stored only; the stub's fixes never use GPS.
     */
    boolean openGps;
    String coorType = "gcj02";
    boolean needAddress;

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    public void setIsNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }
}
