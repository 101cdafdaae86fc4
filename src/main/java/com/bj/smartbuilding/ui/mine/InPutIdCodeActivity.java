/*
 * Asks the user for their ID number and sends it, with the user id from the intent, to
 * MoneyService's checkIdcodeByUserid transaction; on a confirmed match it opens
 * FirstSetWalletPwdActivity to enter a new payment password. The done button stays disabled until
 * the trimmed input has at least 15 characters. A click on done runs confirmIdCode, whose callback
 * hands the body to parseData. A wait dialog is shown before the request and dismissed on both the
 * error and the response path.
 */
package com.bj.smartbuilding.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.base.BaseActivity;
import com.bj.smartbuilding.ui.wallet.FirstSetWalletPwdActivity;
import com.bj.smartbuilding.ui.util.GsonUtil;
import app.util.ToastUtil;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 输入身份证号，校验通过后再输入新的支付密码
 */
public class InPutIdCodeActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.tv_center)
    TextView tvCenter;
    @Bind(R.id.tv_back)
    ImageView tvBack;
    @Bind(R.id.etIdCode)
    EditText etIdCode;
    @Bind(R.id.done)
    TextView done;
    /**
     * Id of the user being checked, read in initView; it is -1 when the intent has no userId extra
     * and is then sent as the string "-1".
     */
    private int userId;
    private int lengthCode;


    @Override
    public int getLayoutId() {
        return R.layout.activity_input_idcode;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvCenter.setText("输入身份证号");
        userId = getIntent().getIntExtra("userId", -1);
        done.setEnabled(false);
        etIdCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Length is measured after trimming, so spaces around the number don't count: 14
                // digits plus a trailing space give 14 and keep done disabled, while 15 digits
                // enable it. Only the length is checked, not the characters or an upper limit.
                lengthCode = etIdCode.getText().toString().trim().length();
                if (lengthCode >= 15) {
                    done.setEnabled(true);
                } else {
                    done.setEnabled(false);
                }
            }
        });
    }

    @OnClick({R.id.tv_back, R.id.done})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.done:
                // Sends the trimmed text, the same value whose length the watcher checked.
                confirmIdCode(etIdCode.getText().toString().trim());
                break;
            default:
                break;
        }
    }

    /**
     * confirm idcode
     *
     * @param idCode
     */
    private void confirmIdCode(String idCode) {
        showWaitDialog();

        Map<String, Object> map = new HashMap<>();
        map.put("ServiceName", "MoneyService");
        map.put("TransName", "checkIdcodeByUserid");
        // userid goes into the request as a string, built by joining the int with an empty string.
        map.put("userid", userId + "");
        map.put("idcode", idCode);

        OkHttpUtils
                .post()
                .url("https://api.example/user/freedom.frm")
                .tag(this)
                .addParams("$$RequestData$$", GsonUtil.map2Json(map))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.e(e.getMessage());
                        dismissDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        parseData(response);
                    }
                });
    }

    /**
     * parse idcode
     *
     * @param data data
     */
    private void parseData(String data) {
        Logger.e(data);
        dismissDialog();
        try {
            JSONObject jsonObject = new JSONObject(data);
            int code = jsonObject.getJSONObject("Return").optInt("Code", -1);
            String text = jsonObject.getJSONObject("Return").optString("Text", "");
            // Return.Code 0 means the call succeeded, and Response.flag then says whether the ID
            // matched. A flag other than 1 ends with no message, while a non-zero code shows the
            // server's Text as a toast. A missing Return or Response object throws JSONException,
            // which is only printed.
            if (code == 0) {
                int flag = jsonObject.getJSONObject("Response").optInt("flag", 0);
                if (flag == 1) {//校验成功
                    Intent intent = new Intent(this, FirstSetWalletPwdActivity.class);
                    // These two extras are what FirstSetWalletPwdActivity receives; this screen
                    // stays open beneath it because finish is not called here.
                    intent.putExtra("fromType", 1);
                    intent.putExtra("title", "输入新的支付密码");
                    startActivity(intent);
                }
            } else {
                ToastUtil.makeShortText(this, text);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
