/*
 * Holds estateByUserId, a list of MyCommunity entries, each with an int estateId, a String
 * estateName and an int isDefault; accessors read and write the fields directly, with no checks.
 */
package com.bj.smartbuilding.bean;

import java.util.List;

public class MyCommunitiesBean {

    public List<MyCommunity> estateByUserId;

    public List<MyCommunity> getEstateByUserId() {
        return estateByUserId;
    }

    public void setEstateByUserId(List<MyCommunity> estateByUserId) {
        this.estateByUserId = estateByUserId;
    }

    public class MyCommunity {
        /**
         * MyCommunity is a non-static inner class, so it needs an enclosing MyCommunitiesBean to
         * be instantiated. Its id and flag are ints that default to 0, whereas
         * MyEstateListBean.MyEstate keeps the same three fields as Strings that default to null.
         */
        public int estateId;

        public String estateName;

        public int isDefault;

        public int getEstateId() {
            return estateId;
        }

        public void setEstateId(int estateId) {
            this.estateId = estateId;
        }

        public String getEstateName() {
            return estateName;
        }

        public void setEstateName(String estateName) {
            this.estateName = estateName;
        }

        public int getIsDefault() {
            return isDefault;
        }

        public void setIsDefault(int isDefault) {
            this.isDefault = isDefault;
        }
    }
}
