/*
 * Infers soft keyboard visibility from layout passes by measuring how much of the root view's
 * height lies outside the window's visible frame. The constructor attaches the observer
 * immediately, and each layout compares that gap with a fixed 100 pixel threshold, flipping
 * keyboardShown and notifying listeners only when the state changes.
 */
package app.device;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class KeyboardVisibilityObserver implements ViewTreeObserver.OnGlobalLayoutListener {

    public interface KeyboardVisibilityListener {

        void onKeyboardShown(int keyboardHeight);

        void onKeyboardHidden();
    }

    private final View rootView;
    private boolean keyboardShown;
    /**
     * Null entries are skipped; a listener must not add or remove listeners from inside a
     * callback, as the list iterator would throw ConcurrentModificationException.
     */
    private final List<KeyboardVisibilityListener> listeners = new LinkedList<>();
    private int keyboardHeight;

    public KeyboardVisibilityObserver(View rootView) {
        this(rootView, false);
    }

    public KeyboardVisibilityObserver(View rootView, boolean keyboardShown) {
        this.rootView = rootView;
        this.keyboardShown = keyboardShown;
        this.rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public int getKeyboardHeight() {
        return keyboardHeight;
    }

    public void removeListener(KeyboardVisibilityListener listener) {
        this.listeners.remove(listener);
    }

    public void addListener(KeyboardVisibilityListener listener) {
        this.listeners.add(listener);
    }

    @Override
    public void onGlobalLayout() {
        Rect r = new Rect();
        this.rootView.getWindowVisibleDisplayFrame(r);
        // Example: a 1920 pixel root with a 1120 pixel visible frame gives 800, reported as shown;
        // a frame only 75 pixels short gives 75 and stays hidden. A gap of exactly 100 matches
        // neither branch and changes nothing.
        int heightDiff = this.rootView.getRootView().getHeight() - (r.bottom - r.top);
        if (!this.keyboardShown && (heightDiff > 100)) {
            this.keyboardShown = true;
            this.notifyKeyboardShown(heightDiff);
        } else if (this.keyboardShown && (heightDiff < 100)) {
            this.keyboardShown = false;
            this.notifyKeyboardHidden();
        }
    }

    private void notifyKeyboardShown(int keyboardHeight) {
        // Set only here, so after the keyboard hides getKeyboardHeight() still returns the last
        // shown height.
        this.keyboardHeight = keyboardHeight;

        Iterator<KeyboardVisibilityListener> iterator = this.listeners.iterator();

        while (iterator.hasNext()) {
            KeyboardVisibilityListener listener = iterator.next();
            if (listener != null) {
                listener.onKeyboardShown(keyboardHeight);
            }
        }
    }

    private void notifyKeyboardHidden() {
        Iterator<KeyboardVisibilityListener> iterator = this.listeners.iterator();

        while (iterator.hasNext()) {
            KeyboardVisibilityListener listener = iterator.next();
            if (listener != null) {
                listener.onKeyboardHidden();
            }
        }
    }

    /**
     * Changes the flag without notifying; the next layout pass compares against the new value.
     */
    public void setKeyboardShown(boolean keyboardShown) {
        this.keyboardShown = keyboardShown;
    }

    public boolean isKeyboardShown() {
        return this.keyboardShown;
    }
}
