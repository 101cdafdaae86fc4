// Stand-in for the video-intercom SDK: what a pass-through message carries and to whom.
package com.welrato.tools.tcp.packet.common;

public abstract class UCSTransStock {

    public String targetId;

    public abstract String onTranslate();

    /** "imageUrl@@@callId" of a preview image, or null when the message has none. */
    public String onPreviewImgData() {
        return null;
    }
}
