/*
 * Asks for the payment password and checks it with the server. On success it moves either to the
 * password-free payment settings or to adding a bank card, depending on the int type extra.
 * initView picks the title from type, and initData loads the user id from the local database and
 * links the keypad to the password view. A finished entry goes through onInputFinish, checkPwd and
 * parseData.
 */
package com.bj.smartbuilding.ui.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.base.BaseActivity;
import com.bj.smartbuilding.bean.UserInfo;
import com.bj.smartbuilding.db.DBUserManager;
import com.bj.smartbuilding.security.Md5Security;
import com.bj.smartbuilding.ui.mine.PayWithoutPwdActivity;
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

import org.json.JSONException;
import org.json.JSONObject;

public class InputPwdToBindBankActivity extends BaseActivity implements View.OnClickListener, PayPwdView.InputCallBack {

  private int userId;

  /**
   * A value of 1 selects the payment-password flow. Anything else, including the default 0 when
   * the extra is absent, selects adding a bank card.
   */
  private int type;

  @Bind(R.id.payPwdView) PayPwdView payPwdView;
  @Bind(R.id.inputMethodView) PwdInputMethodView inputMethodView;
  @Bind(R.id.tv_center) TextView tvCenter;
  @Bind(R.id.tv_back) ImageView tvBack;


  @Override public int getLayoutId() {
    return R.layout.act_input_pwd_tobind_bank;
  }

  @Override public void initView(Bundle savedInstanceState) {
    type = getIntent().getIntExtra("type", 0);
    if(type == 1) {
      tvCenter.setText("支付密码");
    }else{
      tvCenter.setText("添加银行卡");
    }
  }

  @Override public void initData() {
    // The user id is read here rather than in initView. It must be set before an entry finishes,
    // because checkPwd sends it.
    DBUserManager dbManager = new DBUserManager(this);
    UserInfo userInfo = dbManager.queryUserById(1);
    dbManager.closeDB();
    userId = userInfo.getId();
    payPwdView.setInputMethodView(inputMethodView);
    payPwdView.setInputCallBack(this);
  }

  @Override
  @OnClick({ R.id.tv_back })
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.tv_back:
        finish();
        break;
    }
  }

  @Override public void onInputFinish(String result) {
    checkPwd(result);
  }

  private void checkPwd(String result) {
    showWaitDialog();
    Map<String, Object> map = new HashMap<>();
    map.put("_requestUrl", "handleTrans.frm");
    map.put("ServiceName", "CommerUserService");
    map.put("TransName", "checkPayPassword");
    // The password travels only as its MD5 hash, and all fields are sent as one JSON string in the
    // $$RequestData$$ parameter.
    map.put("userId", "" + userId);
    map.put("payPassword", Md5Security.md5Encrypt(result));
    OkHttpUtils.post().url("http://tb.service.example:80/handleTrans.frm")
        .tag(this)
        .addParams("$$RequestData$$", GsonUtil.map2Json(map))
        .build()
        .execute(new StringCallback() {
          @Override public void onError(Call call, Exception e, int id) {
            Logger.e(e.getMessage());
            dismissDialog();
          }

          @Override public void onResponse(String response, int id) {
            parseData(response);
          }
        });
  }

  private void parseData(String response) {
    Logger.e(response);
    dismissDialog();
    try {
      JSONObject res = new JSONObject(response);
      JSONObject resReturn = res.getJSONObject("Return");
      // Code defaults to -1 when absent, so only an explicit 0 counts as a correct password.
      int code = resReturn.optInt("Code", -1);
      String text = resReturn.optString("Text", "");

      if (code == 0) {
        if(type == 1) {
          Intent data = new Intent();
          data.putExtra("showPwd", false);
          // Result code 301 with showPwd false is set before finish so the launching screen
          // receives it, and the next screen is started as well.
          setResult(301, data);
          startActivity(new Intent(this,PayWithoutPwdActivity.class));
        }else{
          startActivity(new Intent(this, MyAddBankCardActivity.class));
        }
        finish();
      } else {
        // On a wrong password the entry is cleared and the server's Text is shown. A JSONException
        // is only printed.
        payPwdView.clearResult();
        ToastUtil.makeShortText(this,text);
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }
}
