/*
 * Holds the response for a single post. The top level has code and msg, and info splits into
 * posts_info for the post itself and reply_list for a page of replies. Reply paging is carried as
 * num, page and count beside the list of ListBean replies. Counts and flags from the response are
 * Strings, while the post also has two local booleans that start false and change only through
 * their setters. No accessor copies, validates or supplies a default.
 */
package com.bj.smartbuilding.bean;

import java.util.ArrayList;
import java.util.List;

public class NeighbourHoodDetailBean {

    /**
     * code and msg are Strings, so checking a result means comparing text with equals; both are
     * null until set.
     */
    public String code;
    public String msg;
    /**
     * info is null until set, so reaching the post or its replies needs a null check at each
     * level: first getInfo(), then getPosts_info() or getReply_list().
     */
    public InfoBean info;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    /**
     * Every nested class here is static, so InfoBean, PostsInfoBean, ReplyListBean and ListBean
     * can each be created on its own, without an outer instance.
     */
    public static class InfoBean {

        /**
         * posts_info and reply_list are set independently, and nothing here stops one being null
         * while the other is present.
         */
        public PostsInfoBean posts_info;
        public ReplyListBean reply_list;

        public PostsInfoBean getPosts_info() {
            return posts_info;
        }

        public void setPosts_info(PostsInfoBean posts_info) {
            this.posts_info = posts_info;
        }

        public ReplyListBean getReply_list() {
            return reply_list;
        }

        public void setReply_list(ReplyListBean reply_list) {
            this.reply_list = reply_list;
        }

        /**
         * In PostsInfoBean the have_* and is_* fields are Strings, not booleans, so a test must
         * compare their text. For example, "1".equals(have_thumbup) is false when the field is
         * null. The two boolean fields below are separate and are never derived from these
         * Strings.
         */
        public static class PostsInfoBean {
            /**
             * collect_count : 收藏计数
             * have_thumbup : 是否已点过赞
             */
            public String collect_count;
            public String is_own;

            public String is_share;
            public String ctime;
            public String commit_count;
            public String estate_name;
            public String title;
            public String browsing_count;
            public String info;
            public String id;
            /**
             * thumbup_count and the other *_count fields are text. To add one, parse with
             * Integer.parseInt (which throws NumberFormatException on null or empty text), add,
             * and store the result back with String.valueOf; for example, "4" becomes "5".
             */
            public String thumbup_count;
            public String poster_name;
            public String share_url;
            public String have_collecting;
            public String img_count;
            public String have_thumbup;
            public String class_name;
            /**
             * img_list is declared as the concrete ArrayList rather than List, so setImg_list
             * accepts only an ArrayList. Nothing here keeps img_count in step with the list's
             * size.
             */
            public ArrayList<String> img_list;
            /**
             * isRightSelect and isCollectionSelect default to false and change only through
             * setRightSelect and setCollectionSelect. Their accessors follow boolean bean naming,
             * giving the property names rightSelect and collectionSelect.
             */
            public boolean isRightSelect;
            public boolean isCollectionSelect;

            public String getCollect_count() {
                return collect_count;
            }

            public void setCollect_count(String collect_count) {
                this.collect_count = collect_count;
            }

            public String getIs_own() {
                return is_own;
            }

            public void setIs_own(String is_own) {
                this.is_own = is_own;
            }

            public boolean isCollectionSelect() {
                return isCollectionSelect;
            }

            public void setCollectionSelect(boolean collectionSelect) {
                isCollectionSelect = collectionSelect;
            }

            public boolean isRightSelect() {
                return isRightSelect;
            }

            public void setRightSelect(boolean rightSelect) {
                isRightSelect = rightSelect;
            }

            public String getHave_thumbup() {
                return have_thumbup;
            }

            public void setHave_thumbup(String have_thumbup) {
                this.have_thumbup = have_thumbup;
            }

            public ArrayList<String> getImg_list() {
                return img_list;
            }

            public void setImg_list(ArrayList<String> img_list) {
                this.img_list = img_list;
            }

