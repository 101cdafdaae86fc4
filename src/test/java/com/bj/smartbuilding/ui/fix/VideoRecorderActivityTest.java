/*
 * Simulates pressing and holding the record button for a given time on the main looper's clock. A
 * 1.5 s hold saves a clip and hides the record controls, and confirming then finishes with result
 * code 105, the clip path and a written thumbnail. A 0.5 s hold leaves no file, shows the toast
 * 时间太短 and keeps the controls visible.
 */
package com.bj.smartbuilding.ui.fix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.bj.smartbuilding.aspect.HookClickFilter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

/** The repair video: holding the record button records a clip; confirming returns it and its thumbnail to the repair form. */
@RunWith(RobolectricTestRunner.class)
public class VideoRecorderActivityTest {

    @Before
    public void resetFilter() {
        // Zeroes the static click time so the confirm click is not compared against a click from
        // an earlier test.
        HookClickFilter.lastClickTime = 0;
    }

    private static VideoRecorderActivity hold(long millis) {
        VideoRecorderActivity activity = Robolectric.buildActivity(VideoRecorderActivity.class).setup().get();
        // Down and up are dispatched straight to the control with event times 0 and millis, and
        // idleFor between them moves the main looper's clock forward by the hold time so timed
        // recording work can run.
        activity.pressControl.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        activity.pressControl.dispatchTouchEvent(MotionEvent.obtain(0, millis, MotionEvent.ACTION_UP, 0, 0, 0));
        return activity;
    }

    @Test
    public void heldPressRecordsAClipThatConfirmReturnsWithAThumbnail() throws InterruptedException {
        // 1500 ms is longer than the one-second minimum that the 500 ms test falls short of.
        VideoRecorderActivity activity = hold(1500);
        String clip = activity.recorder.getOutputPath();
        assertTrue("the clip was saved", new File(clip).isFile());
        assertEquals(View.GONE, activity.recordLayout.getVisibility());

        // The clip's first frame, as the device's decoder would give it.
        ShadowMediaMetadataRetriever.addFrame(clip, 1, Bitmap.createBitmap(32, 24, Bitmap.Config.ARGB_8888));
        activity.sendView.confirmButton.performClick();
        // The thumbnail is compressed off the main thread and handed back to it.
        for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertTrue(activity.isFinishing());
        assertEquals(105, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(clip, result.getStringExtra("videoUrl"));
        assertTrue("the thumbnail was written", new File(result.getStringExtra("videoThumbnailUrl")).isFile());
    }

    @Test
    public void pressShorterThanASecondKeepsNoClip() {
        VideoRecorderActivity activity = hold(500);
        // exists, not isFile, is checked, so nothing at all may be left at the output path.
        assertFalse(new File(activity.recorder.getOutputPath()).exists());
        assertEquals("时间太短", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.recordLayout.getVisibility());
    }
}
