/*
 * Covers the form opened with extra type 0 for a repair or 1 for a suggestion. A repair with a
 * photo is submitted, found in the repair list by its unique text, and checked in detail down to
 * the bytes of the uploaded image. The photo sheet's video entry starts the recorder. A suggestion
 * shows only its advice field and then appears in the suggestion list. Blank text is refused.
 * Before each test clicks are enabled and 13800000002 is logged in; next and row are public and
 * static so other tests can reuse them.
 */
package com.bj.smartbuilding.ui.fix;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.ResidentSteps;
import com.bj.smartbuilding.StubUser;
import com.bj.smartbuilding.ui.Suggest.RepairDetailsActivity;
import com.bj.smartbuilding.ui.Suggest.RepairListActivity;
import com.bj.smartbuilding.ui.Suggest.SuggestActivity;
import com.bj.smartbuilding.ui.Suggest.SuggestDetailsActivity;
import com.bj.smartbuilding.ui.fragment.neighbour.PublishActivityTest;
import com.jph.takephoto.app.TakePhotoImpl;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;

import okhttp3.Request;

/** Report a repair or a suggestion from RepairServerActivity, then find it in the records and their details. */
@RunWith(RobolectricTestRunner.class)
public class RepairServerActivityTest {

    @Before
    public void setUp() throws Exception {
        PublishActivityTest.clicksEnabled();
        StubUser.logIn(RuntimeEnvironment.getApplication(), "13800000002");
    }

