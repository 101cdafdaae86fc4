/*
 * Fixes the input type to a numeric password after super has applied the layout attributes, so any
 * inputType given in XML is overridden.
 */
package com.bj.smartbuilding.ui.weight;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputType;
import android.util.AttributeSet;

/**
 * Pay password input: digits, shown masked.
 */
public class CustomPasswordEditText extends AppCompatEditText {

    public CustomPasswordEditText(Context context) {
        this(context, null);
    }

    public CustomPasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.editTextStyle);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
    }
}
