/*
 * Shows a captured face photo and lets the user rotate it, go back, or upload it. initView takes
 * the file path from the "pathname" intent extra, decodes the file, straightens it by its EXIF
 * orientation and displays it, then Base64-encodes the file's bytes. Each rotate click turns the
 * current bitmap by 90 degrees, overwrites the file at that same path as JPEG and re-encodes it,
 * so faceBase64 always holds the latest on-disk bytes. uploadFace sends that string, and
 * dispatchResponse acts on the server's result code.
 */
package com.bj.smartbuilding.ui.fragment.gate;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.constant.URLConfig;
import com.bj.smartbuilding.ui.account.login.LoginActivity;
import com.bj.smartbuilding.ui.util.BaseActivity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import app.account.UserCache;
import app.module.common.media.camera.util.ImageRotateUtil;
import app.util.ToastUtil;

import okhttp3.Call;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>Description:人脸采集成功后显示所采集的人脸图像 </p>
 */
public class PicturePreviewActivity extends BaseActivity {

    @BindView(R.id.iv_face)
    public ImageView ivFace;
    @BindView(R.id.tv_upload)
    public TextView tvUpload;
    @BindView(R.id.tv_go_back)
    public TextView tvGoBack;
    /**
     * Shared by initView and the rotate branch; the rotate branch overwrites the captured file at
     * this path.
     */
    public String path;
    public Bitmap bitmap;
    public int rotation;
    /**
     * Base64 of the file on disk, read by uploadFace; null if reading the file failed.
     */
    public String faceBase64;
    public Bitmap displayBitmap ;
    public File imageFile;
    public File rotatedFile;
    public SharedPreferences prefs;
    @Override
    public int getLayoutResID() {
        return R.layout.activity_picture_preview;
    }

    @Override
    public void initView() {
        super.initView();
        path= getIntent().getStringExtra("pathname");
        prefs = getSharedPreferences("face",MODE_PRIVATE);

        try {
            int rotation= readExifRotation(path);
            bitmap =BitmapFactory.decodeFile(path);
            // rotateBitmap recycles the decoded bitmap when it returns a new one, so bitmap is
            // reassigned to the displayed copy before anything else uses it.
            displayBitmap = rotateBitmap(bitmap, rotation);
            bitmap = displayBitmap;
        } catch (IOException e) {
            e.printStackTrace();
        }
        ivFace.setImageBitmap(displayBitmap);
        imageFile = new File(path);
        // Encodes the file bytes, not displayBitmap, so the upload carries the original JPEG with
        // its EXIF tag until the user rotates.
        faceBase64 = encodeFileToBase64(imageFile);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick({R.id.tv_upload,R.id.tv_go_back,R.id.tv_rotate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_go_back:  //返回再次采集按钮
                finish();
                break;
            case R.id.tv_upload: //上传按钮
                uploadFace();
                break;
            case R.id.tv_rotate: //旋转按钮
                // Rotates the bitmap as currently shown, so turns accumulate: four clicks bring it
                // back to the start.
                bitmap = ImageRotateUtil.rotate(bitmap, 90.0F);
                ivFace.setImageBitmap(bitmap);
                // Writing back to path makes the file match the displayed pixels before it is
                // re-encoded for upload.
                rotatedFile = saveBitmap(bitmap,path);
                faceBase64 = encodeFileToBase64(rotatedFile);
                break;

            default:
                break;
        }
    }

    private void uploadFace(){
        // If no feature has been stored under "face", the literal "faceFeature" is sent as the
        // value.
        String faceDataFile = prefs.getString("faceFeature", "faceFeature");
        // The token goes in a request header; the face image and feature string go as form
        // parameters.
        final String token = UserCache.getInstance().getToken(this);
        OkHttpUtils
                .post()
                .url(URLConfig.UPDATE_FACE) //更新人脸特征值
                .tag(this)
                .addHeader("token", token)
                .addParams("faceFile", faceBase64)
                .addParams("faceDataFile", faceDataFile)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }
                    @Override
                    public void onResponse(String response, int id) {
                        dispatchResponse(response);
                    }
                });

    }

    /**
     * 处理响应数据
     * @param response
     */
    private void dispatchResponse(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            // A missing code reads as 0 and falls to the last branch, which just shows msg (empty
            // if absent).
            int code = jsonObject.optInt("code", 0);
            String msg = jsonObject.optString("msg");
            if (code == 11) { //需要重新登录
                startActivity(this, LoginActivity.class);
            } else if (code == 1) { //人脸采集成功
                ToastUtil.showToast(this,msg);
                // Closes the capture screen through its static instance as well as this one, so a
                // successful upload does not return to capture.
                RegisterAndRecognizeActivity.instance.finish();
                finish();
            } else {
                ToastUtil.showToast(this,msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存图片
     * @param bitmap
     * @param path
     */
    public static File saveBitmap(Bitmap bitmap,String path) {
        // Overwrites any existing file; the same File is returned even if writing failed.
        File f = new File(path);
        try {
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(f));
            // Quality 100 keeps JPEG loss to a minimum; Bitmap.compress writes no EXIF data.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            bos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return f;
    }

    public String encodeFileToBase64(File file) {
        String base64 = null;
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            // The array is sized from available() and filled by a single read call.
            byte[] bytes = new byte[in.available()];
            in.read(bytes);
            // Base64.DEFAULT wraps the output with line breaks every 76 characters.
            base64 = Base64.encodeToString(bytes, Base64.DEFAULT);
        }  catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (in != null){
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }
        // Null when the file cannot be opened or read; the exception is only printed.
        return base64;
    }

    /**
     * 读取旋转角度
     * @param path
     * @return degree
     * @throws IOException
     */
    public static int readExifRotation (String path) throws IOException{
        ExifInterface exifInterface = new ExifInterface(path);
        // A missing tag defaults to ORIENTATION_NORMAL.
        int oritationTag = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,ExifInterface.ORIENTATION_NORMAL);

        int degree = 0;
        // Only the three pure rotations map to degrees; mirrored or transposed tags and NORMAL all
        // give 0.
        switch (oritationTag) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                degree = 90;
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                degree = 180;
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                degree = 270;
                break;
        }
        return  degree;
    }
    /**
     * 根据角度旋转图片
     * @param bmp
     * @param angle
     * @return bmp
     */
    public static Bitmap rotateBitmap(Bitmap bmp, int angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        // For a 640x480 bitmap and angle 90 this yields 480x640; the final true turns on filtering
        // for smoother edges.
        Bitmap rotatedBitmap = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
        if (rotatedBitmap == null ){
            rotatedBitmap = bmp;
        }
        // createBitmap can hand back the source itself (e.g. angle 0), and recycling it then would
        // leave the returned bitmap unusable.
        if (bmp != rotatedBitmap) {
            bmp.recycle();
        }
        return rotatedBitmap;
    }

}
