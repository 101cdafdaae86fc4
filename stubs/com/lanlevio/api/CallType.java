// Stand-in for the video-intercom SDK: the kind of call dialled.
package com.lanlevio.api;

public enum CallType {
    VIDEO, VOIP, DIRECT
}
