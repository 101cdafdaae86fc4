// Stand-in for the video-intercom SDK: told the result of a login.
package com.welrato.listener;

import com.welrato.data.UcsReason;

public interface ILoginListener {
    void onLogin(UcsReason reason);
}
