/*
 * Has no fields, so receivers act on its type alone.
 */
package com.bj.smartbuilding.ui.event;

/**
 * 更新默认小区事件
 */
public class RefreshDefaultEstateEvent {
    public RefreshDefaultEstateEvent() {
    }
}
