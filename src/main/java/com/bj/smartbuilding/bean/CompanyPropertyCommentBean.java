/*
 * Holds a reply in public fields. Each review gives the author's name and avatar address, its
 * text, a rating and a time stamp, all kept as the strings the server sent.
 */
package com.bj.smartbuilding.bean;

import java.util.List;

/**
 * One page of user reviews of a company (PROPERTY_COMMENT reply).
 */
public class CompanyPropertyCommentBean {
    public List<PropertyComment> list;

    public List<PropertyComment> getList() {
        return list;
    }

    public static class PropertyComment {
        public String realname;
        public String avatar;
        public String content;
        /** Star rating as text, e.g. "4.5". */
        public String star;
        /**
         * A time stamp as text, in whatever format the server sends; nothing here parses it.
         */
        public String ctime;

        public String getRealname() {
            return realname;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getContent() {
            return content;
        }

        public String getStar() {
            return star;
        }

        public String getCtime() {
            return ctime;
        }
    }
}
