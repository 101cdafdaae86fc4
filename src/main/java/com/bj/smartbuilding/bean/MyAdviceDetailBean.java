/*
 * Wraps one advice detail: a Response with a single info record and a list of image URLs, and a
 * Return with Code, Text and Info. The info record holds the submitted content and creation time
 * plus the backMessage, backPerson and backtime fields and a status int. All values pass through
 * unchanged; no field is derived from another.
 */
package com.bj.smartbuilding.bean;

import java.util.List;

/**
 * 投诉中心详情
 */
public class MyAdviceDetailBean {
    /**
     * Null until set; getResponse and getReturn return the stored objects directly.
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

    public static class ResponseBean {
        /**
         * A single object rather than a list, unlike imageList below.
         */
        private MessageAdviceInfoBean messageAdviceInfo;
        private List<ImageListBean> imageList;

        public MessageAdviceInfoBean getMessageAdviceInfo() {
            return messageAdviceInfo;
        }

        public void setMessageAdviceInfo(MessageAdviceInfoBean messageAdviceInfo) {
            this.messageAdviceInfo = messageAdviceInfo;
        }

        public List<ImageListBean> getImageList() {
            return imageList;
        }

        public void setImageList(List<ImageListBean> imageList) {
            this.imageList = imageList;
        }

        /**
         * Static nested, so it can be built without any outer instance.
         */
        public static class MessageAdviceInfoBean {
            private String backMessage;
            /**
             * Both createtime and backtime are strings; no ordering between them is checked.
             */
            private String createtime;
            private String backPerson;
            /**
             * status is an int and stays 0 when unset.
             */
            private int status;
            private String backtime;
            private String content;

            public String getBackMessage() {
                return backMessage;
            }

            public void setBackMessage(String backMessage) {
                this.backMessage = backMessage;
            }

            public String getCreatetime() {
                return createtime;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }

            public String getBackPerson() {
                return backPerson;
            }

            public void setBackPerson(String backPerson) {
                this.backPerson = backPerson;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getBacktime() {
                return backtime;
            }

            public void setBacktime(String backtime) {
                this.backtime = backtime;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }

        /**
         * Unlike its static sibling MessageAdviceInfoBean, this is an inner class: each instance
         * needs an enclosing ResponseBean, created first, as in response.new ImageListBean().
         */
        public class ImageListBean {
            /**
             * Each image carries just this URL string.
             */
            private String image_url;

            public String getImage_url() {
                return image_url;
            }

            public void setImage_url(String image_url) {
                this.image_url = image_url;
            }
        }
    }

    /**
     * Static, so it can be created alone; fields default to 0 and null.
     */
    public static class ReturnBean {
        private int Code;
        private String Text;
        private String Info;

        public int getCode() {
            return Code;
        }

        public void setCode(int Code) {
            this.Code = Code;
        }

        public String getText() {
            return Text;
        }

        public void setText(String Text) {
            this.Text = Text;
        }

        public String getInfo() {
            return Info;
        }

        public void setInfo(String Info) {
            this.Info = Info;
        }
    }
}
