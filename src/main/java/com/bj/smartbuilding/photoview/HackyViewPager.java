/*
 * A ViewPager whose touch interception catches the IllegalArgumentException the base class can
 * throw, instead of letting it crash the app.
 */
package com.bj.smartbuilding.photoview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager for pages of PhotoView: a touch that the pager cannot follow (a pointer index it lost track
 * of) is ignored instead of crashing the viewer.
 */
public class HackyViewPager extends ViewPager {

    public HackyViewPager(Context context) {
        super(context);
    }

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Answering false leaves the event to the page's own view, so the gesture goes on
            // there.
            return false;
        }
    }
}
