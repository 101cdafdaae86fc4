/*
 * onCreate stores each new instance in the static field, replacing any earlier one, so other
 * screens can reach the latest capture screen; nothing in this class resets the field.
 */
package com.bj.smartbuilding.ui.fragment.gate;

import android.app.Activity;
import android.os.Bundle;

/**
 * Face capture screen (ArcFace camera, not in the tree). Only what PicturePreviewActivity uses is
 * here: instance is the running capture screen, which the preview closes once the face is uploaded.
 */
public class RegisterAndRecognizeActivity extends Activity {
    public static RegisterAndRecognizeActivity instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
    }
}
