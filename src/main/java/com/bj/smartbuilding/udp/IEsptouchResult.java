package com.bj.smartbuilding.udp;

import java.net.InetAddress;

/**
 * Include the Esptouch Result information.
 */
public interface IEsptouchResult {
    /**
     * Return the Bssid of the device.
     *
     * @return the Bssid of the device
     */
    String getBssid();

    /**
     * Return the InetAddress of the device.
     *
     * @return InetAddress of the device
     */
    InetAddress getInetAddress();

    /**
     * If the task is interrupted, then return true
     *
     * @return true if the task is interrupted, otherwise false
     */
    boolean isCancelled();

    /**
     * Check whether the task was executed successfully.
     *
     * @return whether the task was executed successfully
     */
    boolean isSuc();
}
