/*
 * Wraps a list of face records, each with an id, image URL, status, creation time, overdue value
 * and face type. All values are strings. faceType is the only field whose serialized key differs
 * from its Java name.
 */
package com.bj.smartbuilding.ui.account.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 人脸列表
 */
public class FaceBean {
    /**
     * Null until set.
     */
    public List<FaceInfo> list;

    public List<FaceInfo> getList() {
        return list;
    }

    public void setList(List<FaceInfo> list) {
        this.list = list;
    }

    public class FaceInfo {
        public String id;
        public String imgurl;
        public String status;
        /**
         * ctime and overdue stay text; no date parsing happens here.
         */
        public String ctime;
        public String overdue;
        /**
         * Gson reads and writes this field under the key "facetype". Renaming the Java field keeps
         * that mapping, but changing the annotation breaks it.
         */
        @SerializedName("facetype")
        public String faceType;

        public String getCtime() {
            return ctime;
        }

        public String getFaceType() {
            return faceType;
        }

        public String getId() {
            return id;
        }

        public String getImgurl() {
            return imgurl;
        }

        public String getOverdue() {
            return overdue;
        }

        public String getStatus() {
            return status;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public void setFaceType(String faceType) {
            this.faceType = faceType;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }

        public void setOverdue(String overdue) {
            this.overdue = overdue;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
