// Stand-in for Android-PickerView (bigkoo) 3.x: called with the inflated custom layout of a picker.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
