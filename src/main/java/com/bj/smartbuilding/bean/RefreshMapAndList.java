/*
 * Pairs an int refresh value with one MapEstatesBean.EstateListBean as a single message.
 */
package com.bj.smartbuilding.bean;

public class RefreshMapAndList {
    private int refresh;
    private MapEstatesBean.EstateListBean content;

    /**
     * The value argument is stored in the content field and read back through getContent.
     */
    public RefreshMapAndList(int refresh, MapEstatesBean.EstateListBean value) {
        this.refresh = refresh;
        this.content = value;
    }

    public MapEstatesBean.EstateListBean getContent() {
        return content;
    }

    public int getRefresh() {
        return refresh;
    }

    public void setContent(MapEstatesBean.EstateListBean content) {
        this.content = content;
    }

    public void setRefresh(int refresh) {
        this.refresh = refresh;
    }
}
