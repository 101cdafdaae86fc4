// Stand-in for the LLing door SDK: progress and result of one door-open attempt.
package com.izhihuicheng.api.lling;

public interface LLingOpenDoorStateListener {

    void onRunning();

    void onFoundDevice(String deviceKey, String deviceName, int rssi);

    void onConnectting(String deviceKey, String deviceName, int rssi);

    void onOpenSuccess(String deviceKey, String deviceName, int openStyle);

    void onOpenFaild(int errorCode, int openStyle, String errorMsg, String deviceKey, String deviceName);
}
