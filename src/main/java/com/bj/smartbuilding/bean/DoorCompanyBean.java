/*
 * Holds two int flags and one nested lock record with a company id and name. The methods only read
 * and write fields.
 */
package com.bj.smartbuilding.bean;

public class DoorCompanyBean {

    /**
     * Both flags default to 0, and their values are interpreted by callers.
     */
    private int guestFlag;
    private int flag;
    private LockInfoBean lockInfo;

    public int getFlag() {
        return flag;
    }

    public int getGuestFlag() {
        return guestFlag;
    }

    public LockInfoBean getLockInfo() {
        return lockInfo;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setGuestFlag(int guestFlag) {
        this.guestFlag = guestFlag;
    }

    public void setLockInfo(LockInfoBean lockInfo) {
        this.lockInfo = lockInfo;
    }

    /**
     * Non-static, so an instance needs an enclosing DoorCompanyBean, as in outer.new
     * LockInfoBean().
     */
    public class LockInfoBean {
        private int company_id;
        private String company_name;

        public int getCompany_id() {
            return company_id;
        }

        public String getCompany_name() {
            return company_name;
        }

        public void setCompany_id(int company_id) {
            this.company_id = company_id;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }
    }
}
