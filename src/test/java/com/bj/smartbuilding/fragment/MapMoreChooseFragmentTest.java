/*
 * Drives the buy-or-rent house map screen in Robolectric and finds its filter fragment by the
 * "choose" tag. It then listens on the default EventBus for ReGetMapDataEventBus posts while the
 * drawer's confirm button is clicked. The Reloads subscriber has to be registered before the
 * click. It is unregistered in a finally block, so a failed step does not leave it on the
 * process-wide bus for later tests.
 */
package com.bj.smartbuilding.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.bean.ReGetMapDataEventBus;
import com.bj.smartbuilding.ui.houseservice.MapBuyRentHouseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The house map's filter drawer: confirming the drawer reloads the houses with the chosen filter. */
@RunWith(RobolectricTestRunner.class)
public class MapMoreChooseFragmentTest {

    public static class Reloads {
        /**
         * Holds the reload events in the order they arrive, so the test can require that exactly
         * one was posted.
         */
        final List<ReGetMapDataEventBus> events = new ArrayList<>();

        @Subscribe
        public void onReload(ReGetMapDataEventBus event) {
            events.add(event);
        }
    }

    @Test
    public void typedPriceWithoutATagReloadsWithThatPrice() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MapBuyRentHouseActivity.class)
                .putExtra("type", 2).putExtra("title", "我要买房");
        MapBuyRentHouseActivity activity = Robolectric.buildActivity(MapBuyRentHouseActivity.class, intent).setup().get();
        // Runs queued main-thread work, such as a pending fragment transaction, before the
        // fragment is looked up by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        MapMoreChooseFragment choose = (MapMoreChooseFragment) activity.getSupportFragmentManager().findFragmentByTag("choose");
        Reloads reloads = new Reloads();
        EventBus.getDefault().register(reloads);
        try {
            choose.etMin.setText("150");
            choose.etMax.setText("300");
            choose.getView().findViewById(R.id.confirm).performClick();
            // Delivers anything the click queued on the main thread while the subscriber is still
            // registered; a post handled after unregistering would not be counted.
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            EventBus.getDefault().unregister(reloads);
        }

        assertEquals(1, reloads.events.size());
        // The typed bounds come back as strings in the first map of the event's list, under the
        // keys "min" and "max".
        assertEquals("150", reloads.events.get(0).getList().get(0).get("min"));
        assertEquals("300", reloads.events.get(0).getList().get(0).get("max"));
    }
}
