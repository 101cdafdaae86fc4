/*
 * Robolectric tests for the neighbourhood help section: publishing posts, finding them in the "全部"
 * list and in the user's own posts, replying and answering a reply, and liking and collecting.
 * publish goes from the help screen to the publish screen, optionally attaching a generated
 * picture through the camera choice, and waits for that screen to finish. openPost opens a fresh
 * help screen, finds the row by title and follows the tap to the detail screen. Lists are searched
 * by laying them out at a fixed size and matching a text view, and every title carries a nanoTime
 * suffix so rows from other runs cannot match.
 */
package com.bj.smartbuilding.ui.fragment.neighbour;

import static com.bj.smartbuilding.ui.fragment.neighbour.PublishActivityTest.clicksEnabled;
import static com.bj.smartbuilding.ui.fragment.neighbour.PublishActivityTest.next;
import static com.bj.smartbuilding.ui.fragment.neighbour.PublishActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.TestAccounts;
import com.bj.smartbuilding.ui.fragment.neighbour.fragment.MyNeighbourHoodTabFragment;
import com.bj.smartbuilding.ui.fragment.neighbour.fragment.NeighbourHoodChildFragment;
import com.bj.smartbuilding.ui.fragment.neighbour.fragment.NeighbourHoodFragment;
import com.bj.smartbuilding.ui.fragment.neighbour.fragment.NeighbourHoodMsgTabFragment;
import com.bj.smartbuilding.ui.fragment.neighbour.fragment.ReplyTabFragment;
import com.jph.takephoto.app.TakePhotoImpl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import neighbour.adapter.NeighbourHoodCommonAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/** Publish a post and find it in its class and in my posts; reply to it and answer the reply; like and collect. */
@RunWith(RobolectricTestRunner.class)
public class NeighbourhoodTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // Click filters are opened before each test, and then the test account logs in.
        clicksEnabled();
        TestAccounts.login(app, "13800000002");
    }

    /** The laid-out row of the list whose text view shows the text, or null. */
    static View row(RecyclerView list, int textId, String text) {
        // A null list gives null, so callers can pass allPosts before its page exists and keep
        // polling.
        if (list == null) {
            return null;
        }
        // Laid out 4000 px tall so more rows exist as children; rows beyond that height are never
        // compared.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Every child must hold the given text view, or this throws rather than skipping the
            // row.
            TextView view = list.getChildAt(i).findViewById(textId);
            if (text.equals(view.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    static <T extends Fragment> T fragment(Iterable<Fragment> fragments, Class<T> type) {
        for (Fragment fragment : fragments) {
            // Fragments with no view yet, or whose view was destroyed, are skipped, so a
            // half-built page is never returned.
            if (type.isInstance(fragment) && fragment.getView() != null) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    /** The "全部" page of the first class on the help screen. */
    static RecyclerView allPosts(NeighbourhoodHelpActivity help) {
        NeighbourHoodFragment page = fragment(help.getSupportFragmentManager().getFragments(), NeighbourHoodFragment.class);
        if (page == null) {
            return null;
        }
        for (Fragment child : page.getChildFragmentManager().getFragments()) {
            // childId 0 marks the "全部" page; every child fragment is expected to have arguments.
            if (child.getArguments().getInt("childId") == 0 && child.getView() != null) {
                return ((NeighbourHoodChildFragment) child).mHoodRecycler;
            }
        }
        return null;
    }

    /** Types the text into the reply dialog on screen and presses its ok button. */
    static void answerDialog(String text) {
        // The latest dialog on screen is taken to be the reply dialog just opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_content)).setText(text);
        dialog.findViewById(R.id.tv_ok).performClick();
    }

    /** Publishes a post with the help screen's publish button; returns the help screen. */
    private NeighbourhoodHelpActivity publish(String title, String content, boolean withPhoto) throws Exception {
        NeighbourhoodHelpActivity help = Robolectric.buildActivity(NeighbourhoodHelpActivity.class).setup().get();
        // Waits until the "全部" list exists before tapping publish.
        waitFor(() -> allPosts(help) != null);
        help.mTvRelease.performClick();
        PublishActivity publish = next(help, PublishActivity.class);
        if (withPhoto) {
            // These permissions are granted up front so the camera choice proceeds without a
            // prompt.
            shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            File picture = new File(app.getCacheDir(), "neighbour.png");
            try (FileOutputStream out = new FileOutputStream(picture)) {
                // A 64 by 48 PNG is written to the cache directory to serve as the photo.
                Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            // The file path is set as the next picture, so the camera choice below returns this
            // file.
            TakePhotoImpl.setNextPicture(picture.getAbsolutePath());
            // Tapping position 0 of the image grid opens the chooser dialog.
            publish.gvNineImage.performItemClick(null, 0, 0);
            ArrayList<View> camera = new ArrayList<>();
            ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(camera,
                    app.getString(R.string.camera), View.FIND_VIEWS_WITH_TEXT);
            camera.get(0).performClick();
            // Exactly one image must be attached before the text is filled in.
            assertEquals(1, publish.images.size());
        }
        publish.etTitle.setText(title);
        publish.etTitleContent.setText(content);
        publish.tvSubmit.performClick();
        // The publish screen finishes once the post is submitted, so the caller can look for it
        // next.
        waitFor(publish::isFinishing);
        return help;
    }

    /** Opens the post from a freshly opened help screen's list, as a tap on its row does. */
    private NeighbourHoodDetailActivity openPost(String title) throws Exception {
        NeighbourhoodHelpActivity help = Robolectric.buildActivity(NeighbourhoodHelpActivity.class).setup().get();
        waitFor(() -> row(allPosts(help), R.id.tv_title, title) != null);
        clicksEnabled(); // the click filters go by wall-clock time, and the caller may have clicked just before
        row(allPosts(help), R.id.tv_title, title).performClick();
        NeighbourHoodDetailActivity detail = next(help, NeighbourHoodDetailActivity.class);
        // The detail screen loads the post after it opens, so the title is polled.
        waitFor(() -> title.equals(detail.mTvTitle.getText().toString()));
        return detail;
    }

    @Test
    public void publishedPostIsListedInItsClassAndInMyPosts() throws Exception {
        String title = "闲置婴儿车 " + System.nanoTime();
        publish(title, "九成新，免费送 #1", true);

        NeighbourhoodHelpActivity help = Robolectric.buildActivity(NeighbourhoodHelpActivity.class).setup().get();
        waitFor(() -> row(allPosts(help), R.id.tv_title, title) != null);
        View row = row(allPosts(help), R.id.tv_title, title);
        // The content is checked on the row found in the list, not on the detail screen.
        assertEquals("九成新，免费送 #1", ((TextView) row.findViewById(R.id.tv_content)).getText().toString());

        help.mIvMine.performClick();
        MyNeighbourHoodActivity mine = next(help, MyNeighbourHoodActivity.class);
        waitFor(() -> {
            MyNeighbourHoodTabFragment posts = fragment(mine.getSupportFragmentManager().getFragments(), MyNeighbourHoodTabFragment.class);
            // The user's own posts are in a separate tab fragment, whose house_recycler is
            // searched once that fragment exists.
            return posts != null && row(posts.getView().findViewById(R.id.house_recycler), R.id.tv_title, title) != null;
        });
        // The detail screen's photo strip shows one item, so the picture was uploaded with the
        // post.
        assertEquals("the photo went up with the post", 1, openPost(title).mRvPhoto.getAdapter().getItemCount());
    }

    @Test
    public void replyShowsUnderThePostAndAnAnswerUnderTheReply() throws Exception {
        String title = "周末一起跑步 " + System.nanoTime();
        publish(title, "早上七点小区门口", false);
        NeighbourHoodDetailActivity detail = openPost(title);

        detail.mInputContent.performClick();
        answerDialog("算我一个");
        // The reply count on tab 1 goes from 0 to 1 once the reply is stored.
        waitFor(() -> "1".equals(detail.mTvTab1.getText().toString()));
        waitFor(() -> {
            NeighbourHoodMsgTabFragment replies = fragment(detail.getSupportFragmentManager().getFragments(), NeighbourHoodMsgTabFragment.class);
            return replies != null && row(replies.mHouseRecycler, R.id.tv_title, "算我一个") != null;
        });
        NeighbourHoodMsgTabFragment replies = fragment(detail.getSupportFragmentManager().getFragments(), NeighbourHoodMsgTabFragment.class);
        // Tapping ll_tab_2 in the reply's row opens ReplyActivity for that reply.
        row(replies.mHouseRecycler, R.id.tv_title, "算我一个").findViewById(R.id.ll_tab_2).performClick();

        ReplyActivity reply = next(detail, ReplyActivity.class);
        waitFor(() -> "算我一个".equals(reply.mTvTitle.getText().toString()));
        reply.findViewById(R.id.input_content).performClick();
        answerDialog("好的，七点见");
        waitFor(() -> {
            ReplyTabFragment answers = fragment(reply.getSupportFragmentManager().getFragments(), ReplyTabFragment.class);
            return row(answers.mHouseRecycler, R.id.tv_title, "好的，七点见") != null;
        });
    }

    @Test
    public void likeTwiceTogglesBackAndCollectCounts() throws Exception {
        String title = "求推荐家电维修 " + System.nanoTime();
        publish(title, "洗衣机不转了", false);
        NeighbourHoodDetailActivity detail = openPost(title);
        // A fresh post starts with no likes.
        assertEquals("0", detail.mTvTab2.getText().toString());

        detail.mIvTab2.performClick();
        waitFor(() -> "1".equals(detail.mTvTab2.getText().toString()));
        // Pending main-thread work from the first like is run before the second tap.
        shadowOf(Looper.getMainLooper()).idle();
        detail.mIvTab2.performClick();
        waitFor(() -> "0".equals(detail.mTvTab2.getText().toString()));
        shadowOf(Looper.getMainLooper()).idle();
        detail.mIvTab3.performClick();
        waitFor(() -> "1".equals(detail.mTvTab3.getText().toString()));

        NeighbourHoodDetailActivity again = openPost(title);
        // A fresh detail screen shows the saved counts: the second like removed the first, while
        // the collect stays at 1.
        assertEquals("0", again.mTvTab2.getText().toString());
        assertEquals("1", again.mTvTab3.getText().toString());
    }

    @Test
    public void aPostWithoutPhotosShowsNoPhotosAfterARefresh() throws Exception {
        String withPhoto = "旧书架转让 " + System.nanoTime();
        publish(withPhoto, "自取", true);
        // This help screen is opened before the second post exists, so that post can appear in it
        // only after the refresh below.
        NeighbourhoodHelpActivity help = Robolectric.buildActivity(NeighbourhoodHelpActivity.class).setup().get();
        waitFor(() -> row(allPosts(help), R.id.tv_title, withPhoto) != null);
        String without = "电梯又停了 " + System.nanoTime();
        publish(without, "谁去报修", false);

        // The adapter's ownerFragment is the child fragment behind the list, whose onRefresh
        // reloads it.
        NeighbourHoodChildFragment all = (NeighbourHoodChildFragment) ((NeighbourHoodCommonAdapter) allPosts(help).getAdapter()).ownerFragment;
        all.onRefresh(all.mRefreshLayout);
        waitFor(() -> row(allPosts(help), R.id.tv_title, without) != null);
        RecyclerView.Adapter<?> strip = ((RecyclerView) row(allPosts(help), R.id.tv_title, without).findViewById(R.id.rv_photo)).getAdapter();
        // A row with no adapter and a row with an empty adapter both count as showing no photos.
        assertEquals(0, strip == null ? 0 : strip.getItemCount());
    }
}
