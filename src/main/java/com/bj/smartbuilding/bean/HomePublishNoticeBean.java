/*
 * Maps a notice page into private fields with getters only. Each notice's id, title, publisher and
 * creation time stay as parsed, and the class cannot be filled by hand.
 */
package com.bj.smartbuilding.bean;

import java.util.List;

/**
 * One page of estate notices (Response part of the notice-list reply).
 */
public class HomePublishNoticeBean {
    private List<NoticeInfoListBean> noticeInfoList;

    public List<NoticeInfoListBean> getNoticeInfoList() {
        return noticeInfoList;
    }

    public static class NoticeInfoListBean {
        private String id;
        private String title;
        /** Publisher name. */
        private String realname;
        /**
         * The creation time as text; nothing here parses or formats it.
         */
        private String createtime;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getRealname() {
            return realname;
        }

        public String getCreatetime() {
            return createtime;
        }
    }
}
