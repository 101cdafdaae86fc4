// Stand-in for the video-intercom SDK: a pass-through packet: a JSON body (msgid, appid, fuserid, tuserid, data, previewData)
// behind the packet header.
package com.welrato.tools.tcp.packet.common.model;

import org.json.JSONException;
import org.json.JSONObject;

public class SendPacket extends EncodedPacket {

    public String appId;
    public String fromUserId;
    public String toUserId;
    public byte[] translateBytes;
    public String previewImageUrl;
    public String previewCallId;

    public void build() {
        try {
            JSONObject json = new JSONObject().put("msgid", msgId).put("appid", appId)
                    .put("fuserid", fromUserId).put("tuserid", toUserId);
            if (translateBytes != null) {
                json.put("data", new String(translateBytes));
            }
            if (previewImageUrl != null) {
                json.put("previewData", new JSONObject().put("url", previewImageUrl).put("callid", previewCallId));
            }
            packBody(json);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    void packBody(JSONObject json) {
        body = json.toString().getBytes();
        pack(body);
    }
}
