/*
 * Carries two Strings, refresh and number, as one message.
 */
package com.bj.smartbuilding.bean;

public class RefreshStringEventBus {
    private String refresh;
    private String number;

    public RefreshStringEventBus(String refresh, String number) {
        this.refresh = refresh;
        this.number = number;
    }

    /**
     * getName and setName access the number field. refresh is a String here, unlike the int
     * refresh in the sibling event classes.
     */
    public String getName() {
        return number;
    }

    public String getRefresh() {
        return refresh;
    }

    public void setName(String number) {
        this.number = number;
    }

    public void setRefresh(String refresh) {
        this.refresh = refresh;
    }
}
