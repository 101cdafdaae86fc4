/*
 * Wraps a two-part reply. A ResponseBean holds a count and a list of pushed messages, each with
 * two int types, content, a creation time and a String id. A ReturnBean holds an int Code with
 * Info and Text strings. The outer class only stores the two parts, and nothing here inspects Code
 * before the list is used, so callers decide how to check it.
 */
package com.bj.smartbuilding.bean;

import java.util.List;

public class TopMessageBean {

    /**
     * The fields Response and Return start with capital letters, unlike the other beans. The
     * accessors getResponse and getReturn keep Java callers away from those names.
     */
    private ResponseBean Response;
    private ReturnBean Return;

    public ResponseBean getResponse() {
        return Response;
    }

    public void setResponse(ResponseBean Response) {
        this.Response = Response;
    }

    public ReturnBean getReturn() {
        return Return;
    }

    public void setReturn(ReturnBean Return) {
        this.Return = Return;
    }

    /**
     * These nested classes are static, unlike the inner classes of the repair beans, so a
     * ResponseBean, MessagePushListBean or ReturnBean can be built without an enclosing instance.
     */
    public static class ResponseBean {

        /**
         * count is not tied to messagePushList.size(), and the list stays null until it is set.
         */
        private int count;
        private List<MessagePushListBean> messagePushList;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public List<MessagePushListBean> getMessagePushList() {
            return messagePushList;
        }

        public void setMessagePushList(List<MessagePushListBean> messagePushList) {
            this.messagePushList = messagePushList;
        }

        public static class MessagePushListBean {

            /**
             * typeOne and typeTwo are ints, so an unset type reads as 0. id, by contrast, is a
             * String and reads as null when unset.
             */
            private int typeOne;
            private String content;
            private String createtime;
            private int typeTwo;
            private String id;

            public int getTypeOne() {
                return typeOne;
            }

            public void setTypeOne(int typeOne) {
                this.typeOne = typeOne;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getCreatetime() {
                return createtime;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }

            public int getTypeTwo() {
                return typeTwo;
            }

            public void setTypeTwo(int typeTwo) {
                this.typeTwo = typeTwo;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }
    }

    public static class ReturnBean {

        /**
         * Code is an int, so an absent code reads as 0. Info and Text read as null.
         */
        private int Code;
        private String Info;
        private String Text;

        public int getCode() {
            return Code;
        }

        public void setCode(int Code) {
            this.Code = Code;
        }

        public String getInfo() {
            return Info;
        }

        public void setInfo(String Info) {
            this.Info = Info;
        }

        public String getText() {
            return Text;
        }

        public void setText(String Text) {
            this.Text = Text;
        }
    }
}
