// Stand-in for TakePhoto (jph): the camera and the gallery are a device, so every pick delivers the
// picture file handed in through setNextPicture (once), or reports takeCancel when none was handed
// in. With compression enabled the picture is scaled down to CompressConfig's max pixel size and
// written as a JPEG of at most its max size (bytes) into the cache folder; that file is the TImage's compress path.
package com.jph.takephoto.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class TakePhotoImpl implements TakePhoto {
    private static String nextPicture;

    private final Activity activity;
    private final Fragment fragment;
    private final TakeResultListener listener;
    private CompressConfig compressConfig;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.activity = activity;
        this.fragment = null;
        this.listener = listener;
    }

    public TakePhotoImpl(Fragment fragment, TakeResultListener listener) {
        this.activity = null;
        this.fragment = fragment;
        this.listener = listener;
    }

    /** The picture file the next pick (camera or gallery) delivers; null makes it a cancel. */
    public static void setNextPicture(String path) {
        nextPicture = path;
    }

    /**
     * Ignores the limit and delivers one picture, unlike TakePhoto's multi-select picker.
     */
    @Override
    public void onPickMultiple(int limit) {
        deliver();
    }

    @Override
    public void onPickMultipleWithCrop(int limit, CropOptions options) {
        deliver();
    }

    @Override
    public void onPickFromGallery() {
        deliver();
    }

    @Override
    public void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options) {
        deliver();
    }

    @Override
    public void onPickFromCapture(Uri outPutUri) {
        // Delivers at once and ignores outPutUri, unlike TakePhoto, which launches the camera to
        // write there.
        deliver();
    }

    @Override
    public void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options) {
        deliver();
    }

    /**
     * Options are dropped, so pictures are never rotated upright, unlike TakePhoto.
     */
    @Override
    public void setTakePhotoOptions(TakePhotoOptions options) {
    }

    @Override
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
        compressConfig = config;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    /**
     * Empty, unlike TakePhoto, which delivers picks from here; this stub delivers inside the pick
     * call.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    private void deliver() {
        String path = nextPicture;
        nextPicture = null;
        if (path == null) {
            listener.takeCancel();
            return;
        }
        if (!new File(path).isFile()) {
            listener.takeFail(TResult.of(new TImage(path)), "File not found: " + path);
            return;
        }
        TImage image = new TImage(path);
        image.setCompressPath(compressConfig == null ? path : compress(path));
        listener.takeSuccess(TResult.of(image));
    }

    private String compress(String path) {
        Context context = activity != null ? activity : fragment.getActivity();
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        int maxPixel = compressConfig.getMaxPixel();
        while (maxPixel > 0 && Math.max(bounds.outWidth, bounds.outHeight) / (options.inSampleSize * 2) >= maxPixel) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null || context == null) {
            return path;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        while (compressConfig.getMaxSize() > 0 && bytes.size() > compressConfig.getMaxSize() && quality > 10) {
            bytes.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        }
        File out = new File(context.getCacheDir(), "takephoto_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream stream = new FileOutputStream(out)) {
            bytes.writeTo(stream);
            return out.getAbsolutePath();
        } catch (IOException e) {
            return path;
        } finally {
            bitmap.recycle();
        }
    }
}
