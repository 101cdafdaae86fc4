// Stand-in for darsh MultipleImageSelect: the picker screen shows no gallery; its click listener
// (nested class a, shrunk name as the app calls it) closes the screen without a pick.
package com.darsh.multipleimageselect.activities;

import android.app.Activity;
import android.view.View;

import org.aspectj.lang.JoinPoint;

public class ImageSelectActivity extends Activity {

    /** Click listener; its body is the static a(a, View, JoinPoint), which the click aspect's closure calls. */
    public static class a implements View.OnClickListener {

        private final ImageSelectActivity activity;

        public a(ImageSelectActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            a(this, view, null);
        }

        public static void a(a listener, View view, JoinPoint joinPoint) {
            listener.activity.setResult(RESULT_CANCELED);
            listener.activity.finish();
        }
    }
}
