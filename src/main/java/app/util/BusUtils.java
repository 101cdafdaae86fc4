/*
 * Every call goes to EventBus.getDefault(), so all callers share one bus.
 */
package app.util;

import org.greenrobot.eventbus.EventBus;

/**
 * Thin wrapper over the default EventBus.
 */
public class BusUtils {

    /** Registers the subscriber unless it is already registered. */
    public static void register(Object subscriber) {
        // EventBus throws when the same subscriber registers twice; this check makes repeated
        // calls do nothing.
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        // Unregistering a subscriber that is not registered is skipped in the same way.
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    public static void post(Object event) {
        EventBus.getDefault().post(event);
    }
}
