/*
 * Shows and changes the user's small password-free payment setting. On start it reads the local
 * user id and asks the server for the current status and limit. It then mirrors the answer on the
 * toggle, the limit row and its amount text. Flipping the toggle posts a status change, and that
 * reply updates the same views. Tapping the limit row opens WithoutPwdMoneyActivity, and its
 * result replaces the shown amount. isNoPwd, noPwdMoney and requestedNoPwd are shared between the
 * request methods and the reply parsers.
 */
package com.bj.smartbuilding.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.base.BaseActivity;
import com.bj.smartbuilding.bean.UserInfo;
import com.bj.smartbuilding.db.DBUserManager;
import com.bj.smartbuilding.ui.util.GsonUtil;
import app.util.ToastUtil;
import com.orhanobut.logger.Logger;
import com.zcw.togglebutton.ToggleButton;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 小额免密支付
 */

public class PayWithoutPwdActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.tv_back)
    ImageView tvBack;
    @Bind(R.id.tv_center)
    TextView tvCenter;
    @Bind(R.id.toggleButton)
    ToggleButton toggleButton;
    @Bind(R.id.llUnPwdPayLimit)
    LinearLayout llUnPwdPayLimit;
    @Bind(R.id.tvLimitMoney)
    TextView tvLimitMoney;

    /**
     * Id of the stored user with row id 1. It is sent as userid in both requests, so initData must
     * set it before any request runs.
     */
    private int userId;

    /**
     * 1 : 开启  0 关闭
     */
    private int isNoPwd;

    /**
     * Password-free limit amount. It falls back to 200 when a reply omits it, and it is passed to
     * and read back from WithoutPwdMoneyActivity.
     */
    private int noPwdMoney;

    /**
     * Status (1 or 0) sent by the latest openOrClose call. parseOpenCloseData decides which state
     * to show from this value, because it never reads a status from the reply.
     */
    private int requestedNoPwd;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_without_pwd;
    }

    @Override
    public void initData() {
        // Starts as off until checkIsOpen's reply says otherwise.
        isNoPwd = 0;
        DBUserManager dbUserManager = new DBUserManager(this);
        // queryUserById must return a user, otherwise info.getId() throws a NullPointerException.
        UserInfo info = dbUserManager.queryUserById(1);
        dbUserManager.closeDB();
        userId = info.getId();

        // Each reported toggle change is sent to the server at once. The limit row and amount only
        // change in parseOpenCloseData after the server answers with Code 0.
        toggleButton.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                if (on) {
                    openOrClose("1");
                } else {
                    openOrClose("0");
                }
            }
        });

        // Runs after userId is set, since the request carries it.
        checkIsOpen();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvCenter.setText("小额免密支付");
    }

    /**
     * Posts a setLimitStatus request for the current user with isOpen as the status. The whole
     * parameter map travels as one JSON string in a single form field. The wait dialog shown here
     * is closed by onError or by parseOpenCloseData.
     */
    private void openOrClose(String isOpen) {
        showWaitDialog();
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("_requestUrl", "freedom.frm");
        paramMap.put("ServiceName", "MoneyService");
        paramMap.put("TransName", "setLimitStatus");
        paramMap.put("userid", "" + userId);
        paramMap.put("status", isOpen);
        // Remembered because the reply handler must know which way the switch was requested: "1"
        // gives 1, anything else gives 0.
        requestedNoPwd = "1".equals(isOpen) ? 1 : 0;
        OkHttpUtils.post()
                .url("http://pay.example/user/freedom.frm")
                .tag(this)
                .addParams("$$RequestData$$", GsonUtil.map2Json(paramMap))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.e(e.getMessage());
                        dismissDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        parseOpenCloseData(response);
                    }
                });
    }

    /**
     * Handles the setLimitStatus reply. Code 0 applies requestedNoPwd to the toggle and the limit
     * row; a missing Code reads as -1. Any other code shows the server's Text as a toast.
     * Malformed JSON, or a missing Return or Response object, is only printed, and the views stay
     * as they were.
     */
    private void parseOpenCloseData(String result) {
        dismissDialog();
        Logger.e(result);
        try {
            JSONObject jsonObject = new JSONObject(result);
            JSONObject _return = jsonObject.getJSONObject("Return");
            int code = _return.optInt("Code", -1);
            String msg = _return.optString("Text", "");
            if (code == 0) {
                // The limit comes from Response.money and defaults to 200 when the key is absent.
                noPwdMoney = jsonObject.getJSONObject("Response").optInt("money", 200);
                if (requestedNoPwd == 1) {
                    isNoPwd = 1;
                    toggleButton.setToggleOn(true);
                    llUnPwdPayLimit.setVisibility(View.VISIBLE);
                    // without_pay_money is a format string filled with the amount; for example 200
                    // is inserted as the text "200".
                    tvLimitMoney.setText(getString(R.string.without_pay_money, "" + noPwdMoney));
                } else {
                    isNoPwd = 0;
                    toggleButton.setToggleOff(true);
                    llUnPwdPayLimit.setVisibility(View.GONE);
                }
            } else {
                ToastUtil.makeShortText(this, msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts findLimitMoneyStatus for the current user; the reply goes to parseData. A network
     * failure only logs and closes the wait dialog.
     */
    private void checkIsOpen() {
        showWaitDialog();
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("_requestUrl", "freedom.frm");
        paramMap.put("ServiceName", "MoneyService");
        paramMap.put("TransName", "findLimitMoneyStatus");
        paramMap.put("userid", "" + userId);
        OkHttpUtils.post()
                .url("http://pay.example/user/freedom.frm")
                .tag(this)
                .addParams("$$RequestData$$", GsonUtil.map2Json(paramMap))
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
     * Reads Response.limitMoneyInfo: is_nopwd (default 0) and nopwd_money (default 200). For
     * example, is_nopwd 1 with nopwd_money 500 switches the toggle on and shows 500 in the limit
     * text. is_nopwd 0 only hides the limit row.
     */
    private void parseData(String result) {
        dismissDialog();
        Logger.e(result);
        try {
            JSONObject jsonObject = new JSONObject(result);
            JSONObject _return = jsonObject.getJSONObject("Return");
            int code = _return.optInt("Code", -1);
            String msg = _return.optString("Text", "");
            if (code == 0) {
                JSONObject limitMoneyInfo = jsonObject.getJSONObject("Response").getJSONObject("limitMoneyInfo");
                isNoPwd = limitMoneyInfo.optInt("is_nopwd", 0);
                noPwdMoney = limitMoneyInfo.optInt("nopwd_money", 200);
                if (isNoPwd == 1) {
                    toggleButton.setToggleOn(true);
                    llUnPwdPayLimit.setVisibility(View.VISIBLE);
                    tvLimitMoney.setText(getString(R.string.without_pay_money, "" + noPwdMoney));
                } else {
                    // Unlike parseOpenCloseData, this branch makes no setToggleOff call.
                    llUnPwdPayLimit.setVisibility(View.GONE);
                }


            } else {
                ToastUtil.makeShortText(this, msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The ViewBinder also binds this method through debounced listeners. Back closes the screen,
     * and the limit row opens the limit editor.
     */
    @OnClick({R.id.tv_back, R.id.llUnPwdPayLimit})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.llUnPwdPayLimit:
                Intent intent = new Intent(this, WithoutPwdMoneyActivity.class);
                // Hands over the current limit under the "money" key so the editor starts from it.
                intent.putExtra("money", noPwdMoney);
                // Request code 200 is matched in onActivityResult.
                startActivityForResult(intent, 200);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 201 for request 200 counts as a saved limit. Any other result leaves
        // noPwdMoney unchanged.
        if (requestCode == 200 && resultCode == 201) {
            Bundle bundle = data.getExtras();
            // A missing "money" extra falls back to 200.
            noPwdMoney = bundle.getInt("money", 200);
            tvLimitMoney.setText(getString(R.string.without_pay_money, "" + noPwdMoney));
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