            public String getClass_name() {
                return class_name;
            }

            public void setClass_name(String class_name) {
                this.class_name = class_name;
            }

            public String getImg_count() {
                return img_count;
            }

            public void setImg_count(String img_count) {
                this.img_count = img_count;
            }

            public String getHave_collecting() {
                return have_collecting;
            }

            public void setHave_collecting(String have_collecting) {
                this.have_collecting = have_collecting;
            }

            public String getIs_share() {
                return is_share;
            }

            public void setIs_share(String is_share) {
                this.is_share = is_share;
            }

            public String getCtime() {
                return ctime;
            }

            public void setCtime(String ctime) {
                this.ctime = ctime;
            }

            public String getCommit_count() {
                return commit_count;
            }

            public void setCommit_count(String commit_count) {
                this.commit_count = commit_count;
            }

            public String getEstate_name() {
                return estate_name;
            }

            public void setEstate_name(String estate_name) {
                this.estate_name = estate_name;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getBrowsing_count() {
                return browsing_count;
            }

            public void setBrowsing_count(String browsing_count) {
                this.browsing_count = browsing_count;
            }

            public String getInfo() {
                return info;
            }

            public void setInfo(String info) {
                this.info = info;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getThumbup_count() {
                return thumbup_count;
            }

            public void setThumbup_count(String thumbup_count) {
                this.thumbup_count = thumbup_count;
            }

            public String getPoster_name() {
                return poster_name;
            }

            public void setPoster_name(String poster_name) {
                this.poster_name = poster_name;
            }

            public String getShare_url() {
                return share_url;
            }

            public void setShare_url(String share_url) {
                this.share_url = share_url;
            }
        }

        /**
         * In ReplyListBean, num, page and count are Strings describing the reply page, and list
         * holds the replies. Nothing here ties the size of list to count, and list may be null.
         */
        public static class ReplyListBean {

            public String num;
            public String page;
            public String count;
            /**
             * getList returns this stored list itself, so edits made by callers change the bean.
             */
            public List<ListBean> list;

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public String getPage() {
                return page;
            }

            public void setPage(String page) {
                this.page = page;
            }

            public String getCount() {
                return count;
            }

            public void setCount(String count) {
                this.count = count;
            }

            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            /**
             * ListBean is one reply, with the same text-typed flags and counts as the post
             * (is_own, is_secret, have_thumbup and the *_count fields). Unlike PostsInfoBean, it
             * has no boolean fields.
             */
            public static class ListBean {
                public String is_own;
                public String is_secret;
                public String ctime;
                public String have_thumbup;
                public String id;
                public String thumbup_count;
                public String replyer_name;
                public String info;
                public String estate_name;
                public String commit_count;

                public String getIs_own() {
                    return is_own;
                }

                public void setIs_own(String is_own) {
                    this.is_own = is_own;
                }

                public String getCommit_count() {
                    return commit_count;
                }

                public void setCommit_count(String commit_count) {
                    this.commit_count = commit_count;
                }

                public void setEstate_name(String estate_name) {
                    this.estate_name = estate_name;
                }

                public String getEstate_name() {
                    return estate_name;
                }
                public String getHave_thumbup() {
                    return have_thumbup;
                }

                public void setHave_thumbup(String have_thumbup) {
                    this.have_thumbup = have_thumbup;
                }

                public String getIs_secret() {
                    return is_secret;
                }

                public void setIs_secret(String is_secret) {
                    this.is_secret = is_secret;
                }

                public String getCtime() {
                    return ctime;
                }

                public void setCtime(String ctime) {
                    this.ctime = ctime;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getThumbup_count() {
                    return thumbup_count;
                }

                public void setThumbup_count(String thumbup_count) {
                    this.thumbup_count = thumbup_count;
                }

                public String getReplyer_name() {
                    return replyer_name;
                }

                public void setReplyer_name(String replyer_name) {
                    this.replyer_name = replyer_name;
                }

                public String getInfo() {
                    return info;
                }

                public void setInfo(String info) {
                    this.info = info;
                }
            }
        }
    }
}
