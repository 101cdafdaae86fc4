// Stand-in for the video-intercom SDK: a control packet: the message id and a control flag.
package com.welrato.tools.tcp.packet.common.model;

import org.json.JSONException;
import org.json.JSONObject;

public class ControlPacket extends SendPacket {

    public int type;

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void build() {
        try {
            packBody(new JSONObject().put("msgid", msgId).put("type", type));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
