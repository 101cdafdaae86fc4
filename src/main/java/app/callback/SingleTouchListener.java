/*
 * Callback interface with one no-argument method, onSingleTouch, for implementers.
 */
package app.callback;

public interface SingleTouchListener {
    void onSingleTouch();
}
