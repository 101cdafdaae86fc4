/*
 * Checks the click filter woven into BackClickListener: a first click reaches onBackPressed, and a
 * second click right after it is dropped. Two WebServiceActivity instances are used because the
 * first is already finishing after the first click, so the second click's effect has to be read on
 * a fresh screen.
 */
package com.bj.smartbuilding.aspect;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.bj.smartbuilding.ui.account.login.BackClickListener;
import com.bj.smartbuilding.ui.account.login.WebServiceActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The listeners hold HookClickFilter's advice woven ahead of time; it must run once per click. */
@RunWith(RobolectricTestRunner.class)
public class HookClickFilterTest {

    @Before
    public void resetFilter() {
        // lastClickTime is static and outlives a test, so each test starts as if no click had
        // happened.
        HookClickFilter.lastClickTime = 0;
    }

    private WebServiceActivity open() {
        Intent intent = new Intent().putExtra(WebServiceActivity.INTENT_PARAM_KEY_URL, "about:blank");
        return Robolectric.buildActivity(WebServiceActivity.class, intent).setup().get();
    }

    @Test
    public void preWovenClickGoesThroughOnceAndASecondWithin300msIsDropped() {
        WebServiceActivity first = open();
        WebServiceActivity second = open();
        View view = new View(first);

        new BackClickListener(first).onClick(view);
        assertTrue("the first click goes through to onBackPressed", first.isFinishing());

        // There is no wait between the two clicks, so the second one falls inside the filter's
        // interval after the first.
        new BackClickListener(second).onClick(view);
        assertFalse("a second click within 300 ms is dropped", second.isFinishing());
    }
}
