/*
 * Holds a count and a list of help-request entries, where each HelpInfoListBean can also travel
 * inside an Android Parcel. writeToParcel writes the ten fields in a fixed order and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order, so the two sequences
 * must stay aligned. The outer object does not implement Parcelable itself.
 */
package com.bj.smartbuilding.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class NewLoveNeighborBean {

    /**
     * Separate from helpInfoList; nothing keeps it equal to the list size, and it reads 0 when
     * unset.
     */
    private int count;
    private List<HelpInfoListBean> helpInfoList;

    public int getCount() {
        return count;
    }

    public List<HelpInfoListBean> getHelpInfoList() {
        return helpInfoList;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setHelpInfoList(List<HelpInfoListBean> helpInfoList) {
        this.helpInfoList = helpInfoList;
    }

    public static class HelpInfoListBean implements Parcelable {
        /**
         * The only constructor, so entries are made from a Parcel, through CREATOR, a subclass or
         * this package. Reads go by position: if writeToParcel wrote title before status but this
         * read status first, the int read would consume string data and every later field would
         * come back wrong.
         */
        protected HelpInfoListBean(Parcel in) {
            applyNum = in.readInt();
            content = in.readString();
            createtime = in.readString();
            helpMoney = in.readInt();
            helpReleaseId = in.readInt();
            releaseName = in.readString();
            releaseUserId = in.readInt();
            status = in.readInt();
            title = in.readString();
            type = in.readInt();
        }

        /**
         * Android looks up this public static final CREATOR field to rebuild entries;
         * createFromParcel delegates to the constructor, and newArray returns an array of nulls of
         * the asked size, so newArray(3) gives three null slots.
         */
        public static final Creator<HelpInfoListBean> CREATOR = new Creator<HelpInfoListBean>() {
            @Override
            public HelpInfoListBean createFromParcel(Parcel in) {
                return new HelpInfoListBean(in);
            }

            @Override
            public HelpInfoListBean[] newArray(int size) {
                return new HelpInfoListBean[size];
            }
        };

        /**
         * Declaration order here does not matter for parcelling; only the order of calls in
         * writeToParcel and the constructor does.
         */
        private int applyNum;
        private String content;
        private String createtime;
        private int helpMoney;
        private int helpReleaseId;
        private String releaseName;
        private int releaseUserId;
        private int status;
        private String title;
        private int type;

        public int getApplyNum() {
            return applyNum;
        }

        public String getContent() {
            return content;
        }

        public String getCreatetime() {
            return createtime;
        }

        public int getHelpMoney() {
            return helpMoney;
        }

        public int getHelpReleaseId() {
            return helpReleaseId;
        }

        public String getReleaseName() {
            return releaseName;
        }

        public int getReleaseUserId() {
            return releaseUserId;
        }

        public int getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public void setApplyNum(int applyNum) {
            this.applyNum = applyNum;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public void setHelpMoney(int helpMoney) {
            this.helpMoney = helpMoney;
        }

        public void setHelpReleaseId(int helpReleaseId) {
            this.helpReleaseId = helpReleaseId;
        }

        public void setReleaseName(String releaseName) {
            this.releaseName = releaseName;
        }

        public void setReleaseUserId(int releaseUserId) {
            this.releaseUserId = releaseUserId;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(int type) {
            this.type = type;
        }

        /**
         * 0 means the parcel carries no special objects such as file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes ints with writeInt and Strings with writeString; writeString accepts null and
         * readString returns it as null, so unset text fields survive the round trip. A new field
         * must be added here and in the constructor at the same position.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(applyNum);
            dest.writeString(content);
            dest.writeString(createtime);
            dest.writeInt(helpMoney);
            dest.writeInt(helpReleaseId);
            dest.writeString(releaseName);
            dest.writeInt(releaseUserId);
            dest.writeInt(status);
            dest.writeString(title);
            dest.writeInt(type);
        }
    }
}
