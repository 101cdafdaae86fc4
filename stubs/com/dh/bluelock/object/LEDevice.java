// Stand-in for the dh.bluelock BLE lock SDK: a scanned device. The SDK's scheme for reading the
// lock type from the advertised name is not known, so the type is empty (no lock recognised).
package com.dh.bluelock.object;

public class LEDevice {

    private final String address;
    private final String name;
    private int rssi;

    public LEDevice(String address, String name) {
        this.address = address;
        this.name = name;
    }

    public String getDeviceType() {
        return "";
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }
}
