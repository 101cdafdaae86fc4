/*
 * An EditText that adds no behaviour; both constructors just pass through to the platform class.
 */
package com.bj.smartbuilding.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Text field of the order detail's remark.
 */
public class MyEditText extends EditText {

    public MyEditText(Context context) {
        super(context);
    }

    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
