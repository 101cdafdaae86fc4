/*
 * Wraps a single shop product's detail in two parts. Response carries the product data: a
 * GoodDtsBean plus a list of per-standard images. Return carries a Code, Info and Text triple. All
 * classes are plain holders without validation, so any field may be null or zero when not set.
 * Within GoodDtsBean, the batch accessors are two names for one field.
 */
package com.bj.smartbuilding.bean;

import java.util.List;

/**
 * 新版店铺商品详情
 */

public class NewPerGoodDetailBean {

    /**
     * The capitalised names Response and Return are ordinary identifiers; Return is legal because
     * only the lowercase return is reserved.
     */
    private ResponseBean Response;
    private ReturnBean Return;

    public ResponseBean getResponse() {
        return Response;
    }

    public ReturnBean getReturn() {
        return Return;
    }

    public void setResponse(ResponseBean Response) {
        this.Response = Response;
    }

    public void setReturn(ReturnBean Return) {
        this.Return = Return;
    }

    public static class ResponseBean {

        private GoodDtsBean goodDts;
        /**
         * A list of image entries separate from goodDts; it may be null if never set.
         */
        private List<StandardImagesBean> standardImages;

        public GoodDtsBean getGoodDts() {
            return goodDts;
        }

        public List<StandardImagesBean> getStandardImages() {
            return standardImages;
        }

        public void setGoodDts(GoodDtsBean goodDts) {
            this.goodDts = goodDts;
        }

        public void setStandardImages(List<StandardImagesBean> standardImages) {
            this.standardImages = standardImages;
        }

        public static class GoodDtsBean {

            /**
             * img_url, img_url_standard and image_path are three separate strings; nothing here
             * chooses one over the others.
             */
            private String img_url;
            private String batchNum;
            private String img_url_standard;
            private int good_standard_id;
            private String pdesc;
            private String keyword;
            private String pname;
            /**
             * stock is an int and price a double; neither is range-checked, so negative values are
             * stored as given.
             */
            private int stock;
            private double price;
            private String image_path;

            /**
             * getBatch and getBatchNum both return batchNum, and setBatch and setBatchNum both
             * write it. The two names therefore always read the same value and the last setter
             * wins: after setBatchNum("A") then setBatch("B"), getBatchNum() gives "B".
             */
            public String getBatch() {
                return batchNum;
            }

            public String getBatchNum() {
                return batchNum;
            }

            public int getGood_standard_id() {
                return good_standard_id;
            }

            public String getImage_path() {
                return image_path;
            }

            public String getImg_url() {
                return img_url;
            }

            public String getImg_url_standard() {
                return img_url_standard;
            }

            public String getKeyword() {
                return keyword;
            }

            public String getPdesc() {
                return pdesc;
            }

            public String getPname() {
                return pname;
            }

            public double getPrice() {
                return price;
            }

            public int getStock() {
                return stock;
            }

            public void setBatch(String batchNum) {
                this.batchNum = batchNum;
            }

            public void setBatchNum(String batchNum) {
                this.batchNum = batchNum;
            }

            public void setGood_standard_id(int good_standard_id) {
                this.good_standard_id = good_standard_id;
            }

            public void setImage_path(String image_path) {
                this.image_path = image_path;
            }

            public void setImg_url(String img_url) {
                this.img_url = img_url;
            }

            public void setImg_url_standard(String img_url_standard) {
                this.img_url_standard = img_url_standard;
            }

            public void setKeyword(String keyword) {
                this.keyword = keyword;
            }

            public void setPdesc(String pdesc) {
                this.pdesc = pdesc;
            }

            public void setPname(String pname) {
                this.pname = pname;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public void setStock(int stock) {
                this.stock = stock;
            }
        }

        /**
         * One image entry holding only img_url_standard. It shares a field name with GoodDtsBean,
         * but the two are set independently and nothing copies one into the other.
         */
        public static class StandardImagesBean {

            private String img_url_standard;

            public String getImg_url_standard() {
                return img_url_standard;
            }

            public void setImg_url_standard(String img_url_standard) {
                this.img_url_standard = img_url_standard;
            }
        }
    }

    /**
     * Result triple of an int Code and two strings, Info and Text. This class does not interpret
     * Code.
     */
    public static class ReturnBean {

        private int Code;
        private String Info;
        private String Text;

        public int getCode() {
            return Code;
        }

        public String getInfo() {
            return Info;
        }

        public String getText() {
            return Text;
        }

        public void setCode(int Code) {
            this.Code = Code;
        }

        public void setInfo(String Info) {
            this.Info = Info;
        }

        public void setText(String Text) {
            this.Text = Text;
        }
    }
}
