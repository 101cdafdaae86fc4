/*
 * Configures a TakePhoto instance and then starts a pick from the camera, from the gallery, or of
 * several images. Each public method first runs configure, which turns on image correction and
 * compression, and then picks the crop or plain variant of the call. Camera shots and cropped
 * picks write into a fresh file made by newImageUri.
 */
package com.bj.smartbuilding.ui.util;

import android.net.Uri;
import android.os.Environment;

import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TakePhotoOptions;

import java.io.File;

/**
 * Starts TakePhoto picks. Every pick is compressed (the result's compress path is what gets shown
 * and uploaded). Flags: crop = crop the picture (1:1), withOwnCrop = TakePhoto's crop screen
 * instead of the system one, reserveRaw = keep the original file after compressing (a camera shot
 * is otherwise deleted), showProgress = show a progress dialog while compressing.
 */
public class TakePhotoLibraryUtils {

    /**
     * Compression size limit in bytes (200 KB).
     */
    private static final int MAX_SIZE = 200 * 1024;
    /**
     * Pixel limit given to the compress config together with MAX_SIZE.
     */
    private static final int MAX_PIXEL = 1280;

    public void takeImageByCameraWithCropCompress(TakePhoto takePhoto, boolean crop, boolean withOwnCrop,
                                                  boolean reserveRaw, boolean showProgress) {
        // Options are set again on every call, so flags from an earlier pick never carry over.
        configure(takePhoto, reserveRaw, showProgress);
        if (crop) {
            // A capture always needs a target file, with or without crop.
            takePhoto.onPickFromCaptureWithCrop(newImageUri(), cropOptions(withOwnCrop));
        } else {
            takePhoto.onPickFromCapture(newImageUri());
        }
    }

    public void takeMultipleImagesWithCrop(TakePhoto takePhoto, int limit, boolean crop, boolean withOwnCrop,
                                           boolean reserveRaw, boolean showProgress) {
        configure(takePhoto, reserveRaw, showProgress);
        if (crop) {
            // limit caps how many images may be chosen.
            takePhoto.onPickMultipleWithCrop(limit, cropOptions(withOwnCrop));
        } else {
            takePhoto.onPickMultiple(limit);
        }
    }

    public void takeImageByGalleryWithCrop(TakePhoto takePhoto, boolean crop, boolean withOwnCrop,
                                           boolean reserveRaw, boolean showProgress) {
        configure(takePhoto, reserveRaw, showProgress);
        if (crop) {
            takePhoto.onPickFromGalleryWithCrop(newImageUri(), cropOptions(withOwnCrop));
        } else {
            // A plain gallery pick needs no output file, so newImageUri is only used for the crop
            // path.
            takePhoto.onPickFromGallery();
        }
    }

    private void configure(TakePhoto takePhoto, boolean reserveRaw, boolean showProgress) {
        takePhoto.setTakePhotoOptions(new TakePhotoOptions.Builder().setCorrectImage(true).create());
        takePhoto.onEnableCompress(new CompressConfig.Builder().setMaxSize(MAX_SIZE).setMaxPixel(MAX_PIXEL)
                .enableReserveRaw(reserveRaw).create(), showProgress);
    }

    private CropOptions cropOptions(boolean withOwnCrop) {
        // Aspect 1:1 forces a square crop.
        return new CropOptions.Builder().setAspectX(1).setAspectY(1).setWithOwnCrop(withOwnCrop).create();
    }

    /** A new file under the external storage's temp folder for the picture. */
    private Uri newImageUri() {
        // The file name is the current time in ms, so each pick gets its own file; the folder is
        // created if it is missing and the mkdirs result is not checked.
        File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        return Uri.fromFile(file);
    }
}
