/*
 * Holds a reply in public fields. Each notice carries an id, a title, a numeric category, a read
 * marker kept as text and a time stamp, all read through getters.
 */
package com.bj.smartbuilding.bean;

import java.util.List;

/**
 * One page of property notices (NOTICE reply).
 */
public class NoticeBean {
    public List<Notice> noticeList;

    public List<Notice> getNoticeList() {
        return noticeList;
    }

    public static class Notice {
        public String id;
        public String title;
        /** 1, 2 or 3: the notice category shown as the item icon. */
        public int type;
        /** "未阅读" while unread. */
        public String isRead;
        public String ctime;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public String getIsRead() {
            return isRead;
        }

        public String getCtime() {
            return ctime;
        }
    }
}
