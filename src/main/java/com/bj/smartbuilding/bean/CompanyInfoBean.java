/*
 * Models a company summary as one CompanyInfo and a list of ProjectRange items, held in public
 * fields with plain accessors. Gson's @SerializedName appears once: the key img fills logoIcon,
 * and every other field is matched by its own name. Counters such as inquiry_number and see_number
 * stay as strings, so no numeric parsing happens at this level. Fields that are never set stay
 * null.
 */
package com.bj.smartbuilding.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CompanyInfoBean {

    /**
     * Null until set. No default CompanyInfo is created, so callers must check it before reading
     * its fields.
     */
    public CompanyInfo company;
    /**
     * id : 23
     * title : 小区物业管理
     */

    public List<ProjectRange> company_range;

    /**
     * Returns the held reference directly, so changes made through it show up in this bean.
     */
    public CompanyInfo getCompany() {
        return company;
    }

    public List<ProjectRange> getCompany_range() {
        return company_range;
    }

    public void setCompany(CompanyInfo company) {
        this.company = company;
    }

    public void setCompany_range(List<ProjectRange> company_range) {
        this.company_range = company_range;
    }

    public static class CompanyInfo {
        public String id;
        public String companyname;
        public String phone;
        public String fenzhi;
        /**
         * The key img fills logoIcon. Renaming the Java field does not change the key, but
         * changing the annotation value does.
         */
        @SerializedName("img")
        public String logoIcon;
        public String deal;
        public String inquiry_number;
        public String see_number;
        /**
         * phones is a list kept next to the single phone string. The two are independent, and
         * nothing here keeps them in step.
         */
        public List<String> phones;
        public String service_url;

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

        public String getPhone() {
            return phone;
        }

        public List<String> getPhones() {
            return phones;
        }

        public String getSee_number() {
            return see_number;
        }

        public String getService_url() {
            return service_url;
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

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setPhones(List<String> phones) {
            this.phones = phones;
        }

        public void setSee_number(String see_number) {
            this.see_number = see_number;
        }

        public void setService_url(String service_url) {
            this.service_url = service_url;
        }
    }

    /**
     * Keeps only id and title. This is a distinct type from CompanyDetails.CompanyProjectRange,
     * even though the two look alike.
     */
    public static class ProjectRange {
        public String id;
        public String title;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
