/*
 * Checks two lifecycle rules of HomeDoorOperateActivity under Robolectric. First, the activity
 * registers itself as an accelerometer listener and is registered again after a pause and a
 * resume. Second, a door result that is still queued while the screen closes shows no new dialog.
 * The shadow SensorManager needs an accelerometer added before setup, or there is no sensor for
 * the activity to listen to.
 */
package com.bj.smartbuilding.ui.doorguard;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;

import com.bj.smartbuilding.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;

/** The home door screen opens the door on a shake of the phone. */
@RunWith(RobolectricTestRunner.class)
public class HomeDoorOperateActivityTest {

    @Test
    public void shakeToOpenStillListensAfterTheScreenIsPausedAndResumed() {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        ActivityController<HomeDoorOperateActivity> controller = Robolectric.buildActivity(HomeDoorOperateActivity.class).setup();
        HomeDoorOperateActivity door = controller.get();
        assertTrue(shadowOf(sensors).hasListener(door));

        // Runs onPause and then onResume. The listener check after them catches a registration
        // that is dropped in onPause and not restored.
        controller.pause().resume();
        assertTrue("the shake listener is back once the overlay is gone", shadowOf(sensors).hasListener(door));
    }

    @Test
    public void aDoorResultThatArrivesAfterTheScreenIsClosedShowsNoDialog() {
        HomeDoorOperateActivity door = Robolectric.buildActivity(HomeDoorOperateActivity.class).setup().get();
        door.findViewById(R.id.llShake).performClick();
        // The dialog shown for the shake tap is kept, so the final check can tell whether any
        // newer dialog appeared.
        Dialog opening = ShadowDialog.getLatestDialog();

        door.onClick(door.findViewById(R.id.close));
        // Runs the work that was queued before the close, which is the point where a late dialog
        // would be created.
        shadowOf(Looper.getMainLooper()).idle();
        assertSame("the door's answer, queued while the screen closed, opens no dialog on it", opening, ShadowDialog.getLatestDialog());
    }
}
