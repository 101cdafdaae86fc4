// Stand-in for the video-intercom SDK: a login packet: by token (type 2) or by account and password (type 1).
package com.welrato.tools.tcp.packet.auth;

import com.welrato.tools.tcp.packet.IGGAuthRequest;

public abstract class BaseAuthPacket {

    public final int authType;
    public String loginToken;
    public String devSid;
    public String devPwd;
    public String account;
    public String password;

    public BaseAuthPacket(int authType) {
        this.authType = authType;
    }

    public abstract void fillAuthRequest(IGGAuthRequest request);
}
