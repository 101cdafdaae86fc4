/*
 * Runs the screen where the signed-in user resets the payment password using the old password, a
 * new one typed twice and an SMS code. initView loads the local user with id 1 to get userId and
 * phone. initData builds a 60-second countdown and four text watchers that keep tvDo disabled
 * until every field holds at least six characters after trimming. onClick sends tvGetCode to
 * getSmsCode, whose successful reply starts the countdown. It sends tvDo to local checks and then
 * to commit, which posts the change and closes the screen when the server returns code 0. Both
 * requests show a wait dialog that every reply path dismisses.
 */
package com.bj.smartbuilding.ui.wallet;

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
import com.bj.smartbuilding.bean.UserInfo;
import com.bj.smartbuilding.db.DBUserManager;
import com.bj.smartbuilding.security.Md5Security;
import com.bj.smartbuilding.util.CountDownTimerUtil;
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
 * Description: 修改支付密码
 */

public class ResetPayPwdAct extends BaseActivity implements View.OnClickListener {


    @Bind(R.id.tv_back)
    ImageView tvBack;
    @Bind(R.id.tv_center)
    TextView tvCenter;
    @Bind(R.id.oldPwd)
    EditText oldPwd;
    @Bind(R.id.etPwd)
    EditText etPwd;
    @Bind(R.id.ensurePwd)
    EditText ensurePwd;
    @Bind(R.id.tvPhone)
    TextView tvPhone;
    @Bind(R.id.etCode)
    EditText etCode;
    @Bind(R.id.tvGetCode)
    TextView tvGetCode;
    @Bind(R.id.tvDo)
    TextView tvDo;

    /**
     * Taken from the local user record in initView and sent with the reset request; phone is also
     * shown in tvPhone and used as the SMS target.
     */
    private int userId;
    private String phone;

    /**
     * Trimmed lengths of the four inputs. Each is updated only by its own watcher, but every
     * watcher checks all four, so tvDo reflects the latest value of each field.
     */
    private int lengthOld;
    private int lengthNew;
    private int lengthEnsureNew;
    private int lengthCode;
    // 定时器
    private TimeCount timeCount;

    @Override
    public int getLayoutId() {
        return R.layout.act_reset_pay_pwd;
    }

