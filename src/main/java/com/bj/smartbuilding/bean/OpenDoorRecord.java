/*
 * greenDAO entity for one door-opening event, stored as three nullable strings: snCode, openTime
 * and type. OpenDoorRecordDao maps these fields to the OPEN_DOOR_RECORD columns in that order.
 */
package com.bj.smartbuilding.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Keep;

@Entity
public class OpenDoorRecord {
    public String snCode;
    public String openTime;
    public String type;


    /**
     * Argument order matches the column order OpenDoorRecordDao.readEntity reads: snCode, then
     * openTime, then type.
     */
    public OpenDoorRecord(String snCode, String openTime, String type) {
        this.snCode = snCode;
        this.openTime = openTime;
        this.type = type;
    }

    @Keep
    public OpenDoorRecord() {
    }

    public String getOpenTime() {
        return openTime;
    }

    public String getSnCode() {
        return snCode;
    }

    public String getType() {
        return type;
    }

    public void setOpenTime(String openTime) {
        this.openTime = openTime;
    }

    public void setSnCode(String snCode) {
        this.snCode = snCode;
    }

    public void setType(String type) {
        this.type = type;
    }
}
