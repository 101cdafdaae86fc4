// Stand-in for the video-intercom SDK: the fields of a login request.
package com.welrato.tools.tcp.packet;

public class IGGAuthRequest {
    public String cDeviceID;
    public String tLoginToken;
    public String tDevSid;
    public String tDevPwd;
    public String tAccount;
    public String tPwd;
}
