/*
 * Holds a reply split into Response and Return. Response bundles a single top entry, a list of top
 * images, one activity record with goods and shop ids, a showMessage text and a list of message
 * titles. Return carries a numeric code and two text fields. Every nested class is static and only
 * stores fields, so nothing here picks, filters or orders entries.
 */
package com.bj.smartbuilding.bean;

import java.util.List;

public class HomeBean {

    /**
     * Null until set; callers reading getResponse().getTop_info() need a null check at each level.
     */
    private ResponseBean Response;
    private ReturnBean Return;

    public ResponseBean getResponse() {
        return Response;
    }

    public ReturnBean getReturn() {
        return Return;
    }

    /**
     * Replaces the whole Response object; lists held by the old one are not merged into the new
     * one.
     */
    public void setResponse(ResponseBean Response) {
        this.Response = Response;
    }

    public void setReturn(ReturnBean Return) {
        this.Return = Return;
    }

    public static class ResponseBean {

        /**
         * A single TopInfoBean, kept apart from the top_infos list; nothing links the two.
         */
        private TopInfoBean top_info;
        private ActivityInfoBean activity_info;
        /**
         * Plain text that stays null when never set.
         */
        private String showMessage;
        /**
         * Null until set, and returned as the stored reference rather than a copy.
         */
        private List<TopInfosBean> top_infos;
        /**
         * Each entry holds only a type name, an id and a title; nothing here limits or orders the
         * list.
         */
        private List<MessageListBean> messageList;

        public TopInfoBean getTop_info() {
            return top_info;
        }

        public ActivityInfoBean getActivity_info() {
            return activity_info;
        }

        public String getShowMessage() {
            return showMessage;
        }

        public List<TopInfosBean> getTop_infos() {
            return top_infos;
        }

        public List<MessageListBean> getMessageList() {
            return messageList;
        }

        public void setTop_info(TopInfoBean top_info) {
            this.top_info = top_info;
        }

        public void setActivity_info(ActivityInfoBean activity_info) {
            this.activity_info = activity_info;
        }

        public void setShowMessage(String showMessage) {
            this.showMessage = showMessage;
        }

        public void setTop_infos(List<TopInfosBean> top_infos) {
            this.top_infos = top_infos;
        }

        public void setMessageList(List<MessageListBean> messageList) {
            this.messageList = messageList;
        }

        public static class TopInfoBean {

            /**
             * An image reference kept as a String; nothing here checks its form.
             */
            private String top_img;
            private int id;
            /**
             * An int flag defaulting to 0; no check restricts it to particular values.
             */
            private int is_del;
            private String top_message;

            public String getTop_img() {
                return top_img;
            }

            public int getId() {
                return id;
            }

            public int getIs_del() {
                return is_del;
            }

            public String getTop_message() {
                return top_message;
            }

            public void setTop_img(String top_img) {
                this.top_img = top_img;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setIs_del(int is_del) {
                this.is_del = is_del;
            }

            public void setTop_message(String top_message) {
                this.top_message = top_message;
            }
        }

        public static class ActivityInfoBean {

            /**
             * Start and end times are strings, so no parsing, time zone handling or
             * start-before-end check happens here.
             */
            private String start_time;
            private String activity_button_name;
            private int id;
            private String goods_name;
            private String goods_img;
            private String activity_title;
            /**
             * shop_id, goods_id and standard_id are independent ints defaulting to 0; nothing
             * checks that they refer to one another.
             */
            private int shop_id;
            private int goods_id;
            private int standard_id;
            private String end_time;
            private String activity_content;
            /**
             * Follows the same int flag pattern as TopInfoBean.is_del and also defaults to 0.
             */
            private int is_del;

            public String getStart_time() {
                return start_time;
            }

            public String getActivity_button_name() {
                return activity_button_name;
            }

            public int getId() {
                return id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getGoods_img() {
                return goods_img;
            }

            public String getActivity_title() {
                return activity_title;
            }

            public int getShop_id() {
                return shop_id;
            }

            public int getGoods_id() {
                return goods_id;
            }

            public int getStandard_id() {
                return standard_id;
            }

            public String getEnd_time() {
                return end_time;
            }

            public String getActivity_content() {
                return activity_content;
            }

            public int getIs_del() {
                return is_del;
            }

            public void setStart_time(String start_time) {
                this.start_time = start_time;
            }

            public void setActivity_button_name(String activity_button_name) {
                this.activity_button_name = activity_button_name;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public void setGoods_img(String goods_img) {
                this.goods_img = goods_img;
            }

            public void setActivity_title(String activity_title) {
                this.activity_title = activity_title;
            }

            public void setShop_id(int shop_id) {
                this.shop_id = shop_id;
            }

            public void setGoods_id(int goods_id) {
                this.goods_id = goods_id;
            }

            public void setStandard_id(int standard_id) {
                this.standard_id = standard_id;
            }

            public void setEnd_time(String end_time) {
                this.end_time = end_time;
            }

            public void setActivity_content(String activity_content) {
                this.activity_content = activity_content;
            }

            public void setIs_del(int is_del) {
                this.is_del = is_del;
            }
        }

        /**
         * Carries only top_img, a subset of the fields in TopInfoBean.
         */
        public static class TopInfosBean {

            private String top_img;

            public String getTop_img() {
                return top_img;
            }

            public void setTop_img(String top_img) {
                this.top_img = top_img;
            }
        }

        public static class MessageListBean {

            private String type_name;
            /**
             * Defaults to 0 when never set.
             */
            private int message_notice_id;
            private String title;

            public String getType_name() {
                return type_name;
            }

            public int getMessage_notice_id() {
                return message_notice_id;
            }

            public String getTitle() {
                return title;
            }

            public void setType_name(String type_name) {
                this.type_name = type_name;
            }

            public void setMessage_notice_id(int message_notice_id) {
                this.message_notice_id = message_notice_id;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }

    public static class ReturnBean {

        /**
         * Defaults to 0 if never set; Info and Text default to null.
         */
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
