/*
 * A device handler reports each reply through the method for that command's number, so one class
 * can follow every command. Command numbers skipped in the sequence have no method here. None of
 * the methods has a default body, so every implementer must write all of them.
 */
package app.device.ble.callback;

/**
 * Results of the device commands, one method per command number. result is 0 on success and negative on
 * failure (-6: the command timed out and the link was dropped); the other arguments carry the command's data.
 * The first group are the link events that every device listener hears.
 */
public interface DeviceEventListener {

    void onStart(int result);

    void onConnect(int result);

    void onNotify(int result);

    void onWrite(int result);

    void onEnable(int result);

    void onKick(int result);

    /**
     * Two integers and a raw payload, the same shape as onResult(int, int, int, byte[]).
     */
    void onError(int result, int first, int second, byte[] data);

    void onExit(int result);

    void onStop(int result);

    void onResult(int result, int first, int second, byte[] data);

    void onPause(int result);

    void onResult(int result, String data);

    void onQuery(int result);

    void onDisconnect(int result);

    void onError(int result, int first, int second, int third, int fourth, int fifth);

    void onFinish(int result);

    void onOpen(int result);

    void onResult(int result, String first, String second);

    void onResult(int result, String first, String second, String third, String fourth, String fifth);

    /**
     * Each method from here on answers one command number. The argument shapes repeat: commands 3
     * and 24 both deliver two strings and an int.
     */
    void onCommand1Result(int result, int value);

    void onCommand2Result(int result, int value);

    void onCommand3Result(int result, String first, String second, int value);

    void onCommand4Result(int result, String data, int value);

    void onCommand5Result(int result, int first, int second, int third, int fourth);

    void onCommand6Result(int result);

    void onCommand7Result(int result);

    void onCommand8Result(int result);

    /**
     * Command 9 arrives here, or through onCommand9VariantResult with the same arguments when the
     * connection's deviceType is 52.
     */
    void onCommand9Result(int result, int count, String[] items);

    void onCommand9VariantResult(int result, int count, String[] items);

    void onCommand11Result(int result);

    void onCommand15Result(int result, int first, int second, String text, int value);

    void onCommand16Result(int result);

    void onCommand17Result(int result);

    /**
     * Six integers, the same shape as the six-integer onResult of DeviceCallback.
     */
    void onCommand18Result(int result, int first, int second, int third, int fourth, int fifth, int sixth);

    void onCommand19Result(int result);

    void onCommand21Result(int result);

    void onCommand23Result(int result);

    void onCommand24Result(int result, String first, String second, int value);

    void onCommand25Result(int result);

    void onCommand32Result(int result);

    void onCommand33Result(int result);

    void onCommand34Result(int result);

    void onCommand37Result(int result, int value);

    void onCommand38Result(int result);

    void onCommand39Result(int result);

    void onCommand40Result(int result);

    void onCommand41Result(int result, String first, String second);

    /**
     * Longer form of command 41, carrying five strings instead of two.
     */
    void onCommand41ExtraResult(int result, String first, String second, String third, String fourth, String fifth);

    /**
     * Commands 48 and 51 share the raw-byte shape of onResult(int, int, int, byte[]).
     */
    void onCommand48Result(int result, int first, int second, byte[] data);

    void onCommand49Result(int result);

    void onCommand50Result(int result);

    void onCommand51Result(int result, int first, int second, byte[] data);

    void onCommand52Result(int result);

    void onCommand53Result(int result, String data);

    void onCommand54Result(int result);

    void onCommand55Result(int result);

    void onCommand56Result(int result);

    void onCommand57Result(int result);

    /**
     * Five integers, the same shape as the five-integer onError.
     */
    void onCommand64Result(int result, int first, int second, int third, int fourth, int fifth);

    void onCommand65Result(int result);

    void onCommand66Result(int result);

    void onCommand67Result(int result);
}
