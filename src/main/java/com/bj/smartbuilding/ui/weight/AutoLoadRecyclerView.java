/*
 * Passes each of the three standard view constructors straight to RecyclerView, so the class can
 * be declared in XML layouts or built in code and behaves exactly as RecyclerView does.
 */
package com.bj.smartbuilding.ui.weight;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * RecyclerView used by the home, neighbourhood and house lists; it adds nothing to the plain
 * RecyclerView that those screens call.
 */
public class AutoLoadRecyclerView extends RecyclerView {

    public AutoLoadRecyclerView(Context context) {
        super(context);
    }

    public AutoLoadRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoLoadRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
