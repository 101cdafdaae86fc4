// Stand-in for the UGo voice engine (Yunzhixun UCS SDK): there is no native call engine, so there is
// no call to hang up and no network to retune; each call succeeds (0) without effect.
package com.gl.softphone;

public class UGoManager {

    private static final UGoManager INSTANCE = new UGoManager();

    public static UGoManager getInstance() {
        return INSTANCE;
    }

    public int pub_UGoUGoUpdateNetworkType(int networkType) {
        return 0;
    }

    public int pub_UGoHangup(int reason) {
        return 0;
    }
}
