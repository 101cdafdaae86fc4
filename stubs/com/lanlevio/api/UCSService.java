// Stand-in for the video-intercom SDK: service set-up, connection state and the connection listeners.
package com.lanlevio.api;

import android.content.Context;

import com.lanlevio.listenerInterface.ConnectionListener;
import com.welrato.UCSManager;
import com.welrato.core.WelraToCore;

import java.util.ArrayList;

public class UCSService {

    private static final ArrayList<ConnectionListener> connectionListeners = new ArrayList<>();

    /** Keeps the application context the SDK classes read. */
    public static void init(Context context, boolean debug) {
        WelraToCore.context = context.getApplicationContext();
    }

    public static void uninit() {
        UCSManager.disconnect();
        connectionListeners.clear();
        UCSCall.clearCallStateListeners();
    }

    /** Logs in again with the token; only the connection listeners hear the result. */
    public static void connect(String token) {
        UCSManager.login(token);
    }

    public static boolean isConnected() {
        return UCSManager.isConnect();
    }

    public static synchronized void addConnectionListener(ConnectionListener listener) {
        if (!connectionListeners.contains(listener)) {
            connectionListeners.add(listener);
        }
    }

    /** A copy, so a listener may unregister while it is being told. */
    public static synchronized ArrayList<ConnectionListener> getConnectionListener() {
        return new ArrayList<>(connectionListeners);
    }
}
