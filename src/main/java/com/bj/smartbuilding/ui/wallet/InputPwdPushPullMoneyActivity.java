/*
 * Collects the payment password for a wallet top-up or withdrawal and checks it with the server.
 * Depending on the type extra, it then either files a withdrawal request or creates a top-up order
 * and opens its payment page in a web view. initView reads the user from the local database and
 * the amount, card and type from the launching intent, and initData wires the password view so a
 * finished entry reaches onInputFinish. From there each network callback starts the next step:
 * checkPwd, parsePwd, then requestNet with parseOutMoney or getPayUrl with parseGetUrl. Every
 * request shows the wait dialog and every reply dismisses it.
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
import com.bj.smartbuilding.bean.CommonResBean;
import com.bj.smartbuilding.bean.UserInfo;
import com.bj.smartbuilding.db.DBUserManager;
import com.bj.smartbuilding.security.Md5Security;
import com.bj.smartbuilding.ui.util.GsonUtil;
import app.util.ToastUtil;
import com.bj.smartbuilding.view.PayPwdView;
import com.bj.smartbuilding.view.PwdInputMethodView;
import com.bj.smartbuilding.webview.CommonWebViewActivity;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class InputPwdPushPullMoneyActivity extends BaseActivity implements View.OnClickListener, PayPwdView.InputCallBack {

  /**
   * Compared with the literal "out" to choose a withdrawal; any other value, including null, is
   * treated as a top-up.
   */
  private String type;
  private String bankNumber;
  private String bankRealName;
  private String realName;
  /**
   * The amount exactly as passed in the intent. It is parsed with Double.valueOf only when a
   * request is built, so a missing or non-numeric value throws there.
   */
  private String tMoney;
  private int userId;
  @Bind(R.id.payPwdView) PayPwdView payPwdView;
  @Bind(R.id.inputMethodView) PwdInputMethodView inputMethodView;
  @Bind(R.id.money) TextView money;
  @Bind(R.id.notice) TextView notice;
  @Bind(R.id.tv_center) TextView tvCenter;
  @Bind(R.id.tv_back) ImageView tvBack;


  @Override public int getLayoutId() {
    return R.layout.act_input_pwd_wallet;
  }

  @Override public void initView(Bundle savedInstanceState) {
    // Reads the stored user with id 1. Only the id and real name are copied out, so the database
    // can be closed before they are used.
    DBUserManager dbManager = new DBUserManager(this);
    UserInfo userInfo = dbManager.queryUserById(1);
    dbManager.closeDB();
    userId = userInfo.getId();
    realName = userInfo.getRealname();
    Intent intent = getIntent();
    type = intent.getStringExtra("type");
    bankNumber = getIntent().getStringExtra("bank");
    bankRealName = getIntent().getStringExtra("bankRealName");
    tMoney = getIntent().getStringExtra("money");
    // 充值
    if ("in".equals(type)) {
      tvCenter.setText("充值");
      notice.setText("请输入支付密码");
    } else {
      tvCenter.setText("提现");
      notice.setText("请输入提现密码");
    }
    // The raw amount string is formatted into the wallet_money resource as passed, without being
    // parsed.
    money.setText(getString(R.string.wallet_money,tMoney));
  }

  @Override public void initData() {
    // Links the keypad to the password view and registers this activity, so that a completed entry
    // calls onInputFinish.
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
    // The raw password is kept in pwd because a top-up hashes it and sends it again in getPayUrl
    // after the check succeeds.
    pwd = result;
    checkPwd(pwd);
  }

  // 检查充提密码
  private String pwd;
  /**
   * Sends the MD5 hash of the entered password and the user id, packed as JSON under the single
   * $$RequestData$$ form parameter. Tagging the call with this activity lets it be cancelled by
   * tag. On a network error the dialog is closed but the entry stays as typed.
   */
  private void checkPwd(String result) {
    showWaitDialog();
    Map<String, Object> map = new HashMap<>();
    map.put("_requestUrl", "handleTrans.frm");
    map.put("ServiceName", "CommerUserService");
    map.put("TransName", "checkPayPassword");
    map.put("payPassword", Md5Security.md5Encrypt(result));
    map.put("userId", "" + userId);
    OkHttpUtils.post().url("http://tb.service.example:80/CommerUserService/handleTrans.frm").tag(this)
        .addParams("$$RequestData$$", GsonUtil.map2Json(map)).build()
        .execute(new StringCallback() {
          @Override public void onError(Call call, Exception e, int id) {
            Logger.e(e.getMessage());
            dismissDialog();
          }

          @Override public void onResponse(String response, int id) {
            parsePwd(response);
          }
        });
  }

  private void parsePwd(String response) {
    Logger.e(response);
    dismissDialog();
    // A Code of 0 in the Return block means the password was accepted. The Text is shown only on
    // failure, after the entry is cleared so the user can type it again.
    CommonResBean baseBean = GsonUtil.json2Bean(response, CommonResBean.class);
    String message = baseBean.getReturn().getText();
    if (baseBean.getReturn().getCode() == 0) {
      if("out".equals(type)) {
        requestNet();
      }else{
        getPayUrl();
      }
    } else {
      payPwdView.clearResult();
      ToastUtil.makeShortText(this,message);
    }
  }

  /**
   * Files the withdrawal with the user id, user type 1 and the parsed amount. It also sends the
   * real name from the local user record (not bankRealName) and the card number from the intent.
   */
  private void requestNet() {
    showWaitDialog();
    Map<String, Object> map = new HashMap<>();
    map.put("_requestUrl", "handleTrans.frm");
    map.put("ServiceName", "WithdrawalAuditService");
    map.put("TransName", "takeMoneyAudit");
    map.put("customer_id", userId);
    map.put("customer_usertype", 1);
    map.put("customer_takemoney", Double.valueOf(tMoney));
    map.put("customer_bankcardusername", realName);
    map.put("customer_bankcardnumber", bankNumber);
    OkHttpUtils.post().url("http://pay.service.example/handleTrans.frm").tag(this)
        .addParams("$$RequestData$$", GsonUtil.map2Json(map)).build()
        .execute(new StringCallback() {
          @Override public void onError(Call call, Exception e, int id) {
            Logger.e(e.getMessage());
            dismissDialog();
          }

          @Override public void onResponse(String response, int id) {
            parseOutMoney(response);
          }
        });
  }

  private void parseOutMoney(String response) {
    Logger.e(response);
    dismissDialog();
    CommonResBean baseBean = GsonUtil.json2Bean(response, CommonResBean.class);
    String message = baseBean.getReturn().getText();
    // On success it opens MyWalletActivity with refresh set to Y. In both cases the server's Text
    // is then shown as a toast, and only a failure clears the entry.
    if (baseBean.getReturn().getCode() == 0) {
      Intent intent = new Intent(this, MyWalletActivity.class);
      intent.putExtra("refresh", "Y");
      startActivity(intent);
    } else {
      payPwdView.clearResult();
    }
    ToastUtil.makeShortText(this,message);
  }

  /**
   * Creates a top-up order whose id is the current time in milliseconds followed by a three-digit
   * random number; for example, millis 12345 and 457 give "12345457". The user is both sender and
   * receiver, and the card holder name comes from bankRealName.
   */
  private void getPayUrl() {
    showWaitDialog();
    long generateRandomNumber = generateRandomNumber(3);
    String orderId = new StringBuffer().append(System.currentTimeMillis()).append(generateRandomNumber).toString();
    Map<String, Object> map = new HashMap<>();
    map.put("_requestUrl", "handleTrans.frm");
    map.put("ServiceName", "PayOrderService");
    map.put("TransName", "addInnerOrder");
    map.put("payType", 0);
    map.put("bankCardUserName", bankRealName);
    map.put("bankCardNumber", bankNumber);
    map.put("payPassword", Md5Security.md5Encrypt(pwd));
    map.put("bussinessType", "06");
    map.put("orderId", "" + orderId);
    map.put("secondPay", "1");
    map.put("transType", "02");
    map.put("transAmount", Double.valueOf(tMoney));
    map.put("fromUserId", userId);
    map.put("fromRealName", realName);
    map.put("toUserId", userId);
    map.put("toRealName", realName);
    map.put("toAccountType", 1);
    map.put("source", "02");
    map.put("notifyservicename", "");
    map.put("notifytransname", "");
    map.put("notifyparameters", "");
    OkHttpUtils.post().url("http://pay.service.example/handleTrans.frm").tag(this)
        .addParams("$$RequestData$$", GsonUtil.map2Json(map)).build()
        .execute(new StringCallback() {
          @Override public void onError(Call call, Exception e, int id) {
            Logger.e(e.getMessage());
            dismissDialog();
          }

          @Override public void onResponse(String response, int id) {
            parseGetUrl(response);
          }
        });
  }

  //生成指定位数的随机数
  private long generateRandomNumber(int seedLength) {
    if (seedLength < 1) {
      throw new IllegalArgumentException("随机数位数必须大于0");
    }
    return (long) (Math.random() * 9 * Math.pow(10, seedLength - 1)) + (long) Math.pow(10,
        seedLength - 1);
  }

  private void parseGetUrl(String response) {
    Logger.e(response);
    dismissDialog();
    try {
      JSONObject res = new JSONObject(response);
      JSONObject resReturn = res.getJSONObject("Return");
      // A missing Code defaults to -1, so it is treated as a failure rather than a success.
      int code = resReturn.optInt("Code", -1);
      String text = resReturn.optString("Text", "");
      if (code == 0) {
        JSONObject resObject = res.getJSONObject("Response");
        String goUrl = resObject.optString("goUrl", "");
        int orderId = resObject.optInt("orderid");
        // Opens the returned goUrl in the shared web view, passing category 109 and the card
        // number. It then finishes, so going back does not return to the password entry.
        Intent intent = new Intent(this, CommonWebViewActivity.class);
        intent.putExtra("category", 109);
        intent.putExtra("goUrl", goUrl);
        intent.putExtra("bankNumber", bankNumber);
        startActivity(intent);
        finish();
      } else {
        payPwdView.clearResult();
        ToastUtil.makeShortText(this,text);
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }
}
