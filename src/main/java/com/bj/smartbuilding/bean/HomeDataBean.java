/*
 * Models the home screen payload. It holds lists of banners, menu entries, goods banners, hot
 * articles and buying lists, plus a single notice, alert notice and restriction. Each part is a
 * public field with a plain getter and setter and its own static nested type. Several fields use
 * Gson's @SerializedName, so the JSON key differs from the Java name; for example, goodbanner
 * fills goodBanners. Only Restriction gives fields default values; every other field is null or
 * zero until set.
 */
package com.bj.smartbuilding.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomeDataBean {

    /**
     * banner and menu keep their own names as keys. Like the other parts, they are null when
     * absent, not empty lists.
     */
    public List<BannerBean> banner;
    public List<MenuBean> menu;

    /**
     * The key goodbanner fills goodBanners. The Java field name is not used as a key.
     */
    @SerializedName("goodbanner")
    public List<GoodsBanner> goodBanners;

    public NoticeBean notice;

    /**
     * alert_notice and hotspot have no annotation, so their field names are the keys.
     */
    public AlertNotice alert_notice;
    public List<ArticleBean> hotspot;

    /**
     * buying_list is left out of toString, so logged output of this object never shows it.
     */
    public List<BuyList> buying_list;

    public Restriction restriction;

    /**
     * Getters return the held references as they are, so editing a returned list changes this
     * bean.
     */
    public List<BuyList> getBuying_list() {
        return buying_list;
    }

    public List<BannerBean> getBanner() {
        return banner;
    }

    public List<GoodsBanner> getGoodBanners() {
        return goodBanners;
    }

    public AlertNotice getAlert_notice() {
        return alert_notice;
    }

    public List<ArticleBean> getHotspot() {
        return hotspot;
    }

    public List<MenuBean> getMenu() {
        return menu;
    }

    public NoticeBean getNotice() {
        return notice;
    }

    public Restriction getRestriction() {
        return restriction;
    }

    public void setAlert_notice(AlertNotice alert_notice) {
        this.alert_notice = alert_notice;
    }

    public void setBanner(List<BannerBean> banner) {
        this.banner = banner;
    }

    public void setBuying_list(List<BuyList> buying_list) {
        this.buying_list = buying_list;
    }

    public void setGoodBanners(List<GoodsBanner> goodBanners) {
        this.goodBanners = goodBanners;
    }

    public void setHotspot(List<ArticleBean> hotspot) {
        this.hotspot = hotspot;
    }

    public void setMenu(List<MenuBean> menu) {
        this.menu = menu;
    }

    public void setNotice(NoticeBean notice) {
        this.notice = notice;
    }

    public void setRestriction(Restriction restriction) {
        this.restriction = restriction;
    }

    /**
     * The only type here whose fields have defaults. id starts as "0" and name starts empty, while
     * num and weekday start null. These defaults hold only when the object is built through its
     * constructor and the input leaves those fields out.
     */
    public static class Restriction {
        public String id = "0";
        public String num;
        public String name = "";
        public String weekday;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getWeekday() {
            return weekday;
        }

        public void setWeekday(String weekday) {
            this.weekday = weekday;
        }
    }
    /**
     * goods_count and type are ints, so a missing value reads as 0 rather than null. h5url, more
     * and name are strings that stay null when absent.
     */
    public static class BuyList {
        public int goods_count;
        public String h5url;
        public String more;
        public String name;
        public int type;

        public int getGoods_count() {
            return goods_count;
        }

        public void setGoods_count(int goods_count) {
            this.goods_count = goods_count;
        }

        public String getH5url() {
            return h5url;
        }

        public void setH5url(String h5url) {
            this.h5url = h5url;
        }

        public String getMore() {
            return more;
        }

        public void setMore(String more) {
            this.more = more;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * The keys icontitle, imgurl and url fill iconTitle, imgUrl and toUrl. Renaming these fields
     * leaves the keys unchanged.
     */
    public static class BannerBean {
        @SerializedName("icontitle")
        public String iconTitle;
        @SerializedName("imgurl")
        public String imgUrl;
        //可能是网页，也可能是H5的URL
        @SerializedName("url")
        public String toUrl;

        public String getIconTitle() {
            return iconTitle;
        }

        public void setIconTitle(String iconTitle) {
            this.iconTitle = iconTitle;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getToUrl() {
            return toUrl;
        }

        public void setToUrl(String toUrl) {
            this.toUrl = toUrl;
        }
    }

    /**
     * imgurl and url map to imgUrl and toUrl, while more_url and ish5 keep their own names. ish5
     * is a String here but an int in MenuBean, so shared handling of the two needs a conversion.
     */
    public static class GoodsBanner {
        @SerializedName("imgurl")
        public String imgUrl;
        public String title;
        @SerializedName("url")
        public String toUrl;
        public String more_url;
        public String ish5;

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getToUrl() {
            return toUrl;
        }

        public void setToUrl(String toUrl) {
            this.toUrl = toUrl;
        }

        public String getMore_url() {
            return more_url;
        }

        public void setMore_url(String more_url) {
            this.more_url = more_url;
        }

        public String getIsh5() {
            return ish5;
        }

        public void setIsh5(String ish5) {
            this.ish5 = ish5;
        }
    }


    /**
     * The keys iconimg, icontitle and url map to iconImg, iconTitle and linked. id and ish5 are
     * ints that default to 0. auth_required and access_auth stay as text and are not checked here.
     */
    public static class MenuBean {
        public int id;
        public String tag;
        @SerializedName("iconimg")
        public String iconImg;
        @SerializedName("icontitle")
        public String iconTitle;
        @SerializedName("url")
        public String linked;
        public int ish5;
        public String auth_required;
        public String access_auth;

        public String getAccess_auth() {
            return access_auth;
        }

        public void setAccess_auth(String access_auth) {
            this.access_auth = access_auth;
        }

        public String getAuth_required() {
            return auth_required;
        }

        public void setAuth_required(String auth_required) {
            this.auth_required = auth_required;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public String getIconImg() {
            return iconImg;
        }

        public void setIconImg(String iconImg) {
            this.iconImg = iconImg;
        }

        public String getIconTitle() {
            return iconTitle;
        }

        public void setIconTitle(String iconTitle) {
            this.iconTitle = iconTitle;
        }

        public String getLinked() {
            return linked;
        }

        public void setLinked(String linked) {
            this.linked = linked;
        }

        public int getIsh5() {
            return ish5;
        }

        public void setIsh5(int ish5) {
            this.ish5 = ish5;
        }
    }

    /**
     * Holds only a title and a url. Both stay null when absent.
     */
    public static class NoticeBean {
        public String title;
        public String url;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * sign is an int, so it reads 0 when absent. content, id, url and call_status are strings that
     * stay null.
     */
    public static class AlertNotice {
        public String content;
        public String id;
        public String url;
        public String call_status;
        public int sign;

        public String getCall_status() {
            return call_status;
        }

        public void setCall_status(String call_status) {
            this.call_status = call_status;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getSign() {
            return sign;
        }

        public void setSign(int sign) {
            this.sign = sign;
        }
    }

    /**
     * The key url fills link. click is an int that defaults to 0, and ctime stays as raw text that
     * is not parsed here.
     */
    public static class ArticleBean {
        public int click;
        public String comment;
        public String ctime;
        @SerializedName("url")
        public String link;
        public String thumbimg;
        public String title;

        public int getClick() {
            return click;
        }

        public void setClick(int click) {
            this.click = click;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public String getCtime() {
            return ctime;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getThumbimg() {
            return thumbimg;
        }

        public void setThumbimg(String thumbimg) {
            this.thumbimg = thumbimg;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Concatenates the parts inside HomeDataBean{...}. None of the nested types overrides
     * toString, so each element prints as its class name and hash code. Lists print those entries
     * in brackets, and absent parts print as null. restriction is printed but buying_list is not.
     */
    @Override
    public String toString() {
        return "HomeDataBean{" +
                "banner=" + banner +
                ", menu=" + menu +
                ", goodBanners=" + goodBanners +
                ", notice=" + notice +
                ", alert_notice=" + alert_notice +
                ", hotspot=" + hotspot +
                ", restriction=" + restriction +
                '}';
    }
}
