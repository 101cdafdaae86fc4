/*
 * Carries an int refresh value and a String as one message.
 */
package com.bj.smartbuilding.bean;

public class RefreshMarketListEventBus {
    private int refresh;
    private String number;

    public RefreshMarketListEventBus(int refresh, String number) {
        this.refresh = refresh;
        this.number = number;
    }

    /**
     * getName and setName read and write the number field; there is no field called name.
     */
    public String getName() {
        return number;
    }

    public int getRefresh() {
        return refresh;
    }

    public void setName(String number) {
        this.number = number;
    }

    public void setRefresh(int refresh) {
        this.refresh = refresh;
    }
}
