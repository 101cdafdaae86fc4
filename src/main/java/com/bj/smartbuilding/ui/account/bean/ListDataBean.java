/*
 * Pairs an int tag with a payload typed only as Object; callers must use the tag to decide what to
 * cast the result of getObject to.
 */
package com.bj.smartbuilding.ui.account.bean;

public class ListDataBean {
    public int type;
    /**
     * Exposed through getObject and setObject, which drop the m prefix.
     */
    public Object mObject;

    public ListDataBean(int type, Object mObject) {
        this.type = type;
        this.mObject = mObject;
    }

    public Object getObject() {
        return mObject;
    }

    public int getType() {
        return type;
    }

    public void setObject(Object object) {
        this.mObject = object;
    }

    public void setType(int type) {
        this.type = type;
    }
}
