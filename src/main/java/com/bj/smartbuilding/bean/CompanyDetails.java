/*
 * Holds one company detail response in public fields whose getters and setters only read and write
 * them. It groups a CompanyDesc record, two separate lists of CompanyPhoto entries and a list of
 * CompanyProjectRange entries. No field has an initializer and nothing is checked, so any part
 * that is never set stays null. Callers must test each part before use.
 */
package com.bj.smartbuilding.bean;

import java.util.List;

public class CompanyDetails {

    public CompanyDesc company;
    /**
     * company_img1 and company_img2 have the same element type but are separate lists. Nothing
     * here merges, orders or de-duplicates them, and either one may be null or empty on its own.
     */
    public List<CompanyPhoto> company_img1;
    public List<CompanyPhoto> company_img2;
    public List<CompanyProjectRange> company_range;

    /**
     * Each getter returns the held reference itself, not a copy. A caller that edits a returned
     * list changes the list inside this object.
     */
    public CompanyDesc getCompany() {
        return company;
    }

    public List<CompanyPhoto> getCompany_img1() {
        return company_img1;
    }

    public List<CompanyPhoto> getCompany_img2() {
        return company_img2;
    }

    public List<CompanyProjectRange> getCompany_range() {
        return company_range;
    }

    public void setCompany(CompanyDesc company) {
        this.company = company;
    }

    public void setCompany_img1(List<CompanyPhoto> company_img1) {
        this.company_img1 = company_img1;
    }

    public void setCompany_img2(List<CompanyPhoto> company_img2) {
        this.company_img2 = company_img2;
    }

    public void setCompany_range(List<CompanyProjectRange> company_range) {
        this.company_range = company_range;
    }

    /**
     * Every field is a String, including id, mtime and phone, so nothing is parsed or
     * format-checked here. Callers that need numbers or times must convert the text themselves and
     * handle null.
     */
    public static class CompanyDesc {
        public String address;
        public String companyname;
        public String id;
        public String img;
        public String introducedata;
        public String mtime;
        public String phone;

        public String getAddress() {
            return address;
        }

        public String getCompanyname() {
            return companyname;
        }

        public String getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getIntroducedata() {
            return introducedata;
        }

        public String getMtime() {
            return mtime;
        }

        public String getPhone() {
            return phone;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setCompanyname(String companyname) {
            this.companyname = companyname;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setIntroducedata(String introducedata) {
            this.introducedata = introducedata;
        }

        public void setMtime(String mtime) {
            this.mtime = mtime;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }

    /**
     * Pairs an id with an img string. Both stay null when they are not set.
     */
    public static class CompanyPhoto {
        public String id;
        public String img;

        public String getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }

    /**
     * Has id, title and introduce. CompanyInfoBean.ProjectRange has only id and title, so the two
     * types cannot be swapped without losing introduce.
     */
    public static class CompanyProjectRange {
        public String id;
        public String introduce;
        public String title;

        public String getId() {
            return id;
        }

        public String getIntroduce() {
            return introduce;
        }

        public String getTitle() {
            return title;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
