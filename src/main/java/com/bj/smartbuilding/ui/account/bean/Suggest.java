/*
 * Gson target for a suggestion list, where each SuggestInfo carries only an id and the content
 * text.
 */
package com.bj.smartbuilding.ui.account.bean;

import java.util.List;

/**
 * One page of the user's suggestions (SUGGEST_LIST reply, feedback list).
 */
public class Suggest {
    public List<SuggestInfo> list;

    public List<SuggestInfo> getList() {
        return list;
    }

    public static class SuggestInfo {
        public String id;
        public String content;

        public String getId() {
            return id;
        }

        public String getContent() {
            return content;
        }
    }
}
