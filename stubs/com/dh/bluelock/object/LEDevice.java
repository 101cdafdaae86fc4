// Stand-in for the dh.bluelock BLE lock SDK: a scanned device. The SDK's scheme for reading the lock type
// from the advertised name is not known; this stand-in takes the two hex digits after the name's last '-'
// (the stand-in locks under stubs/lockdevice advertise e.g. "DHLOCK-01"), and no type for other names.
package com.dh.bluelock.object;

public class LEDevice {

    private final String address;
    private final String name;
    private int rssi;

    public LEDevice(String address, String name) {
        this.address = address;
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public String getDeviceType() {
        String type = name.substring(name.lastIndexOf('-') + 1);
        return name.contains("-") && type.matches("[0-9A-Fa-f]{2}") ? type : "";
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }
}
