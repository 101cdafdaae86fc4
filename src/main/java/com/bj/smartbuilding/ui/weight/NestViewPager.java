/*
 * Replaces a height that is not exact with the tallest page's height and then measures as a normal
 * ViewPager; an exact height from the layout is used unchanged.
 */
package com.bj.smartbuilding.ui.weight;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * ViewPager for use inside a scrolling parent: unless its height is exact it takes the height of
 * its tallest page.
 */
public class NestViewPager extends ViewPager {

    public NestViewPager(Context context) {
        super(context);
    }

    public NestViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int height = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                // Each attached page is measured at the pager's width with no height limit to get
                // its natural height: pages of 300 and 450 pixels make the pager 450. Only pages
                // the pager currently holds as children count.
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                height = Math.max(height, child.getMeasuredHeight());
            }
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
