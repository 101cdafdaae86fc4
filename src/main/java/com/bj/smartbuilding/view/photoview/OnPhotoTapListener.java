package com.bj.smartbuilding.view.photoview;

import android.widget.ImageView;

/**
 * Called when the user taps on the photo shown by a PhotoView.
 */
public interface OnPhotoTapListener {

    /**
     * @param x where the user tapped, as a fraction (0..1) of the drawable's width
     * @param y where the user tapped, as a fraction (0..1) of the drawable's height
     */
    void onPhotoTap(ImageView view, float x, float y);
}
