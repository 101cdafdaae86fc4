/*
 * Passes both standard view constructors to ScrollView, so it can be declared in XML or built in
 * code and scrolls exactly as ScrollView does.
 */
package com.bj.smartbuilding.ui.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView declared by the house detail layout; nothing calls members beyond ScrollView's.
 */
public class ObservableScrollView extends ScrollView {

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
