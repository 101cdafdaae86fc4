/*
 * A callback interface with one method, which receives the ImageView that was tapped.
 */
package com.bj.smartbuilding.view.photoview;

import android.widget.ImageView;

/**
 * Called when the user taps a PhotoView outside the bounds of its photo.
 */
public interface OnOutsidePhotoTapListener {

    void onOutsidePhotoTap(ImageView imageView);
}
