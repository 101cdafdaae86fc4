/*
 * Declares three void, no-argument callbacks; nothing here fixes their call order.
 */
package com.bj.smartbuilding.ilistener;

public interface UpdateListener {
    void toUpdate();
    void showIndicator();
    void toSet();
}
