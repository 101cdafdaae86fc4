/*
 * Shows a translucent screen whose title comes from the launching intent's title extra, and closes
 * when the back image is tapped.
 */
package com.bj.smartbuilding.ui;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.base.BaseActivity;

public class NowNoTargetActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.tv_back)
    ImageView tvBack;
    @Bind(R.id.tv_center)
    TextView tvCenter;


    @Override
    public int getLayoutId() {
        return R.layout.act_no_target;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // A translucent pixel format gives the window an alpha channel.
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        // A launch without the title extra passes null, which the TextView shows as empty text.
        tvCenter.setText(title);
    }

    @OnClick({R.id.tv_back})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back: {
                finish();
                break;
            }
        }
    }
}
