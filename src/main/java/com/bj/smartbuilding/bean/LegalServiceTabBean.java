/*
 * Holds a list of banner entries, each an id and an image URL, and a list of menu entries, each
 * with an icon image, a title, an id, an ish5 flag and a target URL. Both lists start null and are
 * stored as given by the setters.
 */
package com.bj.smartbuilding.bean;

import java.util.List;

/**
 * describe:法律服务
 */
public class LegalServiceTabBean {

    /**
     * A list of BannerData objects, even though the name reads like a single URL.
     */
    public List<BannerData> banner_url;
    public List<ServiceMenu> menuslist;

    public List<BannerData> getBanner_url() {
        return banner_url;
    }

    public List<ServiceMenu> getMenuslist() {
        return menuslist;
    }

    public void setBanner_url(List<BannerData> banner_url) {
        this.banner_url = banner_url;
    }

    public void setMenuslist(List<ServiceMenu> menuslist) {
        this.menuslist = menuslist;
    }

    public static class ServiceMenu {
        public String iconimg;
        public String icontitle;
        public String id;
        /**
         * ish5 is a string flag rather than a boolean, so any branch on it compares text and must
         * treat null as absent.
         */
        public String ish5;
        public String tourl;

        public String getIconimg() {
            return iconimg;
        }

        public String getIcontitle() {
            return icontitle;
        }

        public String getId() {
            return id;
        }

        public String getIsh5() {
            return ish5;
        }

        public String getTourl() {
            return tourl;
        }

        public void setIconimg(String iconimg) {
            this.iconimg = iconimg;
        }

        public void setIcontitle(String icontitle) {
            this.icontitle = icontitle;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsh5(String ish5) {
            this.ish5 = ish5;
        }

        public void setTourl(String tourl) {
            this.tourl = tourl;
        }
    }

    /**
     * getUrl and setUrl read and write the field imgurl. Anything that maps by field name sees
     * imgurl, while code going through the accessors sees a url property.
     */
    public static class BannerData {
        public String id;
        public String imgurl;

        public String getId() {
            return id;
        }

        public String getUrl() {
            return imgurl;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setUrl(String imgurl) {
            this.imgurl = imgurl;
        }
    }
}
