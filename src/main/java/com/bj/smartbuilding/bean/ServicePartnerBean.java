/*
 * Reuses CompanyDataBean.CompanyInfo for each entry, so the company fields are defined by that
 * class.
 */
package com.bj.smartbuilding.bean;

import java.util.List;

/**
 * One page of service companies (COMPANY_LIST reply).
 */
public class ServicePartnerBean {
    public List<CompanyDataBean.CompanyInfo> company;

    public List<CompanyDataBean.CompanyInfo> getCompany() {
        return company;
    }
}
