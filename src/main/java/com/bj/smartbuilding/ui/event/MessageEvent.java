/*
 * Delivers one message object together with an isPush flag that subscribers can branch on. Both
 * are set in the constructor and exposed through getters and setters. The message is kept by
 * reference, so changes to it are seen by every holder.
 */
package com.bj.smartbuilding.ui.event;

import com.bj.smartbuilding.bean.MessageContent;

// <summary>
// PROJECT：SmartBulding
// CLASS：MessageEvent
// DESCRIPTION：消息推送
// </summary>
public class MessageEvent {
    public MessageContent.MessageMain mMessageInfo;
    public boolean isPush;

    public MessageEvent(boolean isPush, MessageContent.MessageMain messageInfo) {
        this.isPush = isPush;
        mMessageInfo = messageInfo;
    }

    public MessageContent.MessageMain getMessageInfo() {
        return mMessageInfo;
    }

    public boolean isPush() {
        return isPush;
    }

    public void setMessageInfo(MessageContent.MessageMain messageInfo) {
        mMessageInfo = messageInfo;
    }

    public void setPush(boolean push) {
        isPush = push;
    }
}
