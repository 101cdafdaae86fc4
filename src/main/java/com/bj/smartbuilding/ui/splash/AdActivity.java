/*
 * Shows a full-screen splash advertisement from an image file, with a countdown that moves on to
 * MainActivity when it ends. initView reads the intent extras, decodes the image, fills the city
 * caption and starts a TimeCount. Each tick updates the skip label. The timer ending, tapping
 * skip, or tapping an ad with no detail URL all lead to toMainActivity, while tapping an ad with a
 * URL opens CommonWebViewActivity. onDestroy recycles the bitmap and cancels the timer, and the
 * back key is swallowed.
 */
package com.bj.smartbuilding.ui.splash;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.base.BaseActivity;
import com.bj.smartbuilding.ui.MainActivity;
import com.bj.smartbuilding.util.CountDownTimerUtil;
import com.bj.smartbuilding.util.StringUtil;
import com.bj.smartbuilding.webview.CommonWebViewActivity;

import java.io.File;
import java.io.FileInputStream;

@SuppressWarnings({"deprecation", "unused"})
public class AdActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.ivAd)
    ImageView ivAd;
    @Bind(R.id.smartTv)
    TextView smartTv;
    @Bind(R.id.skipAd)
    TextView skipAd;
    @Bind(R.id.rlCopyRight)
    RelativeLayout rlCopyRight;
    // This is where a tap on the ad image goes. When it is null or empty, the tap behaves like
    // skip.
    private String detailUrl;

    //Counter 计时器
    private TimeCount timeCount;
    //背景图
    private Bitmap bitmap;

    // Scales the alpha of rgb by f and keeps its color channels. For example, f = 0.5 on
    // 0xFF336699 gives alpha 127 (255 × 0.5, truncated), so the result is 0x7F336699.
    private int generateTransparentColor(float f, int rgb) {
        int red = Color.red(rgb);
        int green = Color.green(rgb);
        int blue = Color.blue(rgb);
        int alpha = (int) (Color.alpha(rgb) * f);
        return Color.argb(alpha, red, green, blue);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_ad;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // On API 21+ the window is drawn edge to edge with transparent status and navigation bars.
        // On 19–20 only the navigation bar is made translucent.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.clearFlags(201326592);
            window.getDecorView().setSystemUiVisibility(1792);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        // The countdown length arrives as a string of seconds and falls back to 3 when missing or
        // empty. Long.valueOf below throws if the value is not a whole number.
        String time = getIntent().getStringExtra("time");
        if (StringUtil.isEmpty(time)) {
            time = "3";
        }
        detailUrl = getIntent().getStringExtra("detailUrl");
        String cityName = getIntent().getStringExtra("cityName");
        String adImagePath = getIntent().getStringExtra("absolutePath");
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        try {
            // The image is read from absolutePath/ad.jpg. A missing or unreadable file is only
            // logged, and the caption and countdown below still run.
            FileInputStream fileInputStream = new FileInputStream(new File(adImagePath, "ad.jpg"));
            bitmap = BitmapFactory.decodeStream(fileInputStream, null, options);
            ivAd.setImageBitmap(bitmap);
            ivAd.setVisibility(View.VISIBLE);
            fileInputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        smartTv.setText(getString(R.string.smart_city, cityName));
        // Seconds become milliseconds with a one-second tick. For example, "5" gives a 5000 ms
        // timer that ticks every 1000 ms.
        timeCount = new TimeCount((Long.valueOf(time) * 1000L), 1000L);//构造CountDownTimer对象
        timeCount.start();
    }

    @Override
    public void initData() {
    }

    // Shared exit for the timer ending, skip, and an ad tap without a URL. Finishing removes the
    // ad screen from the back stack.
    private void toMainActivity() {
        startActivity(new Intent(this, MainActivity.class));
        this.finish();
    }


    /* 定义一个倒计时的内部类 */
    private class TimeCount extends CountDownTimerUtil {
        private TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            if (skipAd != null) {
                skipAd.setVisibility(View.GONE);
            }
            toMainActivity();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            skipAd.setClickable(true);
            // Integer division floors the remaining time, so 2400 ms left shows 跳过2秒 ("skip 2 s").
            skipAd.setText("跳过" + millisUntilFinished / 1000 + "秒");
        }
    }

    // Bound to both the ad image and the skip label, and the switch picks the action by view id.
    @OnClick({R.id.ivAd, R.id.skipAd})
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.ivAd:
                if (!StringUtil.isEmpty(detailUrl)) {
                    intent = new Intent(this, CommonWebViewActivity.class);
                    intent.putExtra("category", 120);
                    intent.putExtra("url", detailUrl);
                    startActivity(intent);
                    // The web page replaces the ad: this activity finishes without going through
                    // MainActivity.
                    this.finish();
                } else {
                    toMainActivity();
                }
                break;
            case R.id.skipAd:
                toMainActivity();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (ivAd != null) {
            ivAd.setBackground(null);
        }
        // Recycling frees the decoded pixels at once. Nulling the field keeps the recycled bitmap
        // from being touched again.
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }
        // Cancelling stops pending ticks and onFinish, so a destroyed activity does not start
        // MainActivity.
        if (timeCount != null) {
            timeCount.cancel();
            timeCount = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed, so the ad can only be left through the timer, skip, or an ad tap.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
