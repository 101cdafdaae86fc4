/*
 * Wraps a list of photo entries. Each entry holds one image address string, under the same key img
 * that the outer list uses.
 */
package com.bj.smartbuilding.bean;

import java.util.List;

/**
 * All photos of a company (COMPANY_IMG reply).
 */
public class CompanyPhotoesBean {
    public List<CompanyPhotos> img;

    public List<CompanyPhotos> getImg() {
        return img;
    }

    public static class CompanyPhotos {
        public String img;

        public String getImg() {
            return img;
        }
    }
}
