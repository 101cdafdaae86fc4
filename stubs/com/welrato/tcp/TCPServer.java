// Stand-in for the video-intercom SDK: the TCP link to the intercom server. Sending needs a logged-in link; the last packet sent
// is kept (lastCommand / lastPacket).
package com.welrato.tcp;

import com.welrato.UCSManager;

public class TCPServer {

    private static final TCPServer INSTANCE = new TCPServer();

    public int lastCommand;
    public byte[] lastPacket;

    public static TCPServer obtainTCPService() {
        return INSTANCE;
    }

    public synchronized boolean sendPacket(int command, byte[] packet) {
        if (!UCSManager.isConnect() || packet == null) {
            return false;
        }
        lastCommand = command;
        lastPacket = packet;
        return true;
    }
}
