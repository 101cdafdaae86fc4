/*
 * Puts the zxing CaptureFragment into the fl_camera frame, with this activity as its analyze
 * callback. Whichever callback fires packs the outcome into a result Intent and finishes, so a
 * single scan ends the screen. The back button finishes without setting a result, so the caller
 * sees the default cancelled result.
 */
package com.bj.smartbuilding.ui.water;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.base.BaseActivity;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

/**
 * Scans the water purifier's QR code and returns it to the caller: "result_type" 1 with
 * "result_string", or "result_type" 2 when the code could not be read.
 */
public class SelfCameraViewActivity extends BaseActivity implements CodeUtils.AnalyzeCallback {

    @Override
    public int getLayoutId() {
        return R.layout.act_self_camera_view;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_center)).setText("扫一扫");
        ((FrameLayout) findViewById(R.id.fl_camera)).setKeepScreenOn(true);
        ((ImageView) findViewById(R.id.tv_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        CaptureFragment captureFragment = new CaptureFragment();
        captureFragment.setAnalyzeCallback(this);
        // The fragment is added here, after the views exist, so the fl_camera container is
        // present.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_camera, captureFragment).commit();
    }

    @Override
    public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
        Bundle bundle = new Bundle();
        bundle.putInt(CodeUtils.RESULT_TYPE, CodeUtils.RESULT_SUCCESS);
        bundle.putString(CodeUtils.RESULT_STRING, result);
        // Success and failure both return RESULT_OK; the caller must read RESULT_TYPE to tell them
        // apart.
        setResult(Activity.RESULT_OK, new Intent().putExtras(bundle));
        finish();
    }

    @Override
    public void onAnalyzeFailed() {
        Bundle bundle = new Bundle();
        bundle.putInt(CodeUtils.RESULT_TYPE, CodeUtils.RESULT_FAILED);
        // The result string is put even on failure, so the caller always finds the key.
        bundle.putString(CodeUtils.RESULT_STRING, "");
        setResult(Activity.RESULT_OK, new Intent().putExtras(bundle));
        finish();
    }
}
