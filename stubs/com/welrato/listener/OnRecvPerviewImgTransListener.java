// Stand-in for the video-intercom SDK: told of a preview image pushed for a call.
package com.welrato.listener;

public interface OnRecvPerviewImgTransListener {
    void onRecvTranslate(String callId, String previewImgUrl);
}
