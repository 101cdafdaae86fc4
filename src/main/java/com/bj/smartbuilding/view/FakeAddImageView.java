/*
 * ObjectAnimator finds setMPointF by reflection from the property name, so animating "mPointF"
 * with PointF values moves this ImageView.
 */
package com.bj.smartbuilding.view;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The picture that flies into the cart: an animator moves it through the property "mPointF".
 */
public class FakeAddImageView extends ImageView {

    public FakeAddImageView(Context context) {
        super(context);
    }

    public FakeAddImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMPointF(PointF pointF) {
        // The point sets the view's top-left corner, not its centre.
        setX(pointF.x);
        setY(pointF.y);
    }
}
