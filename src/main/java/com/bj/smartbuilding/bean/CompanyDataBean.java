/*
 * Holds two lists, company records and type entries. Each TypeBean pairs a title and an int id
 * with an isSelected flag. Each CompanyInfo carries companyname, see_number, inquiry_number,
 * fenzhi, deal, a logo, an id and service_url as strings, plus a list of TitleBean entries that
 * point back to a company by an int companyid. Gson's SerializedName maps the img key onto
 * logoIcon.
 */
package com.bj.smartbuilding.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CompanyDataBean {
    public List<CompanyInfo> company;
    public List<TypeBean> typelist;

    public List<CompanyInfo> getCompany() {
        return company;
    }

    public List<TypeBean> getTypelist() {
        return typelist;
    }

    public void setCompany(List<CompanyInfo> company) {
        this.company = company;
    }

    public void setTypelist(List<TypeBean> typelist) {
        this.typelist = typelist;
    }

    /**
     * Static nested, so it can be created without an enclosing CompanyDataBean; the same holds for
     * CompanyInfo and TitleBean.
     */
    public static class TypeBean {
        public String icontitle;
        public int id;
        /**
         * False until set. Under Gson's field mapping the JSON key is isSelected itself, while the
         * accessors follow the boolean bean pattern isSelected()/setSelected().
         */
        public boolean isSelected;

        public String getIcontitle() {
            return icontitle;
        }

        public int getId() {
            return id;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setIcontitle(String icontitle) {
            this.icontitle = icontitle;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }
    }

    public static class CompanyInfo {

        public String companyname;
        /**
         * see_number and inquiry_number are strings, so comparing them as text orders "10" before
         * "9".
         */
        public String see_number;
        public String inquiry_number;
        public String fenzhi;
        public String deal;
        /**
         * Gson reads and writes this field under the key img; renaming the field keeps that
         * mapping, but changing the annotation value breaks it.
         */
        @SerializedName("img")
        public String logoIcon;
        public String id;
        public String service_url;
        public List<TitleBean> title;

        public String getCompanyname() {
            return companyname;
        }

        public String getDeal() {
            return deal;
        }

        public String getFenzhi() {
            return fenzhi;
        }

        public String getId() {
            return id;
        }

        public String getInquiry_number() {
            return inquiry_number;
        }

        public String getLogoIcon() {
            return logoIcon;
        }

        public String getSee_number() {
            return see_number;
        }

        public String getService_url() {
            return service_url;
        }

        public List<TitleBean> getTitle() {
            return title;
        }

        public void setCompanyname(String companyname) {
            this.companyname = companyname;
        }

        public void setDeal(String deal) {
            this.deal = deal;
        }

        public void setFenzhi(String fenzhi) {
            this.fenzhi = fenzhi;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setInquiry_number(String inquiry_number) {
            this.inquiry_number = inquiry_number;
        }

        public void setLogoIcon(String logoIcon) {
            this.logoIcon = logoIcon;
        }

        public void setSee_number(String see_number) {
            this.see_number = see_number;
        }

        public void setService_url(String service_url) {
            this.service_url = service_url;
        }

        public void setTitle(List<TitleBean> title) {
            this.title = title;
        }

        public static class TitleBean {

            /**
             * An int link from a title to its company, while CompanyInfo.id is a String, so
             * matching the two needs a conversion.
             */
            public int companyid;
            public int id;
            public String title;

            public int getCompanyid() {
                return companyid;
            }

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public void setCompanyid(int companyid) {
                this.companyid = companyid;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }


    }
}
