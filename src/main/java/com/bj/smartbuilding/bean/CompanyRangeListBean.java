/*
 * Holds a reply in public fields: a list of ranges, each a title paired with its introduction
 * text. Both are read back through plain getters, and the list is null until filled.
 */
package com.bj.smartbuilding.bean;

import java.util.List;

/**
 * All service ranges of a company (COMPANY_MATERIAL reply).
 */
public class CompanyRangeListBean {
    public List<CompanyProjectRanges> list;

    public List<CompanyProjectRanges> getList() {
        return list;
    }

    public static class CompanyProjectRanges {
        public String title;
        public String introduce;

        public String getTitle() {
            return title;
        }

        public String getIntroduce() {
            return introduce;
        }
    }
}
