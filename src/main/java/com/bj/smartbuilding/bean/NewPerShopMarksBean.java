/*
 * Holds a shop's evaluations. Response combines a total count, an average summary and the list of
 * individual evaluations, and Return carries the Code, Info and Text triple. No averages are
 * computed here. avgLevel and levelPercent are stored exactly as set and are not derived from
 * shopEvaluates.
 */
package com.bj.smartbuilding.bean;

import java.util.List;

/**
 * 店铺评论
 */

public class NewPerShopMarksBean {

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

        /**
         * count is kept apart from shopEvaluates and may differ from that list's size, since
         * nothing here ties them together.
         */
        private int count;
        private ShopAvgEvaluateBean shopAvgEvaluate;
        private List<ShopEvaluatesBean> shopEvaluates;

        public int getCount() {
            return count;
        }

        public ShopAvgEvaluateBean getShopAvgEvaluate() {
            return shopAvgEvaluate;
        }

        public List<ShopEvaluatesBean> getShopEvaluates() {
            return shopEvaluates;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setShopAvgEvaluate(ShopAvgEvaluateBean shopAvgEvaluate) {
            this.shopAvgEvaluate = shopAvgEvaluate;
        }

        public void setShopEvaluates(List<ShopEvaluatesBean> shopEvaluates) {
            this.shopEvaluates = shopEvaluates;
        }

        public static class ShopAvgEvaluateBean {

            /**
             * avgLevel is a double, while each evaluation's level is an int, so a value such as
             * 4.5 fits here but not in ShopEvaluatesBean.level.
             */
            private double avgLevel;
            private int levelPercent;

            public double getAvgLevel() {
                return avgLevel;
            }

            public int getLevelPercent() {
                return levelPercent;
            }

            public void setAvgLevel(double avgLevel) {
                this.avgLevel = avgLevel;
            }

            public void setLevelPercent(int levelPercent) {
                this.levelPercent = levelPercent;
            }
        }

        public static class ShopEvaluatesBean {

            private String image_url;
            private String content;
            /**
             * is_show is kept as a raw int; nothing here filters shopEvaluates by its value.
             */
            private int is_show;
            /**
             * create_time is a String, so sorting or comparing evaluations by time needs parsing
             * by the caller.
             */
            private String create_time;
            private int level;
            private String username;

            public String getContent() {
                return content;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getImage_url() {
                return image_url;
            }

            public int getIs_show() {
                return is_show;
            }

            public int getLevel() {
                return level;
            }

            public String getUsername() {
                return username;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public void setImage_url(String image_url) {
                this.image_url = image_url;
            }

            public void setIs_show(int is_show) {
                this.is_show = is_show;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public void setUsername(String username) {
                this.username = username;
            }
        }
    }

    /**
     * Result triple of Code, Info and Text, separate from the ReturnBean types in the other beans.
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
