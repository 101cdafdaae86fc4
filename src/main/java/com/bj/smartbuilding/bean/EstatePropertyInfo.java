/*
 * Holds a property-management company record: name, honor grade and number, contact person, phone
 * and service rules. All six are public Strings with plain accessors and start as null. A toString
 * joins them into one line for display or logging.
 */
package com.bj.smartbuilding.bean;

public class EstatePropertyInfo {
    public String companyName;
    public String honorGrade;
    public String honorNum;
    public String linkman;
    public String phone;
    public String serveRule;

    public String getCompanyName() {
        return companyName;
    }

    public String getHonorGrade() {
        return honorGrade;
    }

    public String getHonorNum() {
        return honorNum;
    }

    public String getLinkman() {
        return linkman;
    }

    public String getPhone() {
        return phone;
    }

    public String getServeRule() {
        return serveRule;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setHonorGrade(String honorGrade) {
        this.honorGrade = honorGrade;
    }

    public void setHonorNum(String honorNum) {
        this.honorNum = honorNum;
    }

    public void setLinkman(String linkman) {
        this.linkman = linkman;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setServeRule(String serveRule) {
        this.serveRule = serveRule;
    }

    /**
     * Joins the six fields as name=value pairs in a fixed order starting with phone, with no class
     * name or braces. An unset field prints as null; for example, phone=null when no phone was
     * set.
     */
    @Override
    public String toString() {
        return "phone=" + phone + ", honorGrade=" + honorGrade + ", honorNum=" + honorNum + ", linkman=" + linkman +
                ", companyName=" +companyName + ", serveRule=" + serveRule;
    }
}
