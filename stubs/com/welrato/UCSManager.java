// Stand-in for the video-intercom SDK: login to the intercom server with the video token. The stand-in accepts any token
// the SDK's login packet takes (a non-empty one).
package com.welrato;

import com.lanlevio.api.UCSService;
import com.lanlevio.listenerInterface.ConnectionListener;
import com.lanlevio.preview.CallController;
import com.welrato.core.WelraToCore;
import com.welrato.data.UcsReason;
import com.welrato.listener.ILoginListener;
import com.welrato.tools.tcp.packet.IGGAuthRequest;
import com.welrato.tools.tcp.packet.auth.LoginAuthPacket;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class UCSManager {

    /** Reason of a successful login, as the app's login listeners check it. */
    public static final int LOGIN_SUCCESS = 300107;
    /** Reason of a refused token. */
    public static final int LOGIN_TOKEN_ERROR = 300101;

    private static final List<ILoginListener> loginListeners = new ArrayList<>();
    private static volatile boolean connected;

    /** Logs in with the token; the login listeners get onLogin, the connection listeners the link state. */
    public static void connect(String token, ILoginListener listener) {
        synchronized (loginListeners) {
            if (listener != null && !loginListeners.contains(listener)) {
                loginListeners.add(listener);
            }
        }
        UcsReason reason = login(token);
        List<ILoginListener> listeners;
        synchronized (loginListeners) {
            listeners = new ArrayList<>(loginListeners);
        }
        for (ILoginListener each : listeners) {
            each.onLogin(reason);
        }
    }

    /** Sends the token in a login packet and tells the connection listeners the result. */
    public static UcsReason login(String token) {
        LoginAuthPacket packet = new LoginAuthPacket(2);
        packet.loginToken = token;
        try {
            packet.fillAuthRequest(new IGGAuthRequest());
        } catch (IllegalArgumentException e) {
            disconnect();
            UcsReason reason = new UcsReason(LOGIN_TOKEN_ERROR).setMsg("login token is empty");
            CallController.instance.notifyConnectionFailed(reason);
            return reason;
        }
        connected = true;
        CallController.sessionId = UUID.randomUUID().toString();
        for (ConnectionListener each : UCSService.getConnectionListener()) {
            each.onConnectionSuccessful();
        }
        if (WelraToCore.getContext() != null) {
            CallController.instance.start6();
        }
        return new UcsReason(LOGIN_SUCCESS);
    }

    public static void disconnect() {
        connected = false;
        CallController.sessionId = null;
    }

    public static boolean isConnect() {
        return connected;
    }

    public static void removeLoginListener(ILoginListener listener) {
        synchronized (loginListeners) {
            loginListeners.remove(listener);
        }
    }
}