    /**
     * next asserts that the activity the source started has the expected class, then builds and
     * sets it up from that very intent. If nothing was started, the intent is null and
     * getComponent throws NullPointerException.
     */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The row of a record list whose text view shows text, laid out and ready to click. */
    public static View row(RecyclerView list, int textId, String text) {
        // Measuring and laying out the list at 1080x1920 makes the RecyclerView create its visible
        // rows; without this step getChildCount would be 0. Only rows that fit on that screen are
        // searched, so a record further down gives null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Every row must contain a view with textId, because a row without one leaves view
            // null and the equals call below throws.
            TextView view = list.getChildAt(i).findViewById(textId);
            if (text.equals(view.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        // null means the record is not shown yet, which lets callers poll with await until it
        // appears.
        return null;
    }

    private static RepairServerActivity open(int type) {
        // type picks the form: 0 gives the repair screen and 1 the suggestion screen, as the tests
        // below use it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RepairServerActivity.class).putExtra("type", type);
        return Robolectric.buildActivity(RepairServerActivity.class, intent).setup().get();
    }

    private static String toast() {
        // The cast relies on the latest toast's view being a TextView; a toast with another view
        // would throw ClassCastException.
        return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    @Test
    public void repairWithPhotoIsListedAndOpensInDetail() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Camera and storage permissions are granted up front so the photo sheet can go on without
        // a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File picture = new File(app.getCacheDir(), "leak.png");
        // A real 64x48 PNG is written so there are bytes to compare with the uploaded image at the
        // end.
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // a user verified in the app (ADD_HOUSE) has that house to report from
        ResidentSteps.post("/estate/addHouse", StubUser.logIn(app, "13900000060"), "id", "0", "type", "2", "realname", "赵六",
                "estateid", "1", "buildingid", "1", "unit_num", "1单元", "houseid", "1", "unitid", "1");
        // selectedHourIndex is not used here; selectedHouseIndex stays below 0 until the form has
        // loaded the user's houses and chosen one, so the test waits for that before reading the
        // spinner.
        final RepairServerActivity activity = open(0);
        StubUser.await(() -> activity.selectedHouseIndex >= 0);
        assertEquals("阳光花园1号楼1单元101", activity.materialSpinner.getText().toString());

        // The add cell opens the camera/gallery sheet; the camera "takes" the picture handed to it.
        TakePhotoImpl.setNextPicture(picture.getAbsolutePath());
        activity.gvNineImage.performItemClick(null, 0, 0);
        ArrayList<View> camera = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(camera, app.getString(R.string.camera), View.FIND_VIEWS_WITH_TEXT);
        camera.get(0).performClick();
        // The camera click must have added exactly one image, the picture queued just before, to
        // the form's list.
        assertEquals(1, activity.images.size());

        // System.nanoTime makes the text unique, so row finds this run's record and not one left
        // by an earlier run.
        String content = "厨房水管漏水 " + System.nanoTime();
        activity.etContent.setText(content);
        activity.tvSubmit.performClick();
        // Submitting is asynchronous; the form finishes only once the request has come back.
        StubUser.await(activity::isFinishing);

        // The navigation bar's right side opens the records list, which next then builds from the
        // started intent.
        activity.mNavigationBar.rightLayout.performClick();
        final RepairListActivity list = next(activity, RepairListActivity.class);
        // The list loads from the server, so the test polls until the row with this run's text is
        // laid out, then looks it up again to click it.
        StubUser.await(() -> row(list.mSwipeTarget, R.id.tv_repair_content, content) != null);
        row(list.mSwipeTarget, R.id.tv_repair_content, content).performClick();

        final RepairDetailsActivity details = next(list, RepairDetailsActivity.class);
        // The detail block turns visible once the record has loaded, so its fields are read only
        // after that.
        StubUser.await(() -> details.mLlRepair.getVisibility() == View.VISIBLE);
        assertEquals(content, details.mRepairContent.getText().toString());
        assertEquals("阳光花园1号楼1单元101", details.mRepairAddress.getText().toString());
        assertEquals("待处理", details.mRepairStatus.getText().toString());
        assertEquals("the photo went up with the repair", 1, details.mGridview.getAdapter().getCount());
        String url = details.imageAdapter.images.get(0).getImgurl();
        // The detail screen's image URL is downloaded with the app's OkHttp client, and the bytes
        // must equal the file stored as the image's thumbnail path, which shows the upload carried
        // that file.
        assertArrayEquals(Files.readAllBytes(Paths.get(activity.images.get(0).getThumbnailUrl())), OkHttpUtils.getInstance()
                .getOkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().bytes());
    }

    @Test
    public void repairSheetOffersTheVideoRecorder() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RepairServerActivity activity = open(0);
        // No picture is queued here; the test only checks that the sheet offers 录制视频 exactly once
        // and that this entry starts VideoRecorderActivity.
        activity.gvNineImage.performItemClick(null, 0, 0);
        ArrayList<View> video = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(video, "录制视频", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, video.size());
        video.get(0).performClick();
        assertEquals(VideoRecorderActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void suggestionIsListedAndShownInDetail() throws Exception {
        final RepairServerActivity activity = open(1);
        assertEquals("意见建议", activity.mNavigationBar.titleView.getText().toString());
        // isShown also needs every ancestor to be visible, so a field inside a hidden container
        // counts as not shown.
        assertFalse("a suggestion shows no repair description", activity.etContent.isShown());
        assertFalse("nor the house picker", activity.materialSpinner.isShown());
        assertFalse("nor the phone field", activity.etPhone.isShown());
        assertTrue(activity.et_advice.isShown());
        String content = "希望小区增加快递柜 " + System.nanoTime();
        activity.et_advice.setText(content);
        activity.tvSubmit.performClick();
        StubUser.await(activity::isFinishing);
        // The success toast is read after the form finishes, so it must still be the latest toast
        // at that point.
        assertEquals("提交成功", toast());

        activity.mNavigationBar.rightLayout.performClick();
        final SuggestActivity list = next(activity, SuggestActivity.class);
        StubUser.await(() -> row(list.mSwipeTarget, R.id.tv_suggest_content, content) != null);
        row(list.mSwipeTarget, R.id.tv_suggest_content, content).performClick();

        final SuggestDetailsActivity details = next(list, SuggestDetailsActivity.class);
        StubUser.await(() -> details.mLlSuggest.getVisibility() == View.VISIBLE);
        assertEquals(content, details.mRepairContent.getText().toString());
        assertEquals("未处理", details.mRepairStatus.getText().toString());
        // A new suggestion has no reply yet, so the reply block must stay gone.
        assertEquals(View.GONE, details.mLlReply.getVisibility());
    }

    @Test
    public void emptyDescriptionIsRefused() throws Exception {
        RepairServerActivity suggestion = open(1);
        // Three spaces must count as empty, so the text has to be trimmed before the emptiness
        // check.
        suggestion.et_advice.setText("   ");
        suggestion.tvSubmit.performClick();
        // Idling the main looper lets the toast be posted before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("内容不能为空", toast());
        assertFalse(suggestion.isFinishing());

        // On the repair screen, blank text switches the submit button off.
        RepairServerActivity repair = open(0);
        repair.etContent.setText("x");
        // The button state follows the text as it is set: "x" enables it and two spaces switch it
        // off again, so the check runs on every change and not only on submit.
        assertTrue(repair.tvSubmit.isEnabled());
        repair.etContent.setText("  ");
        assertFalse(repair.tvSubmit.isEnabled());
    }
}
