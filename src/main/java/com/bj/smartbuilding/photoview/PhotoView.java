/*
 * An ImageView that feeds every touch through a GestureDetector and turns confirmed single taps
 * into tap callbacks. onTap maps the drawable's intrinsic bounds through the image matrix to find
 * where the picture sits in the view. It then reports either relative coordinates inside the
 * picture or an outside tap. Either listener may be left null.
 */
package com.bj.smartbuilding.photoview;

import android.content.Context;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.bj.smartbuilding.view.photoview.OnOutsidePhotoTapListener;
import com.bj.smartbuilding.view.photoview.OnPhotoTapListener;

/**
 * Picture shown whole (fit center) in the big-image viewer. A single tap on the picture reports where it
 * landed as fractions of the picture's size; a tap beside it reports an outside tap.
 */
public class PhotoView extends ImageView {
    public OnPhotoTapListener photoTapListener;
    public OnOutsidePhotoTapListener outsidePhotoTapListener;
    public final GestureDetector gestureDetector;

    public PhotoView(Context context) {
        super(context);
        setScaleType(ScaleType.FIT_CENTER);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // The down event must be claimed, or the detector gets no later events and never
                // confirms a tap.
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // A confirmed single tap waits out the double-tap window, so the callback comes a
                // moment after the finger lifts.
                onTap(e.getX(), e.getY());
                return true;
            }
        });
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        photoTapListener = listener;
    }

    public void setOnOutsidePhotoTapListener(OnOutsidePhotoTapListener listener) {
        outsidePhotoTapListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    private void onTap(float x, float y) {
        Drawable drawable = getDrawable();
        RectF rect = null;
        if (drawable != null) {
            rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            // mapRect turns the intrinsic rectangle into view coordinates. For example, a 200x100
            // image fit-centred in a 400x400 view becomes (0,100)-(400,300).
            getImageMatrix().mapRect(rect);
            // The image matrix ignores padding, so the padding offset is added to match touch
            // coordinates.
            rect.offset(getPaddingLeft(), getPaddingTop());
        }
        // When there is no drawable, every tap counts as an outside tap.
        if (rect != null && rect.contains(x, y)) {
            if (photoTapListener != null) {
                // The fractions run from 0 to 1 starting at the picture's top-left. In the example
                // above, a tap at (100,200) gives (0.25, 0.5).
                photoTapListener.onPhotoTap(this, (x - rect.left) / rect.width(), (y - rect.top) / rect.height());
            }
        } else if (outsidePhotoTapListener != null) {
            outsidePhotoTapListener.onOutsidePhotoTap(this);
        }
    }
}
