/*
 * Screen where the user types a wallet pay password on a custom keypad, in one of two modes chosen
 * by the fromType extra. With fromType 0 the first complete entry is sent at once as a new
 * password. In any other mode the entry must be typed twice and match before it is sent as a
 * reset. PayPwdView reports each complete entry through onInputFinish, and the password is
 * MD5-hashed before any request. Both requests' replies go through parseData, which picks the next
 * screen by fromType and closes this one.
 */
package com.bj.smartbuilding.ui.wallet;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.base.BaseActivity;
import com.bj.smartbuilding.bean.RefreshMyIdentifyEventBus;
import com.bj.smartbuilding.bean.UserInfo;
import com.bj.smartbuilding.db.DBUserManager;
import com.bj.smartbuilding.security.Md5Security;
import com.bj.smartbuilding.ui.mine.ForgetPwdResetPayPwdDoneActivity;
import com.bj.smartbuilding.ui.util.GsonUtil;
import app.util.ToastUtil;
import com.bj.smartbuilding.view.PayPwdView;
import com.bj.smartbuilding.view.PwdInputMethodView;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class FirstSetWalletPwdActivity extends BaseActivity implements View.OnClickListener, PayPwdView.InputCallBack {

    @Bind(R.id.tv_center)
    TextView tvCenter;
    @Bind(R.id.tv_back)
    ImageView tvBack;
    @Bind(R.id.payPwdView)
    PayPwdView payPwdView;
    @Bind(R.id.inputMethodView)
    PwdInputMethodView inputMethodView;
    @Bind(R.id.notice)
    TextView notice;
    /**
     * First entry in reset mode, held until the confirming entry is compared with it.
     */
    private String tempPwd;
    /**
     * True while the reset mode is waiting for the confirming entry; false means the next entry is
     * treated as the first.
     */
    private boolean flag;
    private int fromType;
    private int userId;

    @Override
    public int getLayoutId() {
        return R.layout.act_set_wallet_pwd;
    }

    @Override
    public void initData() {
        // Links the keypad to the password view and makes this activity the receiver of finished
        // entries.
        payPwdView.setInputMethodView(inputMethodView);
        payPwdView.setInputCallBack(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        String title = getIntent().getStringExtra("title");
        fromType = getIntent().getIntExtra("fromType", 0);

        // Reads the stored user row with id 1 only for its id, closing the database right after.
        DBUserManager userManager = new DBUserManager(this);
        UserInfo userInfo = userManager.queryUserById(1);
        userManager.closeDB();
        userId = userInfo.getId();
        tvCenter.setText(title);
        if (fromType == 0) {
            notice.setText(R.string.first_set_wallet_pwd);
        } else {
            flag = false;
            notice.setText(R.string.input_new_pay_pwd);
        }
    }

    @OnClick({R.id.tv_back})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
        }
    }

    @Override
    public void onInputFinish(String result) {
        if (fromType == 0) {
            setWalletPwd(result);
        } else {
            // Reset-mode example: entering 123456 stores it and asks for confirmation. Entering
            // 123456 again sends the reset, while entering 654321 clears the stored value and
            // starts over from the first prompt.
            if (flag) {
                if (result.equals(tempPwd)) {
                    resetPayPwd(result);
                } else {
                    tempPwd = "";
                    flag = false;
                    ToastUtil.makeShortText(this, "两次密码不一致，请重新输入");
                    notice.setText(R.string.input_new_pay_pwd);
                    payPwdView.clearResult();
                }
            } else {
                tempPwd = result;
                flag = true;
                notice.setText(R.string.input_ensure_new_pay_pwd);
                payPwdView.clearResult();
            }
        }
    }

    private void setWalletPwd(String result) {
        showWaitDialog();
        Map map = new HashMap<>();
        map.put("_requestUrl", "handleTrans.frm");
        map.put("ServiceName", "CommerUserService");
        map.put("TransName", "addPayPasswordForUser");
        map.put("userId", "" + userId);
        // Only the MD5 hash from Md5Security is sent, never the typed digits; the user id goes as
        // a string.
        map.put("dealPwd", Md5Security.md5Encrypt(result));

        OkHttpUtils.post()
                .url("http://tb.estate.example:80/handleTrans.frm")
                .tag(this)
                .addParams("$$RequestData$$", GsonUtil.map2Json(map))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failure only logs and closes the wait dialog, with no message to the
                        // user.
                        Logger.e(e.getMessage());
                        dismissDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        parseData(response);
                    }
                });
    }

    private void resetPayPwd(String result) {
        showWaitDialog();
        Map map = new HashMap<>();
        map.put("_requestUrl", "handleTrans.frm");
        map.put("ServiceName", "MoneyService");
        map.put("TransName", "editDealPwd");
        map.put("userid", "" + userId);
        // Uses the same hashing as setWalletPwd, sent under the pwd key to MoneyService
        // editDealPwd.
        map.put("pwd", Md5Security.md5Encrypt(result));

        OkHttpUtils.post()
                .url("http://pmc.estate.example/user/freedom.frm")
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
     * Reads the same Return.Code/Text shape as the other wallet screens. A missing Code becomes -1
     * and shows Text, and a reply without Return only prints the JSONException.
     */
    private void parseData(String response) {
        dismissDialog();
        Logger.e(response);
        try {
            JSONObject object = new JSONObject(response);
            JSONObject Return = object.getJSONObject("Return");
            int Code = Return.optInt("Code", -1);
            String Text = Return.optString("Text", "");
            if (Code == 0) {
                if (fromType == 0) {
                    Intent intent = new Intent(this, MyWalletActivity.class);
                    intent.putExtra("title", "我的钱包");
                    startActivity(intent);

                    // After a first-time set succeeds, the local user row is marked deal_valid 1
                    // and a RefreshMyIdentifyEventBus is posted so subscribers can refresh. The
                    // wallet screen has already been started just before this.
                    DBUserManager userManager = new DBUserManager(this);
                    ContentValues values = new ContentValues();
                    values.put("deal_valid", 1);
                    userManager.updateUserById(1, values);
                    userManager.closeDB();
                    EventBus.getDefault().post(new RefreshMyIdentifyEventBus(1, ""));
                } else {
                    startActivity(new Intent(this, ForgetPwdResetPayPwdDoneActivity.class));
                }
                // The screen closes only on success; on failure it stays open so the user can type
                // again.
                finish();
            } else {
                ToastUtil.makeShortText(this, Text);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
