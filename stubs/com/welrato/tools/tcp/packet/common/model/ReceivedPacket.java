// Stand-in for the video-intercom SDK: a reply packet: reads the message id and app id from its JSON body.
package com.welrato.tools.tcp.packet.common.model;

import org.json.JSONObject;

public class ReceivedPacket extends ResponsePacket {

    @Override
    public void unpack(byte[] payload) {
        try {
            JSONObject json = new JSONObject(new String(payload));
            msgId = json.optString("msgid", null);
            appId = json.optString("appid", null);
        } catch (Exception e) {
            msgId = null;
        }
    }
}
