/*
 * Exercises RepairListActivity against the server that ApiEndpoints points at. Each test first
 * creates repairs through ADD_REPAIR_URL with the logged-in user's cached token. It then opens the
 * list and uses StubUser.await until the rows or the page counter reflect the server's answer.
 * Rows are found by their content text through row(), so the delete tests stamp their content with
 * System.nanoTime() to tell their repairs apart from any left by earlier runs. setUp logs in
 * before any request, because addRepair reads the token that login caches.
 */
package com.bj.smartbuilding.ui.Suggest;

import static com.bj.smartbuilding.ui.fix.RepairServerActivityTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.aspect.HookClickFilter;
import com.bj.smartbuilding.StubUser;
import com.bj.smartbuilding.ui.account.bean.RepairContent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.Set;

import app.account.UserCache;
import app.api.ApiEndpoints;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** The repair records: a repair deleted from the list is gone from the list and from the server; load-more brings the next page. */
@RunWith(RobolectricTestRunner.class)
public class RepairListActivityTest {

    @Before
    public void setUp() throws Exception {
        // Zeroes the static last-click time kept by HookClickFilter, which outlives each test, so
        // taps from an earlier test do not carry over into this one.
        HookClickFilter.lastClickTime = 0;
        StubUser.logIn(RuntimeEnvironment.getApplication(), "13800000002");
    }

    /**
     * Creates one repair for estate 1 with a fixed building, unit and room and the given content,
     * posting the form synchronously. The response is closed unread, so a refused request is not
     * noticed here and only shows up later as a missing row.
     */
    private static void addRepair(String content) throws Exception {
        FormBody form = new FormBody.Builder().add("estateid", "1").add("content", content).add("buildingName", "1号楼")
                .add("unitNum", "1单元").add("roomNum", "101").build();
        new OkHttpClient().newCall(new Request.Builder().url(ApiEndpoints.ADD_REPAIR_URL)
                .header("token", UserCache.getInstance().getToken(RuntimeEnvironment.getApplication())).post(form).build()).execute().close();
    }

    @Test
    public void deletedRepairLeavesTheList() throws Exception {
        // The nanoTime suffix makes the content unique, so row() matches only the repair made in
        // this run.
        String content = "楼道灯不亮 " + System.nanoTime();
        addRepair(content);

        final RepairListActivity list = Robolectric.buildActivity(RepairListActivity.class).setup().get();
        // The activity loads asynchronously after setup(), so the test waits for the new row
        // before tapping its delete button.
        StubUser.await(() -> row(list.mSwipeTarget, R.id.tv_repair_content, content) != null);
        row(list.mSwipeTarget, R.id.tv_repair_content, content).findViewById(R.id.tv_repair_delete).performClick();
        StubUser.await(() -> row(list.mSwipeTarget, R.id.tv_repair_content, content) == null);

        // A fresh activity reloads from the server. Waiting for page index 1 makes sure the first
        // page has been handled before the row is checked as absent; otherwise the empty list that
        // exists before loading would pass the check.
        final RepairListActivity reopened = Robolectric.buildActivity(RepairListActivity.class).setup().get();
        StubUser.await(() -> reopened.loadedPageIndex == 1);
        assertNull(row(reopened.mSwipeTarget, R.id.tv_repair_content, content));
    }

    @Test
    public void twoDeletesBeforeTheRepliesRemoveTheTwoTappedRows() throws Exception {
        long stamp = System.nanoTime();
        addRepair("门锁坏了 " + stamp);
        addRepair("窗户漏风 " + stamp);
        addRepair("暖气不热 " + stamp);

        final RepairListActivity list = Robolectric.buildActivity(RepairListActivity.class).setup().get();
        StubUser.await(() -> row(list.mSwipeTarget, R.id.tv_repair_content, "门锁坏了 " + stamp) != null);
        // The row count before deleting, so the wait below can require exactly two removals.
        int before = list.repairList.size();
        // newest first: 暖气不热, 窗户漏风, 门锁坏了; both taps go out before either reply is handled
        row(list.mSwipeTarget, R.id.tv_repair_content, "暖气不热 " + stamp).findViewById(R.id.tv_repair_delete).performClick();
        // Sleeps in 50 ms steps, at most 100 times (about 5 seconds), while the main looper stays
        // idle. It stops once a task is waiting there, such as the first delete's reply, so the
        // second tap lands before that task has run.
        for (int i = 0; i < 100 && shadowOf(Looper.getMainLooper()).isIdle(); i++) {
            Thread.sleep(50);
        }
        row(list.mSwipeTarget, R.id.tv_repair_content, "窗户漏风 " + stamp).findViewById(R.id.tv_repair_delete).performClick();
        // Exactly two fewer rows. The asserts below then check that the two tapped rows are the
        // ones gone, not the untapped one or the same row twice.
        StubUser.await(() -> list.repairList.size() == before - 2);

        assertNull(row(list.mSwipeTarget, R.id.tv_repair_content, "暖气不热 " + stamp));
        assertNull(row(list.mSwipeTarget, R.id.tv_repair_content, "窗户漏风 " + stamp));
        assertNotNull(row(list.mSwipeTarget, R.id.tv_repair_content, "门锁坏了 " + stamp));
    }

    @Test
    public void loadMoreAppendsTheNextPage() throws Exception {
        // Eleven repairs give the list more than the ten rows the final assertion requires once
        // the second page is appended.
        for (int i = 0; i < 11; i++) {
            addRepair("水管漏水 " + i);
        }
        final RepairListActivity list = Robolectric.buildActivity(RepairListActivity.class).setup().get();
        StubUser.await(() -> list.loadedPageIndex == 1);
        // Triggers the swipe layout's load-more; the wait then requires loadedPageIndex to reach
        // 2.
        list.mSwipeToLoadLayout.setLoadingMore(true);
        StubUser.await(() -> list.loadedPageIndex == 2);
        Set<Integer> ids = new HashSet<>();
        for (RepairContent.Repair repair : list.repairList) {
            ids.add(repair.getId());
        }
        assertTrue(list.repairList.size() > 10);
        // Equal counts of rows and of distinct ids show that the appended page repeats no row
        // already listed.
        assertEquals(list.repairList.size(), ids.size());
    }
}
