/*
 * Walks the gate tab's face features under Robolectric. After login, grid item 0 opens the upload
 * screen, where a picture written to the cache is handed to the photo library as the next gallery
 * choice and uploaded. Grid item 1 opens the face list, where that face appears and is then
 * deleted. A second test calls the private face-engine activation by reflection and expects the
 * failure toast.
 */
package com.bj.smartbuilding.ui.fragment.gate;

import static com.bj.smartbuilding.ResidentSteps.click;
import static com.bj.smartbuilding.ResidentSteps.next;
import static com.bj.smartbuilding.ResidentSteps.row;
import static com.bj.smartbuilding.ResidentSteps.toast;
import static com.bj.smartbuilding.ResidentSteps.until;
import static com.bj.smartbuilding.ResidentSteps.withText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.view.View;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.ResidentSteps;
import com.bj.smartbuilding.ui.activity.gate.LookFaceActivity;
import com.bj.smartbuilding.ui.activity.gate.UploadGateFaceActivity;
import com.jph.takephoto.app.TakePhotoImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;

@RunWith(RobolectricTestRunner.class)
public class GateDoorTabActivityTest {

    @Test
    public void aFaceUploadedIsShownAndDeleted() throws Exception {
        ResidentSteps.login("13800000002", "123456");
        GateDoorTabActivity tab = Robolectric.buildActivity(GateDoorTabActivity.class).setup().get();
        tab.mGridview.performItemClick(null, 0, 0);
        UploadGateFaceActivity upload = next(tab, UploadGateFaceActivity.class);
        // an owner may upload visitors' faces as well (IS_UPLOAD_FACE guest 1)
        assertEquals(View.VISIBLE, upload.mTvUploadPhoto.getVisibility());

        // A 4x4 PNG is enough, because only a real image file at a path the picker can return is
        // needed.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "face.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Storage permission is granted up front so that choosing from the gallery goes ahead
        // without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // setNextPicture makes the gallery pick below return this file's path.
        TakePhotoImpl.setNextPicture(picture.getPath());
        click(upload.mImgPhoto);
        // The source chooser is a dialog, and its gallery row is found by the text of the
        // fromGallery string resource within the dialog's view tree.
        click(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), upload.getString(R.string.fromGallery)));
        click(upload.mTvUploadOwnerPhoto);
        until(() -> "上传成功".equals(toast()));
        assertEquals("上传成功", toast());

        // Grid item 1 leads to the list of uploaded faces, which should now hold the one just
        // uploaded.
        tab.mGridview.performItemClick(null, 1, 1);
        LookFaceActivity faces = next(tab, LookFaceActivity.class);
        until(() -> faces.faceList.size() == 1);
        // The uploaded owner photo is expected back with face type "Y".
        assertEquals("Y", faces.faceList.get(0).getFaceType());
        click(row(faces.mSwipeTarget, 0).findViewById(R.id.tv_face_delete));
        until(() -> faces.faceList.isEmpty());
        assertEquals("删除成功", toast());
    }

    @Test
    public void theFaceEngineLicenceIsRefusedAndTheFailureShown() throws Exception {
        // No login happens here. READ_PHONE_STATE is granted so activation is reached without a
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        GateDoorTabActivity tab = Robolectric.buildActivity(GateDoorTabActivity.class).setup().get();
        // activateFaceEngine is private, so the test reaches it by reflection and then waits for
        // any toast to appear.
        Method activate = GateDoorTabActivity.class.getDeclaredMethod("activateFaceEngine");
        activate.setAccessible(true);
        activate.invoke(tab);
        until(() -> toast() != null);
        assertEquals("虹软引擎激活失败", toast());
    }
}
