// Stand-in for the video-intercom SDK: told when an upload did not finish in time.
package com.lanlevio.listenerInterface;

public interface UploadListener {
    void onTimeout();
}
