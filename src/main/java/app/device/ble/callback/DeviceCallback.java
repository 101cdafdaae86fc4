/*
 * Adds generic result, error and state callbacks to the per-command listener, so an implementer
 * must write every method of both interfaces. Several names overload the parent's methods:
 * onConnect(int, int) and onDisconnect(int, int) sit beside the single-argument link events. The
 * onResult and onError variants differ only in their argument lists.
 */
package app.device.ble.callback;

/**
 * Results of the device manager's operations. result is 0 on success and negative on failure (-6: the
 * operation timed out and the link was dropped); the other arguments carry the operation's data.
 */
public interface DeviceCallback extends DeviceEventListener {

    void onResult(int result);

    /**
     * Same argument shape as onCommand3Result and onCommand24Result.
     */
    void onResult(int result, String first, String second, int value);

    void onResult(int result, String data, int value);

    void onResult(int result, int first, int second, int third, int fourth);

    void onResult(int result, int first, int second, int third, int fourth, int fifth, int sixth);

    void onResult(int result, int first, int second, String text, int value);

    void onError(int result);

    void onError(int result, int value);

    void onError(int result, int count, String[] items);

    void onConnect(int result, int value);

    void onDisconnect(int result, int value);

    void onAbort(int result);

    void onBusy(int result);

    void onHeartbeat(int result);

    void onInfo(int result);

    void onJoin(int result);

    void onLoad(int result);

    void onMessage(int result);

    void onReset(int result);

    void onTimeout(int result);

    void onUpdate(int result);

    void onVerify(int result);

}
