// Stand-in for the video-intercom SDK: result of an image download.
package com.lanlevio.download;

public interface DownloadCallback {
    void onDownloadSucceeded(byte[] buffer);

    void onDownloadFailed();
}
