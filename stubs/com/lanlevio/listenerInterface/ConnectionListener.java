// Stand-in for the video-intercom SDK: told whether the link to the intercom server is up.
package com.lanlevio.listenerInterface;

import com.welrato.data.UcsReason;

public interface ConnectionListener {
    void onConnectionSuccessful();

    void onConnectionFailed(UcsReason reason);
}
