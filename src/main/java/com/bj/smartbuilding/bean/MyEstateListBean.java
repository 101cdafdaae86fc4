/*
 * Holds estateByUserId, a list of MyEstate entries whose estateId, estateName and isDefault are
 * all Strings. Unlike MyCommunitiesBean, numeric-looking values here must be parsed before any
 * arithmetic or int comparison.
 */
package com.bj.smartbuilding.bean;

import java.util.List;

public class MyEstateListBean {

    public List<MyEstate> estateByUserId;

    public List<MyEstate> getEstateByUserId() {
        return estateByUserId;
    }

    public void setEstateByUserId(List<MyEstate> estateByUserId) {
        this.estateByUserId = estateByUserId;
    }

    public class MyEstate{

        /**
         * MyEstate is non-static, so instances require an enclosing MyEstateListBean; its String
         * fields stay null until set.
         */
        public String estateId;
        public String estateName;
        public String isDefault;

        public String getEstateId() {
            return estateId;
        }

        public void setEstateId(String estateId) {
            this.estateId = estateId;
        }

        public String getEstateName() {
            return estateName;
        }

        public void setEstateName(String estateName) {
            this.estateName = estateName;
        }

        public String getIsDefault() {
            return isDefault;
        }

        /**
         * The parameter is named is_default, but its value is stored in the field isDefault.
         */
        public void setIsDefault(String is_default) {
            this.isDefault = is_default;
        }
    }
}
