/*
 * Holds a response made of a code, a message and an info payload; the payload carries a company id
 * and number plus a list of lock entries, each a flat set of string properties. Each class is a
 * plain holder with public fields and matching getters and setters, so nothing is checked or
 * converted and any field may be null.
 */
package com.bj.smartbuilding.ui.fragment.gate.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The outer holder; info stays null until set, so callers must check it before reading the lock
 * list.
 */
public class GateLockBean {
    public String code;
    public String msg;
    public ValueInfo info;

    public String getCode() {
        return code;
    }

    public ValueInfo getInfo() {
        return info;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setInfo(ValueInfo info) {
        this.info = info;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * A non-static inner class, so Java code can only create it through an existing outer
     * instance, as bean.new ValueInfo(); the same holds for the lock class nested inside it.
     */
    public class ValueInfo implements Serializable{
        public String companyId;
        public String companyNum;
        /**
         * May be null or empty; the setter stores the given list itself, so later changes to that
         * list show through the getter.
         */
        public List<GateLockEquerment> authorityList;

        public List<GateLockEquerment> getAuthorityList() {
            return authorityList;
        }

        public String getCompanyId() {
            return companyId;
        }

        public String getCompanyNum() {
            return companyNum;
        }

        public void setAuthorityList(List<GateLockEquerment> authorityList) {
            this.authorityList = authorityList;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public void setCompanyNum(String companyNum) {
            this.companyNum = companyNum;
        }

        /**
         * One entry of the authority list; every property, including the is-prefixed ones that
         * read like flags, is kept as a String, so callers must compare or parse the text
         * themselves.
         */
        public class GateLockEquerment implements Serializable{
            /**
             * The only field starting with a capital letter; its accessors are getDeviceNO and
             * setDeviceNO, and the setter assigns without this because the parameter name differs
             * in case.
             */
            public String DeviceNO;
            public String bluetooth;
            public String cardNum;
            /**
             * Held apart from the companyId of the enclosing ValueInfo; nothing here keeps the two
             * equal.
             */
            public String companyId;
            public String etime;
            public String isBluetooth;
            public String isUib;
            public String lockName;
            public String lyMac;
            public String lyXh;
            public String secretKey;
            public String snCode;
            public String snCodePwd;
            public String type;

            public String getBluetooth() {
                return bluetooth;
            }

            public String getCardNum() {
                return cardNum;
            }

            public String getCompanyId() {
                return companyId;
            }

            public String getDeviceNO() {
                return DeviceNO;
            }

            public String getEtime() {
                return etime;
            }

            public String getIsBluetooth() {
                return isBluetooth;
            }

            public String getIsUib() {
                return isUib;
            }

            public String getLockName() {
                return lockName;
            }

            public String getLyMac() {
                return lyMac;
            }

            public String getLyXh() {
                return lyXh;
            }

            public String getSecretKey() {
                return secretKey;
            }

            public String getSnCode() {
                return snCode;
            }

            public String getSnCodePwd() {
                return snCodePwd;
            }

            public String getType() {
                return type;
            }

            public void setBluetooth(String bluetooth) {
                this.bluetooth = bluetooth;
            }

            public void setCardNum(String cardNum) {
                this.cardNum = cardNum;
            }

            public void setCompanyId(String companyId) {
                this.companyId = companyId;
            }

            public void setDeviceNO(String deviceNO) {
                DeviceNO = deviceNO;
            }

            public void setEtime(String etime) {
                this.etime = etime;
            }

            public void setIsBluetooth(String isBluetooth) {
                this.isBluetooth = isBluetooth;
            }

            public void setIsUib(String isUib) {
                this.isUib = isUib;
            }

            public void setLockName(String lockName) {
                this.lockName = lockName;
            }

            public void setLyMac(String lyMac) {
                this.lyMac = lyMac;
            }

            public void setLyXh(String lyXh) {
                this.lyXh = lyXh;
            }

            public void setSecretKey(String secretKey) {
                this.secretKey = secretKey;
            }

            public void setSnCode(String snCode) {
                this.snCode = snCode;
            }

            public void setSnCodePwd(String snCodePwd) {
                this.snCodePwd = snCodePwd;
            }

            public void setType(String type) {
                this.type = type;
            }

        }
    }
}
