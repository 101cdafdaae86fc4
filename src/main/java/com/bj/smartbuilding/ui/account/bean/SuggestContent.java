/*
 * Gson target for a suggestion list with reply state. Each ContentMain carries an id, the content,
 * the creation time and an isReply flag, all as strings.
 */
package com.bj.smartbuilding.ui.account.bean;

import java.util.List;

/**
 * One page of suggestions with reply state (SUGGEST_LIST reply, suggestion screen).
 */
public class SuggestContent {
    public List<ContentMain> list;

    public List<ContentMain> getList() {
        return list;
    }

    /**
     * Every field stays a string as sent, and a key absent from the reply leaves its field null.
     */
    public static class ContentMain {
        public String id;
        public String content;
        public String ctime;
        /** "1" when the property office has replied. */
        public String isReply;

        public String getId() {
            return id;
        }

        public String getContent() {
            return content;
        }

        public String getCtime() {
            return ctime;
        }

        public String getIsReply() {
            return isReply;
        }
    }
}
