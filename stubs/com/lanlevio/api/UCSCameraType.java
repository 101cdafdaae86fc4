// Stand-in for the video-intercom SDK: which camera the remote side reports in use.
package com.lanlevio.api;

public enum UCSCameraType {
    REMOTECAMERA
}
