/*
 * Carries an int refresh value, a String wyId and an int communityId as one message.
 */
package com.bj.smartbuilding.bean;

public class RefreshMySearchWyCommunityEventBus {
    private int refresh;
    private int communityId;
    private String wyId;

    /**
     * The parameter order is refresh, wyId, communityId, which differs from the field order. The
     * two ids cannot be swapped by mistake because one is a String and the other an int.
     */
    public RefreshMySearchWyCommunityEventBus(int refresh, String wyId, int communityId) {
        this.refresh = refresh;
        this.wyId = wyId;
        this.communityId = communityId;
    }

    public int getCommunityId() {
        return communityId;
    }

    public int getRefresh() {
        return refresh;
    }

    public String getWyId() {
        return wyId;
    }

    public void setCommunityId(int communityId) {
        this.communityId = communityId;
    }

    public void setRefresh(int refresh) {
        this.refresh = refresh;
    }

    public void setWyId(String wyId) {
        this.wyId = wyId;
    }
}
