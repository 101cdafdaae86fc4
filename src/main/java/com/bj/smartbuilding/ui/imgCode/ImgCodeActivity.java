/*
 * Fetches a captcha image for the phone number from the intent and returns the user's typed
 * answer. initView loads the first image at once, and a tap on the image requests another. confirm
 * checks the text before returning it with RESULT_OK, and callers can use REQUEST_CODE when they
 * start this screen for a result.
 */
package com.bj.smartbuilding.ui.imgCode;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.ui.util.BaseActivity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import app.api.ApiEndpoints;
import app.util.ToastUtil;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 图形验证码: shows the captcha image that VERIFY draws for the phone passed in; a tap on the image
 * loads a new one. Confirming returns the typed code under "imgCode", which the caller sends as
 * "verify" with the SMS code request.
 */
public class ImgCodeActivity extends BaseActivity {

    public static final int REQUEST_CODE = 0x0021;

    public ImageView mImgCode;
    public EditText mEtImgCode;
    /**
     * Taken from the "phone" extra and sent as the phone parameter on every image load.
     */
    public String mPhone;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_img_code;
    }

    @Override
    public void initView() {
        super.initView();
        mPhone = getIntent().getStringExtra("phone");
        mImgCode = (ImageView) findViewById(R.id.img_code);
        mEtImgCode = (EditText) findViewById(R.id.et_img_code);
        mImgCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadImgCode();
            }
        });
        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });
        loadImgCode();
    }

    private void loadImgCode() {
        OkHttpUtils.post()
                .url(ApiEndpoints.VERIFY_URL)
                .tag(this)
                .addParams("phone", mPhone)
                .build()
                .execute(new Callback<Bitmap>() {
                    @Override
                    public Bitmap parseNetworkResponse(Response response, int id) {
                        // The body is decoded straight into a Bitmap; BitmapFactory returns null
                        // for bytes it cannot decode, and onResponse then sets null, which leaves
                        // the image empty.
                        return BitmapFactory.decodeStream(response.body().byteStream());
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Failures go to the base activity's genericException; the image shown
                        // before stays.
                        genericException(e);
                    }

                    @Override
                    public void onResponse(Bitmap bitmap, int id) {
                        mImgCode.setImageBitmap(bitmap);
                    }
                });
    }

    private void confirm() {
        String imgCode = mEtImgCode.getText().toString().trim();
        // Empty or whitespace-only input shows a prompt and keeps the screen open.
        if (TextUtils.isEmpty(imgCode)) {
            ToastUtil.show(this, "请输入图形验证码");
            return;
        }
        // Leaving with the back button instead gives the caller no "imgCode" extra.
        setResult(RESULT_OK, new Intent().putExtra("imgCode", imgCode));
        finish();
    }
}
