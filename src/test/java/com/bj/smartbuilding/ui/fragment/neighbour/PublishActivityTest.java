/*
 * Robolectric tests of the post-publishing screen, plus static helpers that other test classes
 * reuse. setUp re-enables the click filters and logs in before each test. waitFor alternates real
 * sleeps, which let background requests progress, with advances of the main looper's clock. next
 * waits for a started intent, consumes it and builds that activity, and toast reads the newest
 * toast's text.
 */
package com.bj.smartbuilding.ui.fragment.neighbour;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.bj.smartbuilding.TestAccounts;
import com.bj.smartbuilding.aspect.HookClickFilter;
import com.bj.smartbuilding.ui.util.ClickUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Callable;

import butterknife.internal.DebouncingOnClickListener;

/** A post without a title is refused by the screen, one with blank content by the server. */
@RunWith(RobolectricTestRunner.class)
public class PublishActivityTest {

    @Before
    public void setUp() throws Exception {
        // Runs before logging in, so a click left pending by an earlier test cannot swallow this
        // test's clicks.
        clicksEnabled();
        TestAccounts.login(RuntimeEnvironment.getApplication(), "13800000002");
    }

    /** Click filters are statics that outlive a test: a click whose re-enabling post never ran would drop the next test's clicks. */
    public static void clicksEnabled() throws Exception {
        HookClickFilter.lastClickTime = 0;
        // The field is private and static, so it is reached by reflection and set with a null
        // target.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
        Field lastListClick = ClickUtil.class.getDeclaredField("lastClickTime");
        lastListClick.setAccessible(true);
        lastListClick.set(null, 0L);
    }

    /** Runs the main looper (and its clock: the post lists load 300 ms after they show) until done. */
    public static void waitFor(Callable<Boolean> done) throws Exception {
        // At most 100 rounds of 30 ms sleep and 100 ms of looper time: about 3 s of wall time and
        // 10 s of simulated time. A condition that is already true skips idling entirely.
        for (int i = 0; i < 100 && !done.call(); i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // One more check after the loop, so a condition met in the last round still passes.
        assertTrue("timed out", done.call());
    }

    public static <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
        // peek leaves the intent in place; the get below consumes it, so a later call sees the
        // next start instead.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static String toast() {
        // Assumes a toast was shown and its view is a TextView; with no toast, getLatestToast
        // returns null and this throws.
        return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    @Test
    public void emptyPostIsRefused() throws Exception {
        PublishActivity publish = Robolectric.buildActivity(PublishActivity.class).setup().get();
        // Only the content field is filled, so the title stays empty.
        publish.etTitleContent.setText("没有标题");
        publish.tvSubmit.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请填写标题", toast());

        // Blank content passes the screen's check once URL-encoded ("+++"); the server refuses it.
        publish.etTitle.setText("有标题");
        publish.etTitleContent.setText("   ");
        publish.tvSubmit.performClick();
        // The toast from the first half already exists, so toast() does not throw while the server
        // reply is still pending.
        waitFor(() -> "标题和内容不能为空".equals(toast()));
        // A refused post leaves the screen open.
        assertFalse(publish.isFinishing());
    }
}