    @Override
    public void initData() {
        // 60秒，1秒
        timeCount = new TimeCount(60000, 1000);

        oldPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                lengthOld = oldPwd.getText().toString().trim().length();
                // Example: old, new and confirm fields of six characters each, with a four-digit
                // code, give lengthCode 4, so tvDo stays disabled; the code field needs six
                // characters too.
                if(lengthOld >= 6 && lengthNew >= 6 && lengthEnsureNew >= 6 && lengthCode >= 6){
                    tvDo.setEnabled(true);
                }else{
                    tvDo.setEnabled(false);
                }
            }
        });

        etPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                lengthNew = etPwd.getText().toString().trim().length();
                if(lengthOld >= 6 && lengthNew >= 6 && lengthEnsureNew >= 6 && lengthCode >= 6){
                    tvDo.setEnabled(true);
                }else{
                    tvDo.setEnabled(false);
                }
            }
        });

        ensurePwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                lengthEnsureNew = ensurePwd.getText().toString().trim().length();
                if(lengthOld >= 6 && lengthNew >= 6 && lengthEnsureNew >= 6 && lengthCode >= 6){
                    tvDo.setEnabled(true);
                }else{
                    tvDo.setEnabled(false);
                }
            }
        });

        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                lengthCode = etCode.getText().toString().trim().length();
                if(lengthOld >= 6 && lengthNew >= 6 && lengthEnsureNew >= 6 && lengthCode >= 6){
                    tvDo.setEnabled(true);
                }else{
                    tvDo.setEnabled(false);
                }
            }
        });

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        DBUserManager userManager = new DBUserManager(this);
        // Always reads the row with id 1, and the lines below use userInfo without a null check,
        // so they assume that row exists.
        UserInfo userInfo = userManager.queryUserById(1);
        userManager.closeDB();

        userId = userInfo.getId();
        phone = userInfo.getPhone();

        tvPhone.setText(phone);


        tvCenter.setText("重置交易密码");
        // Starts disabled because the watchers run only on edits, so the button cannot be pressed
        // until all four fields have been typed into.
        tvDo.setEnabled(false);
    }


    // 重置支付密码
    private void commit(String oldPwd,String newPwd,String checkCode){

        showWaitDialog();

        // The fields are gathered into a map, serialized to JSON by GsonUtil.map2Json and sent as
        // the single form parameter $$RequestData$$. ServiceName and TransName name the service
        // and operation.
        Map<String, Object> requestData = new HashMap<>();
        requestData.put("ServiceName", "UserService");
        requestData.put("TransName", "resetPayPass");
        requestData.put("userId", userId);
        // Both passwords pass through Md5Security.md5Encrypt before sending, while the check code
        // and phone are sent as typed.
        requestData.put("old_deal_pwd", Md5Security.md5Encrypt(oldPwd));
        requestData.put("new_deal_pwd", Md5Security.md5Encrypt(newPwd));
        requestData.put("chekcCode", checkCode);
        requestData.put("phone",phone);

        OkHttpUtils
                .post()
                .url("http://user.api.example/user/handleTrans.frm")
                .tag(this)
                .addParams("$$RequestData$$", GsonUtil.map2Json(requestData))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.e(e.getMessage());
                        dismissDialog();
                    }
                    @Override
                    public void onResponse(String response, int id) {
                        dismissDialog();
                        Logger.e(response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // getJSONObject throws if Return is absent, which lands in the catch
                            // below with no toast. optInt falls back to -1, so a missing Code
                            // never counts as success.
                            JSONObject jsonObjectReturn = jsonObject.getJSONObject("Return");
                            int code = jsonObjectReturn.optInt("Code", -1);//返回状态码
                            String text = jsonObjectReturn.optString("Text","");
                            // The server's Text is shown for any code, and only code 0 closes the
                            // screen.
                            ToastUtil.makeShortText(ResetPayPwdAct.this,text);
                            if(code == 0){
                                finish();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    // 获取短信验证码
    private void getSmsCode(){
        // Sends only the phone loaded in initView and a fixed source value; unlike commit, these
        // are plain form parameters rather than a JSON payload.
        showWaitDialog();
        OkHttpUtils
                .post()
                .url("http://user.api.example/service/shortmessage")
                .tag(this)
                .addParams("source", "Android")
                .addParams("phoneNum", phone)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.e(e.getMessage());
                        dismissDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        parseSmsCodeData(response);
                    }
                });
    }

    private void parseSmsCodeData(String response){
        dismissDialog();
        Logger.e(response);
        try {
            JSONObject jsonObject = new JSONObject(response);
            JSONObject jsonObjectReturn = jsonObject.getJSONObject("Return");
            int code = jsonObjectReturn.optInt("Code", -1);//返回状态码
            String text = jsonObjectReturn.optString("Text","");
            // The countdown starts only on code 0, so a rejected request leaves tvGetCode
            // clickable; the server's Text is shown either way.
            if(code == 0){
                timeCount.start();
            }
            ToastUtil.makeShortText(ResetPayPwdAct.this,text);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @OnClick({R.id.tv_back, R.id.tvGetCode, R.id.tvDo})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tvGetCode:
                // 获取验证码
                getSmsCode();
                break;
            case R.id.tvDo:
                String oldPwdSring = oldPwd.getText().toString().trim();
                String newPwdSring = etPwd.getText().toString().trim();
                String ensurePwdString = ensurePwd.getText().toString().trim();
                String codeString = etCode.getText().toString().trim();
                // Compares the trimmed strings, the same ones the length checks used. Either
                // failure clears the three password fields but keeps the code. Clearing fires the
                // watchers, which set their lengths to 0 and disable tvDo again.
                if(newPwdSring.equals(oldPwdSring)){
                    ToastUtil.makeShortText(ResetPayPwdAct.this,"新密码不能和旧密码相同");
                    oldPwd.setText("");
                    etPwd.setText("");
                    ensurePwd.setText("");
                }else if(!newPwdSring.equals(ensurePwdString)){
                    ToastUtil.makeShortText(ResetPayPwdAct.this,"两次新密码不相同");
                    oldPwd.setText("");
                    etPwd.setText("");
                    ensurePwd.setText("");
                }else{
                    // 重置支付密码
                    commit(oldPwdSring,newPwdSring,codeString);
                }
                break;

        }
    }
    // 定义一个倒计时的内部类
    private class TimeCount extends CountDownTimerUtil {

        /**
         * Receives the total time and tick step from initData (60000 and 1000). The timing comes
         * from CountDownTimerUtil, and the callbacks below only update tvGetCode.
         */
        private TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Restores the label and the clickability that onTick took away, which allows another
            // code request.
            tvGetCode.setText("获取验证码");
            tvGetCode.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            tvGetCode.setClickable(false);
            // Integer division drops the remainder, so 45300 ms left shows as 45秒.
            tvGetCode.setText(millisUntilFinished / 1000 + "秒");
        }
    }
}
