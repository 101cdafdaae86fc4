/*
 * A ViewFlipper with no added behaviour; flipping, intervals and animations come entirely from the
 * ViewFlipper settings in the layout or in code.
 */
package com.bj.smartbuilding.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ViewFlipper;

/**
 * Flipper of the home page's notice lines.
 */
public class HomeMessageFlip extends ViewFlipper {

    public HomeMessageFlip(Context context) {
        super(context);
    }

    public HomeMessageFlip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
