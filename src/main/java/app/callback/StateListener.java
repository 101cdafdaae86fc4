/*
 * Callback that receives a boolean state; GpsStatusMonitor passes whether GPS is enabled.
 */
package app.callback;

public interface StateListener {
    void onStateChanged(boolean state);
}
